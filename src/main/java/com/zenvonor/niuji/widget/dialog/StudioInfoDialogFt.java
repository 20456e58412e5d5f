/*
 * Edits a studio's name, introduction and logo in a bottom dialog fragment and saves the changes
 * with a PUT to api/business/studios. The existing studio bean arrives in the fragment arguments.
 * initView copies it into the fields, and text watchers mirror the trimmed inputs into a
 * StudioInfoSubmitBean. A picked image waits there as localMedia until confirm. It is then
 * uploaded to COS using temporary credentials from api/general/sts, and the returned URL becomes
 * newLogoUrl before submission runs. Only values that differ from the original bean are sent.
 * Cancelling opens MainActivity on the user tab and posts a close event.
 */
package com.zenvonor.niuji.widget.dialog;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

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
import com.zenvonor.niuji.bean.common.StudioInfoSubmitBean;
import com.zenvonor.niuji.bean.response.StudioDetailResp;
import com.zenvonor.niuji.bean.response.TencentKeyResp;
import com.zenvonor.niuji.databinding.DialogStudioInfoBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.utils.ClickUtils;
import com.zenvonor.niuji.utils.CosUploader;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.GlideEngineFactory;
import com.zenvonor.niuji.utils.ImageCompressEngine;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.PictureCropEngine;
import com.zenvonor.niuji.utils.ToastUtils;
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

public class StudioInfoDialogFt extends BaseBottomDialogFt {

    /**
     * Set in onCreateView; every view access and the presenter hookup go through it.
     */
    private DialogStudioInfoBinding binding;

    /**
     * Working copy of the form, created in initView before the watchers that write into it, and
     * read by submitStudioInfo.
     */
    private StudioInfoSubmitBean submitBean;
    /**
     * STS credentials are cached after the first successful fetch, so later uploads from this
     * dialog skip the request.
     */
    private TencentKeyResp tencentKey;


    /**
     * Stores the bean in the arguments bundle so it survives fragment recreation; getStudioBean
     * reads it back under the same key.
     */
    public static StudioInfoDialogFt newInstance(StudioDetailResp.StudioBean studioBean) {
        StudioInfoDialogFt dialogFt = new StudioInfoDialogFt();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", studioBean);
        dialogFt.setArguments(bundle);
        return dialogFt;
    }

