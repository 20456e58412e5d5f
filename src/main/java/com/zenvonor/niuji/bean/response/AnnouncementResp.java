/*
 * Result holding a list of announcements, each with a title, publish date, category, a long ID and
 * content, in fields named after their capitalized JSON keys.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class AnnouncementResp extends BaseResult {
  private static final long serialVersionUID = 5230491900828669220L;

  public List<AnnouncementBean> data;

  public static class AnnouncementBean extends BaseResult implements Serializable {
    private static final long serialVersionUID = 625863975308977347L;

    public String InfoTitle;
    public String InfoPublDate;
    public String Category;
    public long ID;
    public String Content;

  }
}
