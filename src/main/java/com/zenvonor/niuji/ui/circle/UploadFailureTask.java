/*
 * Runs on the activity's handler after a failed cover upload, clearing the loading indicator and
 * showing an upload-failed message.
 */
package com.zenvonor.niuji.ui.circle;

class UploadFailureTask implements Runnable {
    private final UploadResultListener listener;

    public UploadFailureTask(UploadResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    public void run() {
        listener.activity.dismissLoading();
        listener.activity.showFailure("图片上传失败");
    }
}
