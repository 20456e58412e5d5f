// Stand-in for the QQ open SDK (com.tencent.tauth:qqopensdk, not served): answer of a sign-in or profile request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
