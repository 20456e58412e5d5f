/*
 * Describes a list of diagnosis sessions, each linking two users and their IM accounts with timing
 * fields and the inquiry text. DiagnoseBean is also the payload type of DiagnoseDetailResp, so one
 * session shape serves both the list response and the single-session response; changing it changes
 * both.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class DiagnoseListResp extends BaseResult{
    private static final long serialVersionUID = 1416949085809904114L;

    public List<DiagnoseBean> data;

    /**
     * One session; every id and time is kept as the string received, with no parsing here.
     */
    public static class DiagnoseBean implements Serializable {

        private static final long serialVersionUID = -4278762970663575556L;


        public int id;
        public int status;
        public int count;
        public int unread;
        /**
         * Nested user holding a string id and name.
         */
        public UserBean user;
        /**
         * from_user_id | 用户一
         */
        @SerializedName("from_user_id")
        public String fromUserId;

        /**
         * from_account | 用户一IM账号
         */
        @SerializedName("from_account")
        public String fromAccount;
        /**
         * to_user_id | 用户二(诊断师)
         */
        @SerializedName("to_user_id")
        public String toUserId;
        /**
         * to_account | 用户二IM账号
         */
        @SerializedName("to_account")
        public String toAccount;

        /**
         * created_at | 创建时间
         */
        @SerializedName("created_at")
        public String createdAt;
        /**
         * first_time | 第一次发言时间
         */
        @SerializedName("first_time")
        public String firstTime;
        /**
         * chat_time | 一轮对话5分钟计时
         */
        @SerializedName("chat_time")
        public String chatTime;
        /**
         * inquiry_cont | 诊断设置的诊断内容
         */
        @SerializedName("inquiry_cont")
        public String inquiryCont;
        /**
         * Separate nested record with a user id and avatar, read from the item key.
         */
        public ItemBean item;

        public static class ItemBean implements Serializable {
            private static final long serialVersionUID = -7182130287121715755L;
            /**
             * user_id | 用户ID
             */
            @SerializedName("user_id")
            public String userId;
            /**
             * avatar |  头像
             */
            public String avatar;
        }

        /**
         * Plain id and name pair; both are strings, unlike the int id of DiagnoseBean.
         */
        public static class UserBean implements Serializable {
            private static final long serialVersionUID = 3031919299915078740L;

            public String id; //用户id
            public String name; //用户名

        }
    }
}
