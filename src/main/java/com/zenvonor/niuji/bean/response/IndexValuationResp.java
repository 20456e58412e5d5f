/*
 * Gson fills this response with a list of index valuation rows, each holding an index's
 * identifiers plus valuation figures such as PE, PB, ROE and dividend ratio, stored as strings.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class IndexValuationResp extends BaseResult {

    private static final long serialVersionUID = 56162671219141164L;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 8505272278622544535L;
        /**
         * A long, and the only 64-bit field, so large ids from the server still fit.
         */
        public long id;
        public String type;
        /**
         * An int, while secuCode is a string, so the two are read from separate keys and are not
         * interchangeable.
         */
        public int indexCode;
        public String indexName;
        /**
         * The valuation figures and their percentiles stay strings, so compare them only after
         * parsing.
         */
        public String pb;
        public String pbPerc;
        public String pe;
        public String pePerc;
        public String roe;
        public String dividendRatio;
        public String tradingDay;
        public String secuCode;
    }
}
