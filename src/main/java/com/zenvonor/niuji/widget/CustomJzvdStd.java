/*
 * Video player view built on JzvdStd that adds a guard against a missing source, a pluggable state
 * listener and a veto on starting playback. Taps on the start and retry buttons check the source
 * and, for network sources off Wi-Fi, show a dialog before anything starts; otherwise they go
 * through startVideo, which first asks the listener whether to cancel. Each state callback lets
 * the base class act, then forwards the change to the listener, and each video size change resets
 * the shared fullscreen and normal orientation settings.
 */
package com.zenvonor.niuji.widget;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.JZUtils;

import com.zenvonor.niuji.utils.ToastUtils;

public class CustomJzvdStd extends JzvdStd {

    /**
     * Optional; null means no callbacks and no start veto.
     */
    private PlayerStateListener stateListener;

    public CustomJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomJzvdStd(Context context) {
        super(context);
    }

    /**
     * 点击开始按钮时按当前播放状态处理
     */
    @Override
    public void clickStart() {
        // jzDataSource is null-checked first so the urlsMap and getCurrentUrl calls cannot throw;
        // an empty or missing source shows a toast and does nothing else.
        if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            ToastUtils.showToast(jzvdContext, "暂无课程");
            return;
        }
        // Only the states 0, 5, 6 and 7 do anything; any other value ignores the tap.
        if (state == Jzvd.STATE_NORMAL) {
            // Sources starting with "file" or "/" skip the network check; any other source shows
            // the Wi-Fi dialog when not on Wi-Fi, unless Jzvd.WIFI_TIP_DIALOG_SHOWED is true.
            if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !jzDataSource.getCurrentUrl().toString().startsWith("/")
                            && !JZUtils.isWifiConnected(getContext()) && !Jzvd.WIFI_TIP_DIALOG_SHOWED
            ) {
                showWifiDialog();
                return;
            }
            startVideo();
        } else if (state == Jzvd.STATE_PLAYING) {
            // Pausing goes through onStatePause so the listener hears about it, just as for a
            // pause started elsewhere.
            mediaInterface.pause();
            onStatePause();
        } else if (state == Jzvd.STATE_PAUSE) {
            // Resume mirrors pause: the media is started, then onStatePlaying updates the view and
            // tells the listener.
            mediaInterface.start();
            onStatePlaying();
        } else if (state == Jzvd.STATE_AUTO_COMPLETE) {
            // After completion a tap replays through startVideo, so it also passes the listener's
            // veto.
            startVideo();
        }
    }

    /**
     * 直接开始播放, 非 WiFi 时先弹出提示
     */
    @Override
    public void clickRetryBtn() {
        if (jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            ToastUtils.showToast(jzvdContext, "暂无课程");
            return;
        }
        if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !jzDataSource.getCurrentUrl().toString().startsWith("/")
                && !JZUtils.isWifiConnected(jzvdContext) && !Jzvd.WIFI_TIP_DIALOG_SHOWED
                ) {
            showWifiDialog();
            return;
        }
        // seekToInAdvance is assigned even if the listener then cancels the start.
        seekToInAdvance = mCurrentPosition;
        startVideo();
    }


    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (stateListener != null) {
            stateListener.onComplete();
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (stateListener != null) {
            stateListener.onError();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (stateListener != null) {
            stateListener.onPause();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (stateListener != null) {
            stateListener.onPlaying();
        }
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        if (stateListener != null) {
            stateListener.onStart();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        super.onVideoSizeChanged(width, height);
        // These are static fields on Jzvd, so the change applies to every player instance, not
        // just this one.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Replaces any earlier listener; passing null removes the callbacks and the start veto.
     */
    public void setOnStateListener(PlayerStateListener listener) {
        this.stateListener = listener;
    }

    @Override
    public void startVideo() {
        // Every start path here (clickStart, clickRetryBtn and direct calls) ends in this method,
        // so a true from interceptBeforeStart cancels playback before the base class starts
        // anything.
        if (stateListener != null && stateListener.interceptBeforeStart()) return;
        super.startVideo();
    }

    public interface PlayerStateListener {
        /**
         * Returns true to cancel the pending start; asked before each start attempt.
         */
        boolean interceptBeforeStart();
        /**
         * Called from onStatePreparing, so it fires when preparation begins, not when frames first
         * play.
         */
        void onStart();
        void onPlaying();
        void onPause();
        void onError();
        void onComplete();
    }
}
