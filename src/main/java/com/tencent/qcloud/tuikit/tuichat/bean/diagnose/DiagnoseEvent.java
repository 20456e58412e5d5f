/*
 * Serializable event carrying a single int status, with DIAGNOSE_EVENT as its string key constant.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.diagnose;

import java.io.Serializable;

public class DiagnoseEvent implements Serializable {
    public static final String DIAGNOSE_EVENT = "diagnose_event";
    private static final long serialVersionUID = -219362590745099504L;
    public int status;
}
