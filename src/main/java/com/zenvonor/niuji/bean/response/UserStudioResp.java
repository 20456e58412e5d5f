/*
 * Returns studio feed items as a list under data. Each item carries its author through two small
 * beans nested here, UserInfo and StudioInfo, and a user item bean taken from CluesResp.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class UserStudioResp extends BaseResult {
    private static final long serialVersionUID = 8210186893717653922L;

    public List<ItemBean> data;

    public static class ItemBean implements Serializable {
        private static final long serialVersionUID = -2815171641197442020L;
        public int id;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("is_following")
        public boolean isFollowing;
        @SerializedName("extend_id")
        public String extendId;
        public int type;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        public String text;
        /**
         * url here is a list of strings, unlike the single url string in StudioInfo.
         */
        public List<String> url;
        @SerializedName("user_item")
        public CluesResp.UserItemBean userItem;
        public UserInfo user;
        public StudioInfo studio;
        /**
         * The key user_position is read into position.
         */
        @SerializedName("user_position")
        public String position;
        public String note;
        /**
         * A missing is_visible key leaves isVisible false.
         */
        @SerializedName("is_visible")
        public boolean isVisible;
    }

    public static class UserInfo implements Serializable {
        private static final long serialVersionUID = 703457528905742495L;
        public String id;
        public int type;
        public String name;
    }

    public static class StudioInfo implements Serializable {
        private static final long serialVersionUID = 847766354787771011L;
        public String url;
        /**
         * newUrl reads new_url, while url has no annotation.
         */
        @SerializedName("new_url")
        public String newUrl;
    }
}
