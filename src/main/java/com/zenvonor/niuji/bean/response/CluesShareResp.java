/*
 * Gson model for a list of shared-content records. Each DataBean is a MultiItemEntity that reports
 * view type 14 for every item and carries its view and visitor statistics as strings.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CluesShareResp extends BaseResult {
    private static final long serialVersionUID = 6578946266656020881L;

    public List<DataBean> data;

    public static class DataBean implements Serializable, MultiItemEntity {
        private static final long serialVersionUID = -4013468916528972215L;
        public int id;
        public String type;
        public String content;
        public String item;
        public String NVDailyGrowthRate;
        @SerializedName("user_id")
        public String userId;
        /**
         * This parses a JSON array of numbers into Integer objects, while userId above is a
         * String, so ids from the two fields need converting before comparison.
         */
        @SerializedName("visitor_user_id")
        public List<Integer> visitorUserId;
        @SerializedName("content_id")
        public String contentId;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;

        /**
         * viewsNumber and visitorUserCount arrive as strings, so parse them before doing
         * arithmetic or numeric sorting.
         */
        @SerializedName("views_number")
        public String viewsNumber;//浏览量
        @SerializedName("visitor_user_count")
        public String visitorUserCount;//访客数

        @Override
        public int getItemType() {
            return 14;
        }
    }
}
