/*
 * A serializable, read-only user summary: id, name, avatar address and introduction, all set once
 * in the constructor.
 */
package com.zenvonor.niuji.bean.common;

import java.io.Serializable;

/**
 * 简单的用户信息
 */
public class SimpleUserDataBean implements Serializable {
    private static final long serialVersionUID = 5271529098799661248L;

    private final String userId;
    private final String name; // 名字
    private final String avatar; // 头像地址
    private final String introduction; // 简介

    /**
     * All four fields are final, so a changed user needs a new instance; null values are stored as
     * given.
     */
    public SimpleUserDataBean(String userId, String name, String avatar, String introduction) {
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
        this.introduction = introduction;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }
}
