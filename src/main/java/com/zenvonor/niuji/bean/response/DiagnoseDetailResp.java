/*
 * Wraps a single DiagnoseListResp.DiagnoseBean as the data payload of a BaseResult response.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

public class DiagnoseDetailResp extends BaseResult{
    private static final long serialVersionUID = -1700222070453120350L;

    public DiagnoseListResp.DiagnoseBean data;
}
