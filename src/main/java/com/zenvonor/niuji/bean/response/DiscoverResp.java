/*
 * Carries the discover page as a list of channels, each bundling header image indexes, studio
 * rankings, optional items and courses. StudioInfoBean is reused by FollowingStudiosResp and
 * OptionalResp.OptionalBean comes from another response, so changes to those shapes reach other
 * responses.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class DiscoverResp extends BaseResult{
    private static final long serialVersionUID = 8816910815157362447L;
    /**
     * data is null when the key is absent.
     */
    public List<ChannelBean> data;

    /**
     * One channel; play is an int flag and each nested list is null when its key is missing.
     */
    public static class ChannelBean implements Serializable {

        private static final long serialVersionUID = -1987136070706560184L;
        /**
         * id | 频道id
         */
        public int id;
        /**
         * name | 频道名称
         */
        public String name;
        /**
         * play | 是否播放横幅
         */
        public int play;

        /**
         * Boxed Integer indexes read without a key mapping.
         */
        public List<Integer> headerImgIndex;

        public List<StudioInfoBean> studios;//榜单

        /**
         * Items typed by OptionalResp rather than by a class of this file.
         */
        public List<OptionalResp.OptionalBean> optional; //备选数据

        public List<CourseBean> courses;

    }

    /**
     * Course or open-class entry; type is an int code, and prices and counts are numeric rather
     * than strings.
     */
    public static class CourseBean implements Serializable {


        private static final long serialVersionUID = 5480609937557855748L;

        /**
         * type	| 类型 course课程 openclass公开课
         */
        public int type;

        /**
         * id is a string here, while ChannelBean.id is an int.
         */
        public String id;
        /**
         * course_price | 课程价格
         */
        @SerializedName("course_price")
        public double coursePrice;
        /**
         * count_sales	| 当前售卖份数
         */
        @SerializedName("count_sales")
        public int countSales;
        /**
         * course_cover | 课程封面
         */
        @SerializedName("course_cover")
        public String courseCover;

        /**
         * course_cover_size | 课程封面尺寸
         */
        @SerializedName("course_cover_size")
        public String courseCoverSize;

        /**
         * course_name | 课程名称
         */
        @SerializedName("course_name")
        public String courseName;

        public String name;
        public int play;
        /**
         * Both open-class counts stay 0 when absent.
         */
        @SerializedName("open_class_sign_in_count")
        public int openClassSignInCount; //公开课报名人数
        @SerializedName("open_class_living_count")
        public int openClassLivingCount; //公开课正在直播
    }


    /**
     * Studio entry shared with FollowingStudiosResp; url and newUrl come from separate keys and
     * both are kept.
     */
    public static class StudioInfoBean implements Serializable {
        private static final long serialVersionUID = -6045076802762694585L;
        public String url;
        @SerializedName("new_url")
        public String newUrl;
        public String name;
        public int status;
        public String id;
        @SerializedName("main_id")
        public String mainId;
        @SerializedName("logo_url")
        public String logoUrl;
        @SerializedName("user_id")
        public String userId;

        /**
         * 标记为空view
         */
        public boolean isEmpty;
    }
}
