/*
 * Gson fills this response for the home screen, which arrives under app and holds hot funds plus
 * two user sections. The user and adviser sections share one bean type carrying tools, banner
 * entries and a fund index list. All nested beans are Serializable, so the whole tree can be
 * written with Java serialization.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class HomeResp extends BaseResult {

    private static final long serialVersionUID = 3076378981445826313L;

    public AppBean app;

    public static class AppBean implements Serializable {

        private static final long serialVersionUID = -7328743310822059960L;

        // 热门基金
        @SerializedName("hot_fund")
        public List<HotFundBean> hotFund;

        /**
         * user and adviser are parsed with the same bean, and either is null if its key is absent.
         */
        public UserBean user;

        public UserBean adviser;

    }

    // 热门基金
    public static class HotFundBean implements Serializable {

        private static final long serialVersionUID = 8645997456960560697L;

        /**
         * Bound to the lowercase key code, while most other fields in this row keep PascalCase
         * keys.
         */
        public String code;
        // 基金名称
        public String name;
        // 日期
        public String TradingDay;
        // 单位净值
        public String UnitNV;
        // 日净值增长率
        public String NVDailyGrowthRate;
        // 日盈(每万份)
        public String DailyProfit;
        // 最近一周年化
        public String AnnualizedRRInSingleWeek;
        // 半年收益率
        public String RRInSixMonth;
        // 近1年收益率
        public String RRInSingleYear;
        /**
         * Read alongside TradingDay as a separate key; nothing here chooses between the two.
         */
        public String EndDate;

    }

    public static class UserBean implements Serializable {

        private static final long serialVersionUID = 2719455108791201332L;

        // 工具
        public List<String> tools;

        // 轮播图
        @SerializedName("rotation_chart")
        public List<String> rotationChart;

        // 指数列表
        @SerializedName("fund_index_list")
        public List<FundIndexBean> fundIndexList;

    }

    @Deprecated/* 已废弃  */
    public static class FundIndexBean implements Serializable {

        private static final long serialVersionUID = 2145633713594165881L;
        public int type;
        public String name;

    }
}
