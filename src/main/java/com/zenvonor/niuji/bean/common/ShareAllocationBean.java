/*
 * One allocation row whose values are all kept as preformatted strings.
 */
package com.zenvonor.niuji.bean.common;

public class ShareAllocationBean {
    public String timeStr;
    public String amount;
    public String netValue;
    public String price;
    public String rateOrCost;
}
