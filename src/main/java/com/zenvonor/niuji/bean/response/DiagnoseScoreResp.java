/*
 * Holds a risk score and three risk components, all kept as strings for callers to parse.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class DiagnoseScoreResp extends BaseResult {

    private static final long serialVersionUID = -3860908404946827559L;

    public DiagnoseScore data;

    public static class DiagnoseScore implements Serializable {

        private static final long serialVersionUID = 8332100362354565857L;

        /**
         * Each annotation repeats the field name, so the key stays fixed even if the Gson naming
         * policy changes.
         */
        @SerializedName("risk_score")
        public String risk_score;

        @SerializedName("risk_a")
        public String risk_a;

        @SerializedName("risk_b")
        public String risk_b;

        @SerializedName("risk_c")
        public String risk_c;
    }


}
