package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

/**
 * Fields sit at the top level, not under data. The strings come preformatted, for example
 * "平均净值0.93", so they are shown as sent.
 */
public class LabelDetailResp extends BaseResult {

    /**
     * id : 1
     * name : 指数产品
     * day : 盈利570天
     * year : 年化收益率10%以上
     * title : 稳健收益
     * nv : 平均净值0.93
     * dailyProfit : 日收益20%以内
     * annualizedRRInSingleWeek : 单周收益20%以内
     * tradingDay : 近三月下跌交易日43天占比27%
     * time : 持有时间:38天以上
     * type : 0
     */
    private static final long serialVersionUID = 1346787484239109006L;
    public int id;
    public String name;
    public String day;
    public String year;
    public String title;
    public String nv;
    public String dailyProfit;
    public String annualizedRRInSingleWeek;
    public String tradingDay;
    public String time;
    public int type;
    public String secucode;
}
