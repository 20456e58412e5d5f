/*
 * Gives the playback details of one live lesson: its id, owning course id and title, and two
 * stream addresses, live_url and an HLS live_m3u8_url. Either address is null if its key is
 * absent.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class LiveLessonDetailResp extends BaseResult {
  private static final long serialVersionUID = -893303723370404882L;

  public LiveLessonDetailBean data;

  public static class LiveLessonDetailBean implements Serializable {
    private static final long serialVersionUID = 7063751633500425385L;

    public String id;
    @SerializedName("course_id")
    public String courseId;
    public String title;
    @SerializedName("live_url")
    public String liveUrl;
    @SerializedName("live_m3u8_url")
    public String liveM3u8Url;
  }
}
