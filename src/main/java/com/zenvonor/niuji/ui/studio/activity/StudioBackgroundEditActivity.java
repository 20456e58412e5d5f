/*
 * Lets the user pick the studio background from three built-in styles or one custom image, then
 * saves the choice to the server. The studio detail from the launching intent fills a four-entry
 * horizontal list and preselects the entry matching the stored URL or type. Tapping an entry
 * previews it; the custom entry also opens a gallery/camera sheet. A picked image is cropped and
 * compressed, then uploaded to COS with a cached temporary key, and its access URL is written into
 * the selected entry. The top-bar action saves either that URL or a style code, posts a
 * studio-edit event and closes after one second.
 */
package com.zenvonor.niuji.ui.studio.activity;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.StudioBackgroundBean;
import com.zenvonor.niuji.bean.response.StudioDetailResp;
import com.zenvonor.niuji.bean.response.TencentKeyResp;
import com.zenvonor.niuji.databinding.AcStudioBackgroundEditBinding;
import com.zenvonor.niuji.ui.adapter.StudioBackgroundEditAdapter;
import com.zenvonor.niuji.utils.ImageCompressEngine;
import com.zenvonor.niuji.utils.PictureCropEngine;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.CosUploader;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.GlideEngineFactory;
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

/**
 * 空间-设置-编辑背景页
 */

public class StudioBackgroundEditActivity extends BaseActivity<AcStudioBackgroundEditBinding> {

    /**
     * Built in initIntent and used by initBackgroundList, so it must exist before initData fills
     * the list.
     */
    private StudioBackgroundEditAdapter adapter;
    /**
     * Temporary COS credentials from the sts endpoint, kept after the first fetch so later uploads
     * in this activity reuse them without another request.
     */
    private TencentKeyResp tencentKey;

