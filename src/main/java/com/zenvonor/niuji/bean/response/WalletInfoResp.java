/*
 * Returns wallet balances in one bean under data.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

/**
 * 钱包余额
 */
public class WalletInfoResp extends BaseResult {
    private static final long serialVersionUID = -1617360213334273688L;

    public WalletData data;

    /**
     * The amounts are doubles, so they carry binary rounding. Unlike most beans here, this one
     * does not implement Serializable.
     */
    public static class WalletData {
        @SerializedName("allow_withdrawal")
        public double allowWithdraw; //提现可用余额
        @SerializedName("to_be_settled")
        public double toBeSettled; //待结算余额
        @SerializedName("today_count")
        public double todayCount; //未结算收入，今日收入
        public double count; // 累计收入
    }
}
