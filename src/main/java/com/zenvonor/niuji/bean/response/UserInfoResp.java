/*
 * Holds the user's basic profile at the top level of the result, with nested beans for studio
 * details, personal items and user category. The class implements Serializable itself, and its
 * three nested beans implement it too.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 返回用户的基础信息
 */
public class UserInfoResp extends BaseResult implements Serializable {
    private static final long serialVersionUID = 3026868223809890940L;

    public String name;
    public String id;
    @SerializedName("phone_number")
    public String phoneNumber;
    public String email;
    @SerializedName("main_id")
    public String mainId;
    @SerializedName("auth_status")
    public int authStatus; //认证状态 0没有提交 1 通过 2 未通过 3 冻结
    @SerializedName("auth_category")
    public int authCategory; //认证类型 0工作室 1个人
    @SerializedName("user_position")
    public String userPosition; //用户职位 3个人用户
    @SerializedName("user_category")
    public UserCategoryBean userCategory; //用户类别 3个人用户
    @SerializedName("today_clues_number")
    public int todayCluesNum; //今日发布的线索编号
    @SerializedName("today_shares_number")
    public int todaySharesNum; //今日发布的分享编号
    /**
     * The keys cross over: is_followering fills isFollowing and is_following fills
     * hasFollowStudio. Keep both annotations when renaming either field.
     */
    @SerializedName("is_followering")
    public boolean isFollowing; //是否关注了工作室
    @SerializedName("is_following")
    public boolean hasFollowStudio; //是否需要关注工作室
    @SerializedName("customer_number")
    public int customerNumber; //客户编号
    /**
     * The admin flag and the user flag come from separate keys and are read independently. A
     * missing key leaves either one false.
     */
    @SerializedName("is_visible_diagnosis_books_admin")
    public boolean isVisibleDiagnosisBooksAdmin; //管理员是否隐藏了加密记账本
    @SerializedName("is_visible_diagnosis_books")
    public boolean isVisibleDiagnosisBooks; //个人用户是否隐藏了加密记账本
    /**
     * type is a plain int, so an absent key reads as 0, which neither noted code, 2 or 3, covers.
     */
    public int type; //2 工作室 3  个人
    public String url; //用户logo的地址
    public ItemsBean items; //个人多信息
    public StudioBean studio; //工作室的信息
    /**
     * businesses holds strings and category holds ints. Either list stays null when its key is
     * missing.
     */
    public List<String> businesses; //开通的业务种类
    public List<Integer> category; //开通的业务种类

    public static class StudioBean implements Serializable {
        private static final long serialVersionUID = -8610769745636462509L;
        public int id;
        @SerializedName("user_id")
        public String userId;
        public String url;
        @SerializedName("new_url")
        public String newUrl;
        public String introduction;
        public String name;
        @SerializedName("is_independence")
        public int isIndependence; // 0不独立,1独立
        @SerializedName("logo_url")
        public String logoUrl;
    }

    public static class ItemsBean implements Serializable{
        private static final long serialVersionUID = 7673516826813906953L;
        public String position;
        @SerializedName("studio_view_user_id")
        public String studioViewUserId;
        @SerializedName("chat_name")
        public String chatName; //推送群聊id
        @SerializedName("chat_password")
        public String chatPassword; //群聊密码
        @SerializedName("favourite_type")
        public String favoriteType; //首选产品类型
        /**
         * chatStatus is an int, so a missing key leaves 0, which per its note means not in the
         * chat.
         */
        @SerializedName("chat_status")
        public int chatStatus; //群聊的状态 ,0 不在群聊内 ,1 在群聊内
        public String avatar; //个人的头像
        @SerializedName("recommend_status")
        public int recommendStatus; //上架的状态( 0=> 下架  1=> 上架  2=>审核中 4 -> 审核拒绝)

        public String introduction; //个人简介
    }

    public static class UserCategoryBean implements Serializable {
        private static final long serialVersionUID = -4639797793239970374L;
        public String name; //用户类别中文 3个人用户
        /**
         * The raw key laravel_through_key is kept as the base of the field name.
         */
        @SerializedName("laravel_through_key")
        public String laravelThroughKey; //用户类别缩写 3个人用户
    }
}
