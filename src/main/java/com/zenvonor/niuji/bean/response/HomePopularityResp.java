/*
 * Gson fills this response with a list of popular funds, reusing the hot fund row from HomeResp.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.util.List;

public class HomePopularityResp extends BaseResult {

    private static final long serialVersionUID = -8105217617082868194L;

    public List<HomeResp.HotFundBean> data;
}
