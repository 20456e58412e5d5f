/*
 * Holds one page of live sessions, each row a MyLessonListResp.LiveDataBean. If currentPage is
 * below lastPage, more pages remain.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.util.List;

public class LiveDetailResp extends BaseResult {

  @SerializedName("current_page")
  public int currentPage;

  @SerializedName("last_page")
  public int lastPage;

  public List<MyLessonListResp.LiveDataBean> data;

  private static final long serialVersionUID = 7608571017345096566L;

}
