// Stand-in for LiteAV's player (com.tencent.liteav:LiteAVSDK_Professional 9.1.10566 is served, but its player runs in
// native Android libraries that cannot load on the JVM; its Java classes log through native calls from the
// constructor on). This player hands the stream URL on to a plain android.widget.VideoView put into the render view
// and reports the VideoView's events as LiteAV events: loading, connected/playing when prepared, the video size,
// and onError with V2TXLIVE_ERROR_DISCONNECTED when the stream ends, V2TXLIVE_ERROR_REQUEST_TIMEOUT on a time-out
// and V2TXLIVE_ERROR_FAILED on other playback errors.
package com.tencent.live2.impl;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.tencent.live2.V2TXLiveCode;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl extends V2TXLivePlayer {
    private final Context context;
    private V2TXLivePlayerObserver observer;
    private TXCloudVideoView renderView;
    private VideoView videoView;
    private MediaPlayer mediaPlayer;
    private V2TXLiveDef.V2TXLiveRotation rotation = V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0;
    private V2TXLiveDef.V2TXLiveFillMode fillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;
    private boolean playing;
    private boolean firstFrameShown;
    private boolean audioPaused;

    public V2TXLivePlayerImpl(Context context) {
        this.context = context;
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        this.renderView = view;
        if (videoView != null) {
            attachVideoView();
        }
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        this.rotation = rotation;
        applyLayout();
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        this.fillMode = mode;
        applyLayout();
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    /** Only checked: the VideoView buffers on its own. */
    @Override
    public int setCacheParams(float minTime, float maxTime) {
        if (minTime < 0 || maxTime < minTime) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    /** Needs a render view; returns V2TXLIVE_ERROR_REFUSED without one. */
    @Override
    public int startLivePlay(String url) {
        if (TextUtils.isEmpty(url)) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        if (renderView == null) {
            return V2TXLiveCode.V2TXLIVE_ERROR_REFUSED;
        }
        stopPlay();
        videoView = new VideoView(renderView.getContext() != null ? renderView.getContext() : context);
        videoView.setOnPreparedListener(this::onPrepared);
        videoView.setOnInfoListener(this::onInfo);
        videoView.setOnErrorListener(this::onError);
        videoView.setOnCompletionListener(mp -> {
            playing = false;
            if (observer != null) {
                observer.onError(this, V2TXLiveCode.V2TXLIVE_ERROR_DISCONNECTED, "stream ended", new Bundle());
            }
        });
        attachVideoView();
        playing = true;
        firstFrameShown = false;
        if (observer != null) {
            observer.onVideoLoading(this, new Bundle());
        }
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopPlay() {
        playing = false;
        mediaPlayer = null;
        if (videoView != null) {
            videoView.stopPlayback();
            if (videoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            videoView = null;
        }
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int pauseAudio() {
        audioPaused = true;
        applyVolume();
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int resumeAudio() {
        audioPaused = false;
        applyVolume();
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int pauseVideo() {
        // Pausing the VideoView stops the sound as well as the picture. LiteAV's pauseVideo stops
        // only the video and leaves the audio playing.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int resumeVideo() {
        if (videoView != null && playing) {
            videoView.start();
        }
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    private void attachVideoView() {
        if (videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        renderView.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        applyLayout();
    }

    private void onPrepared(MediaPlayer mp) {
        mediaPlayer = mp;
        applyVolume();
        applyLayout();
        if (observer == null) {
            return;
        }
        observer.onConnected(this, new Bundle());
        observer.onVideoResolutionChanged(this, mp.getVideoWidth(), mp.getVideoHeight());
        observer.onVideoPlaying(this, !firstFrameShown, new Bundle());
        firstFrameShown = true;
    }

    private boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (observer == null) {
            return false;
        }
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            observer.onVideoLoading(this, new Bundle());
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END || what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            observer.onVideoPlaying(this, !firstFrameShown, new Bundle());
            firstFrameShown = true;
        }
        return false;
    }

    private boolean onError(MediaPlayer mp, int what, int extra) {
        playing = false;
        if (observer != null) {
            boolean timedOut = extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT || what == MediaPlayer.MEDIA_ERROR_TIMED_OUT;
            int code = timedOut ? V2TXLiveCode.V2TXLIVE_ERROR_REQUEST_TIMEOUT : V2TXLiveCode.V2TXLIVE_ERROR_FAILED;
            observer.onError(this, code, "playback error what=" + what + " extra=" + extra, new Bundle());
        }
        return true;
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float volume = audioPaused ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /** Rotation turns the picture; fill mode scales it up until it covers the view, fit keeps it whole. */
    private void applyLayout() {
        if (videoView == null) {
            return;
        }
        int degrees;
        switch (rotation) {
            case V2TXLiveRotation90:
                degrees = 90;
                break;
            case V2TXLiveRotation180:
                degrees = 180;
                break;
            case V2TXLiveRotation270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        videoView.setRotation(degrees);
        float scale = 1f;
        if (fillMode == V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill && mediaPlayer != null && renderView != null
                && mediaPlayer.getVideoWidth() > 0 && mediaPlayer.getVideoHeight() > 0
                && renderView.getWidth() > 0 && renderView.getHeight() > 0) {
            float sx = (float) renderView.getWidth() / mediaPlayer.getVideoWidth();
            float sy = (float) renderView.getHeight() / mediaPlayer.getVideoHeight();
            scale = Math.max(sx, sy) / Math.min(sx, sy);
        }
        videoView.setScaleX(scale);
        videoView.setScaleY(scale);
    }
}
