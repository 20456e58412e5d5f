/*
 * Maps a list of sale records. Each holds amounts, a distribution share, status fields and the
 * linked CourseListResp.CourseBean.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class RetailDetailResp extends BaseResult {
    private static final long serialVersionUID = 2074052690649746818L;

    public static class RetailDetailBean implements Serializable {
        private static final long serialVersionUID = 5858270065893841380L;

        /**
         * The amounts are doubles, so sums of them can pick up binary rounding error.
         * distribution_proportion stays a string as sent.
         */
        @SerializedName("actual_amount")
        public double actualAmount;
        public CourseListResp.CourseBean course;
        @SerializedName("distribution_amount")
        public double distributionAmount;
        @SerializedName("distribution_proportion")
        public String distributionProportion;
        @SerializedName("paid_at")
        public String paidAt;
        @SerializedName("product_title")
        public String productTitle;
        /**
         * product_type, refund_style and status are int codes whose meanings are not defined here.
         */
        @SerializedName("product_type")
        public int productType;
        @SerializedName("refund_price_share_user")
        public double refundPriceShareUser;
        @SerializedName("refund_style")
        public int refundStyle;
        /**
         * The track_number key lands in trackNum.
         */
        @SerializedName("track_number")
        public String trackNum;
        public int status;
        @SerializedName("updated_at")
        public String updatedAt;
    }

    public List<RetailDetailBean> data;
}
