package com.zenvonor.niuji.utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zenvonor.niuji.base.NiujiApp;

import java.io.File;
import java.io.IOException;

/**
 * 录音：records one voice clip (AAC in an .m4a file in the app cache) and plays it back.
 * Status: 0 idle, 1 recording, 2 recorded, 3 playing.
 */
public class VoiceRecorder {

    /**
     * Longest recording, in seconds; recording stops by itself at this length.
     */
    public static final int MAX_RECORD_TIME = 120;
    /**
     * Shortest recording worth keeping, in milliseconds.
     */
    public static final long MIN_RECORD_DURATION = 1000;

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_RECORDING = 1;
    public static final int STATUS_RECORDED = 2;
    public static final int STATUS_PLAYING = 3;

    public interface RecordCallback {
        /**
         * Recording: true once the clip is saved, false when recording failed. Playback: true
         * when the clip played to its end, false when playback was stopped or failed.
         */
        void onCompletion(Boolean success);
    }

    private static VoiceRecorder instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable maxTimeStop = this::stopRecord;

    private int status = STATUS_IDLE;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private RecordCallback recordCallback;
    private RecordCallback playCallback;
    private String path;
    private long startTime;
    private long duration;

    private VoiceRecorder() {
    }

    public static VoiceRecorder getInstance() {
        if (instance == null) {
            instance = new VoiceRecorder();
        }
        return instance;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Length of the last recording in milliseconds (so far, while recording).
     */
    public long getDuration() {
        return status == STATUS_RECORDING ? SystemClock.elapsedRealtime() - startTime : duration;
    }

    /**
     * File of the last recording.
     */
    public String getPath() {
        return path;
    }

    public void startRecord(RecordCallback callback) {
        reset();
        recordCallback = callback;
        path = new File(NiujiApp.getApp().getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.setMaxDuration(MAX_RECORD_TIME * 1000);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            LogUtils.e("VoiceRecorder", "start record: " + e.getMessage());
            releaseRecorder();
            status = STATUS_IDLE;
            finishRecord(false);
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        duration = 0;
        status = STATUS_RECORDING;
        handler.postDelayed(maxTimeStop, MAX_RECORD_TIME * 1000L);
    }

    /**
     * Ends the recording; the record callback then hears whether the clip was saved.
     */
    public void stopRecord() {
        if (status != STATUS_RECORDING) {
            return;
        }
        handler.removeCallbacks(maxTimeStop);
        duration = SystemClock.elapsedRealtime() - startTime;
        boolean saved;
        try {
            recorder.stop();
            saved = true;
        } catch (RuntimeException e) {
            // stop() throws when nothing was captured.
            saved = false;
        }
        releaseRecorder();
        status = saved ? STATUS_RECORDED : STATUS_IDLE;
        finishRecord(saved);
    }

    public void startPlay(RecordCallback callback) {
        if (status != STATUS_RECORDED || path == null) {
            if (callback != null) {
                callback.onCompletion(false);
            }
            return;
        }
        playCallback = callback;
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> finishPlay(true));
            player.setOnErrorListener((mp, what, extra) -> {
                finishPlay(false);
                return true;
            });
            player.prepare();
            player.start();
            status = STATUS_PLAYING;
        } catch (IOException | RuntimeException e) {
            LogUtils.e("VoiceRecorder", "start play: " + e.getMessage());
            finishPlay(false);
        }
    }

    public void stopPlay() {
        if (status == STATUS_PLAYING) {
            finishPlay(false);
        }
    }

    /**
     * Stops recording or playback without callbacks, deletes the clip and goes back to idle.
     */
    public void reset() {
        handler.removeCallbacks(maxTimeStop);
        recordCallback = null;
        playCallback = null;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // Nothing was captured; the file is deleted below anyway.
            }
            releaseRecorder();
        }
        releasePlayer();
        if (path != null) {
            new File(path).delete();
            path = null;
        }
        duration = 0;
        status = STATUS_IDLE;
    }

    private void finishRecord(boolean success) {
        RecordCallback callback = recordCallback;
        recordCallback = null;
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    private void finishPlay(boolean success) {
        releasePlayer();
        status = path != null ? STATUS_RECORDED : STATUS_IDLE;
        RecordCallback callback = playCallback;
        playCallback = null;
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void releasePlayer() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // Not started yet.
            }
            player.release();
            player = null;
        }
    }
}
