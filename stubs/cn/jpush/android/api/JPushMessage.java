// Stand-in for JPush (cn.jiguang.sdk:jpush, not served): the result of an alias, tag or mobile number operation.
package cn.jpush.android.api;

import java.io.Serializable;
import java.util.Set;

public class JPushMessage implements Serializable {
    private static final long serialVersionUID = 1L;
    String alias;
    Set<String> tags;
    String mobileNumber;
    int errorCode;
    int sequence;

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    /** 0 on success. */
    public int getErrorCode() {
        return errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', tags=" + tags + ", mobileNumber='" + mobileNumber
                + "', errorCode=" + errorCode + ", sequence=" + sequence + "}";
    }
}
