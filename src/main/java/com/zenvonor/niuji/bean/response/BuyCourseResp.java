/*
 * Result with no fields of its own, so only what BaseResult declares is read.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

public class BuyCourseResp extends BaseResult {
  private static final long serialVersionUID = -1822944267312511154L;
}
