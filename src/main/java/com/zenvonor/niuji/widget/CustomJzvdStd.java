package com.zenvonor.niuji.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.JZUtils;

import com.zenvonor.niuji.utils.ToastUtils;

/**
 * Player view that passes its state callbacks to an optional PlayerStateListener and lets that
 * listener cancel startVideo.
 */
public class CustomJzvdStd extends JzvdStd {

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
    public void b() {
        // c is null-checked first so the c.b and getCurrentUrl calls cannot throw; an empty or
        // missing source shows a toast and does nothing else.
        if (c == null || c.b.isEmpty() || c.getCurrentUrl() == null) {
            ToastUtils.showToast(M, "暂无课程");
            return;
        }
        // Only the values 0, 5, 6 and 7 of a do anything; any other value ignores the tap.
        if (a == 0) {
            // Sources starting with "file" or "/" skip the network check; any other source shows
            // the Wi-Fi dialog when not on Wi-Fi, unless Jzvd.G3 is true.
            if (!c.getCurrentUrl().toString().startsWith("file") && !c.getCurrentUrl().toString().startsWith("/")
                            && !JZUtils.isWifiConnected(getContext()) && !Jzvd.G3
            ) {
                showWifiDialog();
                return;
            }
            startVideo();
        } else if (a == 5) {
            // Calling the overridden onStatePause here also notifies the listener's onPause.
            g.pause();
            onStatePause();
        } else if (a == 6) {
            g.start();
            onStatePlaying();
        } else if (a == 7) {
            startVideo();
        }
    }

    /**
     * 直接开始播放, 非 WiFi 时先弹出提示
     */
    @Override
    public void n() {
        if (c.b.isEmpty() || c.getCurrentUrl() == null) {
            ToastUtils.showToast(M, "暂无课程");
            return;
        }
        if (!c.getCurrentUrl().toString().startsWith("file") && !c.getCurrentUrl().toString().startsWith("/")
                && !JZUtils.isWifiConnected(M) && !Jzvd.G3
                ) {
            showWifiDialog();
            return;
        }
        // k is assigned even if the listener then cancels the start.
        k = N;
        startVideo();
    }


    /**
     * Every state hook runs the base handling first, then notifies the listener if one is set.
     */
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
        // These run after super, so these values win; they are static and apply to every Jzvd
        // instance.
        Jzvd.D3 = 4;
        Jzvd.E3 = 1;
    }

    public void setOnStateListener(PlayerStateListener listener) {
        this.stateListener = listener;
    }

    @Override
    public void startVideo() {
        // A true result skips the whole base start.
        if (stateListener != null && stateListener.interceptBeforeStart()) return;
        super.startVideo();
    }

    public interface PlayerStateListener {
        boolean interceptBeforeStart();
        void onStart();
        void onPlaying();
        void onPause();
        void onError();
        void onComplete();
    }
}
