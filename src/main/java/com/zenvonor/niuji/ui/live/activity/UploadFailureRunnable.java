/*
 * Runs on the activity handler after a cover upload fails: it closes the loading dialog and shows
 * the image-upload failure message.
 */
package com.zenvonor.niuji.ui.live.activity;

class UploadFailureRunnable implements Runnable {
    private final UploadResultListener listener;

    UploadFailureRunnable(UploadResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.dismissLoading();
        this.listener.activity.showFailure("图片上传失败");
    }
}
