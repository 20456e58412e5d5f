package com.zenvonor.niuji.utils.cache;

import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Keeps serializable objects (mostly the last response of a page) in files under the app's cache
 * folder, so a page can show them before its first request returns. Clearing the app cache
 * clears them too.
 */
public class DiskObjectCache {

    private static final String DIR_NAME = "object_cache";

    private DiskObjectCache() {
    }

    /**
     * Cache name of key within the owner class, e.g. ("MainFt", "api/general/banners") gives
     * "com.zenvonor.niuji.ui.main.fragment.MainFt_api/general/banners".
     */
    public static String getCacheName(Class<?> owner, String key) {
        return owner.getName() + "_" + key;
    }

    /**
     * Replaces what is stored under name. Null or non-serializable objects are not stored.
     */
    public static void writeObject(Object object, String name) {
        if (!(object instanceof Serializable)) {
            return;
        }
        File file = fileOf(name);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        } catch (IOException e) {
            LogUtils.e("DiskObjectCache", "write " + name + ": " + e.getMessage());
            file.delete();
        }
    }

    /**
     * What is stored under name, or null when nothing is stored, it cannot be read, or it is not
     * of the given class.
     */
    public static <T> T readObject(Class<T> clazz, String name) {
        File file = fileOf(name);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Object object = in.readObject();
            return clazz.isInstance(object) ? clazz.cast(object) : null;
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            LogUtils.e("DiskObjectCache", "read " + name + ": " + e.getMessage());
            return null;
        }
    }

    public static void remove(String name) {
        fileOf(name).delete();
    }

    private static File fileOf(String name) {
        File dir = new File(NiujiApp.getApp().getCacheDir(), DIR_NAME);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return new File(dir, md5(name));
    }

    private static String md5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(text.hashCode());
        }
    }
}
