// Stand-in for LiteAV's pusher (com.tencent.liteav:LiteAVSDK_Professional 9.1.10566 is served, but its pusher,
// camera capture and encoder run in native Android libraries that cannot load on the JVM). Pushing needs a LiteAV
// licence and the licence server always refuses here, so startPush returns V2TXLIVE_ERROR_INVALID_LICENSE and
// reports it to the observer; this stand-in has no camera or microphone capture, so starting them returns
// V2TXLIVE_ERROR_NOT_SUPPORTED and reports that too.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.live2.V2TXLiveCode;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePusherImpl extends V2TXLivePusher {
    private V2TXLivePusherObserver observer;

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
    }

    @Override
    public void setObserver(V2TXLivePusherObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
        if (param == null || param.videoResolution == null) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startCamera(boolean frontCamera) {
        reportError(V2TXLiveCode.V2TXLIVE_ERROR_NOT_SUPPORTED, "no camera capture in this stand-in");
        return V2TXLiveCode.V2TXLIVE_ERROR_NOT_SUPPORTED;
    }

    @Override
    public int stopCamera() {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startMicrophone() {
        reportError(V2TXLiveCode.V2TXLIVE_ERROR_NOT_SUPPORTED, "no microphone capture in this stand-in");
        return V2TXLiveCode.V2TXLIVE_ERROR_NOT_SUPPORTED;
    }

    @Override
    public int stopMicrophone() {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startPush(String url) {
        if (TextUtils.isEmpty(url)) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        reportError(V2TXLiveCode.V2TXLIVE_ERROR_INVALID_LICENSE, "licence check failed");
        return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_LICENSE;
    }

    @Override
    public int stopPush() {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    private void reportError(int code, String message) {
        V2TXLivePusherObserver target = observer;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onError(code, message, new Bundle()));
        }
    }
}
