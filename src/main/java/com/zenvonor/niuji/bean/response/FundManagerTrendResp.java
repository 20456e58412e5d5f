/*
 * Gson fills this response with three time series for a fund manager chart: the average, the
 * manager's own values and an index. All three element types implement ITrend and compare equal
 * whenever their timeInSecond values match, even across types. As a result, points from different
 * series can be matched or merged by time through equals and hash-based collections. Each type
 * reads its date from its own field, EndDate or TradingDay, through getDate.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class FundManagerTrendResp extends BaseResult {
    private static final long serialVersionUID = 2602245410733329331L;

    public FundManagerTrendBean data;

    public static class FundManagerTrendBean implements Serializable {
        private static final long serialVersionUID = 2222640180749124981L;

        /**
         * Each list may be null if its key is absent, and the lists need not have the same length.
         */
        public List<AvgBean> avg;
        public List<FundManagerBean> fundManager;
        public List<IndexBean> index;
    }

    public static class AvgBean implements Serializable, ITrend {
        private static final long serialVersionUID = 2360836838293022452L;
        /**
         * Not renamed, so Gson fills it only from a key with this exact name; setTimeInSecond can
         * assign it afterwards.
         */
        public long timeInSecond;
        public String EndDate;
        public double ReturnTypeAvg;

        @Override
        public int hashCode() {
            // Hashes only timeInSecond, matching equals, so equal points from any ITrend type
            // produce the same hash code.
            return Objects.hash(timeInSecond);
        }

        @Override
        public boolean equals(Object obj) {
            // Accepts any ITrend, not only AvgBean. For example, an AvgBean and an IndexBean that
            // both have timeInSecond 1600 compare equal both ways.
            if (obj instanceof ITrend) {
                return timeInSecond == ((ITrend) obj).getTimeInSecond();
            }
            return false;
        }

        @Override
        public String getDate() {
            return EndDate;
        }

        @Override
        public long getTimeInSecond() {
            return timeInSecond;
        }

        @Override
        public void setTimeInSecond(long timeInSecond) {
            // Both hashCode and equals read this field, so set it before the bean goes into a
            // HashSet or is used as a HashMap key; changing it afterwards leaves the entry stored
            // under its old hash.
            this.timeInSecond = timeInSecond;
        }
    }

    public static class FundManagerBean implements Serializable, ITrend {
        private static final long serialVersionUID = -2973765766011796539L;
        public long timeInSecond;
        public double DataValue;
        public String EndDate;

        @Override
        public int hashCode() {
            // Uses the same hash as the other two ITrend types, so mixed-type sets treat equal
            // times as one entry.
            return Objects.hash(timeInSecond);
        }

        @Override
        public boolean equals(Object obj) {
            // Compares time only, so DataValue and EndDate play no part in equality.
            if (obj instanceof ITrend) {
                return timeInSecond == ((ITrend) obj).getTimeInSecond();
            }
            return false;
        }

        @Override
        public String getDate() {
            return EndDate;
        }

        @Override
        public long getTimeInSecond() {
            return timeInSecond;
        }

        @Override
        public void setTimeInSecond(long timeInSecond) {
            this.timeInSecond = timeInSecond;
        }
    }

    public static class IndexBean implements Serializable, ITrend {
        private static final long serialVersionUID = -8471538908292870357L;
        public long timeInSecond;
        public double ValueDailyGrowthRate;
        /**
         * The index series stores its date as TradingDay, so getDate returns this field instead of
         * EndDate.
         */
        public String TradingDay;

        @Override
        public int hashCode() {
            return Objects.hash(timeInSecond);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ITrend) {
                // Equality by time alone lets an index point match an average point or a manager
                // point at the same second.
                return timeInSecond == ((ITrend) obj).getTimeInSecond();
            }
            return false;
        }

        @Override
        public String getDate() {
            return TradingDay;
        }

        @Override
        public long getTimeInSecond() {
            return timeInSecond;
        }

        @Override
        public void setTimeInSecond(long timeInSecond) {
            this.timeInSecond = timeInSecond;
        }
    }

    /**
     * Extends FundDetailResp.IRetain, which supplies getDate to the three beans; this interface
     * adds read and write access to the time that equality depends on.
     */
    public interface ITrend extends FundDetailResp.IRetain {
        long getTimeInSecond();

        void setTimeInSecond(long timeInSecond);
    }
}
