/*
 * Row models for the private fund product detail list, each returning a fixed item type from 701
 * to 705 so a multi-item adapter can pick a layout. The rows hold summary values, performance
 * state, net value and achievement history, the product record and announcement terms. Most carry
 * plain strings for display, while the performance and history rows wrap response objects together
 * with the user's current selections.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.bean.response.HisNetValueResp;
import com.zenvonor.niuji.bean.response.PrivateAchievementResp;
import com.zenvonor.niuji.bean.response.PrivatePerformanceResp;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 私募基金产品详情的adapter数据
 */

public class PrivateFundDetailBean {

    /**
     * Summary row; every value is kept as a string and shown as given.
     */
    public static class FundInfoBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 701;
        }

        public String ProductNameAbbr;//基金名称
        public String AccumulatedUnitNV;//基金净值
        public String RRSinceThisYear;//年初至今
        public String AnnualizedRRSinceStart;//成立以来年化
        public String RRSinceStart;//成立以来

        public String CompanyCode; //前端基金编码
        public String StartDate; //成立日
        public String UnitNV; //单位净值
        public String FundMember; //基金经理
        public String InvestStrategy; //投资策略
        public String SubStrategy; //投资子策略
        public String RegNum; //基金备案编码
        public String EndDate; //基金到期日
    }

    /**
     * 基金业绩
     */
    public static class FundAchievesBean implements Serializable, MultiItemEntity {

        private static final long serialVersionUID = -7061545180602163001L;
        /**
         * Only this row is Serializable, so its response object must also be serializable for the
         * row to serialize.
         */
        public PrivatePerformanceResp fundDetailResp;

        @Override
        public int getItemType() {
            return 702;
        }

        /**
         * The time selection starts at 12, while the tab and type selections start at 0.
         */
        public int timeSelection = 12;
        public int tabSelection;
        public int typeSelection;
    }

    /**
     * 基金历史净值和历史业绩
     */
    public static class FundHistoryBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 703;
        }

        public HisNetValueResp hisNetValueResp;
        public PrivateAchievementResp hisAchievementResp;
        /**
         * Index of the curve currently shown, 0 by default.
         */
        public int currentIndex;//当前选择的曲线
    }

    /**
     * 基金产品档案
     */
    public static class FundRecordBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 704;
        }

        public String ProductName; //产品名称
        public String CustodianBank;  //托管银行
        public String RiskReturnCharacter;  //风险收益特征
        public String StartDate; //起始日期
        public String FundAdviser; //基金顾问
        public String ProductNameAbbr;

        public String CompanyCode; //前端基金编码
        public String FundMember; //基金经理
        public String InvestStrategy; //投资策略
        public String InvestTarget; //投资标的
    }


    /**
     * 基金公告
     */
    public static class FundAnnouncementBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 705;
        }

        public String PrecautiousLine; //预警线
        public String LockupPeriod; //封闭期
        public String StopLossLine; //止损线
        public String MaturityDate; //产品到期时间
        public String SFChargeRateInfoA;//申购费率
        public String SFChargeRateInfoB;//赎回费率1
        public String SFChargeRateInfoC;//赎回费率2
        public String SFChargeRateInfoE;//认购费率
        public String OpenPerDesc;//定期开放日
    }
}
