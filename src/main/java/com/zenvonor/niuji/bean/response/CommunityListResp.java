/*
 * Gson model for a list of community posts. Each DataBean holds text, image lists, counters and
 * labels, and as a MultiItemEntity it reports view type 13 for every post. label reuses
 * CourseDetailResp.LabelsBean, so that class's fields decide how label entries parse here.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommunityListResp extends BaseResult {
    private static final long serialVersionUID = -8457093605187932722L;

    public List<DataBean> data;

    public static class DataBean extends BaseResult implements Serializable, MultiItemEntity {
        private static final long serialVersionUID = -9014919573237225639L;
        public String id;
        @SerializedName("user_id")
        public String userId;
        public String name;
        public String avatar;
        @SerializedName("niubo_cont")
        public String niuboCont;
        /**
         * niuboImg is a list of image strings, while trendImg and dryingTrayImg below are single
         * strings.
         */
        @SerializedName("niubo_img")
        public List<String> niuboImg;
        @SerializedName("comment_num")
        public int commentNum;
        @SerializedName("praise_num")
        public int praiseNum;
        public String trend;
        @SerializedName("trend_img")
        public String trendImg;
        @SerializedName("drying_tray")
        public String dryingTray;
        @SerializedName("drying_tray_img")
        public String dryingTrayImg;
        public List<CourseDetailResp.LabelsBean> label;
        /**
         * This is an int here, unlike the boolean is_praise in the circle beans, so test it by
         * value.
         */
        @SerializedName("is_praise")
        public int isPraise;
        public int type;
        @SerializedName("studio_url")
        public String studioUrl;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;

        @Override
        public int getItemType() {
            return 13;
        }
    }
}
