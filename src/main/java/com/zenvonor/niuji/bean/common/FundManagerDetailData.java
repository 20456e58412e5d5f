/*
 * List items for a fund manager detail screen, each holding response data for one section and
 * reporting a distinct view type from 60 to 68 so a multi-type adapter picks its layout. Some
 * items also carry the manager name or a selection index next to the data.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.bean.response.FundManagerFundListResp;
import com.zenvonor.niuji.bean.response.FundManagerInfoResp;
import com.zenvonor.niuji.bean.response.FundManagerLevelResp;
import com.zenvonor.niuji.bean.response.FundManagerScoreResp;
import com.zenvonor.niuji.bean.response.FundManagerTrendResp;
import com.zenvonor.niuji.bean.response.IndustryResp;
import com.zenvonor.niuji.bean.response.ReverseStockSplitResp;

import java.util.LinkedHashMap;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FundManagerDetailData {

    /**
     * 基金经理信息
     */
    public static class FundManagerInfo implements MultiItemEntity {
        public FundManagerInfoResp.FundManagerInfoBean managerInfoBean;

        @Override
        public int getItemType() {
            return 60;
        }
    }

    /**
     * Holds the same info bean type as FundManagerInfo but reports view type 61, so the same data
     * can be shown in a second layout.
     */
    public static class FundManagerInfo2 implements MultiItemEntity {
        public FundManagerInfoResp.FundManagerInfoBean managerInfoBean;

        @Override
        public int getItemType() {
            return 61;
        }
    }

    /**
     * 基金经理得分
     */
    public static class FundManagerScore implements MultiItemEntity {
        public FundManagerScoreResp.ScoreBean scoreBean;

        public String managerName;

        @Override
        public int getItemType() {
            return 62;
        }
    }

    /**
     * 基金经理走势
     */
    public static class FundManagerTrend implements MultiItemEntity {
        public FundManagerTrendResp.FundManagerTrendBean fundManagerTrendBean;

        /**
         * Defaults to 0, unlike the timeSelection fields in FundDetailBean and
         * IndexValuationDetailBean, which start at 12.
         */
        public int timeSelection;

        public String managerName;

        @Override
        public int getItemType() {
            return 63;
        }
    }

    /**
     * 基金经理等级
     */
    public static class FundManagerLevel implements MultiItemEntity {
        public FundManagerLevelResp.ScoreBean scoreBean;

        @Override
        public int getItemType() {
            return 64;
        }
    }

    /**
     * 基金经理投资分布
     */
    public static class FundManagerDistribute implements MultiItemEntity {
        /**
         * LinkedHashMap keeps entries in insertion order, so iterating yields them in the order
         * they were put.
         */
        public LinkedHashMap<String, IndustryResp.IndustryBean> data;

        /**
         * Starts at -1, which is no valid list index, while the other tab selections in this
         * package start at 0.
         */
        public int tabSelection = -1;


        @Override
        public int getItemType() {
            return 65;
        }
    }

    /**
     * 在管基金
     */
    public static class FundManagerCurrentFunds implements MultiItemEntity {
        public List<FundManagerFundListResp.FundManagerFundBean> data;

        @Override
        public int getItemType() {
            return 66;
        }
    }

    /**
     * 历任基金
     */
    public static class FundManagerHistoryFunds implements MultiItemEntity {
        /**
         * Same element type as FundManagerCurrentFunds; only the view type, 67 instead of 66,
         * separates the two lists.
         */
        public List<FundManagerFundListResp.FundManagerFundBean> data;

        @Override
        public int getItemType() {
            return 67;
        }
    }

    public static class FundManagerReserveStockSplit implements MultiItemEntity {

        public List<ReverseStockSplitResp.ReverseStockSplitBean> data;

        @Override
        public int getItemType() {
            return 68;
        }
    }
}
