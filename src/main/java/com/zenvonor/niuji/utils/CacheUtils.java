/*
 * Measures and empties the app's internal and external cache folders. Both operations walk the
 * tree recursively: folderSize adds up file lengths, and deleteContents removes children
 * depth-first. formatSize turns the byte total into a short string, and a null external folder
 * counts as zero and is skipped.
 */
package com.zenvonor.niuji.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清理：the app's internal and external cache folders.
 */
public class CacheUtils {

    private CacheUtils() {
    }

    /**
     * Size of both cache folders, formatted like "1.25MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        size += folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * Deletes everything inside both cache folders; the folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null when a folder cannot be read; such a folder then counts as zero.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A folder is emptied before it is deleted, because File.delete fails on a non-empty
            // folder; a failed delete is ignored.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * Bytes as B, KB, MB or GB with two decimals: 1536 gives "1.50KB".
     */
    private static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        BigDecimal value = BigDecimal.valueOf(size);
        int unit = 0;
        // Stops at GB, so 2048 GB stays "2048.00GB". Each division rounds to two places, so larger
        // units carry the rounding of the earlier steps.
        while (value.compareTo(BigDecimal.valueOf(1024)) >= 0 && unit < units.length - 1) {
            value = value.divide(BigDecimal.valueOf(1024), 2, BigDecimal.ROUND_HALF_UP);
            unit++;
        }
        // Plain bytes get no decimals: 512 gives "512B".
        return value.setScale(unit == 0 ? 0 : 2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
