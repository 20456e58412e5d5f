package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Fund archive fields sit at the top level of this response, not inside a data object.
 */
public class FundArchivesResp extends BaseResult {
    private static final long serialVersionUID = 1966298190925803724L;

    /**
     * chi_name | 基金名称
     */
    public String chiName;

    /**
     * code | 基金代码
     */
    public String secuCode;

    public String secuAbbr; //基金缩写
    /**
     * company | 管理人(追溯至成立日期当期 )
     */
    public String company;

    /**
     * establishment_date | 基金成立日期
     */
    public String establishmentDateDay;



    /**
     * fund_type | 基金类型
     */
    public String fundType;

    /**
     * risk_level | 风险等级，为A-R1，R1-R2，R2-R3，R3-R4，R4-R5，R5-R6，R6-无；
     */
    public String riskLevel;

    /**
     * fund_style_name | Morningstar 基金风格( Morningstar Style Box Styles, Morningstar Style Box Styles)(追溯至成立日期当期 )
     */
    public String fundStyleName;

    /**
     * total_shares | 基金份额
     */
    public String totalShares;

    /**
     * early_year | 年初到现在业绩回报
     */
    public String earlyYear;

    /**
     * nv_daily_growth_rate | 净值增长率
     */
    public String nVDailyGrowthRate;

    /**
     * nv_daily_growth_rate_info_publ_date |  净值增长率信息公布日期
     */
    public String nVDailyGrowthRateInfoPublDate;

    /**
     * fund_manager | 基金经理
     */
    public List<FundManagerBean> fundManager;

    /**
     * nvi 单位净值
     */
    public String nVI;

    /**
     * unitNV
     */
    public String unitNV;

    /**
     * chiSpelling
     */
    public String chiSpelling;

    /**
     * lowest_sum_purll
     */
    public String lowestSumPurLL;

    /**
     * establishmentDate_Day 基金成立日期
     */
    public String establishmentDate;

    /**
     * isFollow binds by field name and is false when the payload omits it.
     */
    public boolean isFollow;

    /**
     * Per-manager entry. personalCode is an int, so the payload must send a number.
     */
    public static class FundManagerBean implements Serializable {
        private static final long serialVersionUID = -5989908307694891252L;
        /**
         * name | 基金经理名字
         */
        public String name;

        /**
         * personal_code | 人员代码，内部员工id
         */
        public int personalCode;

        /**
         * manager_background | 历史管理过的基金，多个基金之间用分号分开
         */
        public String managerBackground;

        /**
         * manager_experience_time | 从业经验汇总
         */
        public String managerExperienceTime;

        /**
         * manager_accession_date | 从业时间
         */
        public String managerAccessionDate;

        /**
         * manager_annual_rr_i_i | 该基金经理历史收益汇总，需要根据此次经理管理的所有基金以及其不同的管理时间，算出该经理总的累计收益率最终使用同类平均
         */
        public String managerAnnualRRII;

        /**
         * fundmanager_annual_rr_i_i | 该基金上任以来的累计收益率（跟现在分离）
         */
        public String fundmanagerAnnualRRII;

        /**
         * manager_practice_date | 经验年限
         */
        public String managerPracticeDate;
    }
}
