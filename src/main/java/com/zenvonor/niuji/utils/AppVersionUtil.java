package com.zenvonor.niuji.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

/**
 * 版本信息
 */
public class AppVersionUtil {

    private AppVersionUtil() {
    }

    /**
     * The installed version name, or "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The platform and its release, e.g. "Android 14".
     */
    public static String getSystemVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * Where the update apk of versionName is kept: the app's external cache folder (internal
     * cache when there is no external storage), named after the version.
     */
    public static String getFinalApkPath(Context context, String versionName) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(dir, "niuji_" + versionName + ".apk").getAbsolutePath();
    }
}
