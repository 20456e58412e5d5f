// Stand-in for Tencent Cloud's foundation library (com.tencent.qcloud:qcloud-foundation, not served): credentials
// that are valid for a time span.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {
    /** Whether now lies within the credentials' validity. */
    boolean isValid();
}
