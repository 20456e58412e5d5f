// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): a group member's public profile.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupMemberInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    String userID;
    String nickName;
    String faceUrl;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
