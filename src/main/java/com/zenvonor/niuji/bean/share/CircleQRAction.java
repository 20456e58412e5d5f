/*
 * Describes a share-menu entry with its icon, label and type code 29; its doAction has an empty
 * body, so choosing it does nothing here.
 */
package com.zenvonor.niuji.bean.share;

import com.zenvonor.niuji.R;

public class CircleQRAction implements IShareAction {

    public static final int TYPE_SEE_QR_CODE = 29;

    @Override
    public int getImgRes() {
        return R.drawable.icon_qr_code;
    }

    @Override
    public String getText() {
        return "二维码";
    }

    @Override
    public int getActionType() {
        return TYPE_SEE_QR_CODE;
    }

    @Override
    public void doAction() {

    }
}
