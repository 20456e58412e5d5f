/*
 * Gson fills this response with the fund index list, reusing the tool bean type from
 * FundToolsDetailResp.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.util.List;

public class FundSettingsResp extends BaseResult {

    private static final long serialVersionUID = 8835465329835099262L;

    /**
     * Null when the key is absent, so callers must check it before iterating.
     */
    @SerializedName("fund_index_list")
    public List<FundToolsDetailResp.FundToolsBean> fundIndexList;
}
