/*
 * Immutable event pairing imId with an integer status, neither of which is interpreted here.
 */
package com.zenvonor.niuji.broadcast.event;

public class ImStatusEvent {
    private final String imId;
    private final int status;

    public ImStatusEvent(String imId, int status) {
        this.imId = imId;
        this.status = status;
    }

    public String getImId() {
        return imId;
    }

    public int getStatus() {
        return status;
    }
}
