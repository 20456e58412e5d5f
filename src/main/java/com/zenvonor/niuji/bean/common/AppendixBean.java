/*
 * Pairs a local file with the appendix details submitted alongside it for a report.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.bean.response.ReportListResp;

import java.io.File;
import java.io.Serializable;

public class AppendixBean implements Serializable {

    private static final long serialVersionUID = -6528881457528550609L;
    /**
     * 文件
     */
    public File file;

    /**
     * 提交的报告报表附录信息
     */
    public ReportListResp.AppendixSubmitBean submitBean;
}
