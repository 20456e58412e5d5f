// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): SDK options passed to initSDK. The
// in-memory stand-in has no log files or servers to configure, so it has no options.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
