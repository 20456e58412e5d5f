/*
 * Each call builds a new BitmapSource over the stored activity and source string, so the capture
 * work is deferred until a subscriber asks for it.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.graphics.Bitmap;

import io.reactivex.ObservableSource;

import java.util.concurrent.Callable;

/**
 * 延迟创建位图源
 */
class BitmapCallable implements Callable<ObservableSource<Bitmap>> {

    public final CourseDetailActivity activity;
    public final String source;

    public BitmapCallable(CourseDetailActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public ObservableSource<Bitmap> call() throws Exception {
        return new BitmapSource(this);
    }
}
