/*
 * Maps one page of circles, identified by current_page. Each circle carries post and reply counts,
 * a join flag, and two nested user objects.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class RecommendCircleListResp extends BaseResult {
    private static final long serialVersionUID = 3362244935218341240L;

    public static class CircleBean implements Serializable {
        private static final long serialVersionUID = -6568784570796249687L;

        public int id;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("logo_url")
        public String logoUrl;
        public String title;
        public String notice;
        public int type;
        /**
         * cost, type and term_of_validity_type are ints, so a fractional value makes Gson throw.
         */
        public int cost;
        @SerializedName("term_of_validity_type")
        public int termOfValidityType;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        /**
         * is_into maps to a boolean, so the JSON must send true or false, not 0 or 1.
         */
        @SerializedName("is_into")
        public boolean isInto;
        @SerializedName("count_post")
        public int countPost;
        @SerializedName("count_reply")
        public int countReply;
        /**
         * chatCircleUser and chatCircleUserItem come from separate keys, and each can be null
         * independently of the other.
         */
        @SerializedName("chat_circle_user")
        public ChatCircleUserBean chatCircleUser;
        @SerializedName("chat_circle_user_item")
        public ChatCircleUserItemBean chatCircleUserItem;
    }

    public static class ChatCircleUserBean implements Serializable {
        private static final long serialVersionUID = -4612864626001965874L;

        public String id;
        public int type;
        public String name;
        public String email;
    }

    public static class ChatCircleUserItemBean implements Serializable {
        private static final long serialVersionUID = 3760390490569729065L;

        @SerializedName("chat_name")
        public String chatName;
        public String avatar;
        @SerializedName("user_id")
        public String userId;
        public String introduction;
        /**
         * chat_status is a String here, unlike the int of the same key in
         * PrivateCompanyResp.StudioBean, so values from the two cannot be compared directly.
         */
        @SerializedName("chat_status")
        public String chatStatus;
    }

    /**
     * current_page is the only paging field mapped in this response.
     */
    @SerializedName("current_page")
    public int currentPage;
    public List<CircleBean> data;
}
