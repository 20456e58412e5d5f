// Stand-in for JPush (cn.jiguang.sdk:jpush, not served): the result of an alias, tag or mobile number operation.
package cn.jpush.android.api;

import java.io.Serializable;

public class JPushMessage implements Serializable {
    private static final long serialVersionUID = 1L;
    int errorCode;
    int sequence;

    /** 0 on success. */
    public int getErrorCode() {
        return errorCode;
    }

    public int getSequence() {
        return sequence;
    }
}
