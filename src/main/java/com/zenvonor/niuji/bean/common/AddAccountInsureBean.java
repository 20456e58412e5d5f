/*
 * Holds the inputs for adding an insurance holding: the chosen platform and policy, the amount and
 * cost as strings, a pay type, and start and end text.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.bean.response.SearchInsureResp;
import com.zenvonor.niuji.bean.response.SearchPlatformResp;

public class AddAccountInsureBean {
    public SearchPlatformResp.SearchPlatformBean selectPlatform;
    public SearchInsureResp.SearchInsureBean selectInsure;
    public String holdAmount;
    public String holdCost;
    public int payType;
    public String startAt;
    public String endAt;
    public int selectPos = -1;

}
