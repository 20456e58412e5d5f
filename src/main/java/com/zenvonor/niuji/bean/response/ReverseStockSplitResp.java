/*
 * Maps a list of rows, each with a name, a security code, an int inner code, and price, value and
 * change figures kept as strings.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class ReverseStockSplitResp extends BaseResult {
    private static final long serialVersionUID = -3071213097791740993L;

    public static class ReverseStockSplitBean implements Serializable {
        private static final long serialVersionUID = -3950358406953693552L;

        public String Name;
        public String SecuCode;
        /**
         * StockInnerCode is the only int field, so a JSON null leaves it 0.
         */
        public int StockInnerCode;
        public String SharesHolding;
        public String Price;
        public String MarketValue;
        public String ChangePCT;
    }

    public List<ReverseStockSplitBean> data;
}
