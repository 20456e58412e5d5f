/*
 * Gson fills this response with one page of fund manager rows under data, plus last_page so a
 * caller can tell when to stop requesting further pages. Each row maps snake_case JSON keys to
 * camelCase fields through @SerializedName, and every value except id is kept as a string.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class FundManagerListResp extends BaseResult {
    private static final long serialVersionUID = 6852440313984748452L;

    /**
     * A primitive int, so it reads 0 when the key is absent; a loop that pages until the current
     * page reaches lastPage then makes no further requests.
     */
    @SerializedName("last_page")
    public int lastPage;

    /**
     * Null when the key is missing and empty when the server sends an empty array, so callers
     * should handle both cases.
     */
    public List<FundManagerBean> data;


    public static class FundManagerBean implements Serializable {
        private static final long serialVersionUID = -2855466158839364324L;

        /**
         * The only numeric field in the row, so an absent id shows up as 0.
         */
        public int id;

        @SerializedName("personal_code")
        public String personalCode;

        @SerializedName("company_code")
        public String companyCode;

        @SerializedName("company_name")
        public String companyName;

        @SerializedName("personal_name")
        public String personalName;

        @SerializedName("experience_time")
        public String experienceTime;

        /**
         * Kept as a string, so sorting by rank must parse it first, because string order puts "10"
         * before "9".
         */
        public String rank;

        @SerializedName("fund_ann_return")
        public String fundAnnReturn;

        @SerializedName("market_win_count")
        public String marketWinCount;

        /**
         * The change is passed through as text, so any sign or arrow shown to the user has to come
         * from parsing this string.
         */
        @SerializedName("profit_ranking_change")
        public String profitRankingChange;

        @SerializedName("stable_score")
        public String stableScore;

        @SerializedName("manager_scale")
        public String managerScale;

        /**
         * 创建日期
         */
        @SerializedName("created_at")
        public String createdAt;

        /**
         * 更新日期
         */
        @SerializedName("updated_at")
        public String updatedAt;
    }


}
