/*
 * Throttles taps with one static timestamp shared by all callers: isDoubleClick returns true for
 * any call less than 500 ms after the last accepted call.
 */
package com.zenvonor.niuji.utils;

public class ClickUtils {

    private static final int MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    private ClickUtils() {}

    /**
     * 是否是双击事件
     */
    public static boolean isDoubleClick() {
        boolean isDoubleClick = false;
        long currentTime = System.currentTimeMillis();
        long timeInterval = Math.abs(currentTime - lastClickTime);
        // Only accepted calls move the timestamp, so taps at 0, 300 and 600 ms return false, true,
        // false; Math.abs also counts a clock that jumps back as an interval.
        if (timeInterval >= MIN_CLICK_INTERVAL) {
            lastClickTime = currentTime;
        } else {
            isDoubleClick = true;
        }
        return isDoubleClick;
    }
}
