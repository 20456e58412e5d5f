/*
 * Describes a share-menu entry with its icon, label and type code 26; its doAction has an empty
 * body, so choosing it does nothing here.
 */
package com.zenvonor.niuji.bean.share;

import com.zenvonor.niuji.R;

public class ScreenShotAction implements IShareAction {

    public static final int TYPE_SCREEN_SHOT = 26;


    @Override
    public int getImgRes() {
        return R.drawable.icon_share_screen_shot;
    }

    @Override
    public String getText() {
        return "截图分享";
    }

    @Override
    public int getActionType() {
        return TYPE_SCREEN_SHOT;
    }

    @Override
    public void doAction() {

    }
}
