/*
 * Shows the details of a chat circle passed in the intent and lets the circle's owner edit its
 * name and description, replace its cover image, see its members or delete it. Data binding sends
 * clicks to the inner presenter. Most presenter handlers first compare the current user id with
 * the circle's userId and do nothing when they differ. A cover change runs through these steps: an
 * option dialog, runtime permissions, a picker with crop and compression, temporary upload
 * credentials (cached in cosKey), a COS upload, and finally a PUT of the uploaded URL to the
 * circle endpoint. An edit event makes the activity re-fetch the circle and rebind its views, and
 * a successful delete posts its own event and closes the screen.
 */
package com.zenvonor.niuji.ui.circle;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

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
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.CircleDetailResp;
import com.zenvonor.niuji.bean.response.TencentKeyResp;
import com.zenvonor.niuji.databinding.AcCircleInfoBinding;
import com.zenvonor.niuji.utils.CosUploader;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.GlideEngineFactory;
import com.zenvonor.niuji.utils.ImageCompressEngine;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.PictureCropEngine;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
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

public class CircleInfoActivity extends BaseActivity<AcCircleInfoBinding> {

    /**
     * The circle currently on screen. It starts as the object from the intent extra and is
     * replaced by the server copy whenever fetchCircleDetail succeeds. bindCircleView reads only
     * this field.
     */
    private CircleDetailResp circle;
    /**
     * Null until the first successful credential request. After that it is reused for every later
     * cover upload while this activity lives, and it stays null after a failed request so the next
     * upload asks again.
     */
    private TencentKeyResp cosKey;

    @Override public void initView() {

    }

    /**
     * Without the intent extra nothing can be rendered. The early return keeps bindCircleView from
     * dereferencing a null circle after finish() has been requested.
     */
    @Override public void initData(Bundle savedInstanceState) {
        circle = getData();
        if (circle == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        bindCircleView();
    }

    @Override public void initObserver() {
        // Gives the layout's click bindings their target, so the presenter methods run as the
        // layout's click handlers.
        getBinding().setPresenter(new CircleInfoPresenter());
    }

    @Override public void initListener() {
        // Observed with this activity as lifecycle owner, so the callback follows its lifecycle.
        // The posted string is ignored: any post, including the one from putLogoUrl, triggers a
        // fresh fetch and rebind.
        LiveEventBus.get("event_on_circle_info_edit", String.class).observe(this, new Observer<String>() {
            @Override public void onChanged(String s) {
                fetchCircleDetail();
            }
        });
    }

    @Override public boolean useDataBinding() {
        return true;
    }

    @Override public int getLayoutId() {
        return R.layout.ac_circle_info;
    }

    @Override public void initIntent(Bundle intent) {

    }


    /**
     * Every handler first drops rapid repeated taps via isDoubleClick. Every handler except
     * onQrCodeClick then returns silently unless the current user id equals the userId of the
     * circle from the intent, so non-owners can only open the QR screen.
     */
    public class CircleInfoPresenter {

        public void editDesc(View view) {
            if (isDoubleClick()) {
                return;
            }
            if (!NiujiApp.getApp().getNiujiUserId().equals(getData().userId)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_data", circle);
            // editDesc and editName open the same screen with the same circle; only this flag
            // differs. It is false here for the description and true in editName for the title.
            bundle.putBoolean("edit_title", false);
            navigateTo(EditCircleDescActivity.class, bundle);
        }

        public void editName(View view) {
            if (isDoubleClick()) {
                return;
            }
            if (!NiujiApp.getApp().getNiujiUserId().equals(getData().userId)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_data", circle);
            bundle.putBoolean("edit_title", true);
            navigateTo(EditCircleDescActivity.class, bundle);
        }

        public void onCoverClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            if (!NiujiApp.getApp().getNiujiUserId().equals(getData().userId)) {
                return;
            }
            showCoverOptions();
        }

        public void onDeleteCircle(View view) {
            if (isDoubleClick()) {
                return;
            }
            if (!NiujiApp.getApp().getNiujiUserId().equals(getData().userId)) {
                return;
            }
            showDeleteConfirm();
        }

        public void onQrCodeClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            // Passes the circle as originally received in the intent, not the possibly refreshed
            // circle field.
            bundle.putSerializable("intent_data", getData());
            navigateTo(CircleQrActivity.class, bundle);
        }

        public void seeMembers(View view) {
            if (isDoubleClick()) {
                return;
            }
            if (!NiujiApp.getApp().getNiujiUserId().equals(getData().userId)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_data", getData());
            navigateTo(CircleMemberActivity.class, bundle);
        }
    }

    /**
     * Builds the path by substituting the intent circle's id into the template; for example, id 42
     * gives "api/general/chat-circles/42". On success the response replaces circle and the views
     * are rebound. Failures are ignored, so the previous values stay on screen.
     */
    private void fetchCircleDetail() {
        RetrofitHelper.with(this)
                .get("api/general/chat-circles/{id}".replace("{id}", String.valueOf(getData().id)))
                .callback(new BaseResponseCallback<CircleDetailResp>() {
                    @Override public void onSuccess(CircleDetailResp data) {
                        circle = data;
                        bindCircleView();
                    }

                    @Override public void onFailure(BaseResult data) {

                    }
                }).start();
    }


    /**
     * Reads the serializable extra under "intent_data" and returns null when it is absent. Ids and
     * owner checks elsewhere come from this intent object, not from the refreshed field.
     */
    private CircleDetailResp getData() {
        return (CircleDetailResp) getIntent().getSerializableExtra("intent_data");
    }

    /**
     * Requires circle to be non-null. The cover is loaded at the square cover dimension. For the
     * owner the choose icon is shown. For anyone else the icon and delete button are hidden, and
     * passing 0 for all four compound drawables strips the edit hints from the member count, name
     * and description rows.
     */
    private void bindCircleView() {
        ImageUtils.loadImage(getBinding().sdvCover, checkEmptyText(circle.logoUrl),
                getResources().getDimensionPixelSize(R.dimen.circle_info_circle_cover_size),
                getResources().getDimensionPixelSize(R.dimen.circle_info_circle_cover_size));
        if (NiujiApp.getApp().getNiujiUserId().equals(circle.userId)) {
            getBinding().ivChoose.setVisibility(View.VISIBLE);
        } else {
            getBinding().ivChoose.setVisibility(View.GONE);
            getBinding().tvNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            getBinding().tvEditName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            getBinding().tvDescTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            getBinding().deleteButton.setVisibility(View.GONE);
        }
        getBinding().tvCircleName.setText(checkEmptyText(circle.title));
        getBinding().tvEditName.setText(checkEmptyText(circle.title));
        // The member count is shown with a suffix character, so 12 members display as "12人".
        getBinding().tvNum.setText(circle.memberCount + "人");
        getBinding().tvDesc.setText(checkEmptyText(circle.notice));
    }

    /**
     * One shared listener dispatches by view id. Cancel matches neither branch and only dismisses.
     * The dialog is dismissed after the chosen picker has been started, in every case.
     */
    private void showCoverOptions() {
        DialogHelper.showBottomDialog(this, R.layout.dialog_camera, true, new DialogHelper.DialogInitializer() {
            @Override public void setAction(Dialog dialog, View root) {
                TextView tv_gallery = root.findViewById(R.id.tv_gallery);
                TextView tv_camera = root.findViewById(R.id.tv_camera);
                tv_gallery.setText("从相册选取");
                tv_camera.setText("拍照");

                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        int i = v.getId();
                        if (i == R.id.tv_gallery) {
                            pickGalleryImage();

                        } else if (i == R.id.tv_camera) {
                            pickCameraImage();

                        }
                        dialog.dismiss();
                    }
                };
                root.findViewById(R.id.tv_gallery).setOnClickListener(onClickListener);
                root.findViewById(R.id.tv_camera).setOnClickListener(onClickListener);
                root.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            }
        });
    }

