// Stand-in for Tencent Cloud COS (com.qcloud.cos:cos-android, not served): causes of client-side failures.
package com.tencent.cos.xml.common;

public enum ClientErrorCode {
    INVALID_ARGUMENT(10000),
    INVALID_CREDENTIALS(10001),
    IO_ERROR(10004),
    USER_CANCELLED(30000);

    private final int code;

    ClientErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
