/*
 * Describes one comment: its text, a voice URL, a picture list, owner and circle ids, and
 * timestamps. The user, user item and studio fields reuse nested types from CircleDetailListResp,
 * so changes there change how these fields are read.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.util.List;

public class AskCommentResp extends BaseResult{

  private static final long serialVersionUID = 2159687513262750770L;

  public int id;
  public String comment;
  @SerializedName("voice_url")
  public String voiceUrl;
  public List<String> picture;
  @SerializedName("user_id")
  public String userId;
  @SerializedName("chat_circle_id")
  public String chatCircleId;

  @SerializedName("created_at")
  public String createdAt;
  @SerializedName("updated_at")
  public String updatedAt;

  @SerializedName("user_item")
  public CircleDetailListResp.UserItemBean userItem;
  public CircleDetailListResp.StudioBean studio;
  public CircleDetailListResp.UserBean user;
}
