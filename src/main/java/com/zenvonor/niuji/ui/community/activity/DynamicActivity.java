/*
 * Composes and publishes a community post made of text, photos picked from the gallery or taken
 * with the camera, and at most one chart image of each of two types (0 and 1) received over the
 * event bus. On submit, if any chart has no url or some photo has no uploaded url, it fetches
 * temporary storage credentials, uploads the charts one at a time, then the photos one at a time,
 * and then sends a JSON post request. Each successful upload calls the upload method again for the
 * next item. selectedMedia, uploadedUrls and trendCharts are the shared state, and all three are
 * kept across recreation through the saved-instance bundle.
 */
package com.zenvonor.niuji.ui.community.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.EmptyResp;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.TrendChartBean;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.TencentKeyResp;
import com.zenvonor.niuji.databinding.AcDynamicNewBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.DynamicPhotoAdapter;
import com.zenvonor.niuji.utils.AppVersionUtil;
import com.zenvonor.niuji.utils.CosUploader;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.GlideEngineFactory;
import com.zenvonor.niuji.utils.ImageCompressEngine;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.widget.dialog.TipDialog;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.tencent.cos.xml.common.ClientErrorCode;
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

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class DynamicActivity extends BaseActivity<AcDynamicNewBinding> {

    /**
     * Bundle keys written in onSaveInstanceState and read back in initData, so the writer and the
     * reader must use the same constant.
     */
    private static final String UPLOAD_LIST_KEY = "upload_list_data";
    private static final String LOCAL_LIST_KEY = "local_list_data";
    private static final String TREND_CHART_KEY = "trend_chart_data";
    private DynamicPhotoAdapter photoAdapter;
    /**
     * Photos in display order; the adapter list, the upload order and the uploadedUrls indexes all
     * follow this order.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Access urls returned by photo uploads: the entry at index i belongs to selectedMedia at
     * index i, so its size is the index of the next photo to upload. It is cleared whenever the
     * selection is replaced or extended.
     */
    private List<String> uploadedUrls;
    /**
     * Stays null until showUploadProgress first runs; the upload callbacks check for null before
     * touching it.
     */
    private TipDialog progressDialog;
    /**
     * The most recently started upload, kept so the cancel dialog can stop it.
     */
    private COSXMLUploadTask uploadTask;
    /**
     * Chart entries with a local filePath and, once uploaded, a url; the event listener replaces
     * entries of the same type, so each type appears at most once.
     */
    private List<TrendChartBean> trendCharts;

    /**
     * Reads the intent on every call and returns null when the activity was started without the
     * "intent_data" extra.
     */
    private CourseDetailResp.LabelsBean getSelectedLabel() {
        // 获取传递过来的标签
        return (CourseDetailResp.LabelsBean) getIntent()
                .getSerializableExtra("intent_data");
    }

    /**
     * Bound to the layout in initObserver through setPresenter; each handler returns early on a
     * rapid repeat tap.
     */
    public class ClickPresenter {

        /**
         * Only the repeat-tap check runs; no emoji action follows it.
         */
        public void chooseEmoji(View view) {
            if (isDoubleClick()) {
                return;
            }
        }

        public void chooseTrend(View view) {
            if (isDoubleClick()) {
                return;
            }
            // A chart chosen there reaches this screen only through the
            // "event_on_choose_trend_chart" event observed in initListener.
            navigateTo(DryingTrayActivity.class);
        }

        public void chooseTrendChart(View view) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(ChooseTrendListActivity.class);
        }

        public void choosePhoto(View view) {
            if (isDoubleClick()) {
                return;
            }
            showPhotoPicker();
        }

        /**
         * Hides the type-0 preview and drops the type-0 entry. The break ends the for-each loop
         * right after the removal; continuing the loop over the changed list would generally throw
         * ConcurrentModificationException.
         */
        public void deleteTrendChart(View view) {
            if (isDoubleClick()) {
                return;
            }
            getBinding().flOne.setVisibility(View.GONE);
            for (TrendChartBean trendChartBean : trendCharts) {
                if (trendChartBean.type == 0) {
                    trendCharts.remove(trendChartBean);
                    break;
                }
            }
        }

        /**
         * Same as deleteTrendChart, but for the type-1 entry and its flTwo preview.
         */
        public void deleteDryingTray(View view) {
            if (isDoubleClick()) {
                return;
            }
            getBinding().flTwo.setVisibility(View.GONE);
            for (TrendChartBean trendChartBean : trendCharts) {
                if (trendChartBean.type == 1) {
                    trendCharts.remove(trendChartBean);
                    break;
                }
            }
        }

    }

    /**
     * Builds a file uri and evicts it from Fresco's disk and memory caches, so that a new image
     * written to the same path is reloaded and not served from the cache. Type 0 shows
     * flOne/sdvOne, type 1 shows flTwo/sdvTwo with a different height, and any other type changes
     * nothing.
     */
    private void loadTrendPreview(int type, String path) {
        Uri uri = Uri.parse("file://" + path);
        Fresco.getImagePipeline().evictFromDiskCache(uri);
        Fresco.getImagePipeline().evictFromMemoryCache(uri);

        if (type == 0) {
            getBinding().flOne.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(getBinding().sdvOne, uri,
                    getResources().getDimensionPixelSize(R.dimen.dynamic_drying_trend_width),
                    getResources().getDimensionPixelSize(R.dimen.dynamic_trend_height));
        } else if (type == 1) {
            getBinding().flTwo.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(getBinding().sdvTwo, uri,
                    getResources().getDimensionPixelSize(R.dimen.dynamic_drying_trend_width),
                    getResources().getDimensionPixelSize(R.dimen.dynamic_drying_trend_height));
        }

    }

    /**
     * Asks for camera and storage permissions at runtime; only on grant does it open the camera,
     * passing the current selection, or null when it is empty.
     */
    private void openCamera2() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PictureSelector.create(DynamicActivity.this)
                                .openCamera(SelectMimeType.ofImage())
                                .setCompressEngine(new ImageCompressEngine())
                                .isOriginalControl(false)
                                .setSelectedData(selectedMedia.size() > 0 ? selectedMedia : null)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Clearing breaks no index pairing: the next submit
                                        // uploads every photo again, starting at index 0.
                                        uploadedUrls.clear();
                                        // Only the first captured image is used, and it is
                                        // appended after the photos already chosen.
                                        selectedMedia.add(result.get(0));
                                        photoAdapter.setList(selectedMedia);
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
                        // Denied permissions are handed to PermissionUtils, which handles the case
                        // where the user has denied them permanently.
                        PermissionUtils.checkAlwaysDenied(DynamicActivity.this, data);
                    }
                })
                .start();
    }

    /**
     * Opens a multi-select gallery capped at 9 images and preloaded with the current selection, so
     * the result it returns is the full new selection.
     */
    private void openGallery2() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PictureSelector.create(DynamicActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngineFactory.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.MULTIPLE)
                                .setMaxSelectNum(9)
                                .setCompressEngine(new ImageCompressEngine())
                                .setSelectedData(selectedMedia.size() > 0 ? selectedMedia : null)
                                .isOriginalControl(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        uploadedUrls.clear();
                                        // The list is replaced rather than appended to, because
                                        // the picker's result already contains the preselected
                                        // photos.
                                        selectedMedia.clear();
                                        selectedMedia.addAll(result);
                                        photoAdapter.setList(selectedMedia);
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
                        PermissionUtils.checkAlwaysDenied(DynamicActivity.this, data);
                    }
                })
                .start();
    }

    /**
     * Rejects the post only when the trimmed text is blank and no photos are chosen; a chart alone
     * does not count as content.
     */
    private void submitDynamic() {
        if (getBinding().edtDynamic.getText().toString().trim().isEmpty()
                && selectedMedia.isEmpty()) {
            showToast("动态内容不能为空");
            return;
        }
        // 先上传图片，获取图片URL，然后提交数据
        boolean trendImgNeedUpload = false;
        // The flag becomes true as soon as one chart has an empty url; with no charts it stays
        // false.
        if (trendCharts.isEmpty()) {
            trendImgNeedUpload = false;
        } else {
            for (TrendChartBean trendChartBean : trendCharts) {
                if (TextUtils.isEmpty(trendChartBean.url)) {
                    trendImgNeedUpload = true;
                    break;
                }
            }
        }
        // Example: two charts that both have urls, plus 3 photos and 3 urls, post at once. A
        // single chart without a url, or 3 photos with 1 url, fetches credentials first.
        if (!trendImgNeedUpload && selectedMedia.size() == uploadedUrls.size()) {
            postDynamic();
        } else {
            // The credential response from "api/general/sts" is passed to uploadTrendImages, which
            // starts the chain with the charts.
            RetrofitHelper.with(this)
                    .get("api/general/sts")
                    .showLoading()
                    .callback(new BaseResponseCallback<TencentKeyResp>() {
                        @Override
                        public void onSuccess(TencentKeyResp data) {
                            // 先上传图片
                            uploadTrendImages(data);
                        }
                    })
                    .start();
        }
    }

    /**
     * Asks whether to stop the upload. Confirming dismisses this dialog and the progress dialog,
     * then cancels the current task; each upload's onFail treats USER_CANCELLED as a cancellation
     * and not as a failure.
     */
    private void showCancelUploadDialog() {
        ViewDialog cancelDialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle,
                inflate(R.layout.dialog_content_confirm))
                .build();
        cancelDialog.setText(R.id.tv_content, "是否取消上传？")
                .setText(R.id.tv_confirm, "取消上传")
                .setText(R.id.tv_cancel, "继续上传")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.dismiss();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (uploadTask != null) {
                            uploadTask.cancel();
                        }
                    }
                })
                .setClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shows a bottom sheet whose single listener serves all three entries; the cancel entry
     * matches neither id and only dismisses the sheet.
     */
    private void showPhotoPicker() {
        DialogHelper.showBottomDialog(this, R.layout.dialog_camera, true,
                new DialogHelper.DialogInitializer() {
                    @Override
                    public void setAction(Dialog dialog, View rootView) {
                        TextView tvGallery = rootView.findViewById(R.id.tv_gallery);
                        TextView tvCamera = rootView.findViewById(R.id.tv_camera);
                        tvGallery.setText("从相册选取");
                        tvCamera.setText("拍照");

                        View.OnClickListener listener = v -> {
                            int id = v.getId();
                            if (id == R.id.tv_gallery) {
                                openGallery2();
                            } else if (id == R.id.tv_camera) {
                                openCamera2();
                            }
                            // Runs after the gallery, camera and cancel entries alike, so the
                            // sheet is gone before the picker or the permission prompt appears.
                            dialog.dismiss();
                        };
                        rootView.findViewById(R.id.tv_gallery).setOnClickListener(listener);
                        rootView.findViewById(R.id.tv_camera).setOnClickListener(listener);
                        rootView.findViewById(R.id.tv_cancel).setOnClickListener(listener);
                    }
                });
    }

    /**
     * Keeps a dialog that is already showing. Otherwise it builds a new dialog each time,
     * replacing the old reference, so the title and progress views always belong to the current
     * dialog.
     */
    private void showUploadProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new TipDialog.TipContentBuilder(this)
                .setContent(R.layout.tip_dialog_upload_progress)
                .create();
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back asks whether to cancel the upload, once per press, and is consumed. Other
                // keys are left to the dialog's default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        showCancelUploadDialog();
                    }
                    return true;
                }
                return false;
            }
        });
        ((TextView) progressDialog.findViewById(R.id.tv_title)).setText("正在上传图片");
        // show can throw BadTokenException when the activity window is no longer valid; the
        // exception is only printed, so an upload can continue without a visible dialog.
        try {
            progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the JSON post from the text, photo urls, chart urls and codes, and the optional
     * label, and finishes the screen once the server accepts it.
     */
    private void postDynamic() {
        // 提交内容
        // 注意需要url编码
        String content = getBinding().edtDynamic.getText().toString();
        try {
            // URLEncoder encodes form-style, so "a b" becomes "a+b". UTF-8 is always supported, so
            // the ignored exception does not occur in practice.
            content = URLEncoder.encode(content, StandardCharsets.UTF_8.name());
        } catch (
                UnsupportedEncodingException ignored) {
        }
        RetrofitHelper.RequestBuilder requestBuilder =
                RetrofitHelper.with(this)
                        .post("api/general/officials/community-send")
                        .mediaType(RetrofitHelper.MEDIA_TYPE.JSON);
        // img_url is sent as the whole list and only when at least one photo was uploaded.
        if (!uploadedUrls.isEmpty()) {
            requestBuilder.param("img_url", uploadedUrls);
        }
        if (!trendCharts.isEmpty()) {
            for (TrendChartBean trendChartBean : trendCharts) {
                if (trendChartBean.type == 0) {
                    // 337 divided by 77, rounded half up to 2 places, gives the string "4.38".
                    String size = BigDecimal.valueOf(337.0)
                            .divide(BigDecimal.valueOf(77.0), 2,
                                    BigDecimal.ROUND_HALF_UP).toPlainString();
                    requestBuilder
                            .param("trend_img", trendChartBean.url)
                            .param("trend", trendChartBean.code)
                            .param("trend_size", size);
                } else if (trendChartBean.type == 1) {
                    // 337 divided by 242 is 1.3925..., which rounds to the string "1.39".
                    String size = BigDecimal.valueOf(337.0)
                            .divide(BigDecimal.valueOf(242.0), 2,
                                    BigDecimal.ROUND_HALF_UP).toPlainString();
                    requestBuilder
                            .param("drying_tray_img", trendChartBean.url)
                            .param("drying_tray", trendChartBean.code)
                            .param("drying_tray_size", size);
                }
            }
        }

        // The content is already encoded here, so it is empty only when the text box was empty;
        // whitespace-only text is still sent.
        if (!TextUtils.isEmpty(content)) {
            requestBuilder.param("cont", content);
        }
        // getSelectedLabel reads the intent on each call; both calls return the same extra.
        if (getSelectedLabel() != null) {
            requestBuilder.param("label_id", getSelectedLabel().id);
        }
        requestBuilder.showLoading()
                .callback(new BaseResponseCallback<EmptyResp>() {
                    @Override
                    public void onSuccess(EmptyResp data) {
                        // After a successful post, the refresh event is sent and the screen
                        // finishes one second later through the base handler.
                        showSuccess("发布成功");
                        // 通知刷新
                        LiveEventBus.get("event_on_post_dynamic", String.class)
                                .post("event_on_post_dynamic");
                        getBaseHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000L);
                    }
                }).start();
    }

    /**
     * Uploads the photo at index uploadedUrls.size() into the "image" folder. Example: with 3
     * photos and 1 url, the photo at index 1 is sent next.
     */
    private void uploadImages(TencentKeyResp tencentKeyResp) {
        showUploadProgress();
        uploadTask = new CosUploader.UploadBuilder(this)
                .config(tencentKeyResp)
                .filePath(ImageUtils.getPhotoPath(selectedMedia.get(uploadedUrls.size())))
                .fileFolderName("image")
                .progressListener(new CosXmlProgressListener() {
                    @Override
                    public void onProgress(long complete, long target) {
                        LogUtils.d("CosXmlProgressListener",
                                "onProgress complete=" + complete + " target=" + target);
                    }
                })
                .stateListener(new TransferStateListener() {
                    @Override
                    public void onStateChanged(TransferState state) {
                    }
                })
                .resultListener(new CosXmlResultListener() {
                    @Override
                    public void onFail(CosXmlRequest request, @Nullable
                            CosXmlClientException clientException, @Nullable
                                               CosXmlServiceException serviceException) {
                        // The dismissal is posted through the base handler, so the dialog is
                        // touched from the handler's thread and not from the upload callback's
                        // thread.
                        if (progressDialog != null) {
                            getBaseHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                }
                            });
                        }
                        if (clientException != null) {
                            clientException.printStackTrace();
                            // A user cancel shows a short notice; any other client error, or a
                            // service error, shows the failure message.
                            if (clientException.errorCode == ClientErrorCode.USER_CANCELLED.getCode()) {
                                showToast("已取消上传");
                            } else {
                                showFailure("图片上传失败");
                            }
                        } else {
                            showFailure("图片上传失败");
                            serviceException.printStackTrace();
                        }
                        // Any failure or cancel clears all photo urls, so the next submit uploads
                        // every photo again from index 0.
                        uploadedUrls.clear();
                    }

                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        COSXMLUploadTask.COSXMLUploadTaskResult uploadResult =
                                (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                        // Appending keeps the urls in selectedMedia order, because photos are
                        // uploaded strictly one after another.
                        uploadedUrls.add(uploadResult.accessUrl);
                        LogUtils.d("CosXmlResultListener",
                                "onSuccess");
                        if (progressDialog != null) {
                            getBaseHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    ((TextView) progressDialog.findViewById(R.id.tv_progress))
                                            .setText(uploadedUrls.size() + "/" + selectedMedia.size());
                                }
                            });
                        }
                        // Example with 3 photos: after the second success size is 2, which is less
                        // than 3, so the photo at index 2 is uploaded next. After the third
                        // success the sizes match and the else branch posts.
                        if (uploadedUrls.size() < selectedMedia.size()) {
                            // 继续下一个文件上传
                            uploadImages(tencentKeyResp);
                        } else {
                            // The dismissal and postDynamic run together on the handler, so the
                            // post request starts only after the progress dialog is closed.
                            if (progressDialog != null) {
                                getBaseHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                        // 提交数据
                                        postDynamic();
                                    }
                                });
                            }
                        }
                    }
                })
                .start();
    }

    /**
     * Uploads the first chart in list order that has no url, into "image/trend". Each success
     * stores the url on that chart and calls this method again, so the charts go up one by one and
     * then control passes to the photos.
     */
    private void uploadTrendImages(TencentKeyResp tencentKeyResp) {
        TrendChartBean trendChartBean = null;
        for (TrendChartBean trendChartBean1 : trendCharts) {
            if (TextUtils.isEmpty(trendChartBean1.url)) {
                trendChartBean = trendChartBean1;
                break;
            }
        }
        if (trendChartBean == null) {
            // With no chart left to upload, it posts once every photo has a url (this includes
            // having no photos at all); otherwise it starts the photo chain.
            if (selectedMedia.size() == uploadedUrls.size()) {
                // 提交数据
                if (progressDialog != null) {
                    getBaseHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            postDynamic();
                        }
                    });
                } else {
                    getBaseHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            postDynamic();
                        }
                    });
                }
            } else {
                // 开始上传图片
                uploadImages(tencentKeyResp);
            }
            // The return keeps the upload code below from running unless a chart still needs
            // uploading.
            return;
        }
        showUploadProgress();
        // The anonymous listener needs an effectively final reference to the chart being uploaded.
        TrendChartBean finalTrendChartBean = trendChartBean;
        uploadTask = new CosUploader.UploadBuilder(this)
                .config(tencentKeyResp)
                .filePath(trendChartBean.filePath)
                .fileFolderName("image/trend")
                .progressListener(new CosXmlProgressListener() {
                    @Override
                    public void onProgress(long complete, long target) {
                        LogUtils.d("CosXmlProgressListener",
                                "onProgress complete=" + complete + " target=" + target);
                    }
                })
                .stateListener(new TransferStateListener() {
                    @Override
                    public void onStateChanged(TransferState state) {
                    }
                })
                .resultListener(new CosXmlResultListener() {
                    @Override
                    public void onFail(CosXmlRequest request, @Nullable
                            CosXmlClientException clientException, @Nullable
                                               CosXmlServiceException serviceException) {
                        if (progressDialog != null) {
                            getBaseHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                }
                            });
                        }
                        // A cancel returns after the notice. In every failure case, urls already
                        // stored on earlier charts are kept, so a retry uploads only the charts
                        // that are still missing one.
                        if (clientException != null) {
                            clientException.printStackTrace();
                            if (clientException.errorCode == ClientErrorCode.USER_CANCELLED.getCode()) {
                                showToast("已取消上传");
                                return;
                            }
                            showFailure("图片上传失败");
                        } else {
                            showFailure("图片上传失败");
                            serviceException.printStackTrace();
                        }

                    }

                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        COSXMLUploadTask.COSXMLUploadTaskResult uploadResult =
                                (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                        // Setting the url marks the chart as done; the same object sits in
                        // trendCharts, so the next call skips it and saved state carries the url
                        // too.
                        finalTrendChartBean.url =
                                uploadResult.accessUrl;
                        LogUtils.d("CosXmlResultListener",
                                "onSuccess");
                        // 上传下一个
                        uploadTrendImages(tencentKeyResp);
                    }
                })
                .start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_dynamic_new;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView() {
    }

    /**
     * Restores the three lists from the bundle, falling back to empty lists, and redraws a preview
     * for each chart. It calls photoAdapter.setList, so it depends on initIntent having created
     * the adapter first.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            selectedMedia = savedInstanceState.getParcelableArrayList(LOCAL_LIST_KEY);
            // onSaveInstanceState writes this list only once it is complete, so after a restore it
            // is either complete or empty.
            uploadedUrls = savedInstanceState.getStringArrayList(UPLOAD_LIST_KEY);
            trendCharts = savedInstanceState.getParcelableArrayList(TREND_CHART_KEY);
        }
        if (selectedMedia == null) {
            selectedMedia = new ArrayList<>();
        }
        if (uploadedUrls == null) {
            uploadedUrls = new ArrayList<>();
        }
        if (trendCharts == null) {
            trendCharts = new ArrayList<>();
        }
        if (!trendCharts.isEmpty()) {
            for (TrendChartBean trendChartBean : trendCharts) {
                loadTrendPreview(trendChartBean.type, trendChartBean.filePath);
            }
        }
        photoAdapter.setList(selectedMedia);
    }

    /**
     * Wires the top bar's right button to submitDynamic, sets up the photo list and its adapter,
     * and may hide two image views depending on the app version.
     */
    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitDynamic();
            }
        });
        getBinding().rvPhotos.setNestedScrollingEnabled(false);
        // 设置一般间隔
        int itemMarginTop =
                getResources().getDimensionPixelSize(R.dimen.sys_msg_item_margin_top);
        // Every row gets the same top offset, including the first row.
        getBinding().rvPhotos.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                outRect.top = itemMarginTop;
            }
        });
        getBinding().rvPhotos.setLayoutManager(new LinearLayoutManager(this));
        photoAdapter =
                new DynamicPhotoAdapter(
                        R.layout.item_dynamic_photos_new,
                        getResources().getDimensionPixelSize(R.dimen.common_radius));
        photoAdapter.setOnItemChildClickListener(
                new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                                 @NonNull View view,
                                                 int position) {
                        // When every photo has a url, the url at the same index is removed too, so
                        // both lists shrink together and the size check in submitDynamic still
                        // skips the upload.
                        if (view.getId() == R.id.iv_delete) {
                            // 已全部上传时同步移除对应的地址
                            if (uploadedUrls.size() == selectedMedia.size()) {
                                uploadedUrls.remove(position);
                            }
                            photoAdapter.removeAt(position);
                            selectedMedia.remove(position);
                        }
                    }
                }, true);
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {
                // Picks the path to preview: a cropped but uncompressed image uses the crop path,
                // an image that is neither cropped nor compressed uses the original path, and any
                // compressed image uses the compress path.
                LocalMedia localMedia = photoAdapter.getItem(position);
                // 如果是已裁剪过的
                String url = localMedia.isCut() && !localMedia.isCompressed() ?
                        localMedia.getCutPath()
                        : !localMedia.isCut() && !localMedia.isCompressed() ?
                        localMedia.getPath()
                        : localMedia.getCompressPath();
                // 详情
                Bundle bundle = new Bundle();
                // The viewer receives a list with only the tapped image, together with the tapped
                // row's position.
                List<String> imageList = new ArrayList<>();
                imageList.add(url);
                bundle.putStringArrayList("image_path_list",
                        new ArrayList<>(imageList));
                bundle.putInt("current_position", position);
                navigateTo(PhotoActivity.class, bundle);
            }
        }, true);
        getBinding().rvPhotos.setAdapter(photoAdapter);
        // When ShareUtil's options are loaded and the installed version name equals their
        // reviewVersionAndroid value, the two image entry points are hidden.
        if (ShareUtil.INSTANCE.getOptions() != null) {
            if (AppVersionUtil.getVersionName(NiujiApp.getApp()).equals(
                    ShareUtil.INSTANCE.getOptions().reviewVersionAndroid)) {
                getBinding().ivImageOne.setVisibility(View.GONE);
                getBinding().ivImageTwo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initObserver() {
        // Updates the counter after each edit; String.length counts UTF-16 chars, so one emoji
        // usually counts as 2.
        getBinding().edtDynamic.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getBinding().tvCount.setText(
                        getString(R.string.dynamic_format_input_num_new_studio, s.toString().length()));
            }
        });
        getBinding().setPresenter(new ClickPresenter());
    }

    /**
     * Handles charts sent over the event bus. An entry with no filePath only shows a toast.
     * Otherwise any entry of the same type is replaced and the preview reloads, so each type
     * appears at most once in trendCharts.
     */
    @Override
    public void initListener() {
        LiveEventBus.get(
                        "event_on_choose_trend_chart", TrendChartBean.class)
                .observe(this, new Observer<TrendChartBean>() {
                    @Override
                    public void onChanged(TrendChartBean trendChartBean) {
                        if (trendChartBean != null) {
                            if (!TextUtils.isEmpty(trendChartBean.filePath)) {
                                for (TrendChartBean trendChartBean1 : trendCharts) {
                                    if (trendChartBean1.type == trendChartBean.type) {
                                        trendCharts.remove(trendChartBean1);
                                        break;
                                    }
                                }
                                trendCharts.add(trendChartBean);
                                loadTrendPreview(trendChartBean.type, trendChartBean.filePath);
                            } else {
                                showToast("生成图片失败");
                            }
                        }
                    }
                });
    }

    /**
     * The casts to ArrayList hold because initData only ever assigns ArrayList instances, either
     * new ones or the ones read back from the bundle.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(LOCAL_LIST_KEY,
                (ArrayList<? extends Parcelable>) selectedMedia);
        // 上传完成时才保存已上传的数据
        if (selectedMedia.size() == uploadedUrls.size()) {
            outState.putStringArrayList(UPLOAD_LIST_KEY,
                    (ArrayList<String>) uploadedUrls);
        }
        outState.putParcelableArrayList(TREND_CHART_KEY,
                (ArrayList<? extends Parcelable>) trendCharts);
    }
}
