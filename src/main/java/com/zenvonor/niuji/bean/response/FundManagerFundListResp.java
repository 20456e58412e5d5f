/*
 * Lists the funds a manager has run, with tenure dates, days in office, performance, rank, type,
 * code and unit net value as strings.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class FundManagerFundListResp extends BaseResult{
    private static final long serialVersionUID = 8538603500049389803L;

    /**
     * data is null when the key is absent.
     */
    public List<FundManagerFundBean> data;

    public static class FundManagerFundBean implements Serializable {
        private static final long serialVersionUID = 481713725518010909L;

        /**
         * fundName | 基金名称
         */
        public String fundName;
        /**
         * accessionDate | 就任日期
         */
        public String accessionDate;

        /**
         * dimissionDate carries no doc comment; like the other dates it stays a string.
         */
        public String dimissionDate;
        /**
         * inDay | 任职天数
         */
        public String inDay;
        /**
         * return | 业绩
         */
        public String performance;
        /**
         * rank | 排名
         */

        public String rank;

        /**
         * innerCode is an int, while fundCode is a string.
         */
        public int innerCode;

        /**
         * fund_type | 基金类型
         */
        public String fundType;
        /**
         * fund_code | 基金代码
         */
        public String fundCode;
        /**
         * NVI | 单位净值
         */
        public String nVI;

        /**
         * Follow flag, false unless set or sent.
         */
        public boolean isFollow;
    }
}
