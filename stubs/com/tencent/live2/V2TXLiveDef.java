// Stand-in for LiteAV (com.tencent.liteav:LiteAVSDK_Professional; its player and pusher are native code that does
// not load on the JVM): the value types of the live API.
package com.tencent.live2;

public class V2TXLiveDef {

    public enum V2TXLiveMode {
        TXLiveMode_RTMP
    }

    public enum V2TXLiveFillMode {
        V2TXLiveFillModeFill,
        V2TXLiveFillModeFit
    }

    public enum V2TXLiveRotation {
        V2TXLiveRotation0,
        V2TXLiveRotation90,
        V2TXLiveRotation180,
        V2TXLiveRotation270
    }

    public enum V2TXLivePushStatus {
    }

    public enum V2TXLiveVideoResolution {
        V2TXLiveVideoResolution960x540
    }

    public static class V2TXLiveVideoEncoderParam {
        public V2TXLiveVideoResolution videoResolution;

        public V2TXLiveVideoEncoderParam(V2TXLiveVideoResolution resolution) {
            this.videoResolution = resolution;
        }
    }

    public static class V2TXLiveVideoFrame {
        public int width;
        public int height;
    }
}
