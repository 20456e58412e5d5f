// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): a changed member attribute (mute time).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberChangeInfo {
    String userID;
    long muteTime;

    public String getUserID() {
        return userID;
    }

    public long getMuteTime() {
        return muteTime;
    }
}
