/*
 * Maps a fund screening result: a total count plus a list of FundResultBean entries.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class SelectFundResultResp extends BaseResult {


    private static final long serialVersionUID = 1812902731325745390L;

    /**
     * Read straight from the JSON, not computed from data, so it can differ from data.size().
     */
    public int total;
    public List<FundResultBean> data;

    public static class FundResultBean implements Serializable {

        private static final long serialVersionUID = 1383206739286886336L;

        public int InnerCode;
        public String SecuCode;
        public String SecuAbbr;
        public String ChiName;
        public int StockInnerCode;
        public String RatioInNV;
        /**
         * Gson fills a LinkedHashMap in the order the keys appear in the JSON object, so iterating
         * it follows the payload's order.
         */
        public LinkedHashMap<String, String> SingleRatioInNV;
        public String fundCode;
    }
}
