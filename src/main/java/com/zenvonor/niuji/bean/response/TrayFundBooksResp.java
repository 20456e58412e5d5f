/*
 * Returns fund book rows under data. Each row holds the scale, holding profit, profit rate and
 * yesterday's return as strings, plus the fund's security info typed from DiagnoseAnalyseFundResp.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 返回自定义的加密记账列表
 */
public class TrayFundBooksResp extends BaseResult {
    private static final long serialVersionUID = 5429250407774665297L;

    public List<TrayFundBooksBean> data;

    public static class TrayFundBooksBean implements Serializable ,MultiItemEntity{
        private static final long serialVersionUID = 4656129732707776628L;
        public String total; //规模
        @SerializedName("profit_loss")
        public String profitLoss; //持仓收益
        @SerializedName("profit_loss_rr")
        public String profitLossRR; //持仓收益率
        @SerializedName("inner_code")
        public String innerCode; //内部编号
        /**
         * yesReturn has no SerializedName, unlike its snake_case neighbours.
         */
        public String yesReturn; //昨日收益
        @SerializedName("secu_main")
        public DiagnoseAnalyseFundResp.SecuMainBean secuMain;

        /**
         * The constant view type 12 picks this row's layout in the multi-item adapter.
         */
        @Override
        public int getItemType() {
            return 12;
        }
    }
}
