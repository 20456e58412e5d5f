/*
 * Holds a course-list response for Gson whose data items all report view type 13 to a multi-type
 * list adapter. Despite the shared name, CourseInfo here is a separate class from
 * NewMainFollowResp.CourseInfo. This version reads play as an int and reads the name, cover and
 * price only from snake_case keys.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewMainCourseResp extends BaseResult {

    public List<CourseInfo> data;

    private static final long serialVersionUID = 3283270664250393845L;

    public static class CourseInfo implements Serializable, MultiItemEntity {

        public int type;
        public String id;
        public int play;
        @SerializedName("course_name")
        public String courseName;
        @SerializedName("course_cover")
        public String courseCover;
        @SerializedName("course_cover_size")
        public String courseCoverSize;
        @SerializedName("count_sales")
        public int countSales;
        @SerializedName("open_class_sign_in_count")
        public int openClassSignInCount;
        @SerializedName("course_price")
        public double coursePrice;
        @SerializedName("open_class_living_count")
        public int openClassLivingCount;

        private static final long serialVersionUID = 4219526104551530411L;

        /**
         * Returns 13 whatever type holds, because type is read from the JSON but never consulted
         * here.
         */
        @Override
        public int getItemType() {
            return 13;
        }

    }
}
