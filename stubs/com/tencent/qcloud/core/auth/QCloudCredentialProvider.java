// Stand-in for Tencent Cloud's foundation library (com.tencent.qcloud:qcloud-foundation, not served): gives the
// credentials a request is signed with.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials() throws QCloudClientException;
}
