/*
 * Maps a list of scheduled entries, each with a title, a start time, a reminder time and the
 * reminder types.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class ProgrammesListResp extends BaseResult {
    private static final long serialVersionUID = -8794282726579100456L;

    /**
     * ProgrammesBean extends BaseResult, so each entry also carries BaseResult's members alongside
     * its own.
     */
    public static class ProgrammesBean extends BaseResult implements Serializable {
        private static final long serialVersionUID = 1669504008807102883L;

        public int id;
        @SerializedName("user_id")
        public String userId;
        public String title;
        @SerializedName("reminder_at")
        public String reminderAt;
        /**
         * reminder_type is a JSON array of strings; a single string in its place makes Gson fail.
         */
        @SerializedName("reminder_type")
        public List<String> reminderType;
        @SerializedName("start_at")
        public String startAt;
        public String duration;
        public int length;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        public int status;
        public int remindBefore;
    }

    @SerializedName("data")
    public List<ProgrammesBean> data;
}
