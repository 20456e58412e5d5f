// Stand-in for TUIKit's TUICore module (not published): result callback of TUIKit operations.
package com.tencent.qcloud.tuicore.component.interfaces;

public interface IUIKitCallback<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
