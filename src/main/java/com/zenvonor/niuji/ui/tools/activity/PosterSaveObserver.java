/*
 * Finishes one poster render on the main thread. It receives the optional QR-code bitmap from
 * QrCodeSource, then on completion sets the cover, lays out and draws the detached poster content
 * into a bitmap, and either shares it to WeChat or saves it to the gallery. The views and flags
 * come from the PosterTarget it was built with, and the cover bitmap is the one Glide delivered.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.WeChatShareUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PosterSaveObserver implements Observer<Bitmap> {

    private final PosterTarget target;
    private final Bitmap coverBitmap;

    public PosterSaveObserver(PosterTarget posterTarget, Bitmap resource) {
        this.target = posterTarget;
        this.coverBitmap = resource;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Bitmap bitmap) {
        // Rechecked because the card block, including the code, is removed when the box is
        // checked.
        if (!target.activity.getPosterBinding().agreementCheckBox.isChecked()) {
            target.qrView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onError(Throwable e) {
        // On error the dialog closes and nothing is saved or shared.
        target.activity.dismissLoading();
    }

    @Override
    public void onComplete() {
        // Completion also runs when QrCodeSource emitted nothing, so the poster is still drawn,
        // just without a code.
        target.activity.dismissLoading();
        target.coverView.setImageBitmap(coverBitmap);

        // Lay out the off-screen poster view and draw it into a bitmap on a white background.
        target.contentView.setDrawingCacheEnabled(true);
        // UNSPECIFIED lets the detached content take its natural size. Content measuring 720 by
        // 1280 gives a 720x1280 bitmap.
        target.contentView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        target.contentView.layout(0, 0, target.contentView.getMeasuredWidth(),
                target.contentView.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(target.contentView.getWidth(),
                target.contentView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // A new ARGB_8888 bitmap starts transparent, so filling it white gives the saved or shared
        // image an opaque background.
        c.drawColor(Color.WHITE);
        target.contentView.draw(c);

        if (target.share) {
            WeChatShareUtils.shareBitmap(target.activity, b, target.toSession);
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                ImageUtils.saveImageToGallery(target.activity, b);
            } else {
                ImageUtils.saveImageToGallery2(target.activity, b);
            }
        }
    }
}
