/*
 * Returns the user's hot funds as a list under data, reusing HomeResp.HotFundBean so both
 * responses share one element type.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.util.List;

/**
 * 获取用户的热门基金
 */
public class UserHotFundResp extends BaseResult {
    private static final long serialVersionUID = 3036846080768340028L;

    public List<HomeResp.HotFundBean> data;

}
