package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.R;

/**
 * One action of the studio's "more" panel, picked by type: 0 动态, 1 我的课程, 2 添加课程,
 * 3 我的小圈子, 4 诊断分析.
 */
public class NewMainStudioMoreBean {

    private final int type;

    public NewMainStudioMoreBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Label of the type; any other type gives an empty string.
     */
    public String getText() {
        switch (type) {
            case 0:
                return "动态";
            case 1:
                return "我的课程";
            case 2:
                return "添加课程";
            case 3:
                return "我的小圈子";
            case 4:
                return "诊断分析";
            default:
                return "";
        }
    }

    /**
     * Icon of the type, aligned with getText; unknown types give 0, which names no resource.
     */
    public int getImgRes() {
        switch (type) {
            case 0:
                return R.drawable.ic_tool_user_community;
            case 1:
                return R.drawable.ic_tool_user_course;
            case 2:
                return R.drawable.ic_tool_course;
            case 3:
                return R.drawable.ic_default_circle;
            case 4:
                return R.drawable.ic_tool_diagnose;
            default:
                return 0;
        }
    }
}
