/*
 * Result wrapping a single int flag, read from the is_questionnaire key inside data. An absent key
 * leaves it at 0, which looks the same as a 0 sent by the server.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class CheckInquiriesResp extends BaseResult {

  private static final long serialVersionUID = -2285317340244398607L;
  public CheckInquiriesBean data;

  public static class CheckInquiriesBean implements Serializable {

    private static final long serialVersionUID = 134961018472221987L;

    @SerializedName("is_questionnaire")
    public int isQuestionnaire;
  }
}
