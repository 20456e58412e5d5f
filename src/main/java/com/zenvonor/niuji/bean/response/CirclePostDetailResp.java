/*
 * Gson model for one circle post wrapped under data. It flattens the author's name, avatar and
 * studio URL into the post itself instead of nesting user beans as CircleDetailListResp does, and
 * extend reuses CircleDetailListResp.ExtendBean.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class CirclePostDetailResp extends BaseResult {
    private static final long serialVersionUID = 8472490306943932541L;

    public CirclePostDetailBean data;

    public static class CirclePostDetailBean implements Serializable {
        private static final long serialVersionUID = 1510254212323866613L;
        public int id;
        public int type;
        @SerializedName("chat_circle_id")
       public int chatCircleId;
        @SerializedName("user_id")
        public String userId;
        public String content;
        /**
         * isJoin and isReply are int flags, while isPraise below is a JSON boolean, so the two
         * kinds parse and compare differently.
         */
        @SerializedName("is_join")
        public int isJoin;
        @SerializedName("circle_user_id")
        public String circleUserId;
        public String name;
        public String avatar;
        @SerializedName("studio_url")
        public String studioUrl;
        public List<CircleDetailListResp.ExtendBean> extend;
        public List<String> picture;
        @SerializedName("is_praise")
        public boolean isPraise;
        @SerializedName("praise_count")
        public int praiseCount;
        public int commentCount;
        @SerializedName("is_reply")
        public int isReply;
        @SerializedName("is_digest")
        public int isDigest;
        @SerializedName("digest_at")
        public String digestAt;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
    }
}
