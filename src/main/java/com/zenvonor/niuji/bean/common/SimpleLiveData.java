/*
 * A serializable set of public fields for one live broadcast, holding its times, course ids, host,
 * cover and play URLs.
 */
package com.zenvonor.niuji.bean.common;

import java.io.Serializable;

/**
 * 直播的数据
 */
public class SimpleLiveData implements Serializable {
    private static final long serialVersionUID = 7586727831041287481L;

    /**
     * Kept as a raw int; this class does not interpret its values.
     */
    public int status;
    public String startTime;
    public String endTime;
    public String courseId;
    public String subCourseId;
    public String courseName;
    public String avatar;
    public String userName;
    public String userId;
    public String title;
    public String coverSize;
    public String url;
    public boolean isFollow; // 是否已关注
    public String playUrl;
}
