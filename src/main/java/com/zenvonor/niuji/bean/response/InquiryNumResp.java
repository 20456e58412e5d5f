/*
 * Wraps two lists of strings in data: ing, the users currently in consultation, and wait, the
 * users waiting. Either list is null if its key is absent.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class InquiryNumResp extends BaseResult {
    private static final long serialVersionUID = 6478460079347727816L;
    /**
     * 出参
     * 是	array	返回数据
     */
    public InquiryNumData data;

    public static class InquiryNumData implements Serializable {
        private static final long serialVersionUID = -7624499667220096762L;

        /**
         * 是	array	问诊中用户
         */
        public List<String> ing;
        /**
         * 是	array	等待用户
         */

        public List<String> wait;
    }
}