    /**
     * Returns null when there are no arguments or no bean under the key; callers then have no
     * original values to compare against.
     */
    private StudioDetailResp.StudioBean getStudioBean() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return (StudioDetailResp.StudioBean) arguments.getSerializable("intent_data");
        }
        return null;
    }

    @Override
    public void initView() {
        submitBean = new StudioInfoSubmitBean();
        binding.setPresenter(new StudioInfoClickHandler());
        binding.etStudioName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The counter uses the trimmed length, so "  ab " shows 2/20; nothing here stops
                // input past 20.
                binding.tvNameCount.setText(editable.toString().trim().length() + "/20");
                submitBean.studioName = editable.toString().trim();
            }
        });
        binding.etStudioIntro.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                binding.tvIntroCount.setText(editable.toString().trim().length() + "/200");
                submitBean.studioNote = editable.toString().trim();
            }
        });
        // Setting the text fires the watchers above, so studioName and studioNote start as the
        // trimmed stored values; this lets submitStudioInfo skip fields the user never changed.
        StudioDetailResp.StudioBean studioBean = getStudioBean();
        if (studioBean != null) {
            binding.etStudioName.setText(checkEmptyText(studioBean.name));
            binding.etStudioIntro.setText(checkEmptyText(studioBean.introduction));
            binding.ivStudioLogo.setImageURI(checkEmptyText(studioBean.logoUrl));
        }
    }

    /**
     * Bound to the layout as its presenter; each method takes the clicked View and starts with the
     * double-click guard.
     */
    public class StudioInfoClickHandler {

        public void chooseImage(View view) {
            if (ClickUtils.isDoubleClick()) return;
            showImageSourceDialog();
        }

        public void onCancel(View view) {
            if (ClickUtils.isDoubleClick()) return;
            // Closes without saving, opens MainActivity with ACTION_TAB_USER, then posts the close
            // event on the bus, using the same string as both key and payload.
            dismissAllowingStateLoss();
            Bundle bundle = new Bundle();
            bundle.putInt("main_action", MainActivity.ACTION_TAB_USER);
            openActivityWithBundle(MainActivity.class, bundle);
            LiveEventBus.get("event_on_studio_info_dialog_closed", String.class).post("event_on_studio_info_dialog_closed");
        }

        public void onConfirm(View view) {
            if (ClickUtils.isDoubleClick()) return;
            // A pending picked image forces the upload first. Its success callback clears
            // localMedia and calls submitStudioInfo, so a second confirm after a finished upload
            // goes straight to submission.
            if (submitBean.localMedia != null) {
                uploadLocalMedia(submitBean.localMedia);
            } else {
                submitStudioInfo();
            }
        }

    }

    /**
     * The loading indicator shown here is dismissed when fetching credentials fails, when the
     * upload fails, or by the validation checks in submitStudioInfo.
     */
    private void uploadLocalMedia(LocalMedia localMedia) {
        showLoading("正在上传图片");
        // Reuses cached credentials when present; otherwise fetches, caches and continues the
        // upload from the success callback.
        if (tencentKey != null) {
            uploadToCos(tencentKey, localMedia);
        } else {
            RetrofitHelper.with(this)
                    .get("api/general/sts")
                    .callback(new BaseResponseCallback<TencentKeyResp>() {
                        @Override
                        public void onSuccess(TencentKeyResp response) {
                            tencentKey = response;
                            uploadToCos(response, localMedia);
                        }

                        @Override
                        public void onFailure(BaseResult result) {
                            dismissLoading();
                            super.onFailure(result);
                        }
                    })
                    .start();
        }
    }

    /**
     * Requests camera and storage permissions, then opens the camera with a 300 by 300 crop and
     * compression; denied permissions are passed to PermissionUtils.checkAlwaysDenied.
     */
    private void requestCameraPermission() {
        AndPermission.with(getActivity()).runtime()
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PictureSelector.create(getActivity())
                                .openCamera(SelectMimeType.ofImage())
                                .setCropEngine(new PictureCropEngine(300, 300))
                                .setCompressEngine(new ImageCompressEngine())
                                .isOriginalControl(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Only the first result is kept; a null or empty result
                                        // leaves the previous localMedia in place.
                                        if (result != null && !result.isEmpty()) {
                                            submitBean.localMedia = result.get(0);
                                        }
                                        // Previews the chosen file as a square, with both sides
                                        // taken from the same dimension resource.
                                        ImageUtils.loadImage(binding.ivStudioLogo,
                                                Uri.parse("file://" + ImageUtils.getPhotoPath(submitBean.localMedia)),
                                                getResources().getDimensionPixelSize(R.dimen.studio_info_dialog_choose_image_width),
                                                getResources().getDimensionPixelSize(R.dimen.studio_info_dialog_choose_image_width));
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
                        PermissionUtils.checkAlwaysDenied(getActivity(), data);
                    }
                })
                .start();
    }

    /**
     * Same flow as the camera path, but it selects a single image from the gallery, uses a Glide
     * image engine and asks only for storage permissions.
     */
    private void requestGalleryPermission() {
        AndPermission.with(getActivity()).runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PictureSelector.create(getActivity())
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngineFactory.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .setCompressEngine(new ImageCompressEngine())
                                .setCropEngine(new PictureCropEngine(300, 300))
                                .isOriginalControl(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result != null && !result.isEmpty()) {
                                            submitBean.localMedia = result.get(0);
                                        }
                                        ImageUtils.loadImage(binding.ivStudioLogo,
                                                Uri.parse("file://" + ImageUtils.getPhotoPath(submitBean.localMedia)),
                                                getResources().getDimensionPixelSize(R.dimen.studio_info_dialog_choose_image_width),
                                                getResources().getDimensionPixelSize(R.dimen.studio_info_dialog_choose_image_width));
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
                        PermissionUtils.checkAlwaysDenied(getActivity(), data);
                    }
                })
                .start();
    }

    private void showImageSourceDialog() {
        // The cancel item matches neither branch and only dismisses; each item closes the sheet
        // after starting its action.
        DialogHelper.showBottomDialog(getActivity(), R.layout.dialog_camera, true, new DialogHelper.DialogInitializer() {
            @Override
            public void setAction(final Dialog dialog, View view) {
                TextView tvGallery = view.findViewById(R.id.tv_gallery);
                TextView tvCamera = view.findViewById(R.id.tv_camera);
                tvGallery.setText("从相册选取");
                tvCamera.setText("拍照");
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id = view.getId();
                        if (id == R.id.tv_gallery) {
                            requestGalleryPermission();
                        } else if (id == R.id.tv_camera) {
                            requestCameraPermission();
                        }
                        dialog.dismiss();
                    }
                };
                view.findViewById(R.id.tv_gallery).setOnClickListener(onClickListener);
                view.findViewById(R.id.tv_camera).setOnClickListener(onClickListener);
                view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            }
        });
    }

    private void submitStudioInfo() {
        // Validation failures dismiss loading because this can run straight after the upload path
        // showed it.
        if (TextUtils.isEmpty(submitBean.studioName)) {
            dismissLoading();
            ToastUtils.showToast(getActivity(), "请输入工作室名称");
            return;
        }
        StudioDetailResp.StudioBean studioBean = getStudioBean();
        // A logo is required: either the original bean has one or an upload has produced
        // newLogoUrl. For example, a bean with an empty logoUrl and no finished upload stops here.
        if ((studioBean == null || TextUtils.isEmpty(studioBean.logoUrl)) && TextUtils.isEmpty(submitBean.newLogoUrl)) {
            dismissLoading();
            ToastUtils.showToast(getActivity(), "请上传工作室logo");
            return;
        }

        // type is always 2; every other parameter is added only when it carries a change.
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .put("api/business/studios")
                .param("type", 2);
        // The name is sent when there is no original name to compare or the trimmed input differs;
        // for example, original "A" with input "A" sends no name.
        if (studioBean == null || studioBean.name == null
                || !studioBean.name.equals(submitBean.studioName)) { // 工作室名称
            builder.param("name", submitBean.studioName);
        }
        // Set only by a successful COS upload, so the existing logo URL is never re-sent.
        if (submitBean.newLogoUrl != null) { // 新logo
            builder.param("logo_url", submitBean.newLogoUrl);
        }
        // studioNote stays null until the intro watcher has run; after that it is sent only if it
        // differs from the stored introduction or there is no bean.
        if (submitBean.studioNote != null && (studioBean == null
                || !submitBean.studioNote.equals(studioBean.introduction))) { // 工作室简介
            builder.param("introduction", submitBean.studioNote);
        }
        builder.showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult response) {
                        ToastUtils.showToast(getActivity(), "编辑成功");
                        // Dismisses one second after the success toast, through the base handler.
                        getBaseHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissAllowingStateLoss();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }
                })
                .start();
    }


    /**
     * Uploads the picked file into the "image" folder with the given credentials; progress is only
     * logged and state changes are ignored.
     */
    private void uploadToCos(TencentKeyResp tencentKey, LocalMedia localMedia) {
        new CosUploader.UploadBuilder(getActivity())
                .config(tencentKey)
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
                        // Cast to the upload task result to read accessUrl, the URL of the stored
                        // file.
                        COSXMLUploadTask.COSXMLUploadTaskResult cosxmlResult
                                = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                        LogUtils.d("CosXmlResultListener", "onSuccess");
                        submitBean.newLogoUrl = cosxmlResult.accessUrl;
                        // Clearing localMedia stops a later confirm from uploading the same image
                        // again.
                        submitBean.localMedia = null;
                        // Submission and the failure UI are posted through the base handler
                        // instead of running inside the COS callbacks.
                        getBaseHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                submitStudioInfo();
                            }
                        });
                    }

                    @Override
                    public void onFail(CosXmlRequest request,
                                       @Nullable CosXmlClientException clientException,
                                       @Nullable CosXmlServiceException serviceException) {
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

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through data binding so the binding object is available; the root is also
        // stored in contentView and returned as the fragment's view.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        contentView = binding.getRoot();
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width with a fixed height from the studio_info_dialog_height dimension, applied
        // after super.onStart.
        int dialogHeight = getResources().getDimensionPixelSize(R.dimen.studio_info_dialog_height);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_studio_info;
    }

}
