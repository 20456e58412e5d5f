package com.zenvonor.niuji.viewmodel.base;

/**
 * Loading state a view model posts to its activity: show (optionally with a message) or hide.
 */
public class LoadingState {

    private final boolean showLoading;
    private final String msg;

    public LoadingState(boolean showLoading) {
        this.showLoading = showLoading;
        this.msg = null;
    }

    /**
     * Shows loading with the given message.
     */
    public LoadingState(String msg) {
        this.showLoading = true;
        this.msg = msg;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public String getMsg() {
        return msg;
    }
}
