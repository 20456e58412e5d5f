/*
 * Parses a list of courses offered for distribution, one MerchantBean each. Each bean holds course
 * fields, status codes and prices, plus three nested objects: a play record, the distribution
 * terms and the expert user. Keys map from snake_case JSON through SerializedName, and nested
 * objects stay null when their key is missing.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class MerchantListResp extends BaseResult {
    private static final long serialVersionUID = 8692113852382535472L;

    public List<MerchantBean> data;

    /**
     * Codes such as course_type, course_status, create_type, is_recommend and type stay plain
     * ints, and nothing here maps them to meanings. The sample gives 1, 3, 2, 1 and 1.
     */
    public static class MerchantBean implements Serializable {
        private static final long serialVersionUID = 7554112142159628659L;

        /**
         * id : 2f08cddc56c3y43a6e0c7vkd
         * course_name : iioioioo
         * course_type : 1
         * course_status : 3
         * course_price : 6666.66
         * course_description : kjniol
         * user_id : 266ba86d5689p1564c0e6az9
         * create_type : 2
         * expert_id : 2c9e9ea556673f14015661fd9
         * is_recommend : 1
         * created_at : 2019-04-08 15:17:35
         * updated_at : 2019-04-24 11:04:18
         * type : 1
         * course_data_record : {"course_id":"266ba86d5689p1564c0e6az9::2f08cddc56c3y43a6e0c7vkd","play":11}
         * count_sales : 0
         * distribution : {"distribution_proportion":"10%","product_id":"2f08cddc56c3y43a6e0c7vkd","status":"on"}
         * expert_user : {"id":"266ba86d5689p1564c0e6az9","name":"aa"}
         * open_class_sign_in_count : -1
         * live_status : false
         */

        public String id;
        @SerializedName("course_name")
        public String courseName;
        @SerializedName("course_cover")
        public String courseCover;
        @SerializedName("course_cover_size")
        public String courseCoverSize;
        @SerializedName("course_type")
        public int courseType;
        @SerializedName("course_status")
        public int courseStatus;
        /**
         * A double, so the sample's 6666.66 is stored as the nearest binary value. Sums and
         * comparisons are floating point.
         */
        @SerializedName("course_price")
        public double coursePrice;
        @SerializedName("course_description")
        public String courseDescription;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("create_type")
        public int createType;
        /**
         * In the sample, expert_id differs from expert_user.id, while expert_user.id equals
         * user_id, so the two ids are not interchangeable.
         */
        @SerializedName("expert_id")
        public String expertId;
        @SerializedName("is_recommend")
        public int isRecommend;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        public int type;
        @SerializedName("course_data_record")
        public CourseDataRecord courseDataRecord;
        @SerializedName("count_sales")
        public int countSales;
        @SerializedName("distribution")
        public DistributionBean distribution;
        @SerializedName("expert_user")
        public ExpertUserBean expertUser;
        /**
         * Can be negative: the sample gives -1.
         */
        @SerializedName("open_class_sign_in_count")
        public int openClassSignInCount;
        @SerializedName("live_status")
        public boolean liveStatus;
    }

    /**
     * In the sample, course_id is the record's user_id, then two colons, then the course's own id.
     * play is an int count.
     */
    public static class CourseDataRecord implements Serializable {
        private static final long serialVersionUID = -817298656771723829L;

        /**
         * course_id : 266ba86d5689p1564c0e6az9::2f08cddc56c3y43a6e0c7vkd
         * play : 11
         */


        @SerializedName("course_id")
        public String courseId;
        public int play;
    }

    /**
     * distribution_proportion arrives as text with a percent sign, such as 10%, so it must be
     * parsed before it can be used as a number. status is also text, on in the sample.
     */
    public static class DistributionBean implements Serializable {
        private static final long serialVersionUID = -8681983483425973003L;

        /**
         * distribution_proportion : 10%
         * product_id : 2f08cddc56c3y43a6e0c7vkd
         * status : on
         */

        @SerializedName("distribution_proportion")
        public String distributionProportion;
        @SerializedName("product_id")
        public String productId;
        public String status;
    }

    public static class ExpertUserBean implements Serializable {
        private static final long serialVersionUID = -8524532733740193531L;

        /**
         * id : 266ba86d5689p1564c0e6az9
         * name : aa
         */


        public String id;
        public String name;
    }
}
