/*
 * Gson fills this response with return figures for ten periods, each bound through @SerializedName
 * to a numeric string key. Every period shares one bean holding the fund's return, the mean return
 * and the rank.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

/**
 * @description: 历史业绩
 */
public class HisAchievementResp extends BaseResult {

    private static final long serialVersionUID = 5589979710096991073L;

    public HisAchievementDataBean data;

    public static class HisAchievementDataBean implements Serializable {

        private static final long serialVersionUID = 2479807922204795228L;
        /**
         * Keys "1", "3", "6", "12", "24", "36" and "60" go to the month-count fields; "7" goes to
         * week, "998" to thisYear and "999" to totalYear.
         */
        @SerializedName("1")
        public HisAchievementBean oneMonth;
        /**
         * Any period key missing from the payload leaves its field null, so each period must be
         * checked on its own.
         */
        @SerializedName("3")
        public HisAchievementBean threeMonth;
        @SerializedName("6")
        public HisAchievementBean sixMonth;
        @SerializedName("7")
        public HisAchievementBean week;
        @SerializedName("998")
        public HisAchievementBean thisYear;
        @SerializedName("12")
        public HisAchievementBean oneYear;
        @SerializedName("24")
        public HisAchievementBean twoYear;
        @SerializedName("36")
        public HisAchievementBean threeYear;
        @SerializedName("60")
        public HisAchievementBean fiveYear;
        @SerializedName("999")
        public HisAchievementBean totalYear;
    }

    public static class HisAchievementBean implements Serializable {

        private static final long serialVersionUID = -8236240880841487831L;
        /**
         * All three values are kept as strings, so numeric comparison needs parsing first.
         */
        public String FundReturn;
        public String FundReturnMean;
        public String FundReturnRank;
    }
}
