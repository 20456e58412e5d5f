/*
 * Holds the inputs for adding a share holding: the chosen platform and share, with the amount and
 * cost kept as strings.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.bean.response.SearchPlatformResp;
import com.zenvonor.niuji.bean.response.SearchShareResp;

public class AddAccountShareBean {

    /**
     * 当前选中的渠道
     */
    public SearchPlatformResp.SearchPlatformBean selectPlatform;
    /**
     * 当前选中的股票
     */
    public SearchShareResp.SearchShareBean selectShare;
    /**
     * 持有金额
     */
    public String holdAmount;
    /**
     * 持仓成本
     */
    public String holdCost;
    /**
     * Starts at -1, which is below every list index.
     */
    public int selectPos = -1;
}
