/*
 * Camera QR scanner that can also decode a QR image picked from the gallery. Both sources feed the
 * decoded text into handleQrContent, which matches URL paths and query parameters to open circle,
 * course, live-lesson or offline sign-in screens, some after an API lookup. The shared cameraScan
 * is started on resume, stopped on pause and released on destroy. Image analysis is switched off
 * as soon as a result arrives. It is switched back on when an error dialog is confirmed or when
 * the sign-in screen returns. The gallery path asks for storage permission, opens the picker and
 * decodes the bitmap, then parses the QR on a new thread and comes back to the UI thread.
 */
package com.zenvonor.niuji.ui.search;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.google.zxing.Result;
import com.gyf.immersionbar.ImmersionBar;
import com.king.zxing.CameraScan;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.DefaultCameraScan;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.SimpleCircleInfoBean;
import com.zenvonor.niuji.bean.response.CircleDetailResp;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.SignInfoResp;
import com.zenvonor.niuji.databinding.AcQrCodeBinding;
import com.zenvonor.niuji.ui.circle.AddCircleActivity;
import com.zenvonor.niuji.ui.circle.CircleDetailActivity;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.live.activity.OfflineSignActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.utils.GlideEngineFactory;
import com.zenvonor.niuji.utils.ImageCompressEngine;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.king.zxing.analyze.QRCodeAnalyzer;
import com.king.zxing.util.CodeUtils;

/**
 * describe: 扫一扫界面
 */
public class QRCodeActivity extends BaseActivity<AcQrCodeBinding> implements CameraScan.OnScanResultCallback {

