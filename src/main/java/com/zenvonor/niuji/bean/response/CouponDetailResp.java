/*
 * Gson model for one coupon's details, with its fields at top level. CouponListResp embeds it in
 * each item as couponDetail. Besides the counts (total, receiveNumber, amountNumber, allowNumber)
 * it carries two time ranges, validityStartAt to validityEndAt and startAt to endAt. It also
 * carries a usage term made of termOfValidityType, a day count and start and end times.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

public class CouponDetailResp extends BaseResult {
    private static final long serialVersionUID = -3145669348913247975L;

    @SerializedName("out_id")
    public String outId;
    @SerializedName("user_id")
    public String userId;
    public int status;
    public int type;
    public int platform;
    public String title;
    public int total;
    @SerializedName("receive_number")
    public int receiveNumber;
    @SerializedName("amount_number")
    public int amountNumber;
    @SerializedName("allow_number")
    public int allowNumber;
    @SerializedName("admin_status")
    public int adminStatus;
    @SerializedName("allow_low_price")
    public int allowLowPrice;
    public String note;
    @SerializedName("term_of_validity_type")
    public int termOfValidityType;
    @SerializedName("validity_start_at")
    public String validityStartAt;
    @SerializedName("validity_end_at")
    public String validityEndAt;
    @SerializedName("start_at")
    public String startAt;
    @SerializedName("end_at")
    public String endAt;
    /**
     * When the key is missing this stays 0, the same as an explicit zero days.
     */
    @SerializedName("term_of_validity_custom")
    public int termOfValidityCustom;//优惠券有效期天数
    @SerializedName("term_of_validity_start_at")
    public String termOfValidityStartAt;//优惠券使用期限开始时间
    @SerializedName("term_of_validity_end_at")
    public String termOfValidityEndAt;//优惠券使用期限结束时间
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;


}
