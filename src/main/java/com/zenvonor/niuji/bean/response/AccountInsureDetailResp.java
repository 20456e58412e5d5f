/*
 * Describes one insurance holding: its ids, amounts and dates as strings, a nested product record
 * and a nested platform record. Amounts and timestamps stay as the server's text, so any
 * arithmetic or date handling must parse them first.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class AccountInsureDetailResp extends BaseResult {
  private static final long serialVersionUID = 1697809599580049208L;

  public int id;
  @SerializedName("inner_code")
  public String innerCode;
  @SerializedName("user_id")
  public String userId;
  @SerializedName("sum_insured")
  public String sumInsured;
  public String cost;
  @SerializedName("created_at")
  public String createdAt;
  @SerializedName("updated_at")
  public String updatedAt;
  @SerializedName("start_at")
  public String startAt;
  @SerializedName("end_at")
  public String endAt;
  /**
   * Nested product record; its fields keep capitalized names with no SerializedName, so the JSON
   * keys must match them exactly.
   */
  @SerializedName("fp_secu_main")
  public FpSecuMainBean fpSecuMain;
  public PlatformBean platform;
  public int style;

  public static class FpSecuMainBean implements Serializable {
    private static final long serialVersionUID = 6685840984275810301L;

    public String SecuCode;
    public String ChiName;
    public String SecuAbbr;
    public String FinProCode;
    public int CompanyCode;
  }

  public static class PlatformBean implements Serializable {
    private static final long serialVersionUID = 4235641618555647296L;

    public int id;
    public String chiName;
    public int code;
    public int type;
    public String abbrChiName;
    /**
     * Only the two timestamps are renamed; chiName and abbrChiName must match their JSON keys
     * exactly.
     */
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
  }
}
