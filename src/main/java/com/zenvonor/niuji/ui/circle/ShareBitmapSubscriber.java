/*
 * Emits one share bitmap built by buildShareImage from the ShareBitmapCallable's fields,
 * synchronously on the subscribing thread, then completes; a throw while building is sent as
 * onError instead. Nothing checks the empty disposable, so disposal cannot stop a build already
 * running.
 */
package com.zenvonor.niuji.ui.circle;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

class ShareBitmapSubscriber implements ObservableSource<Bitmap> {
    private final ShareBitmapCallable callable;

    public ShareBitmapSubscriber(ShareBitmapCallable callable) {
        this.callable = callable;
    }

    @Override
    public void subscribe(@NonNull Observer<? super Bitmap> emitter) {
        emitter.onSubscribe(Disposables.empty());
        Bitmap bitmap;
        try {
            bitmap = callable.activity.buildShareImage(callable.content, callable.avatar);
        } catch (Throwable t) {
            emitter.onError(t);
            return;
        }
        emitter.onNext(bitmap);
        emitter.onComplete();
    }
}
