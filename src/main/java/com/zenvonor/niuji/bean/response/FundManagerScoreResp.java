/*
 * Gson fills this response with five score series for a fund manager under data, one List<Double>
 * per dimension.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class FundManagerScoreResp extends BaseResult {
    private static final long serialVersionUID = -5208624511526989804L;

    public ScoreBean data;

    public static class ScoreBean implements Serializable {
        private static final long serialVersionUID = -2760511696191218696L;

        /**
         * 收益
         */
        public List<Double> profit;

        /**
         * 稳定性
         */
        public List<Double> stable;

        /**
         * 风险管理
         */
        public List<Double> riskManagement;

        /**
         * 投资经验
         */
        public List<Double> experience;

        /**
         * 管理规模
         */
        public List<Double> scale;
    }
}
