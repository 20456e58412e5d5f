/*
 * Maps data to an object holding one promotion_url string. The link is read as data.promotionUrl
 * after checking data for null.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class PromotionUrlResp extends BaseResult {
    private static final long serialVersionUID = -27360020051245900L;

    public static class PromotionUrlBean implements Serializable {
        private static final long serialVersionUID = 2733616800784421384L;

        @SerializedName("promotion_url")
        public String promotionUrl;
    }

    public PromotionUrlBean data;
}
