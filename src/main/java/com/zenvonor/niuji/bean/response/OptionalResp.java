/*
 * Holds a fund search response for Gson, where data is a list of OptionalBean items that each
 * return view type 13. Each item nests the latest net value, the security's names, a yield
 * performance typed from SearchResp and a six-month return. isSelect has no annotation and stays
 * false unless the JSON has a key named exactly isSelect or code sets it.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 搜索产品返回结果实体
 */
public class OptionalResp extends BaseResult {


    public List<OptionalBean> data;


    private static final long serialVersionUID = 1120907915234756548L;


    public static class OptionalBean implements Serializable, MultiItemEntity {

        public int id;
        @SerializedName("fund_code")
        public String fundCode;
        /**
         * innerCode is a String here, while NetValueBean.InnerCode is an int, so comparing them
         * needs a conversion.
         */
        @SerializedName("inner_code")
        public String innerCode;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("net_value")
        public NetValueBean netValue;
        @SerializedName("secu_main")
        public SecuMainBean secuMain;
        @SerializedName("m_f_m_m_yield_performance")
        public SearchResp.MFMMYieldPerformance yieldPerformance;
        @SerializedName("m_f_net_value_performance")
        public MFNetValuePerformance performance;

        public boolean isSelect;

        private static final long serialVersionUID = 562465739738768259L;

        @Override
        public int getItemType() {
            return 13;
        }
    }

    /**
     * This NetValueBean is distinct from OpportunityResp.NetValueBean and adds NVDailyGrowthRate;
     * the import decides which one a caller gets.
     */
    public static class NetValueBean implements Serializable {

        public int InnerCode;
        public String UnitNV;
        public String EndDate;
        public String NVDailyGrowthRate;

        private static final long serialVersionUID = 3627912966761162432L;
    }

    public static class SecuMainBean implements Serializable {

        public String SecuCode;
        public String ChiName;
        public String ChiNameAbbr;
        public String SecuAbbr;

        private static final long serialVersionUID = 781992765303522031L;
    }

    /**
     * Only the six-month return is read from m_f_net_value_performance; Gson ignores any other
     * keys in that object.
     */
    public static class MFNetValuePerformance implements Serializable {

        public int InnerCode;
        public String RRInSixMonth;

        private static final long serialVersionUID = 8130906897945045461L;
    }
}
