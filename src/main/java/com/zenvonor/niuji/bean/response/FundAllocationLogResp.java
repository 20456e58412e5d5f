/*
 * Lists the buy and sell records of an investment book, each with dates, rates, costs, net value,
 * commission and prices. Every amount is a string exactly as received and type tells buys from
 * sells by code, so callers parse the values themselves.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class FundAllocationLogResp extends BaseResult{
    private static final long serialVersionUID = 4528863035093346314L;

    /**
     * data is null when the key is absent and empty when no records exist.
     */
    public List<FundAllocationLogBean> data;

    /**
     * One buy or sell record, linked to its book through fundBookId.
     */
    public static class FundAllocationLogBean implements Serializable {


        private static final long serialVersionUID = 9022839706597021556L;
        /**
         * id | 买入卖出id
         */
        public int id;
        /**
         * fund_book_id | 投资本id，fund_books表
         */
        @SerializedName("fund_book_id")
        public int fundBookId;

        /**
         * type | 操作类型,1买入 2卖出
         */
        public int type;
        /**
         * sell_or_buy_in_date | 买入日期
         */
        @SerializedName("sell_or_buy_in_date")
        public String sellOrBuyInDate;

        /**
         * sell_or_buy_in_rate | 佣金费率
         */
        @SerializedName("sell_or_buy_in_rate")
        public String sellOrBuyInRate;

        /**
         *sell_or_buy_in_cost | 买入费率
         */
        @SerializedName("sell_or_buy_in_cost")
        public String sellOrBuyInCost;

        /**
         * net_value_date | 净值时间，yyyy-mm-dd（记录截至日期）
         */
        @SerializedName("net_value_date")
        public String netValueDate;
        /**
         * net_value | 净值（当前）
         */
        @SerializedName("net_value")
        public String netValue;

        /**
         * commission | 佣金
         */
        public String commission;

        /**
         * sell_price | 卖出价格（市值）
         */
        @SerializedName("sell_price")
        public String sellPrice;

        /**
         * sell_price_by_user | 用户输入的卖出价格
         */
        @SerializedName("sell_price_by_user")
        public String sellPriceByUser;

        /**
         * created_at | 创建时间
         */
        @SerializedName("created_at")
        public String createdAt;
        /**
         * updated_at | 更新时间
         */
        @SerializedName("updated_at")
        public String updatedAt;

        /**
         * Buy-side counterparts of sell_price and sell_price_by_user: a server price and the price
         * the user entered.
         */
        @SerializedName("buy_in_price")
        public String buyInPrice;

        @SerializedName("buy_in_price_by_user")
        public String buyInPriceByUser;

        /**
         * An absent status stays 0, which matches neither documented code.
         */
        public int status; //1 正常 2 清仓(与fund_book中的status共同作用)
    }

}
