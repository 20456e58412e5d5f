/*
 * Holds a hand-entered fund holding: the chosen platform and fund, with its income, price, cost
 * and amount kept as strings.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.bean.response.SearchFundResp;
import com.zenvonor.niuji.bean.response.SearchPlatformResp;

public class AddAccountFundManualBean {
    public SearchPlatformResp.SearchPlatformBean selectPlatform;
    public SearchFundResp.SearchFundBean selectFund;
    public String holdIncome;
    public String holdPrice;
    public String holdCost;
    public String holdAmount;
    /**
     * Starts at -1, which is below every list index.
     */
    public int selectPos = -1;

}
