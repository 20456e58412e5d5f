/*
 * Holds the response for a studio's fund books. The result fields come from BaseResult, and the
 * figures sit in one nested bean under data, each kept as the string the server sent.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

/**
 * 工作室记账本的返回信息
 */
public class StudioFundBooksResp extends BaseResult {
    private static final long serialVersionUID = -5477671287262736010L;

    public StudioFundBooksBean data;

    /**
     * Each figure pairs with an RR field of the same stem, such as yesReturn and yesReturnRR. Both
     * are raw strings, so callers parse them.
     */
    public static class StudioFundBooksBean implements Serializable{
        private static final long serialVersionUID = 7497622538805684035L;

        public String allReturn; //货币收益
        public String allReturnRR; //货币收益
        public String count; //总金额
        public String inReturn; //将用持仓收益
        public String inReturnRR; //将用持仓收益
        public String yesReturn; //昨收益
        public String yesReturnRR; //昨收益
    }
}