    /**
     * Reads the studio detail from the intent each time it is called rather than caching it;
     * returns null if the extra is missing.
     */
    private StudioDetailResp getStudioDetail() {
        return (StudioDetailResp) getIntent().getSerializableExtra("intent_data");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a studio detail there is nothing to seed the list with, so the page closes at
        // once.
        StudioDetailResp studioDetail = getStudioDetail();
        if (studioDetail == null) {
            finish();
            return;
        }
        initBackgroundList();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // Save action: an entry's URL takes precedence over its style code, and if both are empty,
        // as in an unfilled custom entry, nothing is sent.
        getBinding().topbar.setRightClick(new View.OnClickListener() {//设置背景保存

            @Override
            public void onClick(View v) {
                // getSelectedItem can be null before any entry is selected, which this guard
                // skips.
                StudioBackgroundBean selectedItem = adapter.getSelectedItem();
                if (selectedItem != null) {
                    if (!TextUtils.isEmpty(selectedItem.backgroundUrl)) {
                        // The custom entry carries an uploaded image URL, so it is saved as a URL.
                        saveBackgroundSetting(true, selectedItem.backgroundUrl);
                    } else if (!TextUtils.isEmpty(selectedItem.backgroundStyle)) {
                        // Built-in entries carry only a style code such as "2", which is saved as
                        // the background type.
                        saveBackgroundSetting(false, selectedItem.backgroundStyle);
                    }
                }
            }
        });
        // Starts with no data; the four entries are supplied later by initBackgroundList through
        // setList.
        adapter = new StudioBackgroundEditAdapter(null);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Selection is changed on the activity's adapter field; the lambda parameter of
                // the same name shadows it, hence the qualified reference.
                StudioBackgroundEditActivity.this.adapter.setSelected(position);
                StudioBackgroundBean selectedItem = StudioBackgroundEditActivity.this.adapter.getSelectedItem();
                previewBackground(selectedItem);
                // An empty style marks the custom entry; the three built-in entries always have a
                // style code.
                if (TextUtils.isEmpty(selectedItem.backgroundStyle)) {
                    if (TextUtils.isEmpty(selectedItem.backgroundUrl)) {
                        // Custom entry with no image yet: the save button takes the
                        // disabled-looking color, since pressing it would send nothing.
                        getBinding().topbar.setRightTextBackgroundColor(ContextCompat.getColorStateList(StudioBackgroundEditActivity.this, R.color.color_button_red_disabled));
                        getBinding().ivCustom.setImageResource(R.drawable.bg_studio_background_custom);
                    } else {
                        // Custom entry that already has an image is saveable, so the button turns
                        // red again.
                        getBinding().topbar.setRightTextBackgroundColor(ContextCompat.getColorStateList(StudioBackgroundEditActivity.this, R.color.color_red));
                        getBinding().ivCustom.setImageResource(R.drawable.bg_studio_background_shape);
                    }
                    // The picker sheet opens every time the custom entry is tapped, even when it
                    // already has an image, letting the user replace it.
                    showBottomPicker();
                } else {
                    getBinding().topbar.setRightTextBackgroundColor(ContextCompat.getColorStateList(StudioBackgroundEditActivity.this, R.color.color_red));
                    getBinding().ivCustom.setImageResource(R.drawable.bg_studio_background_shape);
                }

            }
        });
        // Removing the item animator avoids change animations when selection or an uploaded URL
        // refreshes a single entry.
        getBinding().rvBackground.setItemAnimator(null);
        getBinding().rvBackground.setAdapter(adapter);
        getBinding().rvBackground.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    /**
     * Builds the fixed list: style entries "1", "2", "3" at positions 0 to 2 and the custom entry
     * at position 3.
     */
    private void initBackgroundList() {
        StudioDetailResp studioDetail = getStudioDetail();
        List<StudioBackgroundBean> backgroundList = new ArrayList<>();
        backgroundList.add(new StudioBackgroundBean("1", ""));
        backgroundList.add(new StudioBackgroundBean("2", ""));
        backgroundList.add(new StudioBackgroundBean("3", ""));
        // The custom entry gets the studio's current background URL, or an empty string when none
        // is stored.
        backgroundList.add(new StudioBackgroundBean("", !TextUtils.isEmpty(studioDetail.studio.backgroundUrl) ? studioDetail.studio.backgroundUrl : ""));
        adapter.setList(backgroundList);
        // A stored URL wins over the type. Example: URL empty and type "3" selects position 2, the
        // gold style; an unknown or empty type falls back to position 0.
        if (!TextUtils.isEmpty(studioDetail.studio.backgroundUrl)) {
            adapter.setSelected(3);
        } else if (TextUtils.isEmpty(studioDetail.studio.backgroundType)) {
            adapter.setSelected(0);
        } else if (studioDetail.studio.backgroundType.equals("2")) {
            adapter.setSelected(1);
        } else if (studioDetail.studio.backgroundType.equals("3")) {
            adapter.setSelected(2);
        } else {
            adapter.setSelected(0);
        }
        // Shows the initially selected background in the preview so the page opens on the current
        // setting.
        previewBackground(adapter.getSelectedItem());
    }

    /**
     * Maps a style code to its preview drawable: "2" black, "3" gold, "1" and any other code
     * default, and an empty code the custom placeholder.
     */
    private int getStyleDrawable(String style){
        if(TextUtils.isEmpty(style)){
            return R.drawable.bg_new_studio_custom;
        }
        switch (style){
            case "2":
                return R.drawable.bg_new_studio_black;
            case "3":
                return R.drawable.bg_new_studio_gold;
            case "1":
            default:
                return R.drawable.bg_new_studio_default;
        }
    }

    /**
     * Previews from a bundled drawable when the entry has no URL, otherwise from the URL, both
     * sized to the preview dimensions.
     */
    private void previewBackground(StudioBackgroundBean selectedItem) {
        if (TextUtils.isEmpty(selectedItem.backgroundUrl)) {
            Uri uri = Uri.parse("res:///" + getStyleDrawable(selectedItem.backgroundStyle));
            ImageUtils.loadImage(getBinding().sdvPreview, uri,
                    getResources().getDimensionPixelSize(R.dimen.studio_background_edit_preview_width),
                    getResources().getDimensionPixelSize(R.dimen.studio_background_edit_preview_height));
        } else {
            ImageUtils.loadImage(getBinding().sdvPreview, selectedItem.backgroundUrl,
                    getResources().getDimensionPixelSize(R.dimen.studio_background_edit_preview_width),
                    getResources().getDimensionPixelSize(R.dimen.studio_background_edit_preview_height));
        }
    }

    private void showBottomPicker() {
        // Bottom sheet offering gallery or camera; the same listener serves both choices and
        // cancel.
        DialogHelper.showBottomDialog(this, R.layout.dialog_camera, true, new DialogHelper.DialogInitializer() {
            @Override
            public void setAction(Dialog dialog, View view) {
                TextView tvGallery = view.findViewById(R.id.tv_gallery);
                TextView tvCamera = view.findViewById(R.id.tv_camera);
                tvGallery.setText("从手机相册选择");
                tvCamera.setText("拍照");
                View.OnClickListener pickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int vid = v.getId();
                        if (vid == R.id.tv_gallery) {
                            openGalleryWithPermission();
                        } else if (vid == R.id.tv_camera) {
                            openCameraWithPermission();
                        }
                        // Cancel matches neither id, so it only reaches this dismiss, which runs
                        // after any of the three buttons.
                        dialog.dismiss();
                    }
                };
                view.findViewById(R.id.tv_gallery).setOnClickListener(pickListener);
                view.findViewById(R.id.tv_camera).setOnClickListener(pickListener);
                view.findViewById(R.id.tv_cancel).setOnClickListener(pickListener);
            }
        });
    }

    /**
     * Camera capture needs camera and storage permissions; on grant it opens the camera with the
     * same crop size and compressor as the gallery path.
     */
    private void openCameraWithPermission() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // The crop engine receives the upload width and height dimensions, so
                        // captured images are cropped to the background's target size before
                        // upload.
                        PictureSelector.create(StudioBackgroundEditActivity.this)
                                .openCamera(SelectMimeType.ofImage())
                                .setCropEngine(new PictureCropEngine(getResources().getDimensionPixelSize(R.dimen.studio_background_edit_upload_width),
                                        getResources().getDimensionPixelSize(R.dimen.studio_background_edit_upload_height)))
                                .setCompressEngine(new ImageCompressEngine())
                                .isOriginalControl(false)//去除是否原图按钮
                                .forResult(new OnResultCallbackListener<LocalMedia>() {

                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Only the first result is used; an empty or null result
                                        // shows a read-failure toast.
                                        if (result != null && !result.isEmpty()) {
                                            uploadMedia(result.get(0));
                                        } else {
                                            showToast("读取图片失败");
                                        }
                                    }

                                    // Cancelling capture does nothing, leaving the selection and
                                    // preview as they were.
                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Denied permissions are passed to PermissionUtils, which is given the
                        // list to check for permanent denial.
                        PermissionUtils.checkAlwaysDenied(StudioBackgroundEditActivity.this, data);
                    }
                })
                .start();
    }

    /**
     * Gallery path: needs storage permissions only and allows a single image, cropped to the same
     * upload size.
     */
    private void openGalleryWithPermission() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PictureSelector.create(StudioBackgroundEditActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngineFactory.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.SINGLE)//单选还是多选
                                .setCompressEngine(new ImageCompressEngine())
                                .setCropEngine(new PictureCropEngine(getResources().getDimensionPixelSize(R.dimen.studio_background_edit_upload_width),
                                        getResources().getDimensionPixelSize(R.dimen.studio_background_edit_upload_height)))
                                .isOriginalControl(false)//去除是否原图按钮
                                .forResult(new OnResultCallbackListener<LocalMedia>() {

                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result != null && !result.isEmpty()) {
                                            // Hands the single cropped image to the upload flow,
                                            // which first ensures credentials exist.
                                            uploadMedia(result.get(0));
                                        } else {
                                            showToast("读取图片失败");
                                        }
                                    }

                                    // Closing the gallery without choosing leaves the current
                                    // state untouched.
                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PermissionUtils.checkAlwaysDenied(StudioBackgroundEditActivity.this, data);
                    }
                })
                .start();
    }

    /**
     * 保存当前选中的背景
     */
    private void saveBackgroundSetting(boolean isUrl, String data) {
        // PUT with type 2; exactly one of background_url and background_type carries a value and
        // the other is sent empty. Example: saving the black style sends an empty URL and type
        // "2".
        RetrofitHelper.with(this).put("api/business/studios")
                .param("type", 2)
                .param("background_url", isUrl ? data : "")
                .param("background_type", isUrl ? "" : data)
                .showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult data) {
                        // The loading shown by showLoading is handled by the request helper, so
                        // success only reports the result.
                        showSuccess("编辑成功");
                        // Broadcasts the studio setting change so other screens listening on this
                        // key can refresh.
                        LiveEventBus.get("event_on_studio_setting_edit", String.class).post("event_on_studio_setting_edit");
                        // The one-second delay lets the success message show before the activity
                        // closes.
                        getBaseHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                }).start();
    }

    /**
     * The loading dialog opened here stays up through the key fetch and upload, and is dismissed
     * by the failure or result callbacks.
     */
    private void uploadMedia(LocalMedia media) {
        showLoading("正在上传图片");
        // Reuses cached credentials and skips the sts request.
        if (tencentKey != null) {
            uploadToCos(tencentKey, media);
            return;
        }
        RetrofitHelper.with(this).get("api/general/sts")
                .callback(new BaseResponseCallback<TencentKeyResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // A failed key fetch must close the loading dialog itself before the
                        // default failure handling runs.
                        dismissLoading();
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(TencentKeyResp data) {
                        // Caches the credentials for later uploads from this screen.
                        tencentKey = data;
                        uploadToCos(tencentKey, media);
                    }
                }).start();
    }

    /**
     * Uploads the image file into the "image" folder using the given temporary key; progress is
     * only logged and state changes are ignored.
     */
    private void uploadToCos(TencentKeyResp tencentKey, LocalMedia media) {
        new CosUploader.UploadBuilder(this)
                .config(tencentKey)
                .filePath(ImageUtils.getPhotoPath(media))
                .fileFolderName("image")
                .progressListener(new CosXmlProgressListener() {//上传进度监听
                    @Override
                    public void onProgress(long complete, long target) {
                        LogUtils.d("CosXmlProgressListener", "onProgress complete=" + complete + " target=" + target);
                    }
                })
                .stateListener(new TransferStateListener() {//上传状态监听
                    @Override
                    public void onStateChanged(TransferState state) {
                    }
                })
                .resultListener(new CosXmlResultListener() {//上传结果监听
                    @Override
                    public void onFail(CosXmlRequest cosXmlRequest, @Nullable CosXmlClientException e, @Nullable CosXmlServiceException e1) {
                        // Failure and success both hand UI work to the activity's handler instead
                        // of touching views directly in the upload callback.
                        getBaseHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                showFailure("图片上传失败");
                            }
                        });
                    }

                    @Override
                    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                        // The result is cast to the upload task result to read accessUrl, the
                        // address stored and later saved.
                        final COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) cosXmlResult;
                        LogUtils.d("CosXmlResultListener", "onSuccess");
                        getBaseHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                // The URL goes onto whichever entry is selected when the upload
                                // finishes, normally the custom entry that opened the picker.
                                StudioBackgroundBean item = adapter.getSelectedItem();
                                item.backgroundUrl = uploadResult.accessUrl;
                                // Refreshes only that entry so the list shows the new image
                                // without rebuilding the others.
                                adapter.refreshNotifyItemChanged(adapter.getSelectedItemPosition());
                                // With a URL now present the entry is saveable, so the button and
                                // custom icon switch to their active look, as in the tap handler.
                                getBinding().topbar.setRightTextBackgroundColor(ContextCompat.getColorStateList(StudioBackgroundEditActivity.this, R.color.color_red));
                                getBinding().ivCustom.setImageResource(R.drawable.bg_studio_background_shape);
                                previewBackground(item);
                            }
                        });
                    }
                }).start();
    }

    /**
     * Tells BaseActivity to inflate the layout through data binding, which getBinding relies on.
     */
    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_studio_background_edit;
    }

    /**
     * View, observer and listener setup all happen in initIntent and initData, so these hooks stay
     * empty.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initListener() {

    }
}
