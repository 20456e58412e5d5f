/*
 * Gson fills this response with the user id that corresponds to an IM id, found under data.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class ImIdToUserIdResp extends BaseResult {

    private static final long serialVersionUID = 9147742358444519395L;

    public DataBean data;

    public static class DataBean implements Serializable {

        private static final long serialVersionUID = -3812893231097235592L;

        /**
         * Bound to the key user_id and kept as a string; it stays null when the key is absent, so
         * callers must check it.
         */
        @SerializedName("user_id")
        public String userId;
    }
}
