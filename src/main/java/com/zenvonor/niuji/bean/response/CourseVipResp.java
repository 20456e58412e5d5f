/*
 * Gson-mapped list of membership card offers. Each CourseVipBean gives the current and original
 * price, description lines, scope and end-date settings, and status and type codes. It may also
 * hold a MemberCardRelationBean, which the note treats as the sign of an existing membership (null
 * means none). The relation bean records the card config id and an end time kept as a raw string.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class CourseVipResp extends BaseResult {

    private static final long serialVersionUID = 2839702148955604480L;
    public List<CourseVipBean> data;

    public static class CourseVipBean implements Serializable {

        private static final long serialVersionUID = 7639805366743271323L;
        public int id;
        public double price;
        @SerializedName("original_price")
        public double originalPrice;
        public String title;
        /**
         * One description line per JSON array element; null when absent.
         */
        public List<String> text;
        /**
         * This key is camelCase, unlike the snake_case keys around it, so the annotation must keep
         * that exact spelling.
         */
        @SerializedName("allowView")
        public boolean allowView;// 能否查看会员
        @SerializedName("course_scope")
        public int courseScope;
        @SerializedName("end_scope")
        public int endScope;
        @SerializedName("end_date_type")
        public int endDateType;// 0自然年，1自然月，2自然日
        @SerializedName("chat_circle_scope")
        public List<Integer> chatCircleScope;
        @SerializedName("memberCardRelation")
        public MemberCardRelationBean memberCardRelation;// 是否是会员，为null为不是
        @SerializedName("user_id")
        public String userId;
        public int status;
        public int type;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        /**
         * Has no SerializedName and stays false unless the payload supplies it.
         */
        public boolean isOpen;
    }

    public static class MemberCardRelationBean implements Serializable {

        private static final long serialVersionUID = -6511425087754216950L;
        public int id;
        @SerializedName("member_card_config_id")
        public int memberCardConfigId;
        /**
         * Kept as the raw string sent, so it must be parsed before any date comparison.
         */
        @SerializedName("end_at")
        public String endAt;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
    }
}
