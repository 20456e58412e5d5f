/*
 * Maps a combined search reply made of four sections: studio, community, fund and course. Each
 * section is a ContentBean with its own result list and next-page link. Every element extends
 * ISearchType, which implements the adapter library's MultiItemEntity, so items from different
 * sections can share one multi-type list and each reports its own view type through getItemType.
 * MFMMYieldPerformance is also used by StudioDetailResp, so edits to it affect that parse too.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 搜索
 */
public class SearchResp extends BaseResult {

    private static final long serialVersionUID = 3315438627121238697L;

    /**
     * Gson takes the element class from the type argument on each field. So studio's data holds
     * StudioDataBean objects, community's holds CommunityDataBean, and so on.
     */
    public ContentBean<StudioDataBean> studio;
    public ContentBean<CommunityDataBean> community;
    public ContentBean<FundDataBean> fund;
    public ContentBean<CourseDataBean> course;

    /**
     * Base class for every search result item. Each concrete subclass returns a fixed view type
     * from getItemType, and a multi-type adapter uses that number to pick the layout registered
     * under it.
     */
    public static abstract class ISearchType implements MultiItemEntity {
        /**
         * A per-item flag that is false after parsing unless the JSON carries a matching key.
         * Apart from Gson, only setIsLastItem writes it.
         */
        private boolean isLastItem;

        public boolean isLastItem() {
            return isLastItem;
        }

        public void setIsLastItem(boolean isLastItem) {
            this.isLastItem = isLastItem;
        }
    }

    /**
     * One section of the reply: its own result list plus nextPageUrl for fetching more of that
     * section. It extends BaseResult, so each section also carries whatever fields that base
     * declares.
     */
    public static class ContentBean<T extends ISearchType> extends BaseResult {
        private static final long serialVersionUID = 4770895608955513870L;
        /**
         * Null when the section or its data key is missing from the JSON, so readers check it
         * before iterating.
         */
        public List<T> data;
        @SerializedName("next_page_url")
        public String nextPageUrl;
    }

    public static class CourseDataBean extends ISearchType {
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("created_at")
        public String createdAt;
        public int play;
        @SerializedName("count_sales")
        public int countSales;
        @SerializedName("open_class_sign_in_count")
        public int openClassSignInCount;
        @SerializedName("course_price")
        public double coursePrice;
        @SerializedName("course_details")
        public String courseDetails;
        @SerializedName("course_description")
        public String courseDescription;
        public String id;
        @SerializedName("course_id")
        public String courseId;
        @SerializedName("course_cover")
        public String courseCover;
        @SerializedName("course_name")
        public String courseName;
        @SerializedName("expert_user")
        public ExpertUserBean expertUser;
        @SerializedName("live_status")
        public boolean liveStatus;
        public int type;

        @Override
        public int getItemType() {
            // The view type for course items. It must be unique among the item types shown in the
            // same adapter and must match the layout registered there.
            return 31;
        }
    }

    public static class ExpertUserBean implements Serializable {
        public int type;
        public String id;
        public String name;
    }

    public static class CommunityDataBean extends ISearchType {
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("praise_num")
        public int praiseNum;
        @SerializedName("comment_num")
        public int commentNum;
        @SerializedName("user_item")
        public UserItemBean userItem;
        /**
         * Reuses the studio type from UserStudioResp, so the JSON object here must have the shape
         * that class expects.
         */
        public UserStudioResp.StudioInfo studio;
        public ExpertUserBean user;
        /**
         * An int rather than a boolean, so compare it as a number. It is 0 when the key is absent.
         */
        @SerializedName("is_praise")
        public int isPraise;
        public String id;
        @SerializedName("user_id")
        public String userId;
        /**
         * Null when the key is absent; an empty JSON array gives an empty list.
         */
        @SerializedName("niubo_img")
        public List<String> niuboImg;
        @SerializedName("niubo_cont")
        public String niuboCont;
        public List<CourseDetailResp.LabelsBean> labels;

        @Override
        public int getItemType() {
            // The view type for community items. It keeps the same uniqueness rule as the course
            // type.
            return 33;
        }
    }

    public static class UserItemBean {
        public String avatar;
        @SerializedName("user_id")
        public String userId;
    }

    public static class FundDataBean extends ISearchType {

        /**
         * These capitalised fields have no annotation, so their JSON keys must match the names
         * exactly, case included.
         */
        public int InnerCode;
        public String SecuCode;
        public String ChiName;
        public String ChiNameAbbr;

        /**
         * This is SearchResp.NetValueBean, not the classes of the same name in SearchFundResp or
         * StudioDetailResp, so imports must pick the right one.
         */
        @SerializedName("net_value")
        public NetValueBean netValue;
        /**
         * This type is also used for StudioDetailResp.FocusOnProductsBean.performance, so a change
         * here changes both parses.
         */
        @SerializedName("m_f_m_m_yield_performance")
        public MFMMYieldPerformance performance;
        @SerializedName("net_value_performance")
        public NetValuePerformanceBean netValuePerformance;

        @Override
        public int getItemType() {
            // The view type for fund items, kept distinct from the other section types.
            return 34;
        }
    }

    public static class NetValuePerformanceBean implements Serializable {
        private static final long serialVersionUID = 8974010525408472764L;

        @SerializedName("InnerCode")
        public int InnerCode;
        @SerializedName("RRInSingleYear")
        public String RRInSingleYear;
    }

    public static class NetValueBean implements Serializable {
        private static final long serialVersionUID = -5645493960652639363L;

        public int InnerCode;
        public String EndDate;
        public String UnitNV;
    }

    public static class MFMMYieldPerformance implements Serializable {
        private static final long serialVersionUID = 7892171550385436556L;

        /**
         * All three values arrive as strings and need parsing before any arithmetic.
         */
        public String DailyProfit;
        public String TradingDay;
        public String AnnualizedRRInSingleWeek;
    }

    /**
     * Of the four item classes, only this one also implements Serializable. So only studio items
     * can be passed where a Serializable is required.
     */
    public static class StudioDataBean extends ISearchType implements Serializable {

        private static final long serialVersionUID = 3595567027470355419L;

        public int id;
        public String name;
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
        public ExpertUserBean user;
        public StudioItemBean item;
        @SerializedName("user_type")
        public int userType;
        @SerializedName("expert_certification")
        public ExpertCertificationBean expertCertification;

        @Override
        public int getItemType() {
            // The view type for studio items, kept distinct from the other section types.
            return 35;
        }
    }

    public static class StudioItemBean implements Serializable {
        private static final long serialVersionUID = -1168766130421346426L;

        public String avatar;
        public String introduction;
        @SerializedName("chat_name")
        public String chatName;
        public String position;

    }

    public static class ExpertCertificationBean implements Serializable {
        private static final long serialVersionUID = 2013810076198745254L;

        @SerializedName("user_id")
        public String userId;
        public String title;
    }


}
