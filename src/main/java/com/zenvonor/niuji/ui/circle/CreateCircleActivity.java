/*
 * Screen where the user names a new circle, chooses free or paid with a fee, accepts the rules
 * text, optionally picks a cover image, and submits. Taps arrive through CirclePresenter, which is
 * bound into the layout, and onConfirm runs validateAndSubmit, which either posts the circle
 * directly or first uploads the cover. The upload path fetches temporary storage credentials once,
 * caches them in tencentKey, and hands the result to UploadResultListener, whose tasks return to
 * submitCircle with the uploaded image URL. selectedMedia, set by the camera or gallery picker, is
 * the shared state that decides which path runs.
 */
package com.zenvonor.niuji.ui.circle;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.SimpleCircleInfoBean;
import com.zenvonor.niuji.bean.response.CircleDetailResp;
import com.zenvonor.niuji.bean.response.TencentKeyResp;
import com.zenvonor.niuji.databinding.AcCreateCircleBinding;
import com.zenvonor.niuji.ui.web.WebActivity;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.ImageCompressEngine;
import com.zenvonor.niuji.utils.PictureCropEngine;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.CosUploader;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.GlideEngineFactory;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建圈子
 */
public class CreateCircleActivity extends BaseActivity<AcCreateCircleBinding> {
    /**
     * Cover chosen by the camera or gallery picker; null until one of them returns a result, and
     * validateAndSubmit uploads an image only when it is set.
     */
    private LocalMedia selectedMedia;
    /**
     * Temporary upload credentials from api/general/sts; null until the first fetch succeeds, then
     * reused for every later upload from this screen without another request.
     */
    private TencentKeyResp tencentKey;

    @Override
    public int getLayoutId() {
        return R.layout.ac_create_circle;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // Pads topBar below the status bar so its content is not drawn under it in the immersive
        // layout.
        ImmersionBar.setTitleBar(this, getBinding().topBar);
        String agreement = getString(R.string.create_circle_agreement);
        String content = getString(R.string.create_circle_format_agreement, agreement);
        SpannableString spannableString = new SpannableString(content);
        // The clickable range is found by searching the formatted sentence for the agreement name,
        // so the format string must contain that name; if agreement occupies characters 7 to 14,
        // only those characters open the rules page.
        int start = content.indexOf(agreement);
        // 设置单击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            // Opens the circle rules page in WebActivity, with the page title and address passed
            // in the bundle as title and url.
            @Override
            public void onClick(@NonNull View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "星河圈子管理规范");
                bundle.putString("url", "https://www.circles.example/#/service?type=circle");
                navigateTo(WebActivity.class, bundle);
            }

            // Draws the link red, with no underline or shadow, instead of the default link style.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_red));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        spannableString.setSpan(clickableSpan, start, start + agreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        getBinding().agreementText.setText(spannableString);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        getBinding().agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // Caps the fee input at one million, the same upper bound that validateAndSubmit checks.
        getBinding().costEditText.setMax(1E6);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initObserver() {
        // Gives the layout its presenter; taps bound in the layout reach CirclePresenter only
        // after this.
        getBinding().setPresenter(new CirclePresenter());
    }

    @Override
    public void initListener() {

    }

    /**
     * Event target for the data-bound layout; each handler either changes views through
     * getBinding() or starts the image flow or the submit flow.
     */
    public class CirclePresenter {
        /**
         * Ignores the unchecked event, so only the option that becomes checked rearranges the
         * form: free hides the fee input, its label and the note, and shows the create
         * description.
         */
        public void onFreeChecked(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                getBinding().costDescText.setVisibility(View.GONE);
                getBinding().costEditText.setVisibility(View.GONE);
                getBinding().noteText.setVisibility(View.GONE);
                getBinding().createDescText.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Mirror of onFreeChecked: shows the fee input, its label and the note, and hides the
         * create description.
         */
        public void onPaidChecked(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                getBinding().costDescText.setVisibility(View.VISIBLE);
                getBinding().costEditText.setVisibility(View.VISIBLE);
                getBinding().noteText.setVisibility(View.VISIBLE);
                getBinding().createDescText.setVisibility(View.GONE);
            }
        }

        /**
         * A rapid second tap returns early so the source dialog is not opened twice.
         */
        public void chooseImage(View view) {
            if (isDoubleClick()) {
                return;
            }
            showImageSourceDialog();
        }

