/*
 * Applies the retry rule after a failed upload, using the counter it shares with download
 * failures. At 3 it hides loading, shows a failure and resets the counter; below 3 it increments
 * the counter and restarts the loop on the same pending image.
 */
package com.zenvonor.niuji.ui.tools.activity;

class UploadRetryRunnable implements Runnable {
    private final UploadResultListener resultListener;

    public UploadRetryRunnable(UploadResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void run() {
        if (resultListener.activity.getRetryCount() == 3) {
            resultListener. activity.dismissLoading();
            resultListener.  activity.showFailure("图片加载失败");
            resultListener.activity.setRetryCount( 0);
        } else {
            resultListener.activity.setRetryCount(resultListener.activity.getRetryCount() + 1);
            resultListener.activity.uploadPendingImages(resultListener. articleUrl);
        }
    }
}
