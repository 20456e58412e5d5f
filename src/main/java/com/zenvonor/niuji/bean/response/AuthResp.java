/*
 * Describes an identity check record. It holds submitter, reviewer and admin ids, names, titles
 * and company data, and start and end dates. It also has paired a and b fields for the admin and
 * personal ids, and lists of proof photos for the person and for the company. Status, type and
 * category arrive as ints.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.bean.common.AuthSubmitPhotoBean;

import java.util.List;

public class AuthResp extends BaseResult {
  private static final long serialVersionUID = -7839760527068509325L;
  public String id;
  @SerializedName("user_id")
  public String userId;
  /**
   * Starts at -1, so a record built through its constructor with no category key keeps -1 rather
   * than 0. This tells a missing category apart from a category of 0.
   */
  public int category = -1;
  public String reason;
  public int status;
  @SerializedName("admin_id")
  public String adminId;
  @SerializedName("company_name")
  public String companyName;
  @SerializedName("admin_name")
  public String adminName;
  @SerializedName("updated_at")
  public String updatedAt;
  @SerializedName("created_at")
  public String createdAt;
  @SerializedName("title_no")
  public String titleNo;
  public int type;
  @SerializedName("id_time_start")
  public String idTimeStart;
  @SerializedName("id_time_end")
  public String idTimeEnd;
  public String title;
  @SerializedName("personal_name")
  public String personalName;
  /**
   * Unlike the other ids, which are strings, the reviewer id is an int, so an absent value reads
   * as 0.
   */
  @SerializedName("reviewer_id")
  public int reviewerId;
  @SerializedName("admin_id_a")
  public String adminIdA;
  @SerializedName("admin_id_b")
  public String adminIdB;
  @SerializedName("personal_id_a")
  public String personalIdA;
  @SerializedName("personal_id_b")
  public String personalIdB;
  @SerializedName("personal_prove")
  public List<AuthSubmitPhotoBean> personalProve;
  @SerializedName("company_prove")
  public List<AuthSubmitPhotoBean> companyProve;
  @SerializedName("credit_id")
  public String creditId;
  @SerializedName("personal_id")
  public String personalId;
  @SerializedName("reviewer_at")
  public String reviewerAt;
}
