/*
 * Maps performance figures plus a nested item that holds a fund series and index data from
 * FundDetailResp. Each point in the series implements FundDetailResp.IRetain, so it can be matched
 * by date against other IRetain values.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class PrivatePerformanceResp extends BaseResult {
    private static final long serialVersionUID = 8030959411989364563L;

    public static class FundDataBean implements Serializable, FundDetailResp.IRetain {
        private static final long serialVersionUID = -8867430975009150135L;

        public String TradingDay;
        public String va;

        @Override
        public boolean equals(Object o) {
            if (o instanceof FundDetailResp.IRetain) {
                return Objects.equals(TradingDay, ((FundDetailResp.IRetain) o).getDate());
            }
            return false;
        }

        @Override
        public String getDate() {
            return TradingDay;
        }

        @Override
        public int hashCode() {
            return Objects.hash(TradingDay, va);
        }
    }

    public static class PrivatePerformanceItemBean implements Serializable {
        private static final long serialVersionUID = 1116070326848047996L;

        public List<FundDataBean> fundData;
        public FundDetailResp.IndexBean indexData;
    }

    public static class PrivatePerformanceBean implements Serializable {
        private static final long serialVersionUID = 7375096911333707847L;

        public String RRSinceStart;
        public String RRInSingleYear;
        public String RRInSixMonth;
        public String RRInTenYear;
        public String RRInThreeYear;
        public String RRInFiveYear;
        public String RRSinceThisYear;
        public PrivatePerformanceItemBean item;
    }

    public PrivatePerformanceBean data;
}
