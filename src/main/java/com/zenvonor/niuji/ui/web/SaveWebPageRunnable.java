/*
 * Deferred step of a fund-page screenshot: hides the page section toggled by showPkBottom through
 * JavaScript, shows a loading message, then starts the permission-gated save of the page image.
 */
package com.zenvonor.niuji.ui.web;

class SaveWebPageRunnable implements Runnable {
    private final ShareActionCallback callback;

    SaveWebPageRunnable(ShareActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.webActivity.mWebView.loadUrl("javascript:showPkBottom(false)");
        callback.webActivity.showLoading("正在生成图片");
        callback.webActivity.saveWebPageImageWithPermission(callback.shareUrl);
    }
}