    private void pickCameraImage() {
        // Camera capture needs the camera permission as well as both storage permissions. Once
        // they are granted, the photo is cropped to a square of the avatar crop size and
        // compressed before it is returned.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override public void onAction(List<String> data) {
                        PictureSelector.create(CircleInfoActivity.this)
                                .openCamera(SelectMimeType.ofImage())
                                .setCropEngine(new PictureCropEngine(
                                        getResources().getDimensionPixelSize(R.dimen.my_info_avatar_crop_size),
                                        getResources().getDimensionPixelSize(R.dimen.my_info_avatar_crop_size)))
                                .setCompressEngine(new ImageCompressEngine())
                                .isOriginalControl(false).forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        LocalMedia localMedia;
                                        // Only the first returned item is used. A null or empty
                                        // result shows a failure toast and skips the upload, while
                                        // cancelling the picker does nothing.
                                        if (result != null && !result.isEmpty()) {
                                            localMedia = result.get(0);
                                        } else {
                                            showToast("读取图片失败");
                                            return;
                                        }
                                        uploadCoverImage(localMedia);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override public void onAction(List<String> data) {
                        // The list of denied permissions is handed to
                        // PermissionUtils.checkAlwaysDenied, and nothing is picked.
                        PermissionUtils.checkAlwaysDenied(CircleInfoActivity.this, data);
                    }
                })
                .start();
    }

    /**
     * The gallery path asks only for the storage permissions. It allows a single selection, uses
     * the Glide engine for thumbnails, and applies the same compression and square crop as the
     * camera path.
     */
    private void pickGalleryImage() {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override public void onAction(List<String> data) {
                        PictureSelector.create(CircleInfoActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngineFactory.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .setCompressEngine(new ImageCompressEngine())
                                .setCropEngine(new PictureCropEngine(
                                        getResources().getDimensionPixelSize(R.dimen.my_info_avatar_crop_size),
                                        getResources().getDimensionPixelSize(R.dimen.my_info_avatar_crop_size)))
                                .isOriginalControl(false).forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        LocalMedia localMedia;
                                        if (result != null && !result.isEmpty()) {
                                            localMedia = result.get(0);
                                        } else {
                                            showToast("读取图片失败");
                                            return;
                                        }
                                        uploadCoverImage(localMedia);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override public void onAction(List<String> data) {
                        PermissionUtils.checkAlwaysDenied(CircleInfoActivity.this, data);
                    }
                })
                .start();
    }

    /**
     * Sends a DELETE to the same circle path behind a loading indicator. On success it posts the
     * delete event for other observers and then closes this screen. On failure it leaves
     * everything to the callback's default handling.
     */
    private void deleteCircle(){
        RetrofitHelper.with(this)
                .delete("api/general/chat-circles/{id}".replace("{id}", String.valueOf(getData().id)))
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override public void onSuccess(BaseResult data) {
                        LiveEventBus.get("event_on_circle_delete", String.class).post("event_on_circle_delete");
                        finish();
                    }
                }).start();
    }

    private void showDeleteConfirm(){
        // The request runs only after the delete button is pressed. The dialog is dismissed before
        // deleteCircle starts, and cancel only dismisses.
        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_delete_circle)).build();
        dialog.setClick(R.id.btn_cancel, new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        }).setClick(R.id.btn_delete, new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
                deleteCircle();
            }
        }).show();
    }

    /**
     * Sends a PUT with the new logo_url. On success the cover is reloaded straight from the
     * uploaded URL, and the edit event is posted. This activity observes that event itself, so the
     * whole view is re-fetched and rebound afterwards.
     */
    private void putLogoUrl(String logoUrl){
        RetrofitHelper.with(this)
                .put("api/general/chat-circles/{id}".replace("{id}", String.valueOf(getData().id)))
                .param("logo_url", logoUrl)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override public void onSuccess(BaseResult data) {
                        ImageUtils.loadImage(getBinding().sdvCover, checkEmptyText(logoUrl),
                                getResources().getDimensionPixelSize(R.dimen.circle_info_circle_cover_size),
                                getResources().getDimensionPixelSize(R.dimen.circle_info_circle_cover_size));
                        LiveEventBus.get("event_on_circle_info_edit", String.class).post("event_on_circle_info_edit");
                    }
                }).start();
    }

    private void uploadCoverImage(LocalMedia localMedia){
        // This loading indicator spans the credential request and the upload. It is dismissed
        // explicitly on credential failure and on upload failure.
        showLoading("正在上传图片");
        // Reuse the cached upload credentials; fetch them only once
        if (cosKey != null){
            uploadImageToCos(cosKey, localMedia);
            return;
        }
        RetrofitHelper.with(this)
                .get("api/general/sts")
                .callback(new BaseResponseCallback<TencentKeyResp>() {
                    @Override public void onFailure(BaseResult data) {
                        // The upload never starts on this path, so the indicator must be closed
                        // here before the default failure handling runs.
                        dismissLoading();
                        super.onFailure(data);
                    }

                    @Override public void onSuccess(TencentKeyResp data) {
                        // Cached before the upload starts, so later cover changes skip this
                        // request even if this upload fails.
                        cosKey = data;
                        uploadImageToCos(data, localMedia);
                    }
                }).start();
    }


    private void uploadImageToCos(TencentKeyResp config, LocalMedia localMedia) {
        // Uploads the local file for the picked media, as resolved by ImageUtils.getPhotoPath,
        // into the "image" folder using the given credentials. Progress is only logged and state
        // changes are ignored.
        new CosUploader.UploadBuilder(this)
                .config(config)
                .filePath(ImageUtils.getPhotoPath(localMedia))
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
                .resultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        // The result is cast to the upload-task result type to reach accessUrl,
                        // the address of the stored object that becomes the new logo.
                        COSXMLUploadTask.COSXMLUploadTaskResult uploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                        LogUtils.d("CosXmlResultListener", "onSuccess");
                        // The follow-up request and its view updates are posted to the base
                        // handler, so they run on that handler's thread rather than inside the
                        // upload callback.
                        getBaseHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                putLogoUrl(uploadTaskResult.accessUrl);
                            }
                        });
                    }

                    @Override
                    public void onFail(CosXmlRequest request, @Nullable CosXmlClientException exception, @Nullable CosXmlServiceException serviceException) {
                        // The failure path is also posted to the base handler, where it closes the
                        // loading indicator and shows the upload failure message. The circle's
                        // logo is left unchanged.
                        getBaseHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                showFailure("图片上传失败");
                            }
                        });
                    }
                })
                .start();
    }
}
