/*
 * Result listing four groups of tag strings. The first group is bound to the key risk_toleance
 * exactly as spelled in the annotation, so correcting that spelling would stop the field from
 * being filled.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.util.List;

public class AllTagsResp extends BaseResult {
  private static final long serialVersionUID = -7920666805499680665L;

  @SerializedName("risk_toleance")
  public List<String> riskToleance;
  public List<String> source;
  public List<String> level;
  public List<String> status;
}
