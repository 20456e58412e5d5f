/*
 * Serializable diagnosis state: an int status plus the flags isTeacher and showEvaluation, with
 * DIAGNOSE_INFO as its string key constant.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.diagnose;

import java.io.Serializable;

public class DiagnoseInfo implements Serializable {
    public static final String DIAGNOSE_INFO = "diagnose_info";
    private static final long serialVersionUID = 2892011102530487727L;
    public boolean isTeacher;
    public boolean showEvaluation;
    public int status;
}
