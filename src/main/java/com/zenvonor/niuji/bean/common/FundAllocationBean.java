/*
 * Plain holder of four string values for one fund allocation row.
 */
package com.zenvonor.niuji.bean.common;

public class FundAllocationBean {

    public String timeStr ;
    public String price;
    public String netValue;
    public String rateOrCost;
}
