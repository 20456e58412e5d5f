/*
 * Holds the activity, QR link text and preloaded avatar for one share image; when Observable.defer
 * calls it, it returns a new ShareBitmapSubscriber that builds the image on the subscribing
 * thread.
 */
package com.zenvonor.niuji.ui.circle;

import io.reactivex.ObservableSource;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

class ShareBitmapCallable implements Callable<ObservableSource<Bitmap>> {
    public final CircleReplyDetailActivity activity;
    public final String content;
    /**
     * The sharer's avatar, loaded beforehand off the main thread; null shows the default avatar.
     */
    public final Bitmap avatar;

    public ShareBitmapCallable(CircleReplyDetailActivity activity, String content, Bitmap avatar) {
        this.activity = activity;
        this.content = content;
        this.avatar = avatar;
    }

    @Override
    public ObservableSource<Bitmap> call() throws Exception {
        return new ShareBitmapSubscriber(this);
    }
}
