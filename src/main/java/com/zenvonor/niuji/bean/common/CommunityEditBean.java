package com.zenvonor.niuji.bean.common;

import java.io.Serializable;

/**
 * One changed community setting sent to the server: the community id and whether it is now
 * selected.
 */
public class CommunityEditBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private final boolean status;
    private final String id;

    public CommunityEditBean(boolean status, String id) {
        this.status = status;
        this.id = id;
    }

    public boolean isStatus() {
        return status;
    }

    public String getId() {
        return id;
    }
}
