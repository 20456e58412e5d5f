/*
 * Receives the COS result of a cover upload started by uploadCoverWithKey and passes it to the
 * activity handler. A failure posts an UploadFailureRunnable, and a success posts an
 * UploadSuccessRunnable that carries the result. The exceptions given to onFail are not read, and
 * isCoverSize is kept for the success runnable to pick the cover field.
 */
package com.zenvonor.niuji.ui.live.activity;

import androidx.annotation.Nullable;

import com.zenvonor.niuji.utils.LogUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

class UploadResultListener implements CosXmlResultListener {
    final OpenClassEditActivity activity;
    final boolean isCoverSize;

    UploadResultListener(OpenClassEditActivity activity, boolean isCoverSize) {
        this.activity = activity;
        this.isCoverSize = isCoverSize;
    }

    @Override
    public void onFail(CosXmlRequest cosXmlRequest, @Nullable CosXmlClientException clientException, @Nullable CosXmlServiceException serviceException) {
        this.activity.getBaseHandler().post(new UploadFailureRunnable(this));
    }

    @Override
    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult result) {
        // The result is cast to the upload task's result type, whose accessUrl
        // UploadSuccessRunnable stores.
        COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
        LogUtils.d("CosXmlResultListener", "onSuccess");
        this.activity.getBaseHandler().post(new UploadSuccessRunnable(this, uploadResult));
    }
}
