/*
 * Describes a share-menu entry with its icon, label and type code 30; its doAction has an empty
 * body, so choosing it does nothing here.
 */
package com.zenvonor.niuji.bean.share;

import com.zenvonor.niuji.R;

public class StudioSetAction implements IShareAction {

    public static final int TYPE_STUDIO_SET = 30;

    @Override
    public int getImgRes() {
        return R.drawable.icon_share_studio_set;
    }

    @Override
    public String getText() {
        return "配置工作室";
    }

    @Override
    public int getActionType() {
        return TYPE_STUDIO_SET;
    }

    @Override
    public void doAction() {

    }
}
