package com.zenvonor.niuji.utils;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.zenvonor.niuji.BuildConfig;

/**
 * 日志工具：debug and info lines only in debug builds, errors always.
 */
public class LogUtils {

    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Logs json pretty-printed under a head line; text that is not JSON is logged as it is.
     */
    public static void printJson(String tag, String json, String head) {
        if (!BuildConfig.DEBUG) {
            return;
        }
        String body;
        try {
            body = new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
        } catch (RuntimeException e) {
            body = json;
        }
        Log.d(tag, head + "\n" + body);
    }
}
