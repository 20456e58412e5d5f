/*
 * Maps one sign-up record. Its fields sit at the top level of the response rather than under a
 * data key, with the course in CourseInfo and the user in UserStudioResp.UserInfo.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class SignInfoResp extends BaseResult {


    private static final long serialVersionUID = 1030159734697232945L;

    public String id;
    public String name;
    @SerializedName("phone_number")
    public String phoneNumber;
    public String company;
    public String position;
    public String time;
    public CourseInfo course;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("product_id")
    public String productId;
    /**
     * isSignIn and isSuccess are ints, not booleans. A missing key leaves them at 0, so compare
     * them as numbers.
     */
    @SerializedName("is_sign_in")
    public int isSignIn;
    @SerializedName("is_success")
    public int isSuccess;
    /**
     * Kept as a string, so leading zeros and any non-digit characters survive parsing.
     */
    @SerializedName("sign_up_number")
    public String signUpNumber;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    public UserStudioResp.UserInfo user;


    public static class CourseInfo implements Serializable{
        private static final long serialVersionUID = 5742079335661947904L;

        public String id;
        @SerializedName("course_cover")
        public String courseCover;
        /**
         * A string whose format this class does not parse or check.
         */
        @SerializedName("course_cover_size")
        public String courseCoverSize;
        @SerializedName("course_name")
        public String courseName;
        /**
         * openType and openClassNum default to 0 when the JSON omits them.
         */
        @SerializedName("open_type")
        public int openType;
        @SerializedName("open_class_num")
        public int openClassNum;
        public String place;
    }
}
