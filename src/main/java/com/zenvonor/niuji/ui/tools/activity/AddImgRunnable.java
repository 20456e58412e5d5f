/*
 * Sends the activity's processed image list to the add-img endpoint as JSON along with the article
 * address, showing a loading indicator while it runs; AddImgCallback receives the response and
 * opens the editor.
 */
package com.zenvonor.niuji.ui.tools.activity;

import com.zenvonor.niuji.api.RetrofitHelper;

class AddImgRunnable implements Runnable {
    final TransmissionHelperActivity activity;
    final String articleUrl;

    public AddImgRunnable(TransmissionHelperActivity activity, String articleUrl) {
        this.activity = activity;
        this.articleUrl = articleUrl;
    }

    @Override
    public void run() {
        // The image beans are read from the activity when this runs, by which point every entry
        // should carry its uploaded new URL.
        RetrofitHelper.with(this)
                .post("api/general/forward-articles/add-img")
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .param("url", articleUrl)
                .param("img", activity.getImgList())
                .showLoading()
                .callback(new AddImgCallback(this))
                .start();

    }
}
