// Stand-in for Tencent Cloud's foundation library (com.tencent.qcloud:qcloud-foundation, not served): a request the
// service refused.
package com.tencent.qcloud.core.common;

public class QCloudServiceException extends Exception {
    public QCloudServiceException(String errorCode, int statusCode, String message) {
        super(message);
    }
}
