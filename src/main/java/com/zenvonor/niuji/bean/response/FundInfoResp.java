package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

/**
 * Fields sit at the top level, not inside data.
 */
public class FundInfoResp extends BaseResult {
    private static final long serialVersionUID = 1788210508405475488L;
    /**
     * chi_name | 基金名称
     */
    public String chiName;

    /**
     * establishment_date_day |基金成立日
     */
    public String establishmentDateDay;

    /**
     * fund_type | 基金类型
     */
    public String fundType;

    /**
     * fund_style_name | Morningstar 基金风格( Morningstar Style Box Styles, Morningstar Style Box Styles)(追溯至成立日期当期 )
     */
    public String fundStyleName;

    public String secuCode; //基金代码
    public String secuAbbr; //基金交易简称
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
     * return 上期年化收益率
     */
    @SerializedName("return")
    public String returns;

    /**
     * 风险类型
     */
    public String riskLevel;

    /**
     * 每日收益 | yesterday
     */
    public String dailyProfit;

    /**
     * unit_nv | 单位净值 当前日期
     */
    public String unitNV;

    /**
     * 近一周年化利率
     */
    public String annualizedRRInSingleWeek;

    /**
     * chiSpelling and isFollow bind by field name. isFollow is false when absent.
     */
    public String chiSpelling;

    public boolean isFollow;
}
