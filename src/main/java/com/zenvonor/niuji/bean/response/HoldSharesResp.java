/*
 * Gson fills this response with holding breakdowns: asset class shares under assets and
 * per-industry shares under industry. Both sit at the top level of the JSON, not inside a data
 * field.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 持仓分布
 */
public class HoldSharesResp extends BaseResult {

    private static final long serialVersionUID = -6195951129003209592L;
    public AssetsBean assets;
    public List<IndustryBean> industry;

    public static class AssetsBean implements Serializable {
        private static final long serialVersionUID = -2416085448882448755L;
        /**
         * Float fields read 0 when absent, so an all-zero breakdown can mean the key was missing.
         */
        public float cash;
        public float fund;
        public float share;
        /**
         * all is a double while the other shares are floats, so adding floats together and
         * comparing the sum with all can differ by rounding.
         */
        public double all;
        public float others;
        @SerializedName("debt_roll")
        public float debtRoll;
    }

    public static class IndustryBean implements Serializable {
        private static final long serialVersionUID = 3527469876044806733L;
        /**
         * A double, so a missing value reads 0.0; IndustryName stays null instead.
         */
        public double RatioInNV;
        public String IndustryName;
    }
}
