/*
 * Maps a reply that wraps a single ShareAbleInfoBean under data, not a list.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class ShareAbleInfoResp extends BaseResult {


    private static final long serialVersionUID = 7531370591749931893L;

    public ShareAbleInfoBean data;

    public static class ShareAbleInfoBean implements Serializable{

        private static final long serialVersionUID = -1579350949786477919L;

        public String platform;
        /**
         * sell and share arrive as strings, so parse them before comparing or calculating.
         */
        public String sell;
        public String share;
        @SerializedName("share_code")
        public String shareCode;
    }
}
