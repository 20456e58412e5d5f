/*
 * Returns a studio's activity counts and a live flag, wrapped in one bean under data.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

/**
 * 工作室的状态
 */
public class StudioStatusResp extends BaseResult {
    private static final long serialVersionUID = -2859122027476995386L;

    public StatusBean data;

    public static class StatusBean implements Serializable {
        private static final long serialVersionUID = -4651460813578904831L;
        /**
         * The counts are ints, so a missing key reads as zero. A JSON value beyond int range fails
         * parsing.
         */
        @SerializedName("answer_count")
        public int answerCount;
        @SerializedName("course_count")
        public int courseCount;
        @SerializedName("dynamic_count")
        public int dynamicCount;
        /**
         * The key is_living becomes isLiving, which defaults to false.
         */
        @SerializedName("is_living")
        public boolean isLiving;
    }
}
