/*
 * Holds one net value with its information date, both kept as strings.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class FundAllocationNetValueResp extends BaseResult{
    private static final long serialVersionUID = -5625480858274015824L;
    /**
     * A single object rather than a list.
     */
    public FundAllocationNetValueBean data;

    public static class FundAllocationNetValueBean implements Serializable {
        private static final long serialVersionUID = 4113531526753377763L;
        /**
         * UnitNV | 净值
         */
        public String unitNV;
        /**
         * EndDate | 信息日期
         */
        public String endDate;
    }



}
