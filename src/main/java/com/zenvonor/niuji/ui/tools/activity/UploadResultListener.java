/*
 * Receives the result of one image's COS upload. On success it records the uploaded address on
 * that image's bean and re-enters the activity's upload loop, which moves on to the next pending
 * image or submits the finished list. On failure it hands the retry decision to
 * UploadRetryRunnable on the activity's handler.
 */
package com.zenvonor.niuji.ui.tools.activity;

import androidx.annotation.Nullable;

import com.zenvonor.niuji.bean.common.TransmissionBean;
import com.zenvonor.niuji.utils.LogUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

class UploadResultListener implements CosXmlResultListener {
    private final TransmissionBean transmissionBean;
    final String articleUrl;
    final TransmissionHelperActivity activity;

    public UploadResultListener(TransmissionHelperActivity activity, TransmissionBean transmissionBean,
                                String url) {
        this.activity = activity;
        this.transmissionBean = transmissionBean;
        this.articleUrl = url;
    }

    @Override
    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
        // The cast gives access to accessUrl; any other result type would throw ClassCastException
        // here.
        COSXMLUploadTask.COSXMLUploadTaskResult uploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
        LogUtils.d("CosXmlResultListener", "onSuccess");
        transmissionBean.setNewUrl(uploadTaskResult.accessUrl);
        activity.uploadPendingImages(articleUrl);
    }

    @Override
    public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException,
                       @Nullable CosXmlServiceException serviceException) {
        // Posting moves the retry counting and loading UI calls onto the handler's thread instead
        // of running them inside the SDK callback.
        activity.getBaseHandler().post(new UploadRetryRunnable(this));
    }

}
