/*
 * Shows a circle's cover, title, notice and a QR code built from its qrCode string plus the
 * current user's id as share_user_id. The QR bitmap is generated on an io thread and set into
 * ivCode on the main thread, and the work is disposed at ON_STOP. The data-bound QrPresenter saves
 * the flCode container as an image after a storage-permission request, or shares it through
 * WeChatShareUtils with the flag false or true. Both saving and sharing capture flCode via its
 * drawing cache.
 */
package com.zenvonor.niuji.ui.circle;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.CircleDetailResp;
import com.zenvonor.niuji.databinding.AcCircleQrActivityBinding;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.QrCodeUtils;
import com.zenvonor.niuji.utils.WeChatShareUtils;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CircleQrActivity extends BaseActivity<AcCircleQrActivityBinding> {

    /**
     * Supplies the ON_STOP binding for the QR-generation observable.
     */
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    /**
     * Captures the whole flCode container, not only the QR image, from its drawing cache; the
     * result can be null, which the share handlers check.
     */
    private Bitmap buildQrBitmap() {
        getBinding().flCode.setDrawingCacheEnabled(true);
        getBinding().flCode.buildDrawingCache();
        return getBinding().flCode.getDrawingCache();
    }

    /**
     * Asks for the storage read and write permissions at runtime. Once granted, it saves with
     * saveImageToGallery below API 29 (Q) and with saveImageToGallery2 from Q on. A denial is
     * passed to PermissionUtils.checkAlwaysDenied.
     */
    private void saveQrCode() {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            ImageUtils.saveImageToGallery(CircleQrActivity.this, buildQrBitmap());
                        } else {
                            ImageUtils.saveImageToGallery2(CircleQrActivity.this, buildQrBitmap());
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PermissionUtils.checkAlwaysDenied(CircleQrActivity.this, data);
                    }
                }).start();
    }

    private CircleDetailResp getData() {
        return (CircleDetailResp) getIntent().getSerializableExtra("intent_data");
    }

    /**
     * Click handlers bound through data binding; each returns early on a double click.
     */
    public class QrPresenter {
        public void onSave(View view) {
            if (isDoubleClick()) {
                return;
            }

            saveQrCode();
        }

        public void share2Circle(View view) {
            if (isDoubleClick()) {
                return;
            }

            // A null capture shows a toast instead of sharing.
            Bitmap bitmap = buildQrBitmap();
            if (bitmap == null) {
                showToast("生成图片失败");
                return;
            }
            WeChatShareUtils.shareBitmap(CircleQrActivity.this, bitmap, false);
        }

        public void share2Wechat(View view) {
            if (isDoubleClick()) {
                return;
            }

            Bitmap bitmap = buildQrBitmap();
            if (bitmap == null) {
                showToast("生成图片失败");
                return;
            }
            WeChatShareUtils.shareBitmap(CircleQrActivity.this, bitmap, true);
        }
    }

    /**
     * 生成二维码
     */
    public void createQrCode(final String qrCodeInfo) {
        // An empty string completes without emitting, so ivCode keeps whatever image it already
        // has. The code is sized by the create_poster_qr_code_size dimension and uses
        // error-correction level Q.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                if (TextUtils.isEmpty(qrCodeInfo)) {
                    emitter.onComplete();
                    return;
                }
                final Bitmap bitmap = QrCodeUtils.createQRCodeNoMargin(qrCodeInfo,
                        getResources().getDimensionPixelSize(R.dimen.create_poster_qr_code_size), ErrorCorrectionLevel.Q);
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .compose(lifecycleProvider.<Bitmap>bindUntilEvent(Lifecycle.Event.ON_STOP))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bitmap bitmap) {
                if (bitmap != null) {
                    getBinding().ivCode.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void initData(Bundle data) {
        // Cover, title and notice pass through checkEmptyText before display.
        CircleDetailResp circle = getData();
        ImageUtils.loadImage(getBinding().sdvCover, checkEmptyText(circle.logoUrl),
                getResources().getDimensionPixelSize(R.dimen.circle_detail_circle_cover_size),
                getResources().getDimensionPixelSize(R.dimen.circle_detail_circle_cover_size));
        getBinding().tvCircleName.setText(checkEmptyText(circle.title));
        getBinding().tvCircleDesc.setText(checkEmptyText(circle.notice));

        // The QR is generated only when qrCode is non-empty, with the current user's id appended
        // as share_user_id.
        if (!TextUtils.isEmpty(circle.qrCode)) {
            createQrCode(circle.qrCode + "&share_user_id=" + NiujiApp.getApp().getNiujiUserId());
        }

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true).statusBarDarkFont(false).init();
    }

    @Override
    public void initIntent(Bundle data) {
        // Offsets the top bar for the status bar, matching the immersion bar set up in
        // initImmersionBar.
        ImmersionBar.setTitleBar(this, getBinding().topBar);
    }

    @Override
    public void initObserver() {
        // The presenter is bound here, so the layout's click bindings stay inactive until
        // initObserver runs.
        getBinding().setPresenter(new QrPresenter());
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_circle_qr_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }
}
