/*
 * Runs the delayed fund screenshot step: hides the page's bottom bar by script, shows a loading
 * message, then asks for storage permission and saves the long image.
 */
package com.zenvonor.niuji.ui.web;

class LongImageRunnable implements Runnable {

    private final ShareClickListener shareClickListener;

    LongImageRunnable(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @Override
    public void run() {
        shareClickListener.activity.webView.loadUrl("javascript:showPkBottom(false)");
        shareClickListener.activity.showLoading("正在生成图片");
        shareClickListener.activity.saveWebPageWithPermission(shareClickListener.shareUrl);
    }
}
