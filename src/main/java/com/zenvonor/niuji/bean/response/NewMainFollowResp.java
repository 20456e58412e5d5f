/*
 * Holds a feed response for Gson, where data is a list of FollowBean posts. getItemType maps each
 * post's type, and for types 2, 3 and 4 the isIndependence flag, onto a view type number for a
 * multi-type list adapter. A post can nest a course, a fund, an author, a studio, sub-content
 * items and an MPInfo item. Several fields accept alternate JSON keys, so the same classes can
 * read payloads that name things differently.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewMainFollowResp extends BaseResult {
    public List<FollowBean> data;

    private static final long serialVersionUID = -5824033470082470440L;

    public static class FollowBean implements Serializable, MultiItemEntity {

        public String id;

        @SerializedName("user_id")
        public String userId;
        public String text;
        public String note;
        public int type;
        public List<String> url;
        @SerializedName("extend_id")
        public String extendId;
        @SerializedName("drying_tray_img")
        public String dryingTrayImg;
        @SerializedName("drying_tray")
        public String dryingTray;
        @SerializedName("trend_img")
        public String trendImg;
        public String trend;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        /**
         * Gson reads either course_play or course into this field and writes it back as
         * course_play. The type is the CourseInfo declared below, not
         * NewMainCourseResp.CourseInfo.
         */
        @SerializedName(value = "course_play", alternate = "course")
        public CourseInfo coursePlay;
        public FollowFundBean fund;
        @SerializedName("user_item")
        public CluesResp.UserItemBean userItem;
        public UserInfo user;
        @SerializedName("user_position")
        public String position;
        @SerializedName("studio_logo")
        public String studioLogo;
        @SerializedName("studio_name")
        public String studioName;
        public StudioInfo studio;
        @SerializedName("comment_num")
        public int commentNum;
        @SerializedName("sub_content")
        public List<MorningNewsResp.SubContentBean> subContent;
        @SerializedName("is_praise")
        public int isPraise;
        @SerializedName("praise_num")
        public int praiseNum;
        @SerializedName("is_into")
        public boolean isInto;
        @SerializedName("is_following")
        public boolean isFollowing;
        public MPInfo mp;
        public boolean isIndependence;
        @SerializedName("is_visible")
        public boolean isVisible;
        public boolean edit;

        private static final long serialVersionUID = -3278547688201638375L;

        // list view type chosen by post type and whether it is shown on its own
        @Override
        public int getItemType() {
            // Worked cases: type 3 gives 604, or 611 when isIndependence is true; type 4 gives
            // 609, or 605; type 2 gives 603, or 608. Type 5 always gives 605 and type 7 always
            // 608, sharing those views with independent types 4 and 2. Types 6, 8 and 9 give 606,
            // and type 10 gives 610.
            switch (type) {
                case 3:
                    if (isIndependence) {
                        return 611;
                    }
                    return 604;
                case 4:
                    if (isIndependence) {
                        return 605;
                    }
                    return 609;
                case 2:
                    if (isIndependence) {
                        return 608;
                    }
                    return 603;
                case 5:
                    return 605;
                case 6:
                case 8:
                case 9:
                    return 606;
                case 7:
                    return 608;
                case 10:
                    return 610;
            }
            // Any other type, including 0 when the key is absent, falls back to 604, the same view
            // as a non-independent type 3.
            return 604;
        }
    }

    /**
     * Gson fills title from title or ChiNameAbbr, secuCode from secuCode or SecuCode, and
     * rRSinceThisYear from rRSinceThisYear or earlyYear, so fund payloads using either naming fit
     * this bean.
     */
    public static class FollowFundBean implements Serializable {

        public int type;
        /**
         * return is a Java keyword, so that key is mapped onto returnValue.
         */
        @SerializedName("return")
        public String returnValue;
        @SerializedName(value = "rRSinceThisYear", alternate = "earlyYear")
        public String rRSinceThisYear;
        public String annualizedRRInSingleWeek;
        public String fundType;
        public String NVDailyGrowthRate;
        public String FundTagName;
        @SerializedName(value = "title", alternate = "ChiNameAbbr")
        public String title;
        @SerializedName(value = "secuCode", alternate = "SecuCode")
        public String secuCode;
        public String unitNV;
        public String dailyProfit;

        private static final long serialVersionUID = 6741172662236657996L;
    }

    public static class UserInfo implements Serializable {

        public String id;
        public String name;
        public int type;
        private static final long serialVersionUID = -7228668346360918244L;
    }

    public static class StudioInfo implements Serializable {

        public String url;
        @SerializedName("logo_url")
        public String logoUrl;
        @SerializedName("new_url")
        public String newUrl;
        public String name;
        private static final long serialVersionUID = 4799208723590168881L;
    }

    /**
     * Accepts either naming for each key: course_id or id, course_name or name, course_cover or
     * cover, and course_cover_size or cover_size. play is a String here, unlike the int play in
     * NewMainCourseResp.CourseInfo.
     */
    public static class CourseInfo implements Serializable, MultiItemEntity {

        public List<CourseDetailResp.LabelsBean> label;
        @SerializedName(value = "course_id", alternate = "id")
        public String courseId;
        @SerializedName(value = "course_name", alternate = "name")
        public String courseName;
        @SerializedName(value = "course_cover", alternate = "cover")
        public String courseCover;
        @SerializedName(value = "course_cover_size", alternate = "cover_size")
        public String courseCoverSize;
        @SerializedName("course_price")
        public double coursePrice;
        public String play;
        private static final long serialVersionUID = -5512436894690843825L;

        @Override
        public int getItemType() {
            return 13;
        }
    }

    /**
     * getItemType returns 611, the same view type that an independent type 3 FollowBean returns.
     */
    public static class MPInfo implements Serializable, MultiItemEntity {
        public String name;
        public String id;
        public String cover;
        public String text;
        @SerializedName("date_at")
        public String dateAt;

        private static final long serialVersionUID = -1435995895381024859L;

        @Override
        public int getItemType() {
            return 611;
        }
    }
}
