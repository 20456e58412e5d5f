/*
 * Gson fills this response with a list of sector rows, each holding a code, names, unit value,
 * volume and change figures. Every field is kept as a string.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 热门板块
 */
public class HotPlateResp extends BaseResult {

    private static final long serialVersionUID = 7195070191514020608L;
    public List<FundData> data;

    public static class FundData implements Serializable {

        private static final long serialVersionUID = 657639037781837146L;
        /**
         * Every field is a string, so numeric sorting or sign checks on change need parsing first.
         */
        public String code;
        public String name;
        public String secuAbbr;
        public String unitNV;
        public String volume;
        public String change;
        public String changeRatio;
    }
}
