/*
 * Maps a list of report entries that serve as multi-type adapter rows. ReportBean and
 * ReportDetailBean return different item types, so one adapter can lay them out differently.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ReportListResp extends BaseResult {
    private static final long serialVersionUID = 959677534523359190L;

    public static class ReportBean implements MultiItemEntity, Serializable {
        private static final long serialVersionUID = 351026158956630294L;

        public String time;

        @Override
        public int getItemType() {
            // Every ReportBean returns the constant 12, distinct from the 13 of ReportDetailBean.
            return 12;
        }
    }

    /**
     * Extends BaseResult, so it carries BaseResult's members too, and ReportDetailResp reuses it
     * unchanged.
     */
    public static class ReportDetailBean extends BaseResult implements MultiItemEntity, Serializable {
        private static final long serialVersionUID = 7937606064974770127L;

        public int id;
        @SerializedName("user_id")
        public String userId;
        public String avatar;
        public String name;
        public int type;
        @SerializedName("type_status")
        public String typeStatus;
        public String month;
        public String week;
        public int style;
        @SerializedName("created_at")
        public String createAt;
        @SerializedName("next_week")
        public String nextWeek;
        @SerializedName("next_month")
        public String nextMonth;
        /**
         * enclosure is a JSON array of objects, each with a url and a name; the field is null when
         * the key is absent.
         */
        public List<AppendixSubmitBean> enclosure;
        @SerializedName("other_matter")
        public String otherMatter;

        @Override
        public int getItemType() {
            // Every detail bean returns the constant 13, which an adapter tells apart from the 12
            // of ReportBean.
            return 13;
        }
    }

    public static class AppendixSubmitBean implements Serializable {
        private static final long serialVersionUID = 3041250632668789731L;

        public String url;
        public String name;
    }

    public List<ReportDetailBean> data;
}