    /**
     * Request code for every OfflineSignActivity launch; onActivityResult uses it to resume
     * scanning, whatever the result code.
     */
    private static final int REQUEST_CODE_SIGN = 10;
    /**
     * Created in initIntent and used by onResume, onPause, onDestroy and the dialogs, so these
     * rely on initIntent having run first.
     */
    private CameraScan cameraScan;
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).fullScreen(true).statusBarDarkFont(false).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_qr_code;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // Pads the top bar below the status bar, since the window is full screen.
        ImmersionBar.setTitleBar(this, getBinding().topBar);

        cameraScan = new DefaultCameraScan(this, getBinding().previewView);
        DecodeConfig decodeConfig = new DecodeConfig();
        // Restricts decoding to QR codes, and scans the whole preview frame rather than only the
        // framed box.
        decodeConfig.setHints(DecodeFormatManager.QR_CODE_HINTS)
                .setFullAreaScan(true);

        // camera scan 相关初始化
        cameraScan.setPlayBeep(true)//是否播放扫描成功音效
                .setVibrate(false)//是否震动
                .setNeedAutoZoom(false) // 如果二维码离得太远了，自动进行放大
                .setNeedTouchZoom(true)//是否触摸屏幕进行缩放，相机变焦
                .setOnScanResultCallback(this)//设置扫描结果回调
                .setAnalyzeImage(true)//是否开始扫描
                .setAnalyzer(new QRCodeAnalyzer(decodeConfig));//设置分析器
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initObserver() {
        // The layout's click bindings call chooseImage and goSign on this presenter.
        getBinding().setPresenter(new ClickPresenter());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SIGN) {
            // Scanning was paused when the sign-in lookup started, and is resumed on any return
            // from OfflineSignActivity.
            cameraScan.setAnalyzeImage(true);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        cameraScan.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        cameraScan.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraScan.startCamera();
    }

    /**
     * 扫描结果回调
     *
     * @param result 扫描结果
     * @return 返回true表示拦截，将不自动执行后续逻辑，为false表示不拦截
     */
    @Override
    public boolean onScanResultCallback(Result result) {
        // Stops analysis so the same code is not handled again while its request or dialog is
        // pending.
        cameraScan.setAnalyzeImage(false);
        handleQrContent(result.getText());//获取扫描内容
        // Returning true tells the scanner library this callback handled the result itself.
        return true;
    }

    @Override
    public void onScanResultFailure() {
    }


    /**
     * Only text starting with "http" is routed; any other text shows the invalid-code dialog.
     * Routes are tested in order, and each needs a path fragment plus a query key. Example: text
     * containing "/pages/faction/home?id=12" gives params {id=12}, so openCircleFromQr("12") runs.
     */
    private void handleQrContent(String text) {
        if (text.startsWith("http")) {
            String routePrefix = "/pages";
            Map<String, String> params = parseQueryParams(text);

            if (text.contains(routePrefix.concat("/faction/home")) && params.containsKey("id")) {//圈子
                openCircleFromQr(params.get("id"));
            } else if (text.contains(routePrefix.concat("/courseMain/detail/detail")) && params.containsKey("courseId")) {//课程
                openCourseFromQr(params.get("courseId"));
            } else if (text.contains(routePrefix.concat("/openClass/index")) && params.containsKey("id")) {//直播预约课
                // A live lesson opens directly with the raw id, without a lookup request.
                Bundle bundle = new Bundle();
                bundle.putString("intent_data", params.get("id"));
                navigateTo(LessonDetailActivity.class, bundle);
                finish();
            } else if (text.contains(routePrefix.concat("/openClass/sign")) && params.containsKey("id")) {//签到
                openOfflineSignFromQr(params.get("id"));
            } else {
                showInvalidQrDialogAlt();
            }
        } else {
            showInvalidQrDialogAlt();
        }
    }


    private void runInBackground(Runnable runnable) {
        // Starts a new plain thread for each call; there is no pool or cancellation.
        new Thread(runnable).start();
    }

    /**
     * The id replaces "{id}" in the path. A failure or an empty result shows a dialog, and
     * confirming it resumes scanning.
     */
    private void openCircleFromQr(String circleId) {
        RetrofitHelper.with(this)
                .get("api/general/chat-circles/{id}".replace("{id}", circleId))
                .showLoading()
                .callback(new BaseResponseCallback<CircleDetailResp>() {
                    @Override
                    public void onSuccess(CircleDetailResp response) {
                        // An id of 0 counts as a circle that does not exist.
                        if (response != null && response.id != 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("intent_data", new SimpleCircleInfoBean(null, response.id));
                            // isInto picks the route: members go to the circle detail, everyone
                            // else to the join screen.
                            if (response.isInto) {
                                navigateTo(CircleDetailActivity.class, bundle);
                            } else {
                                navigateTo(AddCircleActivity.class, bundle);
                            }
                            finish();
                        } else {
                            showQrText("该圈子不存在或暂时无法访问");
                        }
                    }

                    @Override
                    public void onFailure(BaseResult exception) {
                        if (exception.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            showQrText("该圈子不存在或暂时无法访问");
                        } else {
                            showQrText(exception.getMessage());
                        }
                    }
                })
                .start();
    }

    /** 通过二维码找到课程信息 */
    private void openCourseFromQr(String courseId) {
        String url;
        // User type 1 uses the user course endpoint; every other type uses the adviser one.
        if (NiujiApp.getApp().getUserType() == 1) {
            url = "api/general/user/{courseId}/courses";
        } else {
            url = "api/general/adviser/{courseId}/course";
        }
        // Unlike the other lookups, this request shows no loading indicator.
        RetrofitHelper.with(this)
                .get(url.replace("{courseId}", courseId))
                .callback(new BaseResponseCallback<CourseDetailResp>() {
                    @Override
                    public void onSuccess(CourseDetailResp response) {
                        if (response != null && response.data != null) {
                            CourseListResp.CourseBean data = new CourseListResp.CourseBean();
                            // The detail screen gets both id and courseId, set to the same value.
                            data.id = data.courseId = response.data.id;
                            data.courseName = response.data.courseName;
                            data.courseCover = response.data.courseCover;

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("intent_data", data);
                            bundle.putBoolean("is_studio_course", false);
                            navigateTo(CourseDetailActivity.class, bundle);
                            finish();
                        } else {
                            showQrText(getString(R.string.network_net_error));
                        }
                    }

                    @Override
                    public void onFailure(BaseResult exception) {
                        showQrText(exception.getMessage());
                    }
                }).start();
    }

    /** 通过签到码获取签到信息 */
    private void openOfflineSignFromQr(String code) {
        RetrofitHelper.with(this)
                .get("api/general/sign-up-offline-by-sign-up-number-open-courses/{signUpNumber}".replace("{signUpNumber}", code))
                .showLoading()
                .callback(new BaseResponseCallback<SignInfoResp>() {
                    @Override
                    public void onSuccess(SignInfoResp response) {
                        if (response != null && response.course != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("intent_data", response);
                            // Opened for a result and without finish(), so returning here resumes
                            // scanning via onActivityResult.
                            navigateForResult(OfflineSignActivity.class, bundle, REQUEST_CODE_SIGN);
                        } else {
                            showQrText(getString(R.string.network_net_error));
                        }
                    }

                    @Override
                    public void onFailure(BaseResult exception) {
                        if (exception.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            showQrText("签到码有误");
                        } else {
                            showQrText(exception.getMessage());
                        }
                    }
                }).start();
    }

    /** 切换到UI线程，处理解析后的文本内容逻辑 */
    private void handleDecodedText(String text) {
        // A null or empty result means the picked image had no readable code.
        if (TextUtils.isEmpty(text)) {
            showInvalidQrDialogAlt();
            return;
        }
        handleQrContent(text);
    }

    /** 子线程， 解析二维码（或条形码）图片 */
    private void decodeQrFromBitmap(Bitmap bitmap) {
        // Runs on the background thread started by decodeGalleryImage.
        String text = CodeUtils.parseQRCode(bitmap);
        // Dialogs and navigation need the UI thread, so the text is handed back there.
        runOnUiThread(() -> handleDecodedText(text));
    }

    /** 显示自定义对话框---无效的二维码 */
    private void showInvalidQrDialogAlt() {
        ViewDialog viewDialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_titled_ok))
                .build();
        viewDialog.setText(R.id.tv_content, "无效二维码")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewDialog.dismiss();
                        // Confirming the dialog is what restarts analysis after a rejected scan.
                        cameraScan.setAnalyzeImage(true);
                    }
                })
                .show();
    }

    /** 显示自定义对话框 */
    private void showQrText(String content) {
        ViewDialog viewDialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_titled_ok))
                .build();
        // checkEmptyText covers a missing server message before it is shown.
        viewDialog.setText(R.id.tv_content, checkEmptyText(content))
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewDialog.dismiss();
                        cameraScan.setAnalyzeImage(true);
                    }
                })
                .show();
    }


    // 取出url中"?"之后的参数部分
    private String splitUrl(String url) {
        String trimmedUrl = url.trim();
        // Splits at every '?'. The loop keeps only the last piece, so "a?x=1?y=2" gives "y=2".
        // With no '?', or only a trailing one ("a?" splits to one part), it returns null.
        String[] parts = trimmedUrl.split("[?]");
        String param = null;
        if (trimmedUrl.length() > 1 && parts.length > 1)
            for (int i = 1; i < parts.length; i++) {
                param = parts[i];
            }
        return param;
    }

    // 获取url参数，并以Map形式返回
    private Map<String, String> parseQueryParams(String url) {
        String param = splitUrl(url);
        //创建Map对象
        Map<String, String> map = new HashMap<>();
        if (param == null) {
            return map;
        }
        // "id=5&flag" gives {id=5, flag=""}; "a=1=2" keeps only "1"; a repeated key keeps its last
        // value; empty pieces from "&&" are skipped.
        String[] params = param.split("[&]");
        for (String s : params) {// 每个参数以=分割出名称和对应的值
            String[] pair = s.split("[=]");

            if (pair.length > 1) {
                map.put(pair[0], pair[1]);
            } else {
                if (!pair[0].equals("")) {
                    map.put(pair[0], "");
                }
            }
        }

        return map;
    }


    /**
     * Public so that data binding can call its methods from the layout.
     */
    public class ClickPresenter {
        public void chooseImage(View view) {
            // Ignores rapid repeat taps so the picker or sign screen is not opened twice.
            if (isDoubleClick()) {
                return;
            }
            pickImageFromGallery();
        }

        public void goSign(View view) {
            if (isDoubleClick()) {
                return;
            }
            // Opens the sign-in screen with no sign info, for entering a code by hand.
            navigateForResult(OfflineSignActivity.class, REQUEST_CODE_SIGN);
        }
    }

    /** 对应选择图片 */
    private void pickImageFromGallery() {
        // The picker opens only once both storage permissions are granted. On denial,
        // PermissionUtils handles the always-denied case.
        AndPermission.with(this).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).onGranted(
                new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PictureSelector.create(QRCodeActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngineFactory.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .setCompressEngine(new ImageCompressEngine())
                                .isOriginalControl(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> selected) {
                                        if (selected == null || selected.isEmpty()) {
                                            showInvalidQrDialogAlt();
                                        } else {
                                            decodeGalleryImage(selected.get(0));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }

                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                PermissionUtils.checkAlwaysDenied(QRCodeActivity.this, permissions);
            }
        }).start();
    }

    /** 解析相册图片，在子线程中识别二维码 */
    private void decodeGalleryImage(LocalMedia media) {
        // The bitmap is loaded on the calling thread; only the QR parsing moves to the background.
        Bitmap bitmap = null;
        IOException caughtException;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//安卓9.0及以上
            ImageDecoder.Source source = ImageDecoder.createSource(this.getContentResolver(), Uri.parse("file://" + ImageUtils.getPhotoPath(media)));
            try {
                bitmap = ImageDecoder.decodeBitmap(source);
                // Makes a mutable RGB_565 software copy; ImageDecoder may otherwise return a
                // hardware bitmap, whose pixels cannot be read directly.
                bitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
            } catch (IOException e) {
                // A read error leaves bitmap null, which shows the invalid-code dialog below.
                caughtException = e;
            }
        } else {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse("file://" + ImageUtils.getPhotoPath(media)));
            } catch (IOException e) {
                caughtException = e;
            }
        }

        if (bitmap == null) {
            showInvalidQrDialogAlt();
            return;
        }
        // 启动子线程解析
        try {
            // Copied into an effectively final local so the lambda can capture it.
            Bitmap finalBitmap = bitmap;
            runInBackground(() -> decodeQrFromBitmap(finalBitmap));
        } catch (Exception e) {
            // This catch covers starting the thread only; errors on the background thread are not
            // seen here.
            showInvalidQrDialogAlt();
        }
    }


}
