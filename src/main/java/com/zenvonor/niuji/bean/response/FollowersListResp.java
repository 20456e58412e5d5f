/*
 * Lists followed entries, each with a type, a nested profile, an id, a name and a studio, plus a
 * small link record. FollowerBean takes its studio type from UserStudioResp.StudioInfo.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class FollowersListResp extends BaseResult{

    private static final long serialVersionUID = -1619988679582871067L;
    public List<FollowerBean> data;

    /**
     * Link record with an active flag, a label and a url.
     */
    public static class LinksBean implements Serializable {
        private static final long serialVersionUID = -4164865973574034643L;
        public boolean active;
        public String label;
        public String url;
    }

    public static class FollowerBean implements Serializable {
        private static final long serialVersionUID = 5882048059775088961L;
        public int type;
        /**
         * isDeleteFollow has no key mapping and stays false unless set.
         */
        public boolean isDeleteFollow;
        /**
         * Nested profile read from the items key.
         */
        public FollowerItemBean items;
        public String id; //券商首次产品ID
        /**
         * 用于子项与搜索结果存在混乱时的字段映射
         */
        public String name;

        /**
         * 对应的工作室
         */
        public UserStudioResp.StudioInfo studio;
    }


    /**
     * Profile of a followed person; chat_name is the only key needing a mapping.
     */
    public static class FollowerItemBean implements Serializable{
        private static final long serialVersionUID = 3610347362361113030L;
        public String avatar; //头像
        @SerializedName("chat_name")
        public String chatName; //用户昵称
        public String introduction; //简介
        public String position; //职位
    }


}
