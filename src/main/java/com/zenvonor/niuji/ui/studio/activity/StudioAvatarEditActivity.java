/*
 * Shows the studio's current logo and lets the user replace it or save it to the gallery. The top
 * bar's image button opens a bottom dialog. The gallery and camera options run a permission check,
 * a square crop and compression, then uploadLocalMedia. That method gets STS credentials once and
 * caches them, uploads the file to COS, and passes the returned URL to updateStudioLogo. Only a
 * successful server update changes avatarUrl, which is kept across recreation through the saved
 * state. avatarUrl also decides what the save option writes: the remote image or the bundled
 * default.
 */
package com.zenvonor.niuji.ui.studio.activity;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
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
import com.zenvonor.niuji.bean.response.TencentKeyResp;
import com.zenvonor.niuji.databinding.AcStudioAvatarEditBinding;
import com.zenvonor.niuji.utils.CosUploader;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.GlideEngineFactory;
import com.zenvonor.niuji.utils.ImageCompressEngine;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.PictureCropEngine;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class StudioAvatarEditActivity extends BaseActivity<AcStudioAvatarEditBinding> {

    /**
     * STS response fetched on the first upload and reused for every later upload in this activity
     * instance; it is null until then.
     */
    private TencentKeyResp tencentKey;
    /**
     * URL of the logo currently shown. Null or empty means none, and in that case saving writes
     * the default drawable.
     */
    private String avatarUrl;

    @Override
    public int getLayoutId() {
        return R.layout.ac_studio_avatar_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Saved state wins over the intent, so a logo changed during this session is not reset to
        // the launch value when the activity is recreated.
        if (savedInstanceState!=null){
            avatarUrl = savedInstanceState.getString("intent_data");
        }else {
            avatarUrl = getIntentAvatarUrl();
        }
        getBinding().avatar.setImageURI(checkEmptyText(avatarUrl));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key as the intent extra, so initData reads both sources the same way.
        outState.putString("intent_data", avatarUrl);
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // Pads the top bar below the status bar. This is needed because initImmersionBar turns on
        // full-screen layout.
        ImmersionBar.setTitleBar(this,getBinding().topbar);
        // The top bar's right image is the only way into the source dialog.
        getBinding().topbar.setRightImageClick(v -> showAvatarSourceDialog());
    }

    @Override
    public void initImmersionBar() {
        //沉浸式状态栏，文字浅色
        ImmersionBar.with(this)
                .fullScreen(true)       //有导航栏的情况下，activity全屏显示，也就是activity最下面被导航栏覆盖，不写默认非全屏
                .statusBarDarkFont(false)
                .init();
    }
    /**
     * Fetches and decodes the image through the Fresco pipeline and writes the bitmap to the
     * gallery; on failure it only shows a toast.
     */
    private void saveRemoteImage(String imageUrl){

        ImageRequest imageRequest = ImageRequest.fromUri(imageUrl);

        DataSource<CloseableReference<CloseableImage>>
                dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest,this);

        // CallerThreadExecutor runs the callbacks on whatever thread delivers the result. The
        // bitmap is saved inside the callback because the pipeline may release it once
        // onNewResultImpl returns.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {

            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                saveBitmap(bitmap);
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                showToast("下载失败");
            }

            private void saveBitmap(Bitmap bitmap){
                // Devices below Android 10 (API 29) and devices from 10 onward write to the
                // gallery through different ImageUtils helpers.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                    ImageUtils.saveImageToGallery(StudioAvatarEditActivity.this,bitmap);
                }else {
                    ImageUtils.saveImageToGallery2(StudioAvatarEditActivity.this,bitmap);
                }
            }

        }, CallerThreadExecutor.getInstance());

    }
    private String getIntentAvatarUrl(){
        return getIntent().getStringExtra("intent_data");
    }

    @Override
    public void initObserver() {

    }
    /**
     * A loading indicator is shown first, and both the STS failure path and the COS failure path
     * dismiss it. Credentials are requested only while tencentKey is null. The callback stores
     * them before uploading, so later picks skip the request.
     */
    private void uploadLocalMedia(LocalMedia localMedia){
        showLoading("正在上传图片");
        if (tencentKey!=null){
            uploadToCos(tencentKey,localMedia);
        }else {
            RetrofitHelper.with(this)
                    .get("api/general/sts")
                    .callback(new BaseResponseCallback<TencentKeyResp>() {
                        @Override
                        public void onSuccess(TencentKeyResp bean) {
                            tencentKey = bean;
                            uploadToCos(bean,localMedia);
                        }

                        @Override
                        public void onFailure(BaseResult baseResult) {
                            dismissLoading();
                            super.onFailure(baseResult);
                        }
                    }).start();
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Asks for camera and storage permissions at runtime. Only once they are granted does it open
     * the camera, with the same square crop and compression as the gallery path. A denial goes to
     * PermissionUtils.checkAlwaysDenied.
     */
    private void openCamera3() {
        AndPermission.with(StudioAvatarEditActivity.this)
                .runtime()
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PictureSelector.create(StudioAvatarEditActivity.this)
                                .openCamera(SelectMimeType.ofImage())
                                .setCropEngine(new PictureCropEngine(getResources().getDimensionPixelSize(R.dimen.studio_avatar_edit_crop_size),
                                        getResources().getDimensionPixelSize(R.dimen.studio_avatar_edit_crop_size)))
                                .setCompressEngine(new ImageCompressEngine())
                                .isOriginalControl(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Only the first item is uploaded. A null or empty result
                                        // shows a toast, and cancelling does nothing.
                                        if (result!=null&&!result.isEmpty()){
                                            uploadLocalMedia(result.get(0));
                                        }else {
                                            showToast("读取图片失败");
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
                    public void onAction(List<String> data) {
                        PermissionUtils.checkAlwaysDenied(StudioAvatarEditActivity.this, data);
                    }
                })
                .start();
    }

    /**
     * Same flow as openCamera3 without the camera permission. One image is picked from the gallery
     * in single-selection mode and shown with the Glide engine, then cropped, compressed and
     * uploaded.
     */
    private void pickFromGallery(){
        AndPermission.with(StudioAvatarEditActivity.this)
                .runtime()
                .permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PictureSelector.create(StudioAvatarEditActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngineFactory.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .setCompressEngine(new ImageCompressEngine())
                                .setCropEngine(new PictureCropEngine(getResources().getDimensionPixelSize(R.dimen.studio_avatar_edit_crop_size),
                                        getResources().getDimensionPixelSize(R.dimen.studio_avatar_edit_crop_size)))
                                .isOriginalControl(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result!=null&&!result.isEmpty()){
                                            uploadLocalMedia(result.get(0));
                                        }else {
                                            showToast("读取图片失败");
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
                    public void onAction(List<String> data) {
                        PermissionUtils.checkAlwaysDenied(StudioAvatarEditActivity.this, data);
                    }
                })
                .start();
    }
    /**
     * Decodes the bundled default drawable into a bitmap and saves it with the same
     * Android-version split as saveRemoteImage.
     */
    private void saveDefaultAvatar(){
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ic_studio_default_avatar_sq);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
            ImageUtils.saveImageToGallery(StudioAvatarEditActivity.this,bitmap);
        }else {
            ImageUtils.saveImageToGallery2(StudioAvatarEditActivity.this,bitmap);
        }

    }

    /**
     * Reuses the dialog_camera layout: it relabels the two source options and shows tv_see_detail
     * as the save action. One listener serves all four views, and every click, cancel included,
     * closes the dialog after starting its action.
     */
    private void showAvatarSourceDialog(){
        DialogHelper.showBottomDialog(this,
                R.layout.dialog_camera, true,new DialogHelper.DialogInitializer() {
                    @Override
                    public void setAction(final Dialog dialog, View v) {

                        TextView tvGallery = v.findViewById(R.id.tv_gallery);
                        TextView tvCamera = v.findViewById(R.id.tv_camera);
                        TextView tvDetail = v.findViewById(R.id.tv_see_detail);
                        tvDetail.setVisibility(View.VISIBLE);
                        tvGallery.setText("从手机相册选择");
                        tvCamera.setText("拍照");
                        tvDetail.setText("保存图片");

                        View.OnClickListener mOnClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int i = v.getId();
                                if (i == R.id.tv_gallery) {
                                    pickFromGallery();
                                } else if (i == R.id.tv_camera) {
                                    openCamera3();
                                } else if (i == R.id.tv_see_detail) {
                                    // No URL means no remote image exists, so the default drawable
                                    // is saved instead.
                                    if (TextUtils.isEmpty(avatarUrl)){
                                        saveDefaultAvatar();
                                    }else {
                                        saveRemoteImage(avatarUrl);
                                    }

                                }
                                dialog.dismiss();
                            }
                        };
                        v.findViewById(R.id.tv_gallery).setOnClickListener(mOnClickListener);
                        v.findViewById(R.id.tv_camera).setOnClickListener(mOnClickListener);
                        v.findViewById(R.id.tv_cancel).setOnClickListener(mOnClickListener);
                        v.findViewById(R.id.tv_see_detail).setOnClickListener(mOnClickListener);
                    }
                });
    }
    /**
     * Sends the uploaded URL as logo_url with type 2 in a PUT. Only on success does it replace
     * avatarUrl, show the new image and post the settings-edit event. A failed update therefore
     * leaves the old logo both on screen and in saved state.
     */
    private void updateStudioLogo(String imageUrl){
        RetrofitHelper.with(this)
                .put("api/business/studios")
                .param("type",2)
                .param("logo_url",imageUrl)
                .showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult bean) {
                        avatarUrl = imageUrl;
                        getBinding().avatar.setImageURI(imageUrl);
                        LiveEventBus.get("event_on_studio_setting_edit",String.class)
                                .post("event_on_studio_setting_edit");
                    }
                }).start();
    }

    /**
     * Uploads the local file into the image folder using the given credentials. Progress is only
     * logged, and state changes are ignored.
     */
    private void uploadToCos(TencentKeyResp keyResp,LocalMedia localMedia){
        new CosUploader.UploadBuilder(this)
                .config(keyResp)
                .filePath(ImageUtils.getPhotoPath(localMedia))
                .fileFolderName("image").progressListener(new CosXmlProgressListener() {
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
                .resultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {

                        // The cast relies on the result being an upload-task result, which carries
                        // the accessUrl used as the new logo.
                        final COSXMLUploadTask.COSXMLUploadTaskResult uploadResult =
                                (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                        LogUtils.d("CosXmlResultListener","onSuccess");
                        // The server update is posted to the base handler rather than run inside
                        // the upload callback.
                        getBaseHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                updateStudioLogo(uploadResult.accessUrl);
                            }
                        });

                    }

                    @Override
                    public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException, @Nullable CosXmlServiceException serviceException) {
                        // Failure also goes through the handler before touching the UI, and it
                        // dismisses the loading indicator shown in uploadLocalMedia.
                        getBaseHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                showFailure("图片上传失败");
                            }
                        });
                    }
                }).start();
    }


}
