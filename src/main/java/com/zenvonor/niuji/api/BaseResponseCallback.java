/*
 * Turns a finished Request into typed callbacks: it cancels the call, clears the listener, then
 * hands data cast to T to onSuccess, or a BaseResult to onFailure, which by default toasts any
 * non-empty message.
 */
package com.zenvonor.niuji.api;

import android.text.TextUtils;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.utils.ToastUtils;

public abstract class BaseResponseCallback<T extends BaseResult> implements ResponseListener {

    public abstract void onSuccess(T t);

    public void onFailure(BaseResult errResult) {
        if (!TextUtils.isEmpty(errResult.getMessage())) {
            ToastUtils.showToast(NiujiApp.getApp(), errResult.getMessage());
        }
    }

    @Override
    public void onResponse(Request request) {
        request.getCall().cancel();
        request.clearListener();
        if (request.isSuccess()) {
            T t;
            try {
                // T erases to BaseResult, so this cast checks only that. A narrower mismatch
                // throws from onSuccess's bridge method, and any ClassCastException thrown inside
                // onSuccess also lands in the catch below.
                t = (T) request.getData();
                onSuccess(t);
            } catch (ClassCastException e) {
                BaseResult errData
                        = new BaseResult("data_parse_error", NiujiApp.getApp().getString(R.string.network_data_parse_error));
                errData.setStatusCode(ErrorCodes.ERROR_DATA_PARSE);
                request.setData(errData);
                onFailure(((BaseResult) request.getData()));
            }
        } else {
            onFailure(((BaseResult) request.getData()));
        }
    }
}
