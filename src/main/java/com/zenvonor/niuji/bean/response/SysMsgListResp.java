/*
 * Returns the system message list under data, one bean per message.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.util.List;

/**
 * 获取消息列表
 */
public class SysMsgListResp extends BaseResult {
    private static final long serialVersionUID = -3010275247350341479L;

    public List<SysMsgBean> data;

    /**
     * Unlike the other nested beans in these responses, this one does not implement Serializable.
     */
    public static class SysMsgBean {
        public String id;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("msg_id")
        public int msgId;
        @SerializedName("msg_type")
        public int msgType;
        @SerializedName("msg_type_string")
        public String msgTypeStr;
        /**
         * isRead is an int flag rather than a boolean, so a missing key reads as 0.
         */
        @SerializedName("is_read")
        public int isRead;
        /**
         * The key seed_at is read into seeAt.
         */
        @SerializedName("seed_at")
        public String seeAt;
        public String title;
    }
}
