package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

/**
 * Message fields sit at the top level, not under data. isRead is a string, so compare it as the
 * text "0" or "1". inviteStatus and msgType are ints that read 0 when absent, and content stays
 * null if missing.
 */
public class MsgDetailResp extends BaseResult {

    private static final long serialVersionUID = 937008084757512979L;
    /**
     * 是	string	消息内容id
     */
    public String id;
    /**
     * 否	string	消息标题
     */
    public String title;
    /**
     *
     * 否	string	消息id，@seedAt = 0 时存在
     */
    @SerializedName("msg_id")
    public String msgId;
    /**
     * 否	string	消息时间，@seedAt  = 0时存在
     */
    @SerializedName("seed_at")
    public String seedAt;
    /**
     * 否	int	邀请状态(0-待确认 1-同意 2-拒绝)
     */
    @SerializedName("invite_status")
    public int inviteStatus;
    /**
     * 否	string	消息状态（0-未读 1-已读）
     */
    @SerializedName("is_read")
    public String isRead;
    /**
     * 是	object	消息内容
     */
    public ContentBean content;
    /**
     * 否	string	消息类型(1-问诊 2-排程消息 3-系统消息)
     */
    @SerializedName("msg_type")
    public int msgType;
    /**
     * 否	string	是否删除(0-否 1-是)
     */
    @SerializedName("is_delete")
    public int isDelete;
    /**
     * 是	string	创建时间
     */
    @SerializedName("created_at")
    public String createdAt;
    /**
     * 是	string	更新时间
     */
    @SerializedName("updated_at")
    public String updatedAt;

    public static class ContentBean implements Serializable {
        private static final long serialVersionUID = -4680886732258867208L;

        public String time;
        public String title;
        public String content;

    }
}
