/*
 * Gson model for a list of circle posts. Each CircleDetailBean under data is one post, and it
 * nests its author (UserBean and UserItemBean), a StudioBean, an optional CommentBean, extend
 * entries and the ChatCircleBean it belongs to. @SerializedName ties each camelCase field to its
 * snake_case JSON key, so a field can be renamed freely, but changing an annotation string stops
 * that key from being read. CircleDetailBean is also a MultiItemEntity whose getItemType picks a
 * row type from type and isReply. StudioBean, UserBean, UserItemBean and ExtendBean are reused by
 * other response classes, so changing their shape changes those responses too.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CircleDetailListResp extends BaseResult {
    /**
     * The fixed serialVersionUID keeps earlier serialized instances readable across builds.
     * Changing it makes Java deserialization of old data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 6061062392870769835L;
    /**
     * Holds one element per post, in the order the JSON array gives them. Gson leaves it null when
     * the data key is absent, so check before iterating.
     */
    public List<CircleDetailBean> data;

    /**
     * This bean implements Serializable, and so does every nested bean type it holds, so none of
     * its child objects stop a post from going through Java serialization.
     */
    public static class CircleDetailBean extends BaseResult implements Serializable, MultiItemEntity {
        private static final long serialVersionUID = 3657253564128913095L;
        public int id;
        @SerializedName("chat_circle_id")
        public int chatCircleId;
        public int type;
        @SerializedName("user_id")
        public String userId;
        public String content;
        public List<String> picture;
        /**
         * Uses the shared ExtendBean type, the same one CommentBean and CirclePostDetailResp use
         * for their extend lists.
         */
        public List<ExtendBean> extend;
        @SerializedName("is_into")
        public boolean isInto;
        @SerializedName("is_praise")
        public boolean isPraise;
        @SerializedName("praise_count")
        public int praiseCount;
        @SerializedName("comment_count")
        public int commentCount;
        @SerializedName("is_reply")
        public int isReply;
        @SerializedName("is_hidden")
        public int isHidden;
        @SerializedName("is_digest")
        public int isDigest;
        @SerializedName("digest_at")
        public String digestAt;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        public StudioBean studio;
        public UserBean user;
        @SerializedName("user_item")
        public UserItemBean userItem;
        /**
         * Left null when the JSON has no comment object, so readers must check before use.
         */
        public CommentBean comment;
        @SerializedName("chat_circle")
        public ChatCircleBean chatCircle;

        /**
         * A multi-item adapter calls this to choose the layout registered for the returned value.
         * Only type 2 branches further. Type 2 with isReply 1 gives 602, type 2 with any other
         * isReply (for example 0) gives 601, and every other type gives 600, including 0 when the
         * type key is missing.
         */
        @Override
        public int getItemType() {
            if (type == 2) {
                return isReply == 1 ? 602 : 601;
            }
            return 600;
        }
    }

    /**
     * Shared by CommentBean here and by CirclePostDetailResp, so adding or renaming a field
     * affects all those extend lists.
     */
    public static class ExtendBean implements Serializable {
        private static final long serialVersionUID = -1728746389425291806L;

        public int id;
        public String content;
    }

    public static class UserItemBean implements Serializable {
        private static final long serialVersionUID = 7762258481637242445L;

        @SerializedName("user_id")
        public String userId;
        @SerializedName("chat_name")
        public String chatName;
        public String avatar;
        @SerializedName("chat_status")
        public String chatStatus;
        @SerializedName("auth_category")
        public String authCategory;
        public String introduction;
    }

    public static class UserBean implements Serializable {
        private static final long serialVersionUID = -5466893135514336961L;
        public String id;
        public int type;
        public String name;
        @SerializedName("main_id")
        public String mainId;
    }

    public static class StudioBean implements Serializable {
        private static final long serialVersionUID = -3863512924116456226L;
        public int id;
        @SerializedName("main_id")
        public String mainId;
        @SerializedName("user_id")
        public String userId;
        public String name;
        @SerializedName("logo_url")
        public String logoUrl;
        @SerializedName("user_type")
        public int userType;
        public String introduction;
        @SerializedName("is_poster_system")
        public int isPosterSystem;
        public String url;
        @SerializedName("new_url")
        public String newUrl;
        @SerializedName("is_system")
        public int isSystem;
        @SerializedName("url_update_at")
        public String urlUpdateAt;
        @SerializedName("admin_status")
        public int adminStatus;
        public int status;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
    }

    public static class CommentBean implements Serializable {
        private static final long serialVersionUID = -438039206869187180L;
        public int id;
        @SerializedName("chat_circle_post_id")
        public int chatCirclePostId;
        @SerializedName("user_id")
        public String userId;
        public String comment;
        @SerializedName("voice_url")
        public String voiceUrl;
        @SerializedName("voice_time_count")
        public int voiceTimeCount;
        public List<String> picture;
        public List<ExtendBean> extend;
        @SerializedName("rec_task_status")
        public int recTaskStatus;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
    }

    public static class ChatCircleBean implements Serializable {
        private static final long serialVersionUID = 3931237380693995892L;
        public int id;
        @SerializedName("user_id")
        public String userId;
        public String title;
        @SerializedName("logo_url")
        public String logoUrl;
    }
}
