/*
 * Result wrapping one data object that holds an html string and an img string, both taken as
 * given.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class ArticleDetailResp extends BaseResult {
  private static final long serialVersionUID = -8560674593822981934L;

  public DataBean data;

  public static class DataBean implements Serializable {
    private static final long serialVersionUID = -6659631841098231870L;
    public String html;
    public String img;
  }
}
