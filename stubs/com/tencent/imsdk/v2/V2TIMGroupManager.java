// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): group (live room) members, kept by the
// in-memory LocalIMServer.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    /** One page of members in join order. */
    private static final int PAGE_SIZE = 100;

    V2TIMGroupManager() {
    }

    /**
     * The filter argument is ignored and members come back in join order, 100 per page, with
     * nextSeq used as the index of the first one; the Tencent IM SDK instead filters members by
     * role.
     */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMGroupMemberInfo> all = LocalIMServer.getInstance().members(groupID);
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(from + PAGE_SIZE, all.size());
        V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult(new ArrayList<>(all.subList(from, to)));
        V2TIMManager.post(() -> {
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    public void getGroupOnlineMemberCount(String groupID, V2TIMValueCallback<Integer> callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        int count = LocalIMServer.getInstance().members(groupID).size();
        V2TIMManager.post(() -> {
            if (callback != null) {
                callback.onSuccess(count);
            }
        });
    }
}
