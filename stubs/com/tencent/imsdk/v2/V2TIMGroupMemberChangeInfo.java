// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): a changed member attribute (mute time).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberChangeInfo {
}
