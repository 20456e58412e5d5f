/*
 * Gson model for a circle's member list. chatUserId sits beside data at top level, and each
 * MemberBean holds its avatar one level down inside items.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class CircleMemberListResp extends BaseResult {
    private static final long serialVersionUID = 5775671375919469887L;

    @SerializedName("chat_user_id")
    public String chatUserId;
    public List<MemberBean> data;

    public static class MemberBean implements Serializable {
        private static final long serialVersionUID = 4212533104711502491L;

        public String id;
        public int type;
        /**
         * items can be null when the key is absent, so reading items.avatar needs a null check
         * first.
         */
        public ItemsBean items;
        public String name;
        /**
         * This is a String here, while other circle beans parse chat_circle_id as an int, so
         * compare it as text.
         */
        @SerializedName("chat_circle_id")
        public String chatCircleId;
        @SerializedName("join_at")
        public String joinAt;
    }

    public static class ItemsBean implements Serializable {
        private static final long serialVersionUID = -888993913006884645L;

        public String avatar;
    }
}
