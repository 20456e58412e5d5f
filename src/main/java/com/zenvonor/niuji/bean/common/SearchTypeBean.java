/*
 * Defines the search type codes and, for one chosen type, gives its display name and background
 * drawable. The same codes are used by the search title and footer rows to pick their text.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 搜索类型
 */
public class SearchTypeBean {
    public static final int TYPE_COURSE = 1; // 课程
    public static final int TYPE_LIVE = 2; // 直播
    public static final int TYPE_COMMUNITY = 3; // 动态
    public static final int TYPE_FUND = 4; // 基金
    public static final int TYPE_STUDIO = 5; // 工作室
    /**
     * TYPE_ALL has no case in either switch below, so it gets an empty name and a background of 0.
     */
    public static final int TYPE_ALL = 9; // 全部

    /**
     * A marker annotation with no members; with SOURCE retention it is dropped at compile time and
     * cannot be read at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CourseType {
    }

    private final int type;

    public SearchTypeBean(int type) {
        this.type = type;
    }

    /**
     * Returns the label for the type, or an empty string for TYPE_ALL and any unlisted value.
     */
    public String getName() {
        switch (type) {
            case TYPE_STUDIO:
                return "工作室";
            case TYPE_FUND:
                return "基金";
            case TYPE_COMMUNITY:
                return "动态";
            case TYPE_LIVE:
                return "直播";
            case TYPE_COURSE:
                return "课程";
            default:
                return "";
        }
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the drawable resource for the type; 0 means no background, as returned for TYPE_ALL
     * and unknown values.
     */
    public int getBackgroundRes() {
        switch (type) {
            case TYPE_STUDIO:
                return R.drawable.bg_search_studio;
            case TYPE_FUND:
                return R.drawable.bg_search_fund;
            case TYPE_COMMUNITY:
                return R.drawable.bg_search_community;
            case TYPE_LIVE:
                return R.drawable.bg_search_live;
            case TYPE_COURSE:
                return R.drawable.bg_search_course;
            default:
                return 0;
        }
    }
}
