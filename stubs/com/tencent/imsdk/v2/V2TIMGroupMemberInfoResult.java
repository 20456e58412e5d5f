// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): one page of a group's member list.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupMemberInfoResult {
    private final List<V2TIMGroupMemberInfo> memberInfoList;

    V2TIMGroupMemberInfoResult(List<V2TIMGroupMemberInfo> memberInfoList) {
        this.memberInfoList = memberInfoList;
    }

    public List<V2TIMGroupMemberInfo> getMemberInfoList() {
        return memberInfoList;
    }
}
