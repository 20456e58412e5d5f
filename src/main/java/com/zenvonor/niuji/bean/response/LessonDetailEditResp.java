/*
 * Wraps the course record loaded for editing. data holds one LessonDetailBean with place, cover,
 * name, seat limit, prices, expert, type codes, description and detail fragments, each mapped from
 * a snake_case JSON key through SerializedName.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.util.List;

public class LessonDetailEditResp extends BaseResult {
    private static final long serialVersionUID = 2240480988933214036L;

    public LessonDetailBean data;

    /**
     * Unlike the other nested beans this one extends BaseResult, so it also carries whatever
     * fields BaseResult declares, alongside its own.
     */
    public static class LessonDetailBean extends BaseResult {

        /**
         * place : 线上授课,机构
         * id : 8a75f8e95fccb3615d91pv4
         * course_cover_size : 130.3KB
         * course_name : ces2
         * num_limit : 30
         * course_price : 2.0
         * original_price : 22.0
         * expert_id : 8a75f8965f0574b2e6g55emg
         * course_details : ["<p><strong><em>所方对方答复and<\/em><\/strong>nv<strong>ndsn"," <span style=\"background-color: rgb(230, 25, 75);\"> <\/span><em><span style=\"background-color: rgb(230, 25, 75); color: rgb(186, 55, 42);\"> sdasdasd<\/span><\/em>order by <u><\/u><\/p>","<h3>这是","午方法<\/h3><p><\/p><p><br\/><\/p>"]
         * course_type : 1
         * open_type : 2
         */

        private static final long serialVersionUID = -1497431483051931995L;
        /**
         * In the sample, place holds several values joined by a comma, so split it to get each
         * one.
         */
        public String place;
        public String id;
        @SerializedName("course_cover")
        public String courseCover;
        @SerializedName("course_cover_size")
        public String courseCoverSize;
        @SerializedName("course_name")
        public String courseName;
        @SerializedName("num_limit")
        public int numLimit;
        @SerializedName("course_price")
        public double coursePrice;
        @SerializedName("original_price")
        public double originalPrice;
        @SerializedName("expert_id")
        public String expertId;
        @SerializedName("course_type")
        public int courseType;
        @SerializedName("open_type")
        public int openType;
        @SerializedName("course_description")
        public String courseDescription;
        /**
         * In the sample each entry is a piece of HTML that can open a tag in one string and close
         * it in a later one, so a single entry is not always well-formed markup on its own.
         */
        @SerializedName("course_details")
        public List<String> courseDetails;
    }
}
