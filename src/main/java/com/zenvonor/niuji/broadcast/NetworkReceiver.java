/*
 * For every broadcast it receives, it rechecks network availability using the application context
 * and posts the Boolean result on the event_network_changed LiveEventBus channel.
 */
package com.zenvonor.niuji.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.utils.NetworkUtil;

public class NetworkReceiver extends BroadcastReceiver {
    private static final String TAG = "NetworkReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean netAvailable = NetworkUtil.isNetAvailable(NiujiApp.getApp());
        LiveEventBus.get("event_network_changed", Boolean.class).post(netAvailable);
    }
}
