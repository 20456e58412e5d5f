/*
 * Generates the poster's QR code from the user's url on an IO thread, or completes empty when no
 * code should appear.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.utils.QrCodeUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class QrCodeSource implements ObservableOnSubscribe<Bitmap> {
    private final PosterTarget target;

    public QrCodeSource(PosterTarget posterTarget) {
        this.target = posterTarget;
    }

    @Override
    public void subscribe(ObservableEmitter<Bitmap> emitter) {
        UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
        // Completes without emitting when the card is hidden, user info or its studio is missing,
        // or the url is empty. PosterSaveObserver then renders the poster without a code.
        if (target.activity.getPosterBinding().agreementCheckBox.isChecked() || userInfoResp == null || userInfoResp.studio == null || TextUtils.isEmpty(userInfoResp.url)) {
            emitter.onComplete();
        } else {
            // Uses the same size dimension and error-correction level Q as the preview code in
            // createQrCode.
            Bitmap bitmap = QrCodeUtils.createQRCode(userInfoResp.url,
                    target.activity.getResources().getDimensionPixelSize(R.dimen.create_poster_qr_code_size),
                    ErrorCorrectionLevel.Q);
            emitter.onNext(bitmap);
            emitter.onComplete();
        }
    }
}
