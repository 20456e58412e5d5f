// Stand-in for LiteAV (com.tencent.liteav:LiteAVSDK_Professional; native player): the live player API.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class V2TXLivePlayer {
    public abstract void setObserver(V2TXLivePlayerObserver observer);

    public abstract int setRenderView(TXCloudVideoView view);

    public abstract int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation);

    public abstract int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode);

    /** Minimum and maximum buffered seconds. */
    public abstract int setCacheParams(float minTime, float maxTime);

    public abstract int startLivePlay(String url);

    public abstract int stopPlay();

    public abstract int pauseAudio();

    public abstract int resumeAudio();

    public abstract int pauseVideo();

    public abstract int resumeVideo();
}
