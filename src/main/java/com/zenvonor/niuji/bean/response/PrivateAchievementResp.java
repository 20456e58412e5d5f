/*
 * Maps one object of return figures for several periods. All of them are kept as strings exactly
 * as sent, so callers must parse them before doing arithmetic.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class PrivateAchievementResp extends BaseResult {
    private static final long serialVersionUID = -3395671138373073492L;

    public static class PrivateAchievement implements Serializable {
        private static final long serialVersionUID = -8642412045643381846L;

        public String RRSinceStart;
        public String RRInSingleYear;
        public String RRInSingleMonth;
        public String RRInThreeYear;
        public String RRInTwoYear;
        public String RRInSixMonth;
        public String RRInSingleWeek;
        public String RRInTenYear;
        public String RRInFiveYear;
        public String RRInThreeMonth;
        public String RRSinceThisYear;
        public String AnnualizedRRSinceStart;
        public String AnnualizedRRInTenYear;
        public String AnnualizedRRInThreeYear;
        public String AnnualizedRRInTwoYear;
        public String AnnualizedRRInFiveYear;
        /**
         * week, month, month3 and month6 are separate keys from the RR fields above and are filled
         * independently of them.
         */
        public String week;
        public String month;
        public String month3;
        public String month6;
    }

    public PrivateAchievement data;
}
