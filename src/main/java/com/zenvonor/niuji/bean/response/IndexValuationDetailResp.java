/*
 * Gson fills this response with a list of index valuation entries, using the shared
 * IndexValuationDetailBean.IndexValuationBean type.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.bean.common.IndexValuationDetailBean;

import java.util.List;

public class IndexValuationDetailResp extends BaseResult {

    private static final long serialVersionUID = -8404972846451044985L;

    public List<IndexValuationDetailBean.IndexValuationBean> data;

}
