/*
 * Maps a studio's course list into CourseBean entries.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class StudioCourseListResp extends BaseResult {

    private static final long serialVersionUID = 5268932393632987781L;

    /**
     * The annotation binds the JSON key data. So the Java field can be renamed safely, but
     * changing the annotation changes what gets parsed.
     */
    @SerializedName("data")
    public List<CourseBean> courseList;

    public static class CourseBean implements Serializable {

        private static final long serialVersionUID = 4362098207506594723L;

        public int id;
        public String name;
        public int play;
        /**
         * A double, so a value such as 9.9 is held as a binary fraction; format it before display.
         */
        public double price;
        public String cover;
        public String username;
    }
}
