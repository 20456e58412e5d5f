/*
 * Glide target for one poster render. When the cover bitmap arrives, it starts the QR-code stream
 * and hands the bitmap to PosterSaveObserver. It holds the detached poster views and the share
 * flags that observer reads, so each instance describes a single save or share request.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class PosterTarget extends CustomViewTarget<View, Bitmap> {

    final boolean share;
    final boolean toSession;
    final ImageView qrView;
    final CreatePosterActivity activity;
    final ImageView coverView;
    final View contentView;

    public PosterTarget(CreatePosterActivity createPosterActivity, View view, ImageView ivCode, ImageView ivCover, View llContent, boolean share, boolean toSession) {
        // The view passed in is the poster's cover ImageView, which is not attached to any window.
        super(view);
        this.activity = createPosterActivity;
        this.qrView = ivCode;
        this.coverView = ivCover;
        this.contentView = llContent;
        this.share = share;
        this.toSession = toSession;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // The render stops here. Only the dialog opened by renderPoster is closed.
        activity.dismissLoading();
    }

    @Override
    public void onResourceCleared(@Nullable Drawable placeholder) {

    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // QR generation runs on IO and its results arrive on the main thread; the stream is
        // disposed at ON_STOP. The cover bitmap travels with the observer until the stream
        // completes.
        Observable.create(new QrCodeSource(this)).subscribeOn(Schedulers.io())
                .compose(activity.lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PosterSaveObserver(this, resource));
    }
}
