/*
 * Immutable event reporting, for fundCode, whether follow is now true or false.
 */
package com.zenvonor.niuji.broadcast.event;

public class FollowEvent {
    private final String fundCode;
    private final boolean follow;

    public FollowEvent(String fundCode, boolean follow) {
        this.fundCode = fundCode;
        this.follow = follow;
    }

    public String getFundCode() {
        return fundCode;
    }

    public boolean isFollow() {
        return follow;
    }
}
