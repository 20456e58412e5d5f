/*
 * Wraps a single ReportListResp.ReportDetailBean, the same type used for each entry of a report
 * list.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

public class ReportDetailResp extends BaseResult {
    private static final long serialVersionUID = 6308893537491430073L;

    public ReportListResp.ReportDetailBean data;
}
