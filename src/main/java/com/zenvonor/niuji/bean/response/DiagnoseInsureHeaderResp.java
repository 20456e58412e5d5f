/*
 * Summarises insurance holdings: a total count, the total sum insured as a string, three
 * per-category counts read from in_use_count keys, and platform codes.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class DiagnoseInsureHeaderResp extends BaseResult{

    /**
     * Same serialVersionUID values as the fund header beans; serialization checks them per class,
     * so the repeat does not tie the classes together.
     */
    private static final long serialVersionUID = 6528646658278255031L;
    public DiagnoseInsureHeaderBean data;

    /**
     * The counts are ints and stay 0 when the payload omits them, so a missing category reads as
     * none.
     */
    public static class DiagnoseInsureHeaderBean implements Serializable {
        private static final long serialVersionUID = -2566045245362781902L;

        /**
         * count| 总数
         */
        public int count;
        /**
         * 总保额
         */
        @SerializedName("all_sum_insured")
        public String allSumInsured;
        /**
         * in_use_count成长险数量
         */
        @SerializedName("in_use_count_c")
        public int inUseCountC;
        /**
         * in_use_count 定期人寿保险数量
         */
        @SerializedName("in_use_count_b")
        public int inUseCountB;
        /**
         * in_use_count长期医疗保险数量
         */
        @SerializedName("in_use_count")
        public int inUseCount;
        /**
         * platform | 平台
         */
        public List<Integer> platform;
    }
}
