/*
 * Holds a period-list response for Gson, where data is one object with a course id, a count of
 * held classes, the periods in open and a list of strings in ware.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 举办的课程期数列表
 */
public class OpenClassPeriodResp extends BaseResult {
    public OpenClassPeriodData data;

    private static final long serialVersionUID = 6059266160806662793L;

    public static class OpenClassPeriodData implements Serializable {

        @SerializedName("course_id")
        public String courseId;
        @SerializedName("open_class_num")
        public int openClassNum;
        /**
         * open and ware are null rather than empty when their keys are absent, so callers must
         * check before iterating.
         */
        public List<PeriodBean> open;
        public List<String> ware;


        private static final long serialVersionUID = -4206398210203959545L;
    }

    public static class PeriodBean implements Serializable {

        public String id;
        public int status;
        @SerializedName("course_id")
        public String courseId;
        /**
         * Begin and end times stay as strings, and nothing in this bean parses them.
         */
        @SerializedName("live_begin_at")
        public String liveBeginAt;
        @SerializedName("live_end_at")
        public String liveEndAt;
        public int isDelete;
        public String title;

        private static final long serialVersionUID = 6404900609888847347L;
    }
}
