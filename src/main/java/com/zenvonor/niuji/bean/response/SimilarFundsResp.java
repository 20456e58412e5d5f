/*
 * Maps a list of similar funds, reusing OptionalResp's net value and security types.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class SimilarFundsResp extends BaseResult {


    private static final long serialVersionUID = -5468824722109328886L;

    public List<SimilarFundsBean> data;

    public static class SimilarFundsBean implements Serializable{


        private static final long serialVersionUID = 701956801961462036L;

        /**
         * Unannotated, so the JSON key must be exactly FundReturn. The value arrives as a string.
         */
        public String FundReturn;
        @SerializedName("net_value")
        public OptionalResp.NetValueBean netValue;
        /**
         * Gson accepts either secu_main or secumain, so both spellings in a payload fill secuMain.
         */
        @SerializedName(value = "secu_main", alternate = {"secumain"})
        public OptionalResp.SecuMainBean secuMain;

    }
}
