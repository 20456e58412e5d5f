/*
 * Result with two counts, total customers and today's customers, taken from the keys
 * customer_number and today_number.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

/**
 * 简报的Resp
 */
public class BrieflyCustomerResp extends BaseResult {
  private static final long serialVersionUID = -3913387950281833613L;

  @SerializedName("customer_number")
 public int customerNum;
  @SerializedName("today_number")
 public int todayNum;
}
