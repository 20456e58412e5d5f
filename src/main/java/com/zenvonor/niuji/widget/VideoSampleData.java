package com.zenvonor.niuji.widget;

/**
 * Sample entries of the vertical video feed (VideoActivity): for each page a video address
 * (getVl3), a title (getTl3) and a poster image address (getPl3), index by index. The files are
 * served by the app's backend under sample/, so the addresses follow the same niuji.baseUrl
 * setting as RetrofitManager.
 */
public final class VideoSampleData {

    private static final int COUNT = 6;

    private VideoSampleData() {
    }

    private static String baseUrl() {
        String base = System.getProperty("niuji.baseUrl", "https://api.app.example");
        return base.endsWith("/") ? base : base + "/";
    }

    /**
     * Video addresses, one per feed page.
     */
    public static String[] getVl3() {
        String[] urls = new String[COUNT];
        for (int i = 0; i < COUNT; i++) {
            urls[i] = baseUrl() + "sample/video/" + (i + 1) + ".mp4";
        }
        return urls;
    }

    /**
     * Titles, in the order of getVl3.
     */
    public static String[] getTl3() {
        String[] titles = new String[COUNT];
        for (int i = 0; i < COUNT; i++) {
            titles[i] = "示例视频" + (i + 1);
        }
        return titles;
    }

    /**
     * Poster image addresses, in the order of getVl3.
     */
    public static String[] getPl3() {
        String[] urls = new String[COUNT];
        for (int i = 0; i < COUNT; i++) {
            urls[i] = baseUrl() + "sample/poster/" + (i + 1) + ".jpg";
        }
        return urls;
    }
}
