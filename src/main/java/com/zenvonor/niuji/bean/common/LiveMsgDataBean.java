/*
 * Holder for one live chat message: text, a custom type and payload, and the IM sender.
 */
package com.zenvonor.niuji.bean.common;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

public class LiveMsgDataBean {

    public String text;

    public int customMsgType;

    public String customMsg;

    public V2TIMGroupMemberInfo sender;
}
