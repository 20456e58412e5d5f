/*
 * Pairs an action type number with a string payload. The constants supply the type numbers: one
 * for an update download and six push jump kinds numbered 0 to 5.
 */
package com.zenvonor.niuji.bean.common;

import java.io.Serializable;

public class DealActionBean implements Serializable {

    /**
     * 更新下载
     */
    public static final int UPDATE_DOWNLOAD_ACTION = 100;
    /**
     * Push jump types run from 0 to 5 and the download action is 100, so the two sets never
     * collide.
     */
    public static final int PUSH_JUMP_TYPE_NONE = 0;
    public static final int PUSH_JUMP_TYPE_MSG_NOTIFICATION = 1;
    public static final int PUSH_JUMP_TYPE_INVITE_NOTIFICATION = 2;
    public static final int PUSH_JUMP_TYPE_AUTH_NOTIFICATION = 3;
    public static final int PUSH_JUMP_TYPE_DAILY_REMIND = 4;
    public static final int PUSH_JUMP_TYPE_CLUES = 5;
    private static final long serialVersionUID = -7955373950936057897L;

    private int type;
    private String data;

    public DealActionBean(int type, String data) {
        this.type = type;
        this.data = data;

    }

    public String getData() {
        return data;
    }

    public int getType() {
        return type;
    }


}
