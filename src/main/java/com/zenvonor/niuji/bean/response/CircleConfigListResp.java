/*
 * Lists circle configuration entries with a total. Each entry has a circle id, logo, title, owner
 * details, timestamps, a status and a local selection flag. isEdit compares the selection against
 * the status to tell whether the two differ.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class CircleConfigListResp extends BaseResult {

  private static final long serialVersionUID = 1777850259573396672L;
  public int total;

  public List<DataBean> data;

  public static class DataBean implements Serializable {

    private static final long serialVersionUID = 8949329577602959789L;

    public int id;

    @SerializedName("chat_circle_id")
    public int chatCircleId;
    @SerializedName("chat_circle_logo")
    public String chatCircleLogo;
    @SerializedName("chat_circle_title")
    public String chatCircleTitle;
    @SerializedName("chat_circle_user_id")
    public String chatCircleUserId;
    @SerializedName("chat_circle_user_name")
    public String chatCircleUserName;
    @SerializedName("chat_circle_user_avatar")
    public String chatCircleUserAvatar;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    public int status;
    public boolean isSelected;//false-不选中true-选中

    /**
     * True when the selection differs from status, where only status 1 counts as selected. Status
     * 1 and unselected gives true, status 1 and selected gives false, status 0 and selected gives
     * true, and status 0 and unselected gives false. Any status other than 1 behaves like 0.
     */
    public boolean isEdit() {
      return status == 1 ? !isSelected : isSelected;
    }
  }
}
