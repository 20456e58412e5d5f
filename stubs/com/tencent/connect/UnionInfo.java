// Stand-in for the QQ open SDK (com.tencent.tauth:qqopensdk, not served): the signed-in user's union ID
// (see AccountQuery: with no QQ account on this machine it answers onError).
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UnionInfo extends AccountQuery {
    public UnionInfo(Context context, QQToken token) {
        super(context, token);
    }

    public void getUnionId(IUiListener listener) {
        query("get_union_id", listener);
    }
}
