/*
 * Receives the COS upload outcome for a new circle's cover and carries the form values (title,
 * type, term, cost) collected before the upload. Neither callback touches views itself. Each one
 * posts a task to the activity's base handler: UploadFailureTask to report the failure, or
 * UploadSuccessTask to submit the circle with the uploaded URL.
 */
package com.zenvonor.niuji.ui.circle;

import androidx.annotation.Nullable;

import com.zenvonor.niuji.utils.LogUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

class UploadResultListener implements CosXmlResultListener {
    public final String title;
    public final int type;
    public final String term;
    public final double cost;
    public final CreateCircleActivity activity;

    public UploadResultListener(CreateCircleActivity activity, String title, int type, String term, double cost) {
        this.activity = activity;
        this.title = title;
        this.type = type;
        this.term = term;
        this.cost = cost;
    }

    @Override
    public void onFail(CosXmlRequest request, @Nullable CosXmlClientException exception, @Nullable CosXmlServiceException exception1) {
        // Both exceptions are ignored, and the user sees one generic failure message.
        activity.getBaseHandler().post(new UploadFailureTask(this));
    }

    @Override
    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
        // The cast relies on the result coming from a COSXMLUploadTask upload, whose result type
        // carries accessUrl.
        COSXMLUploadTask.COSXMLUploadTaskResult cosxmlUploadTaskResult =
                (COSXMLUploadTask.COSXMLUploadTaskResult) result;
        LogUtils.d("CosXmlResultListener", "onSuccess");
        activity.getBaseHandler().post(new UploadSuccessTask(this, cosxmlUploadTaskResult));
    }
}
