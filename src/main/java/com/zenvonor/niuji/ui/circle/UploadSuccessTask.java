/*
 * Runs on the activity's handler after the cover upload succeeds, passing the stored form values
 * to submitCircle together with the upload's accessUrl, which becomes the circle's logo.
 */
package com.zenvonor.niuji.ui.circle;

import com.tencent.cos.xml.transfer.COSXMLUploadTask;

class UploadSuccessTask implements Runnable {
    private final UploadResultListener listener;
    private final COSXMLUploadTask.COSXMLUploadTaskResult result;

    public UploadSuccessTask(UploadResultListener listener, COSXMLUploadTask.COSXMLUploadTaskResult cosxmlUploadTaskResult) {
        this.listener = listener;
        this.result = cosxmlUploadTaskResult;
    }

    @Override
    public void run() {
        listener.activity.submitCircle(listener.title, result.accessUrl, listener.type, listener.term, listener.cost);
    }
}
