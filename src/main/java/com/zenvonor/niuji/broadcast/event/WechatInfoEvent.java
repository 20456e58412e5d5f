package com.zenvonor.niuji.broadcast.event;

/**
 * The WeChat account fetched after a WeChat sign-in: its union id (used as the open id of the
 * app's account), nickname and avatar url.
 */
public class WechatInfoEvent {
    private final String openId;
    private final String userName;
    private final String avatar;

    public WechatInfoEvent(String openId, String userName, String avatar) {
        this.openId = openId;
        this.userName = userName;
        this.avatar = avatar;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }
}
