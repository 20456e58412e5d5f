/*
 * Returns the tool settings as a list of FundToolsDetailResp.FundToolsBean in data.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.util.List;

public class MainToolsSettingsResp extends BaseResult {
    /**
     * 出参
     * 是	array	返回数据
     */
    private static final long serialVersionUID = 4719319661540021127L;
    public List<FundToolsDetailResp.FundToolsBean> data;

}
