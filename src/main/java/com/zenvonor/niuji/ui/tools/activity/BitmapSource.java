package com.zenvonor.niuji.ui.tools.activity;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * 发出位图
 */
class BitmapSource implements ObservableSource<Bitmap> {

    public final BitmapCallable callable;

    public BitmapSource(BitmapCallable callable) {
        this.callable = callable;
    }

    /**
     * Each subscription emits one capture of callable.source, taken from callable.activity.
     */
    @Override
    public void subscribe(@NonNull Observer<? super Bitmap> emitter) {
        emitter.onNext(callable.activity.captureCurrentTab(callable.source));
    }
}
