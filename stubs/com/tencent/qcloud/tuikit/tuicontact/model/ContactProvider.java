// Stand-in for TUIKit's contact module (not published): reads contacts' profiles from the IM SDK.
package com.tencent.qcloud.tuikit.tuicontact.model;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

import java.util.ArrayList;
import java.util.List;

public class ContactProvider {
    private static final String MODULE = "TUIContact";

    public void getUserInfo(List<String> userIdList, IUIKitCallback<List<ContactItemBean>> callback) {
        V2TIMManager.getInstance().getUsersInfo(userIdList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                List<ContactItemBean> contacts = new ArrayList<>();
                for (V2TIMUserFullInfo info : infos) {
                    ContactItemBean bean = new ContactItemBean();
                    bean.setId(info.getUserID());
                    bean.setNickName(info.getNickName());
                    bean.setAvatarUrl(info.getFaceUrl());
                    bean.setSignature(info.getSelfSignature());
                    contacts.add(bean);
                }
                if (callback != null) {
                    callback.onSuccess(contacts);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(MODULE, code, desc);
                }
            }
        });
    }
}
