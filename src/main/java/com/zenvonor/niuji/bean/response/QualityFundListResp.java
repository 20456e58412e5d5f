/*
 * Maps a list of entries, each joining a QualityFundBean summary with the basic info, net value
 * and net value performance beans defined in StudioDetailResp.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class QualityFundListResp extends BaseResult {
    private static final long serialVersionUID = -8519997066922955101L;

    public List<QualityFundListBean> data;

    public static class QualityFundListBean implements Serializable {
        private static final long serialVersionUID = 8669400471983397891L;

        public QualityFundBean fund;
        /**
         * These three types come from StudioDetailResp, so changing them changes this parse as
         * well. Each one is null when its key is missing.
         */
        @SerializedName("basic_info")
        public StudioDetailResp.BasicInfoBean basicInfo;
        @SerializedName("sf_net_value")
        public StudioDetailResp.SfNetValueBean sfNetValue;
        @SerializedName("sf_net_value_performance")
        public StudioDetailResp.SfNetValuePerformanceBean sfNetValuePerformance;
    }

    public static class QualityFundBean implements Serializable {
        private static final long serialVersionUID = 8669400471983397891L;

        public String SecuCode;
        public String ChiName;
        public String earlyYear;
        public String unitNV;
        /**
         * return is a Java keyword, so the JSON key return lands in returnRate.
         */
        @SerializedName("return")
        public String returnRate;
        public String ChiNameAbbr;
        public String NVDailyGrowthRate;
        public String FundTagName;
        public String SecuAbbr;
        public String fundType;
        public String annualizedRRInSingleWeek;
    }
}
