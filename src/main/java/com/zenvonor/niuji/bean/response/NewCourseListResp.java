/*
 * Holds a course-list response for Gson, where data is a list of NewCourseBean. Each course nests
 * a studio, a play-and-buy record and two small expert beans that split the avatar from the name.
 * Every class here implements Serializable with a fixed serialVersionUID, so a course bean and its
 * nested objects can go through Java serialization together. Most status values are ints, which
 * stay 0 when their keys are missing.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 课程列表
 */
public class NewCourseListResp extends BaseResult {


    public List<NewCourseBean> data;


    private static final long serialVersionUID = 1615257855531669888L;


    public static class NewCourseBean implements Serializable {

        /**
         * id is a String here, while StudioBean.id is an int, so ids from the two beans cannot be
         * compared directly.
         */
        public String id;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("course_type")
        public int courseType;
        @SerializedName("course_name")
        public String courseName;
        @SerializedName("course_description")
        public String courseDescription;
        /**
         * Unlike the string prices in MyOrdersBean, this is a double, so display code must format
         * it. Binary doubles cannot represent every decimal price exactly.
         */
        @SerializedName("course_price")
        public double coursePrice;
        @SerializedName("course_details")
        public String courseDetails;
        @SerializedName("course_cover")
        public String courseCover;
        @SerializedName("course_cover_size")
        public String courseCoverSize;
        @SerializedName("expert_id")
        public String expertId;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("cloud_course_status")
        public int cloudCourseStatus;
        public StudioBean studio;
        @SerializedName("updated_at")
        public String updatedAt;
        /**
         * A boolean, so a numeric 0 or 1 in the JSON would fail to parse here with plain Gson; the
         * other status fields are ints.
         */
        @SerializedName("live_status")
        public boolean liveStatus;
        @SerializedName("is_recommend")
        public int isRecommend;
        @SerializedName("recommend_at")
        public String recommendAt;
        @SerializedName("tiktok_status")
        public int tiktokStatus;
        @SerializedName("course_status")
        public int courseStatus;
        @SerializedName("create_type")
        public int createType;
        @SerializedName("course_data_record")
        public CourseDataRecordBean courseDataRecord;
        @SerializedName("expert_user_item")
        public ExpertUserItemBean expertUserItem;
        @SerializedName("expert_user")
        public ExpertUserBean expertUser;
        @SerializedName("count_sales")
        public int countSales;
        @SerializedName("open_class_sign_in_count")
        public int openClassSignInCount;

        @SerializedName("examine_status")
        public int examineStatus;

        /**
         * Has no annotation, so it stays 0 unless the JSON has a key named exactly type.
         */
        public int type;

        @SerializedName("is_first")
        public int isFirst;

        private static final long serialVersionUID = -3287005159484624404L;
    }

    /**
     * Every field is annotated, even where the key equals the name, so renaming a Java field does
     * not change the JSON key it reads.
     */
    public static class StudioBean implements Serializable {

        @SerializedName("id")
        public int id;
        @SerializedName("main_id")
        public String mainId;
        @SerializedName("name")
        public String name;
        @SerializedName("introduction")
        public String introduction;
        @SerializedName("logo_url")
        public String logoUrl;
        @SerializedName("status")
        public int status;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("url")
        public String url;
        @SerializedName("url_update_at")
        public String urlUpdateAt;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("is_system")
        public int isSystem;
        @SerializedName("admin_status")
        public int adminStatus;
        @SerializedName("user_type")
        public int userType;
        @SerializedName("is_poster_system")
        public int isPosterSystem;
        @SerializedName("new_url")
        public String newUrl;

        private static final long serialVersionUID = -946119712845479810L;
    }

    /**
     * Keeps play and buy counts for one course; both are ints and stay 0 when absent.
     */
    public static class CourseDataRecordBean implements Serializable {

        public int id;
        @SerializedName("course_id")
        public String courseId;
        public int play;
        public int buy;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;

        private static final long serialVersionUID = 7065987055094737595L;
    }

    /**
     * Read from expert_user_item, while the expert's id and name come from expert_user through
     * ExpertUserBean.
     */
    public static class ExpertUserItemBean implements Serializable {

        @SerializedName("avatar")
        public String avatar;
        @SerializedName("user_id")
        public String userId;

        private static final long serialVersionUID = -7440891393846906813L;
    }

    public static class ExpertUserBean implements Serializable {

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;

        private static final long serialVersionUID = 2351395474287932306L;
    }
}
