/*
 * Describes a share-menu entry with its icon, label and type code 31; its doAction has an empty
 * body, so choosing it does nothing.
 */
package com.zenvonor.niuji.bean.share;

import com.zenvonor.niuji.R;

public class ShareMoreAction implements IShareAction {

    public static final int TYPE_MORE = 31;

    @Override
    public int getImgRes() {
        return R.drawable.ic_share_more;
    }

    @Override
    public String getText() {
        return "分享";
    }

    @Override
    public int getActionType() {
        return TYPE_MORE;
    }

    @Override
    public void doAction() {

    }
}
