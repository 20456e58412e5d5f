package com.zenvonor.niuji.listener;

import com.zenvonor.niuji.bean.response.CourseListResp;

import java.util.List;

/**
 * What a course list page reads from its host: the courses picked so far and the search state.
 */
public interface CourseSource {

    List<CourseListResp.CourseBean> getCourseList();

    String getEditText();

    boolean isFilterChecked();
}
