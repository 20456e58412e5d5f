package com.zenvonor.niuji.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.zenvonor.niuji.BuildConfig;

/**
 * 运行环境
 */
public class AppEnvironment {

    /**
     * Release builds talk to the production backend.
     */
    private static final int ENVIRONMENT_RELEASE = 0;
    private static final int ENVIRONMENT_DEBUG = 1;

    private AppEnvironment() {
    }

    /**
     * The backend environment of this build. Local caches and preferences are keyed by it, so
     * data of one environment is never read in another.
     */
    public static int getCurrentEnvironment() {
        return BuildConfig.DEBUG ? ENVIRONMENT_DEBUG : ENVIRONMENT_RELEASE;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
