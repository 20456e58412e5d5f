/*
 * Describes a share-menu entry with its icon, label and type code 33; its doAction has an empty
 * body, so choosing it does nothing here.
 */
package com.zenvonor.niuji.bean.share;

import com.zenvonor.niuji.R;

public class OrientationAction implements IShareAction {

    public static final int TYPE_ORIENTATION = 33;

    @Override
    public int getImgRes() {
        return R.drawable.ic_orientation;
    }

    @Override
    public String getText() {
        return "旋转";
    }

    @Override
    public int getActionType() {
        return TYPE_ORIENTATION;
    }

    @Override
    public void doAction() {

    }
}