        /**
         * Guards against repeated taps, which would otherwise upload or submit the same circle
         * more than once.
         */
        public void onConfirm(View view) {
            if (isDoubleClick()) {
                return;
            }
            validateAndSubmit();
        }
    }

    /**
     * 上传图片
     */
    private void uploadAndCreate(LocalMedia media, @NonNull String name, int type, @NonNull String term, double cost) {
        // The loading indicator is shown before any network work; here it is dismissed only when
        // the credential request fails, and otherwise the upload and submit steps take it over.
        showLoading("正在上传图片");
        // A cached credential skips the request entirely.
        if (tencentKey != null) {
            uploadCircleImage(tencentKey, media, name, type, term, cost);
            return;
        }
        RetrofitHelper.with(this).get("api/general/sts")
                .callback(new BaseResponseCallback<TencentKeyResp>() {
                    @Override
                    public void onSuccess(TencentKeyResp tencentKeyResp) {
                        // Cached before uploading, so a retry after an upload failure goes
                        // straight to uploadCircleImage.
                        tencentKey = tencentKeyResp;
                        uploadCircleImage(tencentKeyResp, media, name, type, term, cost);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        // Dismissed before the base failure handling so the spinner does not stay
                        // up over the error.
                        dismissLoading();
                        super.onFailure(result);
                    }
                })
                .start();
    }

    /**
     * 上传圈子图片
     */
    private void uploadCircleImage(TencentKeyResp tencentKeyResp, LocalMedia media, @NonNull String name, int type, @NonNull String term, double price) {
        // Uploads the cover into the image folder with the given credentials; progress is only
        // logged, and the form values travel inside UploadResultListener so that submitCircle can
        // be called once the URL is known.
        new CosUploader.UploadBuilder(this)
                .config(tencentKeyResp)
                .filePath(ImageUtils.getPhotoPath(media))
                .fileFolderName("image")
                .progressListener(new CosXmlProgressListener() {
                    @Override
                    public void onProgress(long complete, long target) {
                        LogUtils.d("CosXmlProgressListener", "onProgress complete=" + complete + " target=" + target);
                    }
                })
                .stateListener(new TransferStateListener() {
                    @Override
                    public void onStateChanged(TransferState state) {

                    }
                })
                .resultListener(new UploadResultListener(this, name, type, term, price))
                .start();
    }

