/*
 * Contract for a screen that shows or hides a loading dialog, optionally with a message, and
 * exposes its Handler and Lifecycle.
 */
package com.zenvonor.niuji.api;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;

public interface LoadingView {

    /**
     * 显示loadingDialog
     */
    void showLoading();

    /**
     * 显示loadingDialog
     */
    void showLoading(String msg);

    /**
     * 隐藏loadingDialog
     */
    void dismissLoading();

    /**
     * 返回一个handler
     */
    Handler getBaseHandler();

    Lifecycle getDefaultLifecycle();
}
