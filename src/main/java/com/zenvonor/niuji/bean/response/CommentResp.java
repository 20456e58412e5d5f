/*
 * Gson model for a list of comments under data. Each CommentBean ties the comment text to a
 * niuboId and a user, with the commenter's name, avatar and studio URL flattened into the bean.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class CommentResp extends BaseResult{
    private static final long serialVersionUID = -4470728876847686909L;

    public List<CommentBean> data;

    public static class CommentBean implements Serializable{
        private static final long serialVersionUID = -3607226241652709752L;
        public String id;
        public int type;
        @SerializedName("niubo_id")
        public String niuboId;
        @SerializedName("user_id")
        public String userId;
        public String name;
        public String avatar;
        /**
         * status is a plain int code that this class reads but never interprets.
         */
        public int status;
        @SerializedName("comment_cont")
        public String commentCont;
        @SerializedName("studio_url")
        public String studioUrl;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
    }
}
