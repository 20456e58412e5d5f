/*
 * Result wrapping a single boolean status inside data; an absent status reads as false.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

public class CheckDiagnoseResp extends BaseResult{

  private static final long serialVersionUID = 2346092197049479341L;
  public CheckDiagnoseBean data;

  public static class CheckDiagnoseBean {
    public boolean status;
  }
}
