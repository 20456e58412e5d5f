/*
 * Keeps the last playback position per lesson, grouped by course, as a serializable list. put
 * records a position by replacing any older entry for the same lesson and appending the new one at
 * the end of that course's list. getCurrentState uses that order to return the most recently saved
 * lesson, while getState looks up one lesson by id. For example, put("c1","p1",100),
 * put("c1","p2",200), put("c1","p1",300) leaves c1 holding [p2:200, p1:300], so
 * getCurrentState("c1") returns p1 at 300.
 */
package com.zenvonor.niuji.bean.common;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 保存的播放状态
 */
public class SavedPlayStateBean implements Serializable {
    private static final long serialVersionUID = -7656759998882863892L;

    /**
     * One entry per course id created through put, each holding its lessons in save order, oldest
     * first.
     */
    private List<CourseBean> courseList;

    public SavedPlayStateBean() {
        this.courseList = new ArrayList<>();
    }

    /**
     * Returns the newest saved lesson of the course, or null when the course id is empty, unknown
     * or has no saved lessons.
     */
    public StateBean getCurrentState(String courseId) {
        if (courseList == null || TextUtils.isEmpty(courseId)) {
            return null;
        }

        for (CourseBean course : courseList) {
            if (course.courseId != null && course.courseId.equals(courseId)) {
                if (course.stateList != null && !course.stateList.isEmpty()) {
                    // The last element is the latest put, because put removes an older entry and
                    // appends the new one at the end.
                    return course.stateList.get(course.stateList.size() - 1);
                }
            }
        }

        return null;
    }

    /**
     * Looks up one lesson inside one course; a null periodId never matches, since a stored null
     * periodId is skipped and equals(null) is false.
     */
    public StateBean getState(String courseId, String periodId) {
        if (courseList == null || TextUtils.isEmpty(courseId)) {
            return null;
        }

        for (CourseBean course : courseList) {
            if (course.courseId != null && course.courseId.equals(courseId)) {
                if (course.stateList != null) {
                    for (StateBean bean : course.stateList) {
                        if (bean.periodId != null && bean.periodId.equals(periodId)) {
                            return bean;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Records a lesson's position, creating the course entry on first use, so each course keeps at
     * most one state per non-null lesson id.
     */
    public void put(String courseId, String periodId, long currentPosition) {
        if (courseList == null) {
            courseList = new ArrayList<>();
        }

        CourseBean course = null;
        if (!courseList.isEmpty()) {
            for (CourseBean bean : courseList) {
                if (bean.courseId != null && bean.courseId.equals(courseId)) {
                    course = bean;
                    // 移除同一课时的旧状态
                    for (StateBean periodBean : bean.stateList) {
                        if (periodBean.periodId != null && periodBean.periodId.equals(periodId)) {
                            // Dropping the old entry means the new state appended below moves this
                            // lesson to the end of the list.
                            bean.stateList.remove(periodBean);
                            break;
                        }
                    }
                    break;
                }
            }
        }

        // No course matched, including when courseId is null, since a stored id never equals null.
        if (course == null) {
            course = new CourseBean(courseId);
            courseList.add(course);
        }

        StateBean state = new StateBean(periodId, currentPosition);
        // Appending at the end is what makes this lesson the current state for getCurrentState.
        course.stateList.add(state);
    }

    /**
     * 状态
     */
    public static class StateBean implements Serializable {
        private static final long serialVersionUID = 6240389747210292522L;

        private final String periodId;
        private final long currentPosition;

        private StateBean(String periodId, long currentPosition) {
            this.periodId = periodId;
            this.currentPosition = currentPosition;
        }

        public long getCurrentPosition() {
            return currentPosition;
        }

        public String getPeriodId() {
            return periodId;
        }
    }

    /**
     * 课程
     */
    public static class CourseBean implements Serializable {
        private static final long serialVersionUID = 6765876029989024200L;

        public String courseId;
        public List<StateBean> stateList;

        public CourseBean(String courseId) {
            this.courseId = courseId;
            this.stateList = new ArrayList<>();
        }
    }
}
