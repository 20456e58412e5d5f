/*
 * Contract for share-menu entries: icon, label, integer type and an action; ShareClick reports a
 * chosen type.
 */
package com.zenvonor.niuji.bean.share;

public interface IShareAction {

    interface ShareClick {

        boolean onAction(int type);
    }

    int COPY_LINK = 4;
    int SAVE_PHOTO = 3;

    int getActionType();

    void doAction();

    int getImgRes();

    String getText();
}
