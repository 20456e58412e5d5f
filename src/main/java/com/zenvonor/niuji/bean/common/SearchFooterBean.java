/*
 * A footer row for one section of the search results, placed in a multi-type list. It builds the
 * "more ..." label from the section's search type and reports a fixed row type.
 */
package com.zenvonor.niuji.bean.common;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 搜索的底部
 */
public class SearchFooterBean implements MultiItemEntity {
    // 类型
    private final int type;

    public SearchFooterBean(int type) {
        this.type = type;
    }

    /**
     * Returns the "more" label for the section's search type; TYPE_ALL and unknown types give an
     * empty string.
     */
    public String getDesc() {
        switch (type) {
            case SearchTypeBean.TYPE_STUDIO:
                return "更多工作室";
            case SearchTypeBean.TYPE_FUND:
                return "更多基金";
            case SearchTypeBean.TYPE_COMMUNITY:
                return "更多内容";
            case SearchTypeBean.TYPE_LIVE:
                return "更多直播";
            case SearchTypeBean.TYPE_COURSE:
                return "更多课程";
            default:
                return "";
        }
    }

    public int getSearchType() {
        return type;
    }

    @Override
    public int getItemType() {
        // Every footer reports 36, whatever its search type, so the list can tell it apart from
        // title rows, which report 30.
        return 36;
    }
}
