/*
 * Gson fills this response with a list of daily rows, each holding the annualized weekly return,
 * the daily profit and the trading day, all as strings.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class HisAnnualizeResp extends BaseResult {

    private static final long serialVersionUID = 2952923065172918894L;
    public List<HisAnnualizeData> data;

    public static class HisAnnualizeData implements Serializable {
        private static final long serialVersionUID = -702952370800030194L;
        public String AnnualizedRRInSingleWeek;
        public String DailyProfit;
        public String TradingDay;
    }
}
