/*
 * Maps a fund search reply into Java objects with Gson. The data list holds one SearchFundBean per
 * hit, and each bean can carry a fund-type object and a net-value object. Each of those nested
 * objects has its own InnerCode field.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class SearchFundResp extends BaseResult {


    private static final long serialVersionUID = 3272067593745875485L;
    /**
     * Stays null when the JSON has no data key, while an empty JSON array gives an empty list.
     */
    public List<SearchFundBean> data;

    public static class SearchFundBean implements Serializable {


        private static final long serialVersionUID = 6946343661220609052L;

        public int InnerCode;
        public String SecuCode;
        public String SecuAbbr;
        public String ChiName;
        public String ChiNameAbbr;

        /**
         * The annotations bind the snake_case keys. The capitalised fields above have no
         * annotation, so their names must match the JSON keys letter for letter.
         */
        @SerializedName("fund_type")
        public FundTypeBean fundType;
        @SerializedName("net_value")
        public NetValueBean netValue;
    }

    public static class FundTypeBean implements Serializable {
        private static final long serialVersionUID = -7403587486788764098L;
        public int InnerCode;
        public String FundType;
    }

    public static class NetValueBean implements Serializable {
        private static final long serialVersionUID = 1915749404565426655L;

        public int InnerCode;
        /**
         * EndDate and UnitNV arrive as strings, so callers parse them before any date or numeric
         * work.
         */
        public String EndDate;
        public String UnitNV;
    }
}
