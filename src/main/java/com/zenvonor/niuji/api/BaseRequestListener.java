/*
 * Turns a finished Request into listener callbacks: onResponse releases the call and the listener,
 * then passes String data to onSuccess and BaseResult data to onFailure.
 */
package com.zenvonor.niuji.api;

import android.text.TextUtils;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.utils.ToastUtils;

public abstract class BaseRequestListener implements ResponseListener {
    @Override
    public void onResponse(Request request) {
        request.getCall().cancel();
        //不移除listener会导致内存泄漏
        request.clearListener();
        if (request.isSuccess()) {
            try {
                //noinspection unchecked
                onSuccess((String) request.getData());
            } catch (ClassCastException e) {
                // Data that is not a String, such as a parsed BaseResult, fails the cast and is
                // reported as an ERROR_DATA_PARSE failure instead.
                BaseResult result = new BaseResult("data_parse_error", NiujiApp.getApp().getString(R.string.network_data_parse_error));
                result.setStatusCode(ErrorCodes.ERROR_DATA_PARSE);
                request.setData(result);
                onFailure((BaseResult) request.getData());
            }
        } else {
            onFailure((BaseResult) request.getData());
        }
    }

    public abstract void onSuccess(String data);

    /**
     * The default failure handling only shows a toast for a non-empty message; overrides replace
     * it.
     */
    public void onFailure(BaseResult error) {
        if (!TextUtils.isEmpty(error.getMessage())) {
            ToastUtils.showToast(NiujiApp.getApp(), error.getMessage());
        }
    }
}
