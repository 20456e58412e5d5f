/*
 * Gson fills this response with a list of extra fund entries, using the shared
 * IndexValuationDetailBean.MoreFundBean type.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.bean.common.IndexValuationDetailBean;

import java.util.List;

public class IndexValuationMoreResp extends BaseResult {

    private static final long serialVersionUID = 7549866122529797547L;

    public List<IndexValuationDetailBean.MoreFundBean> data;
}
