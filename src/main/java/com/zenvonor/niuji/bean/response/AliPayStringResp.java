/*
 * Result carrying one string field, infoString, filled from the JSON key of the same name.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

public class AliPayStringResp extends BaseResult{
  private static final long serialVersionUID = -6909503655487379707L;

  public String infoString;
}
