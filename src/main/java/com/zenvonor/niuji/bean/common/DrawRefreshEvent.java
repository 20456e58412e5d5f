/*
 * Immutable event carrying a refresh state code, an int stored as to, and optionally a tag and a
 * studio user id; values are set only through the three constructors and read back through
 * getters.
 */
package com.zenvonor.niuji.bean.common;

public class DrawRefreshEvent {

    /**
     * State codes passed as the first constructor argument; getState returns the chosen one
     * unchanged.
     */
    public static final int STATE_ON_REFRESH_START = 0;
    public static final int STATE_ON_REFRESH_COMPLETE = 1;
    public static final int STATE_ON_REFRESH_CANCEL = 2;
    public static final int STATE_ON_REFRESH_FIRST_START = 3;

    private String studioUserId;

    private String tag;

    private int state;
    private int to;

    /**
     * Leaves tag and studioUserId null, so readers of this event must allow for both.
     */
    public DrawRefreshEvent(int state, int to) {
        this.state = state;
        this.to = to;
    }

    public int getState() {
        return state;
    }

    public String getStudioUserId() {
        return studioUserId;
    }

    public String getTag() {
        return tag;
    }

    public int getTo() {
        return to;
    }

    public DrawRefreshEvent(int state, int to, String tag) {
        this.state = state;
        this.to = to;
        this.tag = tag;
    }

    public DrawRefreshEvent(int state, int to, String tag, String userId) {
        this.state = state;
        this.to = to;
        this.tag = tag;
        this.studioUserId = userId;
    }
}
