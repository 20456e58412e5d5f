/*
 * A small serializable pair naming a circle by its id and its main user's id, set once in the
 * constructor.
 */
package com.zenvonor.niuji.bean.common;

import java.io.Serializable;

/**
 * 精简的圈子信息
 */
public class SimpleCircleInfoBean implements Serializable {
    private static final long serialVersionUID = 58304639707828831L;

    private String mainUserId;
    private int circleId;

    /**
     * Both values can only be set here, as the class has no setters.
     */
    public SimpleCircleInfoBean(String mainUserId, int circleId) {
        this.mainUserId = mainUserId;
        this.circleId = circleId;
    }

    public int getCircleId() {
        return circleId;
    }

    public String getMainUserId() {
        return mainUserId;
    }
}
