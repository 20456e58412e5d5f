/*
 * Reports whether the device currently has a connected network, using the connectivity service's
 * active network.
 */
package com.zenvonor.niuji.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A missing service or no active network both give false.
        return info != null && info.isConnected();
    }
}
