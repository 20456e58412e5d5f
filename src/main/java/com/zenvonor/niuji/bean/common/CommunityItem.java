package com.zenvonor.niuji.bean.common;

/**
 * A community in the studio's community editor: what the row shows and the selection state the
 * editor changes.
 */
public interface CommunityItem {

    boolean getSelected();

    void setSelected(boolean selected);

    /**
     * True when the selection differs from what the server holds, so the item has to be sent.
     */
    boolean isEdit();

    String getId();

    String getUserId();

    int getType();

    String getName();

    String getAvatar();

    String getDesc();
}
