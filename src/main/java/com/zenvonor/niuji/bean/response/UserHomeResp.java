/*
 * Carries the user's home configuration at the top level: tool names as strings, a hot fund switch
 * and the hot fund list, reusing HomeResp's bean type.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.util.List;

/**
 * 获取用户自定义的诊断信息
 */
public class UserHomeResp extends BaseResult {
    private static final long serialVersionUID = -7174397066565173075L;

    public List<String> tools;
    @SerializedName("hot_fund_status")
    public boolean hotFundStatus;
    @SerializedName("hot_fund")
    public List<HomeResp.HotFundBean> hotFund;
}
