/*
 * Gson fills this response with a list of daily net value rows, each holding growth rate, date,
 * unit value and accumulated unit value as strings, plus a change flag.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 历史净值
 */
public class HisNetValueResp extends BaseResult {

    private static final long serialVersionUID = -3702726989116571992L;

    public List<HisNetValueBean> data;

    public static class HisNetValueBean implements Serializable {
        private static final long serialVersionUID = -8749078376367893790L;
        /**
         * This string and the change flag are separate keys, and nothing here derives one from the
         * other.
         */
        public String NVDailyGrowthRate;
        public String EndDate;
        // 单位净值
        public String UnitNV;

        public String AccumulatedUnitNV;

        /**
         * 是否上涨
         */
        public String change;
    }
}
