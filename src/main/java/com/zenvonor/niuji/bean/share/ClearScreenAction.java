/*
 * Describes a share-menu entry with its icon, label and type code 32; its doAction has an empty
 * body, so choosing it does nothing here.
 */
package com.zenvonor.niuji.bean.share;

import com.zenvonor.niuji.R;

public class ClearScreenAction implements IShareAction {

    public static final int TYPE_CLEAR_SCREEN = 32;

    @Override
    public int getImgRes() {
        return R.drawable.ic_clear_screen;
    }

    @Override
    public String getText() {
        return "清屏";
    }

    @Override
    public int getActionType() {
        return TYPE_CLEAR_SCREEN;
    }

    @Override
    public void doAction() {

    }
}
