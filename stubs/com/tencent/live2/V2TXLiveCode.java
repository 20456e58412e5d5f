// Stand-in for LiteAV (com.tencent.liteav:LiteAVSDK_Professional; its player and pusher are native code that does
// not load on the JVM): result and error codes.
package com.tencent.live2;

public class V2TXLiveCode {
    public static final int V2TXLIVE_OK = 0;
    public static final int V2TXLIVE_ERROR_FAILED = -1;
    public static final int V2TXLIVE_ERROR_INVALID_PARAMETER = -2;
    public static final int V2TXLIVE_ERROR_REFUSED = -3;
    public static final int V2TXLIVE_ERROR_NOT_SUPPORTED = -4;
    public static final int V2TXLIVE_ERROR_INVALID_LICENSE = -5;
    public static final int V2TXLIVE_ERROR_REQUEST_TIMEOUT = -6;
    public static final int V2TXLIVE_ERROR_DISCONNECTED = -8;
}
