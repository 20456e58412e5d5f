/*
 * Maps a platform search reply into a list of SearchPlatformBean entries.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class SearchPlatformResp extends BaseResult {


    private static final long serialVersionUID = 717546926894293273L;
    public List<SearchPlatformBean> data;

    public static class SearchPlatformBean implements Serializable {


        private static final long serialVersionUID = -7289839522183145455L;

        public int id;
        /**
         * Gson also accepts the key "platform" here, so payloads using either name fill code. If
         * both keys appear in one object, the one read last wins.
         */
        @SerializedName(value = "code", alternate = "platform")
        public int code;
        public int type;
        /**
         * In the same way, this field reads either abbrChiName or platform_name.
         */
        @SerializedName(value = "abbrChiName", alternate = "platform_name")
        public String abbrChiName;
        public String chiName;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("created_at")
        public String createdAt;

    }
}
