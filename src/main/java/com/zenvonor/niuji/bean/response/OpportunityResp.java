/*
 * Holds an opportunity-list response for Gson, with total as a count and data as a list of fund
 * items. Each item returns the constant view type 634. Each item also nests its return, latest net
 * value and year-start return as small beans that each carry InnerCode.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 机会返回结果
 */
public class OpportunityResp extends BaseResult {


    public int total;
    public List<DataBean> data;


    private static final long serialVersionUID = -5799460843646194078L;

    public static class DataBean implements Serializable, MultiItemEntity {

        /**
         * SecuCode, SecuAbbr and InnerCode have no annotation, so they are matched only by their
         * exact capitalised names.
         */
        public String SecuCode;
        public String SecuAbbr;
        public int InnerCode;
        public String fundType;
        @SerializedName("fund_return")
        public FundReturnBean fundReturn;
        @SerializedName("net_value")
        public NetValueBean netValue;
        @SerializedName("early_year")
        public EarlyYearBean earlyYear;
        public String fundStyleName;
        public int imgIndex;

        private static final long serialVersionUID = 8228807753108424041L;

        @Override
        public int getItemType() {
            return 634;
        }
    }


    public static class NetValueBean implements Serializable {

        public int InnerCode;
        public String UnitNV;
        public String EndDate;


        private static final long serialVersionUID = -2117561674623877715L;
    }

    /**
     * FundReturnBean reads fundReturn while EarlyYearBean reads FundReturn. The keys differ only
     * in case, and Gson matches keys case-sensitively.
     */
    public static class FundReturnBean implements Serializable {

        public int InnerCode;
        public String fundReturn;

        private static final long serialVersionUID = 4364184116992933687L;
    }

    public static class EarlyYearBean implements Serializable {

        public int InnerCode;
        public String FundReturn;

        private static final long serialVersionUID = -4938355825988554597L;
    }
}
