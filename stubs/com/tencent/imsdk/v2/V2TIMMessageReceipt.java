// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): a one-to-one read receipt.
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
    private final String userID;
    private final long timestamp;

    V2TIMMessageReceipt(String userID, long timestamp) {
        this.userID = userID;
        this.timestamp = timestamp;
    }

    /** The user who read the messages. */
    public String getUserID() {
        return userID;
    }

    /** Read time in seconds. */
    public long getTimestamp() {
        return timestamp;
    }
}
