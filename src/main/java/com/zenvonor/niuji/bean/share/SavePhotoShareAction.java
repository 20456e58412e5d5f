/*
 * Describes a share-menu entry with its icon, label and type code 23; its doAction has an empty
 * body, so choosing it does nothing here.
 */
package com.zenvonor.niuji.bean.share;

import com.zenvonor.niuji.R;

public class SavePhotoShareAction implements IShareAction {

    public static final int TYPE_PHOTO_SHARE = 23;

    @Override
    public int getImgRes() {
        return R.drawable.icon_share_picture;
    }

    @Override
    public String getText() {
        return "保存图片";
    }

    @Override
    public int getActionType() {
        return TYPE_PHOTO_SHARE;
    }

    @Override
    public void doAction() {

    }
}
