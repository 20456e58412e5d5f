/*
 * Drives autoplay of Jzvd players in a RecyclerView while it scrolls. On Wi-Fi, the first child
 * whose player is fully on screen is started by clicking its start button. The player held in
 * Jzvd.CURRENT_JZVD is released once its tracked position reaches the edge of the visible range
 * and too little of it shows. Both checks read the static currentPlayPosition, which must hold the
 * adapter position of the playing item.
 */
package com.zenvonor.niuji.utils;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

/**
 * 视频滚动播放帮助类
 */
public class VideoScrollHelper {
    /**
     * 当前播放位置
     */
    public static int currentPlayPosition = -1;

    /**
     * 私有构造方法
     */
    private VideoScrollHelper() {

    }

    /**
     * 获取显示百分比
     *
     * @param view Views
     * @return float 百分比
     */
    public static float getViewVisiblePercent(View view) {
        if (view == null) {
            return 0;
        }

        float top = view.getHeight();

        Rect rect = new Rect();

        // getLocalVisibleRect fills rect with the on-screen part in the view's own coordinates,
        // and the result is that part's height over the full height; 150 of 300 pixels gives 0.5.
        if (view.getLocalVisibleRect(rect)) {

            return (float) (rect.bottom - rect.top) / top;
        }

        return 0;
    }

    /**
     * 判断是否需要播放视频
     *
     * @param mRecyclerView rcv
     * @param viewID        video view id
     * @param first         firstPosition
     * @param last          lastPosition
     */
    public static void onScrollPlayVideo(RecyclerView mRecyclerView, int viewID, int first, int last) {

        if (!JZUtils.isWifiConnected(mRecyclerView.getContext())) {

            return;
        }

        // Child i is taken as adapter position first + i, so first and last must describe the
        // currently laid-out children.
        for (int i = 0; i <= last - first; i++) {

            View viewById = mRecyclerView.getChildAt(i).findViewById(viewID);

            if (viewById == null) {

                continue;
            }

            if (!(viewById instanceof Jzvd)) {

                continue;
            }

            Jzvd jzvdStd = (Jzvd) viewById;

            float viewVisiblePercent = getViewVisiblePercent(jzvdStd);

            // Only a player that is exactly fully visible is acted on, and the scan stops at the
            // first such player whether or not it gets started.
            if (viewVisiblePercent == 1.00) {

                if (currentPlayPosition == i + first) {

                    return;
                }

                if (jzvdStd.state != Jzvd.STATE_PLAYING
                        && jzvdStd.jzDataSource != null
                        && !TextUtils.isEmpty(jzvdStd.jzDataSource.getCurrentUrl().toString())) {

                    jzvdStd.startButton.performClick();

                    return;
                }

                return;
            }
        }

    }

    /**
     * 释放视频
     *
     * @param first   firstPosition
     * @param last    lastPosition
     * @param percent userPercent
     */
    public static void onScrollReleaseAllVideos(int first, int last, float percent) {

        Jzvd center = Jzvd.CURRENT_JZVD;

        if (center == null) {

            return;
        }

        if (currentPlayPosition < 0) {

            return;
        }

        // With first 3, last 8 and percent 0.5, a player tracked at position 3 or 7 that shows 40%
        // is released, while one at position 5 is kept.
        if ((currentPlayPosition <= first || currentPlayPosition >= last - 1)
                && getViewVisiblePercent(center) < percent) {

            Jzvd.releaseAllVideos();
        }

    }
}
