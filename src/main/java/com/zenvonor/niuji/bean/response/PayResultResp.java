/*
 * Adds a status code, an offline-course flag, a course id and the related CourseOrderResp to
 * BaseResult.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

public class PayResultResp extends BaseResult {
    private static final long serialVersionUID = 8754990185397669430L;

    public int status;
    public boolean isOfflineCourse;
    public String courseId;
    public CourseOrderResp orderData;
}
