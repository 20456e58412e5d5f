// Stand-in for Tencent Cloud COS (com.qcloud.cos:cos-android, not served): a request the storage refused.
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudServiceException;

public class CosXmlServiceException extends QCloudServiceException {
    public CosXmlServiceException(String errorCode, int statusCode, String message) {
        super(errorCode, statusCode, message);
    }
}
