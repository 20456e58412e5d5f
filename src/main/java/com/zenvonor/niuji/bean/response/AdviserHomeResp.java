/*
 * Result holding a list of tool names as plain strings, with no nested bean.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.util.List;

public class AdviserHomeResp extends BaseResult {
  private static final long serialVersionUID = 7437073660141742083L;

  public List<String> tools;

}
