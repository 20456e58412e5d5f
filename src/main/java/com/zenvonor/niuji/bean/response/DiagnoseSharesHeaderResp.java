/*
 * Same header shape as DiagnoseFundHeaderResp, with its own nested DiagnoseFundHeaderBean and
 * identical serialVersionUID values.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class DiagnoseSharesHeaderResp extends BaseResult{
    private static final long serialVersionUID = 6528646658278255031L;
    public DiagnoseFundHeaderBean data;

    /**
     * A separate nested class sharing a simple name with the one in DiagnoseFundHeaderResp; the
     * two are distinct types, so the outer class must be named when both are used.
     */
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
