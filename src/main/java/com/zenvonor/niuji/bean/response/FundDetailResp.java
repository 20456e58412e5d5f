/*
 * Holds the series for a fund detail chart: net value points, three market index series,
 * peer-average points, fund values and deposit rates, plus a cash-type flag. HsBean, FundBean and
 * MeanBean implement IRetain and base equals and hashCode on their date alone, so beans of
 * different types are equal when their dates match. That lets operations built on equals, such as
 * contains or retainAll, line up two series by date whatever their other fields hold.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class FundDetailResp extends BaseResult {
    private static final long serialVersionUID = -7620007977192071261L;
    /**
     * Unit and accumulated net values per date; DataBean does not implement IRetain, so it never
     * equals the date-keyed beans.
     */
    public List<DataBean> data;

    public IndexBean index;

    public List<MeanBean> mean;

    public List<FundBean> fund;

    /**
     * Deposit rates by adjustment date, read from the rr key.
     */
    public List<TimeDeposit> rr;

    /**
     * Read from cash_type as a JSON boolean.
     */
    @SerializedName("cash_type")
    public boolean cashType; //是否为货币型

    public static class TimeDeposit implements Serializable {
        private static final long serialVersionUID = 1744177410854798355L;
        public String TimeDeposit1Y;
        public String AdjustDate;
    }

    /**
     * Date accessor that every equals below uses to compare across bean types.
     */
    public static interface IRetain {
        String getDate();
    }

    public static class HsBean implements Serializable, IRetain{


        private static final long serialVersionUID = -1107530103899457615L;
        /**
         * TradingDay | 交易日
         */
        public String TradingDay;
        /**
         * ValueDailyGrowthRate | 每日增长率，单位：%
         */
        public double ValueDailyGrowthRate;


        /**
         * Equal to any IRetain with the same date string, whatever its other values; two beans
         * with null dates are equal too, and null or a non-IRetain object gives false.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof IRetain) {
                return Objects.equals(TradingDay, ((IRetain) o).getDate());
            }
            return false;
        }

        /**
         * Hashes only the date, matching equals so hashed collections agree; a null date hashes to
         * 0.
         */
        @Override
        public int hashCode() {
            return Objects.hashCode(TradingDay);
        }

        @Override
        public String getDate() {
            return TradingDay;
        }
    }

    public static class FundBean implements Serializable, IRetain{

        private static final long serialVersionUID = -1880688879605898479L;
        public String value;
        public String value1;
        public String value2;

        public String TradingDay;


        /**
         * Same date-only equality keyed on TradingDay, so a FundBean and an HsBean from the same
         * trading day are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof IRetain) {
                return Objects.equals(TradingDay, ((IRetain) o).getDate());
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(TradingDay);
        }

        @Override
        public String getDate() {
            return TradingDay;
        }
    }

    public static class MeanBean implements Serializable, IRetain{


        private static final long serialVersionUID = 5387233271751884371L;
        /**
         * EndDate | 净值日期
         */
        public String EndDate;
        /**
         * FundReturnMean | 同类平均净值
         */

        public double FundReturnMean;

        /**
         * Keyed on EndDate instead: a MeanBean with EndDate D equals an HsBean whose TradingDay is
         * D.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof IRetain) {
                return Objects.equals(EndDate, ((IRetain) o).getDate());
            }
            return false;
        }


        @Override
        public int hashCode() {
            return Objects.hashCode(EndDate);
        }

        @Override
        public String getDate() {
            return EndDate;
        }
    }

    public static class DataBean implements Serializable{


        private static final long serialVersionUID = 6823557141762596281L;
        /**
         * EndDate | 净值日期
         */
        public String EndDate;
        /**
         * UnitNV | 单位净值
         */
        public String UnitNV;
        /**
         * AccumulatedUnitNV | 累计净值
         */
        public String AccumulatedUnitNV;
    }

    /**
     * Three index series of HsBean, each matchable by date against the fund series.
     */
    public static class IndexBean implements Serializable{
        private static final long serialVersionUID = 1031914415158616719L;
        public List<HsBean> shenzhen;
        public List<HsBean> shangzheng;
        public List<HsBean> hs;
    }

}
