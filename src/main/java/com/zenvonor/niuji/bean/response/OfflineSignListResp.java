/*
 * Holds a sign-up list response for Gson, where data carries one OfflineSignBean per entry. Each
 * entry links a user, that user's item data and the underlying SignUpCourseBean. SignUpCourseBean
 * is also used by MyOrdersResp.MyOrdersBean, so a field change here alters both payloads.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 报名列表
 */
public class OfflineSignListResp extends BaseResult {


    public List<OfflineSignBean> data;

    private static final long serialVersionUID = 7575262402152795309L;

    public static class OfflineSignBean implements Serializable {

        public String id;
        @SerializedName("product_id")
        public String productId;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("view_at")
        public String viewAt;
        public CluesResp.UserBean user;
        @SerializedName("user_items")
        public CluesResp.UserItemBean userItems;
        /**
         * The key sign_up_offline_open_course fills a field named signUpCourseBean, while
         * MyOrdersBean reads the same type from a key matching its own field name.
         */
        @SerializedName("sign_up_offline_open_course")
        public SignUpCourseBean signUpCourseBean;

        private static final long serialVersionUID = 6672414967269590913L;
    }

    public static class SignUpCourseBean implements Serializable {

        public String id;
        @SerializedName("product_id")
        public String productId;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("is_success")
        public int isSuccess;
        @SerializedName("is_sign_in")
        public int isSignIn;
        public String name;
        @SerializedName("phone_number")
        public String phoneNumber;
        public String position;
        public String company;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        /**
         * Kept as a String, so a value with leading zeros survives parsing unchanged.
         */
        @SerializedName("sign_up_number")
        public String signUpNumber;

        private static final long serialVersionUID = -4208635847661103250L;
    }

}
