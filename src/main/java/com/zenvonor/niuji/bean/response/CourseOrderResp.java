/*
 * Gson-mapped order summary whose product name, unit price, quantity, amount, tracking number and
 * discount sit directly on the response rather than under "data".
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

/**
 * 包月详情
 */
public class CourseOrderResp extends BaseResult {

    private static final long serialVersionUID = 5952682708177484738L;
    @SerializedName("product_name")
    public String productName;
    public double price;
    public int number;
    @SerializedName("amount_price")
    public double amountPrice;
    @SerializedName("track_number")
    public String trackNumber;
    @SerializedName("favorable_price")
    public double favorablePrice;
    /**
     * Holds a coupon bean from CouponListResp and, unlike the fields above, has no SerializedName.
     */
    public CouponListResp.CouponBean couponBean;

}
