package com.zenvonor.niuji.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Player for the full-screen vertical video feed. It shows no title or control bars: a tap on the
 * video plays or pauses it, the start button shows only while the video is not playing, and the
 * poster covers the video until it plays. Feed pages preload with startPreloading and begin with
 * startVideoAfterPreloading when they come into view.
 */
public class JzvdStdTikTok extends JzvdStd {

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A tap on the video toggles play and pause the same way as the start button.
     */
    @Override
    protected void clickSurfaceContainer() {
        clickStart();
    }

    @Override
    public void changeUiToNormal() {
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void changeUiToPreparing() {
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void changeUIToPreparingPlaying() {
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingShow() {
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingClear() {
        changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPauseShow() {
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void changeUiToPauseClear() {
        changeUiToPauseShow();
    }

    @Override
    public void changeUiToComplete() {
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void changeUiToError() {
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
        updateStartImage();
    }

    /**
     * The control bars never show, so there is nothing to hide after a delay.
     */
    @Override
    public void startDismissControlViewTimer() {
    }
}
