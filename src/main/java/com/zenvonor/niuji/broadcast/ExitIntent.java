/*
 * Broadcast Intent preset with the exit action, matching ExitIntentFilter only while both
 * EXIT_ACTION strings stay equal.
 */
package com.zenvonor.niuji.broadcast;

import android.content.Intent;

/**
 * 退出应用Broadcast Intent
 */

public class ExitIntent extends Intent {
    public static final String EXIT_ACTION = "ACTION_EXIT_APPLICATION";

    public ExitIntent() {
        super(EXIT_ACTION);
    }
}
