/*
 * Summarises a fund diagnosis header: a fund count, total, yesterday and in returns with their
 * rates, and platform codes, every value but platform kept as a string.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class DiagnoseFundHeaderResp extends BaseResult{
    private static final long serialVersionUID = 6528646658278255031L;
    public DiagnoseFundHeaderBean data;

    public static class DiagnoseFundHeaderBean implements Serializable {
        private static final long serialVersionUID = -2566045245362781902L;

        /**
         * count| 基金总数
         */
        public String count;
        /**
         * 总收益
         */
        public String allReturn;
        /**
         * rr| 总收益率
         */
        public String allReturnRR;
        public String yesReturn;
        public String yesReturnRR;
        public String inReturn;
        public String inReturnRR;
        /**
         * platform | 平台
         */
        public List<Integer> platform;
    }
}
