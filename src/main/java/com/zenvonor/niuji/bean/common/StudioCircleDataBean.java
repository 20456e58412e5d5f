/*
 * Wraps two kinds of studio circle content as rows in a multi-type list. Each wrapper holds a
 * whole list of response items and reports its own fixed row type.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.bean.response.CircleDetailListResp;
import com.zenvonor.niuji.bean.response.RecommendCircleListResp;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 工作室圈子数据
 */
public class StudioCircleDataBean {
    /**
     * 圈子推荐
     */
    public static class CircleBean implements MultiItemEntity {
        // 数据
        public List<RecommendCircleListResp.CircleBean> data;

        @Override
        public int getItemType() {
            // Every recommended-circles row reports 13, separate from the post rows' 14.
            return 13;
        }
    }

    /**
     * 帖子
     */
    public static class PostBean implements MultiItemEntity {
        // 数据
        public List<CircleDetailListResp.CircleDetailBean> data;

        @Override
        public int getItemType() {
            // Every post row reports 14, so it binds to a different layout from the
            // recommendations.
            return 14;
        }
    }
}
