/*
 * Maps a page of comments. data holds the comments, and total is read from its own key rather than
 * derived from data, so data.size() can differ from it. Each CommentBean carries the author twice:
 * once as a UserBean with id, name and type, and once as a UserItemBean with avatar and user_id.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class PostCommentResp extends BaseResult {
    private static final long serialVersionUID = -9107421289931287609L;

    public static class CommentBean implements Serializable {
        private static final long serialVersionUID = -7647682004393030150L;

        public String comment;
        public String id;
        public int status;
        @SerializedName("chat_circle_post_id")
        public String chatCirclePostId;
        @SerializedName("user_id")
        public String userId;
        /**
         * user and userItem come from separate keys, and either can be null when its key is
         * absent.
         */
        public UserBean user;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        /**
         * is_circle is mapped as an integer, not a boolean, so Gson rejects true or false in this
         * key.
         */
        @SerializedName("is_circle")
        public int isCircle;
        @SerializedName("studio_url")
        public String studioUrl;
        @SerializedName("user_item")
        public UserItemBean userItem;
    }

    public static class UserItemBean implements Serializable {
        private static final long serialVersionUID = 2152665528840488313L;

        public String avatar;
        @SerializedName("user_id")
        public String userId;
    }

    public static class UserBean implements Serializable {
        private static final long serialVersionUID = 682722871633498433L;

        public String id;
        public String name;
        public int type;
    }

    public int total;
    public List<CommentBean> data;
}
