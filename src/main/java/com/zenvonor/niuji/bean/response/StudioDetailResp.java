/*
 * Maps a studio home page reply that bundles several independent blocks, each bound to its own
 * key. The blocks are the studio record, its courses, rotation chart entries, business cards,
 * focus products and fund tool flag maps. Any block missing from the JSON stays null, so screens
 * check each one separately. FocusOnProductsBean nests the most sub-objects, including the yield
 * type shared with SearchResp. Several nested classes here, such as NetValueBean, reuse names
 * found in other responses, so imports must name the right outer class.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 工作室首页
 */
public class StudioDetailResp extends BaseResult implements Serializable {

    private static final long serialVersionUID = -8588838412185464771L;

    public StudioBean studio;
    /**
     * Reuses CourseListResp.CourseBean, not StudioCourseListResp.CourseBean, so this list must
     * match that class's shape.
     */
    public List<CourseListResp.CourseBean> course;
    @SerializedName("rotation_chart")
    public List<RotationChartBean> rotationChart;
    @SerializedName("business_card")
    public List<BusinessCardBean> businessCard;
    @SerializedName("focus_on_products")
    public List<FocusOnProductsBean> focusOnProducts;
    /**
     * Each element maps names to booleans. Gson fills each LinkedHashMap in key order as the keys
     * appear in the JSON, so iteration follows the payload.
     */
    @SerializedName("fund_tool")
    public List<LinkedHashMap<String,Boolean>> fundTool;

    public static class StudioBean implements Serializable {

        private static final long serialVersionUID = -3988350495266090848L;

        public int id;
        public String name;
        @SerializedName("background_type")
        public String backgroundType;
        @SerializedName("background_url")
        public String backgroundUrl;
        public String introduction;
        @SerializedName("logo_url")
        public String logoUrl;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("user_id")
        public String userId;
        public int status;
        public String url;
        @SerializedName("is_following")
        public boolean isFollowing;
        /**
         * user and item reuse types from UserStudioResp and UserInfoResp, so changes to those
         * classes alter how this block parses.
         */
        public UserStudioResp.UserInfo user;
        public UserInfoResp.ItemsBean item;
        @SerializedName("user_type")
        public int userType;
        @SerializedName("main_id")
        public String mainId;
        /**
         * isSystem and isIndependence are ints rather than booleans and default to 0 when absent.
         */
        @SerializedName("is_system")
        public int isSystem;
        @SerializedName("is_independence")
        public int isIndependence;
        public int style;
        /**
         * newUrl and urlUpdateAt are read alongside url; this class does not choose between them.
         */
        @SerializedName("new_url")
        public String newUrl;
        @SerializedName("url_update_at")
        public String urlUpdateAt;
    }

    public static class RotationChartBean implements Serializable{

        private static final long serialVersionUID = 1850917359747048047L;

        public int id;
        public String name;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("img_url")
        public String imgUrl;
        @SerializedName("jump_link")
        public String jumpLink;
        @SerializedName("extend_id")
        public String extendId;
        /**
         * type and status are int codes read as given; this class gives no meaning to their
         * values.
         */
        public int type;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        public int status;
    }

    public static class BusinessCardBean implements Serializable{

        private static final long serialVersionUID = 9202789773170394117L;

        public String name;
        public String style;
        @SerializedName("user_id")
        public String userId;
        public String position;
        public String company;
        public String photo;
        @SerializedName("phone_number")
        public String phoneNumber;
        public String email;
        public String address;
        @SerializedName("shareUrl")
        public String shareUrl;
        /**
         * A boolean here while StudioBean.status is an int, so the JSON value for this one must be
         * true or false.
         */
        public boolean status;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
    }

    /**
     * Holds parallel value objects: net_value alongside sf_net_value, and net_value_performance
     * alongside sf_net_value_performance. Any of them stays null when its key is absent, so
     * readers check each before use.
     */
    public static class FocusOnProductsBean implements Serializable{

        private static final long serialVersionUID = -538537379173529839L;

        @SerializedName("user_id")
        public String userId;
        public int status;
        @SerializedName("net_value_performance")
        public NetValuePerformanceBean netValuePerformance;
        public ItemBean item;
        @SerializedName("basic_info")
        public BasicInfoBean basicInfo;
        @SerializedName("sf_net_value")
        public SfNetValueBean sfNetValue;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("net_value")
        public NetValueBean netValue;
        @SerializedName("secu_code")
        public String secuCode;
        /**
         * Shares SearchResp.MFMMYieldPerformance, so changing that class changes this parse too.
         */
        @SerializedName("m_f_m_m_yield_performance")
        public SearchResp.MFMMYieldPerformance performance;
        @SerializedName("sf_net_value_performance")
        public SfNetValuePerformanceBean sfNetValuePerformance;
        /**
         * The annotation repeats the field name, so renaming the field still leaves the JSON key
         * as id.
         */
        @SerializedName("id")
        public int id;
    }

    /**
     * Separate from SearchResp.NetValuePerformanceBean; this one also reads laravel_through_key.
     */
    public static class NetValuePerformanceBean implements Serializable {
        private static final long serialVersionUID = 7391432415722859456L;

        @SerializedName("InnerCode")
        public int InnerCode;
        @SerializedName("RRInSingleYear")
        public String RRInSingleYear;
        @SerializedName("laravel_through_key")
        public String laravelThroughKey;
    }

    public static class ItemBean implements Serializable{
        private static final long serialVersionUID = 781992765303522031L;

        public String SecuCode;
        public String SecuAbbr;
    }

    public static class SfNetValueBean implements Serializable {
        private static final long serialVersionUID = 3186733448390826252L;

        /**
         * A String here while NetValueBean.InnerCode is an int. Gson's string adapter also accepts
         * a JSON number, so either form fills this field.
         */
        public String InnerCode;
        public String EndDate;
        public String UnitNV;
        /**
         * The annotation fixes the JSON key, so the Java field name can change without affecting
         * parsing.
         */
        @SerializedName("laravel_through_key")
        public String laravelThrowghKey;
    }

    /**
     * Unlike SearchResp.NetValueBean, this one also carries NVDailyGrowthRate and
     * laravel_through_key.
     */
    public static class NetValueBean implements Serializable {
        private static final long serialVersionUID = 766754435441709200L;

        @SerializedName("InnerCode")
        public int InnerCode;
        public String EndDate;
        /**
         * 净值涨幅
         */
        public String NVDailyGrowthRate;
        @SerializedName("UnitNV")
        public String UnitNV;
        @SerializedName("laravel_through_key")
        public String laravelThroughKey;

    }

    public static class SfNetValuePerformanceBean implements Serializable {
        private static final long serialVersionUID = -4451654399889788199L;

        /**
         * InnerCode and RRInSingleYear are strings, so numeric use needs parsing first.
         */
        public String InnerCode;
        public String RRInSingleYear;
        @SerializedName("laravel_through_key")
        public String laravelThrowghKey;
    }

    public static class BasicInfoBean implements Serializable {
        private static final long serialVersionUID = -2073997105675173261L;

        public String InnerCode;
        public String ProductName;
        public String ProductNameAbbr;
        public String RegNum;
    }

    public static class MorningNewsBean implements Serializable {
        private static final long serialVersionUID = 8785395783665518778L;

        public int id;
        public String title;
        public String share;
        public int type;
        @SerializedName("public_time")
        public String publicTime;
        @SerializedName("created_at")
        public String createdAt;
    }
}
