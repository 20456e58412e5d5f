/*
 * Gson fills this response with a list of studio module settings, each holding ids, a title and a
 * numeric status.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class IndependentStudioSettingsResp extends BaseResult {

    private static final long serialVersionUID = -871616776617914149L;

    public List<IndependentStudioSettings> data;

    public static class IndependentStudioSettings implements Serializable {
        private static final long serialVersionUID = 8240032875532925374L;
        /**
         * id, userId and moduleId are all strings, so they should be compared with equals rather
         * than ==.
         */
        public String id;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("module_id")
        public String moduleId;
        public String title;
        /**
         * A primitive int, so a missing status reads 0, which cannot be told apart from an
         * explicit 0.
         */
        public int status;
    }
}
