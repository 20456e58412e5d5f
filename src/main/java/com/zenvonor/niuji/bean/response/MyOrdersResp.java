/*
 * Holds an order-list response for Gson, where data carries one MyOrdersBean per order. Each order
 * bean returns a view type based on productType, so a multi-type list adapter can pick a layout
 * for it. An order can also carry a chat circle, an offline sign-up record and a CourseBean as
 * nested objects.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 我的订单
 */
public class MyOrdersResp extends BaseResult {

    /**
     * Stays null when the JSON has no data key, because Gson leaves absent fields at their
     * defaults.
     */
    public List<MyOrdersBean> data;

    /**
     * Fixed so Java serialization stays compatible; changing it makes instances serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 5935869187882026018L;

    public static class MyOrdersBean implements Serializable, MultiItemEntity {

        @SerializedName("user_id")
        public String userId;
        public String number;
        @SerializedName("product_id")
        public String productId;
        @SerializedName("chat_circle")
        public CircleDetailListResp.ChatCircleBean chatCircle;
        @SerializedName("product_user_id")
        public String productUserId;
        public int status;
        /**
         * Amounts are kept as strings, so any arithmetic on them needs explicit parsing first.
         */
        @SerializedName("amount_price")
        public String amountPrice;
        @SerializedName("favorable_price")
        public String favorablePrice;
        public String price;
        public String proportion;
        @SerializedName("paid_at")
        public String paidAt;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("track_number")
        public String trackNumber;
        @SerializedName("payment_method")
        public int paymentMethod;
        @SerializedName("course_user_name")
        public String courseUserName;
        @SerializedName("product_type")
        public int productType;
        @SerializedName("product_title")
        public String productTitle;
        @SerializedName("chat_circle_user_name")
        public String chatCircleUserName;
        @SerializedName("chat_circle_user_avatar")
        public String chatCircleUserAvatar;
        @SerializedName("course_count")
        public int courseCount;
        public boolean isOpen;
        public OfflineSignListResp.SignUpCourseBean signUpOfflineOpenCourse;
        public CourseBean course;

        private static final long serialVersionUID = 508364793367095362L;

        // list view type chosen by product type
        @Override
        public int getItemType() {
            // A missing product_type leaves productType at 0, which falls through to 13. For
            // example, productType 2 gives 14, 3 gives 15, and 1 or 0 gives 13.
            if (productType == 2) {
                return 14;
            } else if (productType == 3) {
                return 15;
            }
            return 13;
        }
    }

    /**
     * Only MyOrdersBean.course refers to this type, and it must be Serializable for a whole order
     * bean to pass through Java serialization.
     */
    public static class CourseBean implements Serializable {

        public String id;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("course_cover_size")
        public String courseCoverSize;
        @SerializedName("course_description")
        public String courseDescription;
        @SerializedName("course_type")
        public int courseType;
        @SerializedName("open_type")
        public int openType;
        @SerializedName("course_price")
        public double coursePrice;
        @SerializedName("course_cover")
        public String courseCover;
        @SerializedName("course_name")
        public String courseName;
        @SerializedName("open_class_num")
        public int openClassNum;
        @SerializedName("expert_id")
        public String expertId;
        @SerializedName("user_id")
        public String userId;

        private static final long serialVersionUID = 307994905349711618L;
    }
}
