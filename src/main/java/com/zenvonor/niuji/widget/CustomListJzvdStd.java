/*
 * Video player for list items built on JzvdStd, using its own layout with a volume button and a
 * clickable overlay. The mute setting lives in one static flag shared by all instances, so
 * toggling it in one item carries to every player; it is applied when media is prepared and when
 * the button is tapped during preparing or playback. State callbacks are forwarded to an optional
 * listener after the base class runs, and startVideo gives that listener a chance to cancel.
 */
package com.zenvonor.niuji.widget;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.listener.DebouncedClickListener;

public class CustomListJzvdStd extends JzvdStd {

    /**
     * Static and shared across instances: true means sound on. Default false, so list players
     * start muted.
     */
    public static boolean volumeOpen = false;

    /**
     * No initializers on these view fields: if init runs from the superclass constructor, an
     * initializer here would reset them after init had set them.
     */
    private ImageView volumeIcon;
    private View clickView;

    private ListPlayerStateListener stateListener;

    private VolumeClickListener volumeClickListener;

    public CustomListJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListJzvdStd(Context context) {
        super(context);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Both channel arguments reduce to the same value, 1 when volumeOpen is true and 0
        // otherwise, so prepared media follows the shared flag.
        mediaInterface.setVolume(volumeOpen ? 1f : 0f, !volumeOpen ? 0f : 1f); // 静音
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Both views come from layout_custom_list_jzvd (see getLayoutId); if either id is missing,
        // findViewById returns null and the calls on them throw.
        volumeIcon = findViewById(R.id.iv_volume);
        clickView = findViewById(R.id.view_click);
        volumeIcon.setOnClickListener(new DebouncedClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored unless state is 5 or 1.
                if (state != Jzvd.STATE_PLAYING && state != Jzvd.STATE_PREPARING) {
                    return;
                }
                // The listener gets the new value only after the flag, sound and icon have been
                // updated.
                setVolumeOpen(!volumeOpen);
                if (volumeClickListener != null) {
                    volumeClickListener.onVolumeClick(volumeOpen);
                }
            }
        }));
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
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public void setClick(OnClickListener listener) {
        // Needs clickView from init; the given listener is wrapped in DebouncedClickListener.
        clickView.setOnClickListener(new DebouncedClickListener(listener));
    }

    public void setOnStateListener(ListPlayerStateListener listener) {
        this.stateListener = listener;
    }

    public void setOnVolumeClickListener(VolumeClickListener listener) {
        this.volumeClickListener = listener;
    }

    public void setVolumeOpen(boolean volumeOpen) {
        // Writing the static flag means other instances also use the new setting when they next
        // prepare media.
        CustomListJzvdStd.volumeOpen = volumeOpen;
        // Sound changes only when state is 5 or 1, but the icon is updated in every state.
        if (state == Jzvd.STATE_PLAYING || state == Jzvd.STATE_PREPARING) {
            mediaInterface.setVolume(volumeOpen ? 1f : 0f, !volumeOpen ? 0f : 1f); // 静音
        }
        volumeIcon.setImageResource(volumeOpen ? R.drawable.ic_custom_volume_open : R.drawable.ic_custom_volume_close);
    }

    @Override
    public void startVideo() {
        // A true from interceptBeforeStart stops the start before the base class does anything.
        if (stateListener != null && stateListener.interceptBeforeStart()) return;
        super.startVideo();
    }

    public interface VolumeClickListener {
        /**
         * isOpen is the state after the toggle: true means sound on.
         */
        void onVolumeClick(boolean isOpen);
    }

    public interface ListPlayerStateListener {
        boolean interceptBeforeStart();
        void onStart();
        void onPlaying();
        void onPause();
        void onError();
        void onComplete();
    }

    @Override
    public int getLayoutId() {
        // init depends on this layout providing iv_volume and view_click.
        return R.layout.layout_custom_list_jzvd;
    }
}
