/*
 * Share menu entry keyed by an int type from 0 to 6, which maps to a label and an icon drawable.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.R;

public class NewMainStudioMenuBean {

    public NewMainStudioMenuBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int type;

    public String getText() {
        // Each type has one fixed label, e.g. type 2 gives the third entry; any other value
        // returns an empty string.
        switch (type) {
            case 0:
                return "微信";
            case 1:
                return "朋友圈";
            case 2:
                return "名片分享";
            case 3:
                return "信息";
            case 4:
                return "我的";
            case 5:
                return "取消关注";
            case 6:
                return "配置";
            default:
                return "";
        }
    }

    public int getImgRes() {
        // Icons follow the same order as the labels; unknown types return 0, which is not a valid
        // resource id.
        switch (type) {
            case 0:
                return R.drawable.icon_share_wechat;
            case 1:
                return R.drawable.icon_share_circle;
            case 2:
                return R.drawable.icon_share_screen_shot;
            case 3:
                return R.drawable.icon_share_msg;
            case 4:
                return R.drawable.icon_share_mine;
            case 5:
                return R.drawable.icon_share_follow;
            case 6:
                return R.drawable.icon_share_settings;
            default:
                return 0;
        }
    }
}
