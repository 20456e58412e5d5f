/*
 * Wraps a list of SearchResp.CommunityDataBean as the data of a fund community response.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.util.List;

public class FundCommunityResp extends BaseResult {
    private static final long serialVersionUID = 8923513570233560371L;

    public List<SearchResp.CommunityDataBean> data;
}
