/*
 * Describes an article: author, title, ids, old and new URLs, timestamps, a list of linked
 * products by code and type, and a list of text blocks. Each text block holds a dom string and its
 * postil entries, each entry with content and a user name. The field createAt is bound to
 * created_at, so its name and key differ.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class ArticleDataResp extends BaseResult {
  private static final long serialVersionUID = 8104726516836545849L;

  public String author;
  public String title;
  public String id;
  /**
   * Numeric flag from the server, kept as an int rather than a boolean.
   */
  @SerializedName("is_business_card")
  public int isBusinessCard;
  @SerializedName("old_url")
  public String oldUrl;
  @SerializedName("new_url")
  public String newUrl;
  @SerializedName("created_at")
  public String createAt;
  @SerializedName("updated_at")
  public String updatedAt;
  @SerializedName("user_id")
  public String userId;
  public List<ExtendBean> extend;
  public List<ProductTextBean> text;

  public static class ExtendBean implements Serializable {
    private static final long serialVersionUID = -4713643460188378602L;

    public String SecuCode;
    public String Code;
    public int Type;
  }

  public static class ProductTextBean implements Serializable {
    private static final long serialVersionUID = -3828366993546723567L;

    public String dom;
    public List<PostilBean> postil;
  }

  public static class PostilBean implements Serializable {
    private static final long serialVersionUID = -4450037316103229762L;

    public String postilContent;
    public String userName;
  }
}
