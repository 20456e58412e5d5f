/*
 * A title row for one section of the search results in a multi-type list, naming the section from
 * its search type.
 */
package com.zenvonor.niuji.bean.common;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 搜索标题
 */
public class SearchTitleBean implements MultiItemEntity {
    // 类型
    private final int type;

    public SearchTitleBean(int type) {
        this.type = type;
    }

    /**
     * Maps the search type to the section title; TYPE_ALL and unknown values give an empty string.
     */
    public String getTitle() {
        switch (type) {
            case SearchTypeBean.TYPE_STUDIO:
                return "工作室";
            case SearchTypeBean.TYPE_FUND:
                return "基金";
            case SearchTypeBean.TYPE_COMMUNITY:
                return "动态";
            case SearchTypeBean.TYPE_LIVE:
                return "直播";
            case SearchTypeBean.TYPE_COURSE:
                return "课程";
            default:
                return "";
        }
    }

    @Override
    public int getItemType() {
        // Fixed row type 30 for every title, separate from the footers' 36.
        return 30;
    }
}
