/*
 * Describes one question post with content, type, pictures, counts, praise state, and hidden and
 * digest flags. It also holds user, user item, comment and studio data reused from
 * CircleDetailListResp. isHidden and isDigest arrive as ints, while isPraise arrives as a boolean.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.util.List;

public class AskDetailResp extends BaseResult {

  private static final long serialVersionUID = 2159687513262750770L;

  public int id;
  public String content;
  public int type;
  public List<String> picture;
  public int count;
  @SerializedName("praise_count")
  public int praiseCount;
  @SerializedName("user_id")
  public String userId;
  @SerializedName("is_praise")
  public boolean isPraise;
  @SerializedName("chat_circle_id")
  public String chatCircleId;
  @SerializedName("is_hidden")
  public int isHidden;

  @SerializedName("into_at")
  public String intoAt;

  @SerializedName("created_at")
  public String createdAt;
  @SerializedName("updated_at")
  public String updatedAt;

  @SerializedName("is_digest")
  public int isDigest;
  @SerializedName("user_item")
  public CircleDetailListResp.UserItemBean userItem;
  public CircleDetailListResp.CommentBean comment;
  public CircleDetailListResp.StudioBean studio;
  public CircleDetailListResp.UserBean user;
  /**
   * Has no SerializedName, so it is filled only from a key spelled isReply, unlike the snake_case
   * keys around it.
   */
  public int isReply;

}
