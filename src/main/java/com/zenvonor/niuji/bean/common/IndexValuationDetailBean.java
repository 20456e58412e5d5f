/*
 * List items for an index valuation screen: an info block, a list of daily closing prices, and
 * more-fund entries, each reporting its own view type. The price entries are Gson-mapped records
 * that expose their trading day through FundDetailResp.IRetain.
 */
package com.zenvonor.niuji.bean.common;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.bean.response.FundDetailResp;
import com.zenvonor.niuji.bean.response.IndexValuationResp;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class IndexValuationDetailBean {

    public static class MoreFundBean implements Serializable, MultiItemEntity {
        private static final long serialVersionUID = -9179592838562884525L;
        @Override
        public int getItemType() {
            return 13;
        }

        public String secuCode;

        public String fundName;

        public String riskLevel;

        public String changePCTRY;
    }

    public static class IndexValuationList implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 14;
        }
        public List<IndexValuationBean> list;

        /**
         * Defaults to 12 until a caller changes it.
         */
        public int timeSelection = 12;
    }

    public static class IndexValuationBean implements Serializable, FundDetailResp.IRetain {

        private static final long serialVersionUID = -1712655691701064318L;

        /**
         * Gson reads the JSON key TradingDay into this field; ClosePrice has no annotation, so its
         * field name is used as the key.
         */
        @SerializedName("TradingDay")
        public String TradingDay;

        public String ClosePrice;

        @Override
        public String getDate() {
            return TradingDay;
        }
    }

    public static class IndexValuationDetailInfo implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 12;
        }
        public IndexValuationResp.DataBean info;
    }
}
