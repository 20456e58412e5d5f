package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class InquiryDetailResp extends BaseResult {
    private static final long serialVersionUID = 272800535648986962L;

    /**
     * 出参
     * 否	array	返回数据
     * 否	array	用户接受状态
     * 否	int	已结束问诊数
     * 否	int	拒绝问诊数
     * 否	int	问诊进度中
     * 否	int	待回答数
     */

    public InquiryDetailBean data;

    /**
     * All four counters are primitive ints, so a counter missing from the payload reads 0, the
     * same as a real zero.
     */
    public static class InquiryDetailBean implements Serializable {
        private static final long serialVersionUID = -7256916024835970179L;

        /**
         * 是	int	已完成问诊数
         */
        public int diagnosed;
        /**
         * 是	int	拒绝问诊数
         */
        public int refuse;
        /**
         * 是	int	问诊中数
         */
        public int inquiring;
        /**
         * 是	int	待回答数
         */
        public int question;
    }
}
