/*
 * Holds a course edit request's id, course id and status; values are set only through the
 * constructor, and the class has no accessors.
 */
package com.zenvonor.niuji.bean.common;

public class CourseEditBean {
    /**
     * course_id : 课程id
     * status : 课程状态
     */

    private String id;
    private String course_id;
    private int status;

    public CourseEditBean(String id, String course_id, int status) {
        this.status = status;
        this.id = id;
        this.course_id = course_id;
    }
}
