/*
 * Gson-mapped page of courses: the "data" array fills courseList, and total is read beside it.
 * CourseBean accepts alternate key names for the cover, the cover size and the expert name, so
 * payloads with either spelling decode into the same fields. It also has an isSelected flag that
 * isEdit combines with status, and it reports view type 13 for a multi-item adapter.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 课程列表
 */
public class CourseListResp extends BaseResult {

    private static final long serialVersionUID = -5396673999609301284L;

    /**
     * The JSON key is "data" while the field is named courseList.
     */
    @SerializedName("data")
    public List<CourseBean> courseList;

    /**
     * A missing key leaves 0.
     */
    public int total;

    public static class CourseBean implements Serializable, MultiItemEntity {

        private static final long serialVersionUID = 33548917947657792L;

        public String id;
        @SerializedName("course_id")
        public String courseId;
        @SerializedName("course_name")
        public String courseName;
        @SerializedName("course_price")
        public double coursePrice;
        @SerializedName("course_type")
        public int courseType;
        /**
         * Gson reads "course_cover" or "cover"; if both keys are present, the one processed last
         * wins.
         */
        @SerializedName(value = "course_cover", alternate = {"cover"})
        public String courseCover;
        @SerializedName(value = "course_cover_size", alternate = {"cover_size"})
        public String courseCoverSize;
        @SerializedName("expert_id")
        public String expertId;
        /**
         * Any of "expert_name", "name" or "username" can fill this field.
         */
        @SerializedName(alternate = {"name", "username"}, value = "expert_name")
        public String exPertName;
        @SerializedName("is_buy")
        public int isBuy;// 0不是，1是
        @SerializedName("open_class_sign_in_count")
        public int openClassSignInCount;
        @SerializedName("count_sales")
        public int countSales;
        public int hour;
        public int play;
        public int type;
        public int status;
        public int buy;//购买次数
        /**
         * Both this flag and isSelected stay false unless the payload supplies them.
         */
        public boolean live;//是否正在直播

        public boolean isSelected;//当前条目是否选中

        /**
         * Inverts isSelected when status is 1 and passes it through otherwise. For example, status
         * 1 with isSelected false gives true, and status 0 with isSelected false gives false.
         */
        public boolean isEdit() {
            if (status == 1) {
                return !isSelected;
            } else {
                return isSelected;
            }
        }

        @Override
        public int getItemType() {
            return 13;
        }
    }
}
