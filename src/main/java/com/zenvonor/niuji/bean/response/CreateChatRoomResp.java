/*
 * Gson-mapped result of creating a chat room: "data" holds a boolean status and the chat group id
 * as a string.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

//创建聊天室
public class CreateChatRoomResp extends BaseResult {

    private static final long serialVersionUID = -3822223754868683621L;


    public LiveChatRoomBean data;

    public static class LiveChatRoomBean implements Serializable {

        private static final long serialVersionUID = -4581271181450715947L;

        /**
         * A missing key leaves false.
         */
        @SerializedName("status")
        public boolean status;

        @SerializedName("chat_group_id")
        public String chatGroupId;


    }
}
