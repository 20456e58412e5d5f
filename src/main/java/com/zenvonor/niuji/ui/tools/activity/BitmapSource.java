/*
 * On subscribe, calls captureCurrentTab on the callable's activity with its source string,
 * synchronously on the subscribing thread. It then emits that single bitmap and completes, or
 * passes anything thrown to onError.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

/**
 * 发出位图
 */
class BitmapSource implements ObservableSource<Bitmap> {

    public final BitmapCallable callable;

    public BitmapSource(BitmapCallable callable) {
        this.callable = callable;
    }

    @Override
    public void subscribe(@NonNull Observer<? super Bitmap> emitter) {
        // onSubscribe must be signalled before any other event. The empty disposable means
        // disposing the subscription cannot interrupt the capture.
        emitter.onSubscribe(Disposables.empty());
        Bitmap bitmap;
        try {
            bitmap = callable.activity.captureCurrentTab(callable.source);
        } catch (Throwable t) {
            emitter.onError(t);
            return;
        }
        emitter.onNext(bitmap);
        emitter.onComplete();
    }
}
