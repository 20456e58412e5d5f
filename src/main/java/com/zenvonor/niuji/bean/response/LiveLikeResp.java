/*
 * Returns a single like counter, num, inside data. num is 0 if the key is missing.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class LiveLikeResp extends BaseResult {
  private static final long serialVersionUID = 6919330751598027769L;

  public LiveLikeBean data;

  public static class LiveLikeBean implements Serializable {
    private static final long serialVersionUID = -3413428069000793010L;

    public int num;
  }
}