    /**
     * Camera capture asks for CAMERA plus both storage permissions; a denial is passed to
     * PermissionUtils.checkAlwaysDenied.
     */
    private void requestCameraPermission() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Captured photos go through a square crop, sized by
                        // my_info_avatar_crop_size on both sides, and then through compression.
                        PictureSelector.create(CreateCircleActivity.this).openCamera(SelectMimeType.ofImage())
                                .setCropEngine(new PictureCropEngine(getResources().getDimensionPixelSize(R.dimen.my_info_avatar_crop_size),
                                        getResources().getDimensionPixelSize(R.dimen.my_info_avatar_crop_size)))
                                .setCompressEngine(new ImageCompressEngine())
                                .isOriginalControl(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result == null || result.isEmpty()) {
                                            showToast("读取图片失败");
                                        } else {
                                            selectedMedia = result.get(0);
                                            Uri uri = Uri.parse("file://" + ImageUtils.getPhotoPath(selectedMedia));
                                            getBinding().coverImage.setImageURI(uri);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PermissionUtils.checkAlwaysDenied(CreateCircleActivity.this, permissions);
                    }
                })
                .start();
    }

    /**
     * Same flow as requestCameraPermission but for the gallery, so only the two storage
     * permissions are requested.
     */
    private void requestGalleryPermission() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // SINGLE selection mode returns at most one image, which is why only
                        // result.get(0) is used below.
                        PictureSelector.create(CreateCircleActivity.this).openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngineFactory.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .setCompressEngine(new ImageCompressEngine())
                                .setCropEngine(new PictureCropEngine(getResources().getDimensionPixelSize(R.dimen.my_info_avatar_crop_size),
                                        getResources().getDimensionPixelSize(R.dimen.my_info_avatar_crop_size)))
                                .isOriginalControl(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result == null || result.isEmpty()) {
                                            showToast("读取图片失败");
                                        } else {
                                            selectedMedia = result.get(0);
                                            Uri uri = Uri.parse("file://" + ImageUtils.getPhotoPath(selectedMedia));
                                            getBinding().coverImage.setImageURI(uri);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PermissionUtils.checkAlwaysDenied(CreateCircleActivity.this, permissions);
                    }
                })
                .start();
    }

    /**
     * Package-private so UploadSuccessTask can finish the flow with the uploaded URL; with a null
     * avatar no logo_url is sent.
     */
    void submitCircle(@NonNull String name, @Nullable String avatar, int type, @NonNull String term, double cost) {
        // Loading is kept up on success because the screen then navigates away and finishes.
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .post("api/general/chat-circles")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .param("type", type)
                .param("title", name);
        if (avatar != null) {
            builder.param("logo_url", avatar);
        }
        // Fee and validity term are sent only for paid circles (type 1).
        if (type == 1) {
            // The amount is multiplied by 100 in BigDecimal to avoid binary rounding, then written
            // without trailing zeros or exponent: 12.5 becomes 1250.0, stripTrailingZeros gives
            // 1.25E+3, and toPlainString sends "1250".
            builder.param("cost", BigDecimal.valueOf(cost).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString())
                    .param("term_of_validity_type", term);
        }
        builder.callback(new BaseResponseCallback<CircleDetailResp>() {
                    @Override
                    public void onSuccess(CircleDetailResp detailResp) {
                        // Opens the new circle's detail page from the returned owner and circle
                        // ids, announces the creation on event_on_circle_create, then closes this
                        // screen so back does not return to the form.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_data", new SimpleCircleInfoBean(detailResp.userId, detailResp.id));
                        navigateTo(CircleDetailActivity.class, bundle);
                        LiveEventBus.get("event_on_circle_create", String.class).post("event_on_circle_create");
                        finish();
                    }
                })
                .start();
    }

    /**
     * The bottom sheet reuses dialog_camera with its labels set here; gallery and camera start the
     * matching permission flow, and each of the four wired buttons, including cancel and
     * see-detail, dismisses the sheet.
     */
    private void showImageSourceDialog() {
        DialogHelper.showBottomDialog(this, R.layout.dialog_camera, true,
                new DialogHelper.DialogInitializer() {
                    @Override
                    public void setAction(final Dialog dialog, View view) {
                        TextView gallery = view.findViewById(R.id.tv_gallery);
                        TextView camera = view.findViewById(R.id.tv_camera);
                        gallery.setText("从相册选取");
                        camera.setText("拍照");
                        View.OnClickListener mOnclickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int id = v.getId();
                                if (id == R.id.tv_gallery) {
                                    requestGalleryPermission();
                                } else if (id == R.id.tv_camera) {
                                    requestCameraPermission();
                                }
                                dialog.dismiss();
                            }
                        };
                        view.findViewById(R.id.tv_gallery).setOnClickListener(mOnclickListener);
                        view.findViewById(R.id.tv_camera).setOnClickListener(mOnclickListener);
                        view.findViewById(R.id.tv_cancel).setOnClickListener(mOnclickListener);
                        view.findViewById(R.id.tv_see_detail).setOnClickListener(mOnclickListener);
                    }
                });
    }

    private void validateAndSubmit() {
        // Checks run in the order name, fee, agreement; the first failure shows a toast and stops.
        String name = getBinding().nameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请填写圈子名称");
            return;
        }

        Double cost = getBinding().costEditText.getDecimalValue();
        // Type 1 means paid and 0 free; free circles skip the fee checks and send a cost of 0.
        int type = getBinding().paidRadioButton.isChecked() ? 1 : 0;
        if (type != 0) {
            if (cost == null) {
                showToast("请填写圈子费用");
                return;
            }

            // Inclusive range of 2 to 1,000,000: 1.99 is rejected, while 2 and 1000000 pass.
            if (cost < 2 || cost > 1000000) {
                showToast("请输入2-100万元之间的数值");
                return;
            }
        }

        if (!getBinding().agreementCheckBox.isChecked()) {
            showToast("请阅读并勾选" + getString(R.string.create_circle_agreement));
            return;
        }

        // With a cover, the image is uploaded first and submission continues from
        // UploadSuccessTask; without one, the circle is posted with no logo. The validity term
        // passed is always "1".
        if (selectedMedia != null) {
            uploadAndCreate(selectedMedia, name, type, "1", cost == null ? 0 : cost);
            return;
        }
        submitCircle(name, null, type, "1", cost == null ? 0 : cost);
    }
}
