/*
 * Event wrapper holding any Serializable message, though the wrapper class itself is not
 * Serializable.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.diagnose;

import java.io.Serializable;

public class DiagnoseMsgEvent {
    public static final String EVENT_DIAGNOSE_MSG = "event_diagnose_msg";
    public Serializable msg;
}
