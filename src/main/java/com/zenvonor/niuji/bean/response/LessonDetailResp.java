/*
 * Carries the full course detail in data: the course itself, its expert and studio, purchase and
 * follow state, sign-up and live-class counts, and a url. Keys map from snake_case JSON through
 * SerializedName, and primitive fields stay 0 or false when a key is absent.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class LessonDetailResp extends BaseResult {

    private static final long serialVersionUID = 5579980353231491106L;
    /**
     * id : 12123
     * course_name : 课程名称
     * course_price : 123
     * course_description : 课程描述
     * is_buy : 0 是否购买（0 否 1是）
     * expert_name : 专家姓名
     * avatar : 专家头像
     * introduction : 专家简介
     * ware : 科目
     * is_follow : false // 是否关注
     */
    public LessonBean data;

    public static class LessonBean implements Serializable {
        private static final long serialVersionUID = 8175693490795332234L;

        public String id;
        @SerializedName("course_name")
        public String courseName;
        @SerializedName("course_cover")
        public String courseCover;
        @SerializedName("course_cover_size")
        public String courseCoverSize;
        public String place;
        @SerializedName("num_limit")
        public int numLimit;
        /**
         * A whole-number price such as the sample's 123 parses into this double as 123.0.
         */
        @SerializedName("course_price")
        public double coursePrice;
        @SerializedName("course_details")
        public List<String> courseDetails;
        @SerializedName("course_description")
        public String courseDescription;
        /**
         * Per the sample, 0 means not bought and 1 means bought. buyStatus is a separate field.
         */
        @SerializedName("is_buy")
        public int isBuy;
        @SerializedName("expert_name")
        public String expertName;
        public String avatar;
        public String introduction;
        @SerializedName("sign_up_count")
        public int signUpCount;
        /**
         * Parsed as a list of strings, so the JSON value must be an array.
         */
        public List<String> ware;
        /**
         * Read as a JSON boolean, matching the sample's false.
         */
        @SerializedName("is_follow")
        public boolean isFollow;
        @SerializedName("expert_id")
        public String expertId;
        @SerializedName("buy_num")
        public int buyNum;
        @SerializedName("open_class_num")
        public int openClassNum;
        @SerializedName("open_class_sign_in_count")
        public int openClassSignInCount;
        @SerializedName("buy_status")
        public int buyStatus;
        @SerializedName("open_type")
        public int openType;
        @SerializedName("original_price")
        public double originalPrice;
        public String url;
        @SerializedName("expert_type")
        public int expertType;
        public int live;
        @SerializedName("lived_count")
        public int livedCount;
        @SerializedName("studio_name")
        public String studioName;
        @SerializedName("studio_avatar")
        public String studioAvatar;
    }
}
