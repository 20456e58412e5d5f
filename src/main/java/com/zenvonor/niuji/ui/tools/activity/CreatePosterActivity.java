/*
 * Builds a shareable poster from a cover image and the user's business card. On start it restores
 * the cover URL from saved state or the launching intent and loads the card from the server behind
 * a loading/error state layout. A gallery image is cropped, uploaded to COS with keys fetched once
 * and then cached, and recorded on the server, which makes it the current cover. Saving or sharing
 * inflates a separate poster layout: Glide loads the cover into a PosterTarget, QrCodeSource
 * builds the QR code on an IO thread, and PosterSaveObserver draws the layout and saves it or
 * sends it to WeChat. Card edits arrive through an event bus.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.banzhi.emptylibrary.EmptyLayout;
import com.bumptech.glide.Glide;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.BusinessCardResp;
import com.zenvonor.niuji.bean.response.TencentKeyResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcCreatePosterBinding;
import com.zenvonor.niuji.utils.CosUploader;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.GlideEngineFactory;
import com.zenvonor.niuji.utils.ImageCompressEngine;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.PictureCropEngine;
import com.zenvonor.niuji.utils.QrCodeUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CreatePosterActivity extends BaseActivity<AcCreatePosterBinding> {

    /**
     * Boolean intent extra. When it is true and the cover is still the intent's image, saving also
     * records the poster on the server as type 1.
     */
    public static final String EXTRA_IS_FROM_RECOMMEND = "IS_FROM_RECOMMEND";

    /**
     * Last card from the server or from the edit event. renderPoster reads its fields whenever the
     * card block is shown.
     */
    private BusinessCardResp businessCard;
    /**
     * Upload keys cached after the first fetch, so later uploads in this activity instance skip
     * the request.
     */
    private TencentKeyResp tencentKeyResp;
    /**
     * Package-private so PosterTarget can bind its stream to it as well; both QR-code streams are
     * disposed at ON_STOP.
     */
    final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    /**
     * Current cover URL. Null or empty means no cover yet, which shows only the first group. It is
     * kept across recreation under the same key as the intent extra.
     */
    private String imageUrl;
    /**
     * Switches scrollContainer between the loading, error and content views.
     */
    private EmptyLayout stateHelper;
    /**
     * The error view; showState sets its code and retry action again on each failure.
     */
    private View retryView;

    @Override
    public int getLayoutId() {
        return R.layout.ac_create_poster;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("intent_data", imageUrl);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Saved state wins over the intent, so a cover uploaded in this session survives
        // recreation; the intent value is only a fallback when nothing was saved.
        if (savedInstanceState != null) {
            imageUrl = savedInstanceState.getString("intent_data");
        }

        if (imageUrl == null) {
            imageUrl = readIntentData();
        }

        // The content groups stay hidden until this request ends; showState and updateVisibility
        // then decide what appears.
        loadBusinessCard();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // Both state views are inflated with the container's parent, which supplies their layout
        // params, and are not attached here.
        View loadingView = getLayoutInflater().inflate(R.layout.layout_empty_none,
                (ViewGroup) getBinding().scrollContainer.getParent(), false);
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry,
                (ViewGroup) getBinding().scrollContainer.getParent(), false);
        stateHelper = new EmptyLayout.Builder(this, getBinding().scrollContainer)
                .setLoadingView(loadingView)
                .setErrorView(retryView).build();

        // Hide every group up front so nothing shows while the card is loading.
        getBinding().thirdGroup.setVisibility(View.GONE);
        getBinding().secondGroup.setVisibility(View.GONE);
        getBinding().firstGroup.setVisibility(View.GONE);
        getBinding().contentLayout.setVisibility(View.GONE);

        stateHelper.init(this);
        stateHelper.showLoading();
    }

    @Override
    public void initObserver() {
        // The layout's click handlers call into this Presenter through data binding.
        getBinding().setPresenter(new Presenter());
    }

    @Override
    public void initListener() {
        // A card posted on this event replaces the current one and refreshes the card texts and QR
        // code. Null posts are ignored.
        LiveEventBus.get("event_on_visiting_card_edit", BusinessCardResp.class).observe(this, new Observer<BusinessCardResp>() {
            @Override
            public void onChanged(BusinessCardResp businessCardResp) {
                if (businessCardResp != null) {
                    businessCard = businessCardResp;
                    applyCardInfo(businessCardResp);
                }
            }
        });
    }

    // Gives the poster rendering helpers in this package access to the binding.
    AcCreatePosterBinding getPosterBinding() {
        return getBinding();
    }

    /**
     * Every handler except onHideClick returns early when isDoubleClick reports a repeated click.
     */
    public class Presenter {
        public void onAddImage(View view) {
            if (isDoubleClick()) {
                return;
            }
            pickImage();
        }

        /**
         * `checked` is the checkbox's checked state, and true hides the card.
         */
        public void onHideClick(CompoundButton compoundButton, boolean checked) {
            // Changes only the on-screen preview. renderPoster and QrCodeSource read the checkbox
            // state themselves.
            applyCardVisibility(checked);
        }

        public void onEditClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            // Edits come back through the event observed in initListener, not through an activity
            // result.
            navigateTo(EditVisitingCardActivity.class);
        }

        public void onShareClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            showShareDialog();
        }

        public void onSaveClick(View view) {
            if (isDoubleClick()) {
                return;
            }

            // Applies only to a recommended image the user has not replaced; a cover the user
            // uploaded was already recorded as type 0 by uploadToCos. The record is sent whatever
            // the permission result below.
            if (readFromRecommendExtra() && imageUrl.equals(readIntentData())) {
                uploadPosterRecord(imageUrl, true);
            }

            // renderPoster(false, false) saves to the gallery instead of sharing, which is why
            // storage permissions are requested first.
            AndPermission.with(CreatePosterActivity.this)
                    .runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            renderPoster(false, false);
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            PermissionUtils.checkAlwaysDenied(CreatePosterActivity.this, data);
                        }
                    }).start();
        }
    }

    /**
     * Bound to the retry view by showState. A new result switches the state layout again through
     * loadBusinessCard's callbacks.
     */
    private void onRetryClick(View view) {
        if (isDoubleClick()) {
            return;
        }
        loadBusinessCard();
    }

    /**
     * Only the second group (the card block) is toggled. The checkbox label switches between two
     * fixed strings so it matches the current state.
     */
    private void applyCardVisibility(boolean hidden) {
        getBinding().secondGroup.setVisibility(hidden ? View.GONE : View.VISIBLE);
        getBinding().agreementCheckBox.setText(hidden ? "显示名片" : "隐藏名片");
    }

    private boolean readFromRecommendExtra() {
        return getIntent().getBooleanExtra(EXTRA_IS_FROM_RECOMMEND, false);
    }

    /**
     * Storage permissions come first. The picker then allows a single image, compresses it and
     * crops it to the poster save width and card height dimensions before uploadLocalMedia runs.
     */
    private void pickImage() {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PictureSelector.create(CreatePosterActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngineFactory.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .setCompressEngine(new ImageCompressEngine())
                                .setCropEngine(new PictureCropEngine(getResources().getDimensionPixelSize(R.dimen.create_poster_width_save),
                                        getResources().getDimensionPixelSize(R.dimen.create_poster_height_card_save)))
                                .isOriginalControl(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // A null or empty result shows an error toast. Otherwise
                                        // only the first item is uploaded.
                                        if (result == null || result.isEmpty()) {
                                            CreatePosterActivity.this.showToast("读取图片失败");
                                            return;
                                        }
                                        uploadLocalMedia(result.get(0));
                                    }

                                    // Cancelling leaves the current cover and groups unchanged.
                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                PermissionUtils.checkAlwaysDenied(CreatePosterActivity.this, data);
            }
        }).start();
    }

    /**
     * The loading dialog opened here is closed by uploadPosterRecord, by the COS failure path, or
     * by the key request's failure below.
     */
    private void uploadLocalMedia(LocalMedia localMedia) {
        showLoading("正在上传图片");
        if (tencentKeyResp != null) {
            uploadToCos(tencentKeyResp, localMedia);
            return;
        }
        RetrofitHelper.with(this)
                .get("api/general/sts")
                .callback(new BaseResponseCallback<TencentKeyResp>() {

                    @Override
                    public void onFailure(BaseResult result) {
                        // Close the dialog opened by uploadLocalMedia, then let the base callback
                        // report the failure.
                        dismissLoading();
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(TencentKeyResp data) {
                        // Cache the keys so the next upload goes straight to uploadToCos.
                        tencentKeyResp = data;
                        uploadToCos(data, localMedia);
                    }
                }).start();
    }

    /**
     * With fromRecommend=false (the user's own upload), the record is type 0 and failures are
     * reported. With fromRecommend=true, it is type 1 and failures stay silent. On success, the
     * URL becomes the current cover, the content groups appear, and "event_on_poster_upload" is
     * posted.
     */
    private void uploadPosterRecord(String accessUrl, boolean fromRecommend) {
        RetrofitHelper.with(this)
                .post("api/general/adviser/posters")
                .param("img", accessUrl)
                .param("type", fromRecommend ? 1 : 0)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult data) {
                        dismissLoading();
                        // Must be set before updateVisibility, which checks imageUrl to decide
                        // which groups to show.
                        imageUrl = accessUrl;
                        updateVisibility(businessCard);
                        getBinding().coverImage.setImageURI(accessUrl);
                        // The event's payload is its own name; it only signals that a new poster
                        // was recorded.
                        LiveEventBus.get("event_on_poster_upload", String.class).post("event_on_poster_upload");
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        dismissLoading();
                        if (!fromRecommend) {
                            super.onFailure(result);
                        }
                    }
                }).start();
    }

    /**
     * The request's own loading indicator is used here, while stateHelper keeps showing its
     * loading view until showState runs.
     */
    private void loadBusinessCard() {
        RetrofitHelper.with(this).get("api/general/business-cards")
                .showLoading()
                .callback(new BaseResponseCallback<BusinessCardResp>() {

                    @Override
                    public void onSuccess(BusinessCardResp data) {
                        // Stored even when null. A null body is treated as a failure and gets the
                        // server-error code, so the retry view still appears.
                        businessCard = data;
                        if (data != null) {
                            showState(true, 0);
                            updateVisibility(data);
                        } else {
                            showState(false, ErrorCodes.HTTP_SERVER_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        // The HTTP status code is handed to the retry view before the base
                        // callback reports the failure.
                        showState(false, result.getStatusCode());
                        super.onFailure(result);
                    }
                }).start();
    }

    /**
     * Same key as the saved-state entry, so initData reads one source or the other.
     */
    private String readIntentData() {
        return getIntent().getStringExtra("intent_data");
    }

    /**
     * On success only the state layout changes, and the caller then picks the groups. On failure
     * the retry view is configured and every group is hidden again, so a failed reload after
     * content was shown leaves no stale content on screen.
     */
    private void showState(boolean showContent, int code) {
        if (showContent) {
            stateHelper.showContent();
        } else {
            EmptyViewHelper.setRetryState(retryView, code, this::onRetryClick);
            stateHelper.showError();
            getBinding().thirdGroup.setVisibility(View.GONE);
            getBinding().secondGroup.setVisibility(View.GONE);
            getBinding().firstGroup.setVisibility(View.GONE);
            getBinding().contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The card argument is used only when a cover exists. With a cover, the other three groups
     * appear, coverImage loads the URL, and the card texts and QR code are filled in.
     */
    private void updateVisibility(BusinessCardResp businessCardResp) {
        if (TextUtils.isEmpty(imageUrl)) {
            getBinding().firstGroup.setVisibility(View.VISIBLE);
            getBinding().thirdGroup.setVisibility(View.GONE);
            getBinding().secondGroup.setVisibility(View.GONE);
            getBinding().contentLayout.setVisibility(View.GONE);
        } else {
            getBinding().firstGroup.setVisibility(View.GONE);
            getBinding().thirdGroup.setVisibility(View.VISIBLE);
            getBinding().secondGroup.setVisibility(View.VISIBLE);
            getBinding().contentLayout.setVisibility(View.VISIBLE);

            getBinding().coverImage.setImageURI(imageUrl);
            applyCardInfo(businessCardResp);
        }
    }

    private void showShareDialog() {
        List<IShareAction> shareActions = new ArrayList<>();
        // The actions carry no content. The dialog's click callback below renders and shares the
        // poster instead.
        shareActions.add(new WxSessionShareAction(this, null, null, null, null, (Bitmap) null));
        shareActions.add(new WxCircleShareAction(this, null, null, null, null, (Bitmap) null));
        // Code 20 shares to WeChat moments and 21 to a WeChat session. Any other code renders
        // nothing.
        DialogHelper.showShareDialog(this, shareActions, new IShareAction.ShareClick() {
            @Override
            public boolean onAction(int code) {
                // 20: WeChat moments, 21: WeChat session
                if (code == WxCircleShareAction.TYPE_CIRCLE_SHARE) {
                    // The second renderPoster argument reaches WeChatShareUtils as toSession, so
                    // false here targets moments.
                    renderPoster(true, false);
                } else if (code == WxSessionShareAction.TYPE_SESSION_SHARE) {
                    renderPoster(true, true);
                }
                return true;
            }
        });
    }

    private void applyCardInfo(BusinessCardResp businessCardResp) {
        // The name goes into priceText. Company and position are joined with no separator, so
        // company "A" and position "B" show as "AB".
        getBinding().priceText.setText(checkEmptyText(businessCardResp.name));
        getBinding().descText.setText(checkEmptyText(businessCardResp.company) + checkEmptyText(businessCardResp.position));
        UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
        // A QR code is built only when user info and its studio are present. createQrCode also
        // skips an empty url, and the preview then keeps its previous image.
        if (userInfoResp != null && userInfoResp.studio != null) {
            createQrCode(userInfoResp.url);
        }
    }

    private void uploadToCos(TencentKeyResp tencentKeyResp, LocalMedia localMedia) {
        // Uploads the picked file into the "image" folder. Both outcomes are posted to the base
        // handler before views are touched or the record request starts.
        new CosUploader.UploadBuilder(this)
                .config(tencentKeyResp)
                .filePath(ImageUtils.getPhotoPath(localMedia))
                .fileFolderName("image")
                .progressListener(new CosXmlProgressListener() {
                    @Override
                    public void onProgress(long complete, long target) {
                        // Progress is only logged; the loading dialog text does not change.
                        LogUtils.d("CosXmlProgressListener", "onProgress complete=" + complete + " target=" + target);
                    }
                })
                .stateListener(new TransferStateListener() {
                    @Override
                    public void onStateChanged(TransferState state) {
                    }
                })
                .resultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        // The task result carries accessUrl, which becomes both the recorded
                        // poster image and the new cover.
                        COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                        LogUtils.d("CosXmlResultListener", "onSuccess");
                        getBaseHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                uploadPosterRecord(uploadResult.accessUrl, false);
                            }
                        });
                    }

                    @Override
                    public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException, @Nullable CosXmlServiceException serviceException) {
                        getBaseHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Closes the dialog from uploadLocalMedia. No poster is recorded,
                                // and the cover stays as it was.
                                dismissLoading();
                                showFailure("图片上传失败");
                            }
                        });
                    }
                }).start();
    }

    /**
     * Builds the preview QR code on an IO thread at create_poster_qr_code_size with
     * error-correction level Q, then shows it on the main thread. The stream is disposed at
     * ON_STOP, and an error leaves the preview unchanged.
     */
    public void createQrCode(String text) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) {
                        // An empty text completes without emitting, so onNext never runs.
                        if (TextUtils.isEmpty(text)) {
                            emitter.onComplete();
                            return;
                        }
                        int size = getResources().getDimensionPixelSize(R.dimen.create_poster_qr_code_size);
                        Bitmap bitmap = QrCodeUtils.createQRCode(text,
                                size,
                                ErrorCorrectionLevel.Q);
                        emitter.onNext(bitmap);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        if (bitmap != null) {
                            getBinding().previewImage.setImageBitmap(bitmap);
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

    /**
     * Inflates a fresh poster layout that is never added to the window. PosterSaveObserver
     * measures and draws it by hand. The loading dialog opened here is closed by PosterTarget if
     * the cover fails to load, or by PosterSaveObserver.
     */
    private void renderPoster(boolean share, boolean toSession) {
        showLoading();
        View posterView = this.getLayoutInflater().inflate(R.layout.layout_create_poster, null, false);
        View llContent = posterView.findViewById(R.id.ll_content);
        ImageView ivCover = posterView.findViewById(R.id.iv_cover);
        ImageView ivCode = posterView.findViewById(R.id.iv_code);
        TextView tvName = posterView.findViewById(R.id.tv_name);
        TextView tvPos = posterView.findViewById(R.id.tv_position);

        // A checked box removes the card block from the poster. Otherwise it gets the same name
        // and the same joined company and position as the preview.
        if (getBinding().agreementCheckBox.isChecked()) {
            posterView.findViewById(R.id.ll_card).setVisibility(View.GONE);
        } else {
            posterView.findViewById(R.id.ll_card).setVisibility(View.VISIBLE);
            tvName.setText(checkEmptyText(businessCard.name));
            tvPos.setText(checkEmptyText(businessCard.company) + checkEmptyText(businessCard.position));
        }

        // ivCover is both Glide's target view and the cover view filled in later. share and
        // toSession pass through PosterTarget to PosterSaveObserver.
        Glide.with(this).asBitmap().load(imageUrl).placeholder(R.drawable.img_failure).into(new PosterTarget(this, ivCover, ivCode, ivCover, llContent, share, toSession));
    }
}
