// Stand-in for TUIKit's contact module (com.tencent.qcloud.tuikit.tuicontact, not published): one contact's profile.
package com.tencent.qcloud.tuikit.tuicontact.bean;

public class ContactItemBean {
    private String id;
    private String nickName;
    private String avatarUrl;
    private String signature;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
