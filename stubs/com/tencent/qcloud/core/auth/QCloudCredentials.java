// Stand-in for Tencent Cloud's foundation library (com.tencent.qcloud:qcloud-foundation, not served): a key pair.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
