/*
 * Gson fills this response with a fund manager's score metrics under data. Every metric is kept as
 * a string, and several are paired with a matching Value field.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class FundManagerLevelResp extends BaseResult {
    private static final long serialVersionUID = -5208624511526989804L;

    public ScoreBean data;

    public static class ScoreBean implements Serializable {
        private static final long serialVersionUID = -2760511696191218696L;

        /**
         * 收益率
         */
        @SerializedName("return")
        public String returnX;

        /**
         * 收益
         */
        public String profit;

        public String profitRate;

        /**
         * It is read from its own key, separate from returnX, and nothing here relates the two
         * values.
         */
        public String returnValue;

        /**
         * 稳定性
         */
        public String wave;

        public String waveValue;

        /**
         * 风险管理
         */
        public String sharpeRatio;

        public String sharpeRatioValue;
    }
}
