package com.zenvonor.niuji.utils;

import android.graphics.Paint;
import android.view.View;

import com.zenvonor.niuji.base.NiujiApp;

/**
 * 屏幕相关工具类
 *
 */
public class ScreenUtils2 {

    /**
     * dp 转换成 px（四舍五入）
     * px = dp * density
     * @param pxValue dp 值
     * @return dp 值 * 屏幕密度
     */
    public static  int dip2px(float pxValue) {
        float scale = getDensity();
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 gives 27.5 +
        // 0.5, truncated to 28 px.
        return (int) (pxValue * scale + 0.5f);

    }

    public static float getDensity() {
        return NiujiApp.getApp().getResources().getDisplayMetrics().density;
    }

    /**
     * px 转换成 dp（四舍五入）
     *
     * @param pxVal 像素值
     */
    public static int px2dip(float pxVal) {
        final float scale = getDensity();
        // Example: 100 px at density 3 gives 33.33 + 0.5, truncated to 33 dp.
        return (int) (pxVal / scale + 0.5f);
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        return NiujiApp.getApp().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕的宽度（单位：px）
     *
     * @return 屏幕宽px
     */
    public static int getScreenWidth() {
        return NiujiApp.getApp().getResources().getDisplayMetrics().widthPixels;
    }
    /**
     * 得到状态栏高度
     *
     */
    public static int getStatusBarHeight() {
        int result = 0;
        int resId =NiujiApp.getApp().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform defines no status_bar_height dimension.
        if (resId > 0) {
            result =NiujiApp.getApp().getResources().getDimensionPixelSize(resId);
        }
        return result;
    }
    /**
     * 计算view的实际大小
     *
     * @param measureSpec View 的 Size 说明,一个由SpecMode和SpecSize混合的Int值,高两位是mode,后30位是size
     * @param defaultSize 默认大小
     */
    public static  int measure(int measureSpec, int defaultSize) {
        // 测量模式
        int specMode = View.MeasureSpec.getMode(measureSpec);
        // 测量大小
        int specSize = View.MeasureSpec.getSize(measureSpec);
        // 默认测量值
        int result = defaultSize;
        // 根据不同的测量模式计算测量值
        switch (specMode) {
            case View.MeasureSpec.AT_MOST: {
                // The default wins unless it exceeds the parent's limit: default 200 with limit
                // 150 gives 150.
                result = Math.min(defaultSize, specSize);
                break;
            }
            case View.MeasureSpec.EXACTLY: {
                result = specSize;
                break;
            }
            case View.MeasureSpec.UNSPECIFIED:
            default:
                break;
        }
        return result;
    }
    /**
     * 测量字符串的高度
     *
     * @param p 画笔
     */
    public static float measureTextHeight(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        // ascent is negative and descent positive. For example, ascent -28 and descent 7 give 28 +
        // 7 = 35.
        return Math.abs(fm.ascent) + fm.descent;
    }

}
