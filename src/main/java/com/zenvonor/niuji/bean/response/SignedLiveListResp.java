/*
 * Maps a list of SignedLiveBean rows. Each row holds CluesResp user objects and view and creation
 * times.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class SignedLiveListResp extends BaseResult {

    private static final long serialVersionUID = 7057952092692416749L;

    public List<SignedLiveBean> data;

    public static class SignedLiveBean implements Serializable {

        private static final long serialVersionUID = 6489075562016362186L;

        /**
         * The JSON key is plural, but the field holds a single CluesResp.UserItemBean. The payload
         * must therefore send an object here; an array makes Gson throw.
         */
        @SerializedName("user_items")
        public CluesResp.UserItemBean userItem;
        public CluesResp.UserBean user;
        @SerializedName("view_at")
        public String viewAt;
        @SerializedName("created_at")
        public String createdAt;
    }
}
