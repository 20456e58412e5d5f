package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class InquiryCheckResp extends BaseResult {

    private static final long serialVersionUID = 204988272878957965L;
    /**
     * 出参
     * 否	array	返回数据
     * 否	array	返回数据
     */
    public InquiryCheckBean data;

    /**
     * Missing keys leave both ints at 0. A status of 0 is outside the listed roles 1 to 3, and an
     * isInquiry of 0 reads as not an advisor.
     */
    public static class InquiryCheckBean implements Serializable {
        private static final long serialVersionUID = -1975057627608194448L;

        /**
         * 否	int	用户角色（1-徒弟 2-投资者 3-专家）
         */
        public int status;
        /**
         * 否	int	0-不是投顾老师 1-投顾老师
         */
        @SerializedName("is_inquiry")
        public int isInquiry;
    }
}
