/*
 * IntentFilter for the exit action; its EXIT_ACTION must equal ExitIntent's for receivers to get
 * the broadcast.
 */
package com.zenvonor.niuji.broadcast;

import android.content.IntentFilter;

/**
 * 退出应用Broadcast Intent Filter
 */

public class ExitIntentFilter extends IntentFilter {
    public static final String EXIT_ACTION = "ACTION_EXIT_APPLICATION";

    public ExitIntentFilter() {
        super(EXIT_ACTION);
    }
}
