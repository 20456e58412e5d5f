/*
 * Hands the add-img response to the editor opener, passing the article address trimmed to the part
 * after the article prefix together with the image list string the server returned.
 */
package com.zenvonor.niuji.ui.tools.activity;

import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.bean.response.UploadArticleImgResp;

class AddImgCallback extends BaseResponseCallback<UploadArticleImgResp> {
    private final AddImgRunnable runnable;

    public AddImgCallback(AddImgRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSuccess(final UploadArticleImgResp data) {
        runnable.activity.ensureOptionsThenOpenEditor(runnable.activity.extractArticleUrl(
                runnable.articleUrl), data.img);
    }
}
