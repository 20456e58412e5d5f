/*
 * Gson fills this response with a list of holding rows, each describing one stock in the fund and
 * mixing PascalCase and camelCase keys.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 重仓持股
 */
public class HeavilyHeldResp extends BaseResult {

    private static final long serialVersionUID = 3358127458456210423L;
    public List<HeavilyHeldBean> data;

    public static class HeavilyHeldBean implements Serializable {
        private static final long serialVersionUID = -3445611980303188766L;
        /**
         * An int, so a missing value reads 0; every other field is a string.
         */
        public int StockInnerCode;
        public String SecuAbbr;
        public String ReportDate;
        public String RatioInNV;
        /**
         * This field and ChiName are separate keys, and each stays null when absent.
         */
        public String ChiSpelling;
        public String ChiName;

        // 当前价格
        public String newPrice;

        // 涨跌幅
        public String range;
        /**
         * Lowercase, unlike SecuAbbr, so it binds only to a key with this exact casing.
         */
        public String secuCode;
        public String status;
    }
}
