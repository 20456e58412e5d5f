/*
 * Describes a share-menu entry with its icon, label and type code 25; its doAction has an empty
 * body, so choosing it does nothing here.
 */
package com.zenvonor.niuji.bean.share;

import com.zenvonor.niuji.R;

public class Add2StudioAction implements IShareAction {

    public static final int TYPE_ADD_TO_STUDIO = 25;

    @Override
    public int getImgRes() {
        return R.drawable.icon_add_to_studio;
    }

    @Override
    public String getText() {
        return "工作室";
    }

    @Override
    public int getActionType() {
        return TYPE_ADD_TO_STUDIO;
    }

    @Override
    public void doAction() {

    }
}
