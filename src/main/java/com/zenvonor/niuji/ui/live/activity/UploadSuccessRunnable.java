/*
 * Applies a finished cover upload on the activity handler. It closes the loading dialog, writes
 * accessUrl into courseCoverSize when isCoverSize is true or into courseCover otherwise, and
 * refreshes item 0 so the new cover shows.
 */
package com.zenvonor.niuji.ui.live.activity;

import com.zenvonor.niuji.bean.common.OpenClassEditBean;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

class UploadSuccessRunnable implements Runnable {
    private final COSXMLUploadTask.COSXMLUploadTaskResult result;
    private final UploadResultListener listener;

    UploadSuccessRunnable(UploadResultListener listener, COSXMLUploadTask.COSXMLUploadTaskResult result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        listener.activity.dismissLoading();
        OpenClassEditBean.InfoBean infoBean = (OpenClassEditBean.InfoBean) listener.activity.getAdapter().getItem(0);
        if (listener.isCoverSize) {
            infoBean.courseCoverSize = this.result.accessUrl;
        } else {
            infoBean.courseCover = this.result.accessUrl;
        }
        listener.activity.getAdapter().refreshNotifyItemChanged(0);
    }
}
