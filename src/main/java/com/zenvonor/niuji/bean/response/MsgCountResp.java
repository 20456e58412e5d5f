package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class MsgCountResp extends BaseResult {

    private static final long serialVersionUID = 3340603861038266217L;
    /**
     * 是	array	返回数据
     */
    public DataBean data;

    /**
     * The three categories share the SystemBean shape. Any category missing from the payload stays
     * null, so check each one before reading its count.
     */
    public static class DataBean implements Serializable{
        private static final long serialVersionUID = -4218830584182809235L;
        /**
         * 否	array	系统消息
         */
        public SystemBean system;
        /**
         * 否	array	排程消息
         */
        public SystemBean schedule;
        /**
         * 否	array	问诊消息
         */
        public SystemBean inquiry;
    }

    /**
     * count and isRead read 0 when absent, and for isRead that value means unread.
     */
    public static class SystemBean implements Serializable{
        private static final long serialVersionUID = 1449985888299547375L;

        /**
         * 否	string	消息id
         */
        public String id;
        /**
         * 否	int	消息类型(1-问答消息 2-排程消息 3-系统消息)
         */
        @SerializedName("msg_type")
        public int msgType;
        /**
         * 是	string	消息标题
         */
        public String title;
        /**
         * 否	int	未读消息数量
         */
        public int count;
        /**
         * 否	int	用户阅读状态(0-未读 1-已读)
         */
        @SerializedName("is_read")
        public int isRead;
        /**
         * 是	string	最新消息时间
         */
        @SerializedName("created_at")
        public String createdAt;
        }
    }
