/*
 * Runs a company verification form: it fetches temporary OCR credentials, then the current
 * verification record, then the category tree, showing a loading view until each step succeeds and
 * a retry view when one fails. All input (the text fields, ID-card captures from the OCR SDK,
 * gallery-picked company photos and category picks) is written into one AuthSavedBean, which
 * survives activity recreation through the saved-instance bundle. Submitting validates that bean,
 * uploads each local image that still lacks a remote URL with fetched upload credentials, and
 * posts the record once the required URLs are present. uploadOrSubmit and uploadPendingImages call
 * each other, one image per round, until nothing is left to upload.
 */
package com.zenvonor.niuji.ui.mine;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.banzhi.emptylibrary.EmptyLayout;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jeremyliao.liveeventbus.LiveEventBus;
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
import com.zenvonor.niuji.bean.common.AuthSavedBean;
import com.zenvonor.niuji.bean.common.AuthSubmitPhotoBean;
import com.zenvonor.niuji.bean.response.AuthResp;
import com.zenvonor.niuji.bean.response.AuthTypeResp;
import com.zenvonor.niuji.bean.response.OCRKeyResp;
import com.zenvonor.niuji.bean.response.TencentKeyResp;
import com.zenvonor.niuji.databinding.AcCompanyAuthBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.web.WebActivity;
import com.zenvonor.niuji.utils.CosUploader;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.GlideEngineFactory;
import com.zenvonor.niuji.utils.ImageCompressEngine;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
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
import com.tencent.ocr.sdk.common.ISdkOcrEntityResultListener;
import com.tencent.ocr.sdk.common.OcrModeType;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;
import com.tencent.ocr.sdk.entity.IdCardOcrResult;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 企业认证
 */
public class CompanyAuthActivity extends BaseActivity<AcCompanyAuthBinding> {

    /**
     * Wraps the scroll view so it can switch between the loading view, the retry view and the real
     * content; built in initIntent.
     */
    private EmptyLayout statusLayout;
    /**
     * Error view inside statusLayout; setContentState rebinds its retry click and status code on
     * each failure.
     */
    private View retryView;
    /**
     * Single source of form state: the text watchers, OCR callbacks, gallery callback and upload
     * callbacks all write here, and onSaveInstanceState stores it under "intent_data" so initData
     * can restore it.
     */
    private AuthSavedBean savedData;
    /**
     * Held in a field so the custom picker layout's confirm and cancel buttons, which are wired
     * before build() returns, can reach the picker later.
     */
    private OptionsPickerView<AuthTypeResp.AuthTypeBean> categoryPicker;
    /**
     * Set once OCR credentials are loaded, so a retry skips straight to reloading the verification
     * record instead of fetching credentials again.
     */
    private boolean useExpertApi;
    /**
     * Upload credentials cached after the first successful fetch and reused for every later image
     * and for resubmits.
     */
    private TencentKeyResp cosKeyResp;
    /**
     * Category tree from the server after removeLeafCategories has dropped top-level entries with
     * no children; null until the first category request succeeds.
     */
    private AuthTypeResp categoryResp;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_company_auth;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A non-null bundle means the activity is being recreated, so earlier input is restored
        // rather than starting from an empty bean.
        if (savedInstanceState != null) {
            savedData = savedInstanceState.getParcelable("intent_data");
        } else {
            savedData = new AuthSavedBean();
        }
        // Starts the chained loading sequence: OCR credentials, then verification status, then
        // categories.
        loadOcrCredentials();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle data) {
        // Inflated against the scroll view's parent with attachToRoot false so layout params
        // resolve but EmptyLayout decides where the views go.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_none, (ViewGroup) getBinding().scrollView.getParent(), false);
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().scrollView.getParent(), false);
        statusLayout = new EmptyLayout.Builder(this, getBinding().scrollView).setLoadingView(emptyView).setErrorView(retryView).build();
        statusLayout.init(this);
        // The form stays hidden until loadOcrCredentials and loadAuthStatus succeed; confirmExit
        // relies on this GONE state to finish without asking.
        statusLayout.showLoading();
        getBinding().contentLayout.setVisibility(View.GONE);
        getBinding().contentLayout.setVisibility(View.GONE);
        String agreement = getString(R.string.ac_splash_agreement_1);
        // The agreement name is formatted into a longer hint, and its position inside the hint is
        // found with indexOf so only that part becomes clickable.
        String hint = getString(R.string.personal_auth_agreement, agreement);
        SpannableString string = new SpannableString(hint);
        int index = hint.indexOf(agreement);
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "服务协议");
                bundle.putString("url", "https://www.service.example/#/service");
                // Opens the agreement page in the in-app web screen, passing its title and address
                // through the bundle.
                navigateTo(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link styling but overrides the color and removes the underline
                // and shadow.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_blue));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, index, index + agreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        getBinding().label1.setText(string);
        // LinkMovementMethod is needed for a TextView to dispatch taps to ClickableSpans; without
        // it the span would only be colored.
        getBinding().label1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {
        getBinding().topBar.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back button goes through the same confirmation as the system back
                // key.
                confirmExit();
            }
        });
        // Each watcher copies the trimmed text into savedData after every change, including
        // programmatic setText calls from fillCompanyInfo and the front-side OCR result, so
        // savedData always matches what is shown.
        getBinding().companyNameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                savedData.company = s.toString().trim();
            }
        });
        getBinding().legalPersonEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Text from legalPersonEdit is stored in companyNum, which validateAndSubmit
                // checks as the credit code and submitAuth sends as credit_id.
                savedData.companyNum = s.toString().trim();
            }
        });
        getBinding().creditCodeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Text from creditCodeEdit is stored in idCard, which is checked for length and
                // sent as admin_id; the front-side OCR writes the recognized ID number into this
                // field.
                savedData.idCard = s.toString().trim();
            }
        });
        getBinding().contactEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                savedData.name = s.toString().trim();
            }
        });
        // The layout's click bindings call the ClickHandler methods below.
        getBinding().setPresenter(new ClickHandler());
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onDestroy() {
        // Releases the OCR SDK that initOcrSdk set up once credentials arrived.
        OcrSDKKit.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that initData reads back.
        outState.putParcelable("intent_data", savedData);
    }

    /***
     * 加载 OCR 凭证
     */
    private void loadOcrCredentials() {
        // First request of the loading chain; notDismissLoadingWhenSuccess keeps the spinner up so
        // it carries over into loadAuthStatus. A result without a tmpSecretId is treated as a
        // server error and shows the retry view.
        RetrofitHelper.with(this)
                .get("api/general/ocr-sts")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<OCRKeyResp>() {
                    @Override
                    public void onFailure(@NonNull BaseResult result) {
                        setContentState(false, result.getStatusCode());
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(OCRKeyResp result) {
                        if (result != null && result.credentials != null && !TextUtils.isEmpty(result.credentials.tmpSecretId)) {
                            useExpertApi = true;
                            setContentState(true, 0);
                            initOcrSdk(result.credentials.tmpSecretId, result.credentials.tmpSecretKey, result.credentials.sessionToken);
                            // OCR is initialized before the form is usable, so the capture buttons
                            // can rely on the SDK being configured.
                            loadAuthStatus();
                        } else {
                            setContentState(false, ErrorCodes.HTTP_SERVER_ERROR);
                        }
                    }
                }).start();
    }

    /***
     * 加载认证信息
     */
    private void loadAuthStatus() {
        // Second step of the chain. Status 0 hands off to the result screen and closes this one;
        // any other status reveals the form, fills it and then loads categories, whose request
        // takes over the loading indicator. A null body shows the retry view with a server error
        // code.
        RetrofitHelper.with(this)
                .get("api/v2/general/expert-infos")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<AuthResp>() {
                    @Override
                    public void onFailure(@NonNull BaseResult result) {
                        setContentState(false, result.getStatusCode());
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(AuthResp result) {
                        if (result != null) {
                            if (result.status == 0) {
                                // Loading is dismissed by hand on the paths that end the chain,
                                // because notDismissLoadingWhenSuccess left it showing.
                                dismissLoading();
                                navigateTo(AuthResultActivity.class);
                                finish();
                            } else {
                                setContentState(true, 0);
                                fillCompanyInfo(result);
                                loadCategories(1, true);
                            }
                        } else {
                            dismissLoading();
                            setContentState(false, ErrorCodes.HTTP_SERVER_ERROR);
                        }
                    }
                }).start();
    }

    /***
     * 重新加载
     */
    private void retryLoad(View view) {
        // Bound as the retry view's click action by setContentState; repeated taps are ignored.
        if (isDoubleClick()) {
            return;
        }
        if (useExpertApi) {
            loadAuthStatus();
        } else {
            loadOcrCredentials();
        }
    }

    /***
     * 初始化 OCR 凭证
     *
     * @param tmpSecretId  tmpSecretId
     * @param tmpSecretKey tmpSecretKey
     * @param token        token
     */
    private void initOcrSdk(String tmpSecretId, String tmpSecretKey, String token) {
        // Configures the OCR SDK for the front side of an ID card with automatic or manual
        // capture; startBackOcr asks for the back side per call, so one initialization serves
        // both.
        OcrModeType modeType = OcrModeType.OCR_DETECT_AUTO_MANUAL; // 检测模式
        OcrType ocrType = OcrType.IDCardOCR_FRONT; //识别证件的类型 初始化一次
        OcrSDKConfig config = OcrSDKConfig.newBuilder(tmpSecretId, tmpSecretKey, token)
                .ocrType(ocrType)
                .setModeType(modeType)// 检测模式
                .setReflectWarn(true)// 反光提示
                .setAutoTimeout(20 * 1000)// 自动识别审核失败超时时间
                .setReshootWarn(true)// 提示翻拍
                .setCopyWarn(true)// 支持复印件检测
                .setBorderCheckWarn(true).build();

        // The application context is used so the SDK does not hold on to this activity.
        OcrSDKKit.getInstance().initWithConfig(getApplicationContext(), config);
    }

    /***
     * 获取类目名称
     */
    private void showCategoryName(@NonNull AuthTypeResp result) {
        // Finds the subcategory whose id equals savedData.category and shows its parent and its
        // own name, also restoring categoryType from the parent. Example: category 12 under parent
        // 3 sets categoryType to 3. If no child matches, both labels are cleared and both ids
        // reset to -1, which validateAndSubmit rejects until the user picks again.
        if (result.data != null && !result.data.isEmpty()) {
            for (AuthTypeResp.AuthTypeBean parentBean : result.data) {
                if (parentBean.children != null && !parentBean.children.isEmpty()) {
                    for (AuthTypeResp.AuthTypeBean childBean : parentBean.children) {
                        if (childBean.id == savedData.category) {
                            getBinding().label19.setText(checkEmptyText(parentBean.name));
                            getBinding().label20.setText(checkEmptyText(childBean.name));
                            savedData.categoryType = parentBean.id;
                            return;
                        }
                    }
                }
            }
        }
        getBinding().label19.setText("");
        getBinding().label20.setText("");
        savedData.category = -1;
        savedData.categoryType = -1;
    }

    /***
     * 显示认证信息
     */
    private void fillCompanyInfo(@NonNull AuthResp result) {
        // isEdit makes the server record fill savedData only once; after recreation the restored
        // bean already has isEdit set, so the user's unsaved edits win over the server copy.
        if (!savedData.isEdit) {
            savedData.isEdit = true;
            savedData.company = result.companyName;
            savedData.companyNum = result.creditId;
            savedData.upSideUrl = result.adminIdA;
            savedData.downSideUrl = result.adminIdB;
            savedData.name = result.adminName;
            savedData.idCard = result.adminId;
            savedData.category = result.category;
            // Proof images are sorted by name: an entry named "license" goes to slot 1 and any
            // other name to slot 2, and only the first two entries are read. Example: [qualify,
            // license] puts the second URL in slot 1 and the first in slot 2.
            if (result.companyProve != null && !result.companyProve.isEmpty()) {
                savedData.companyPhotoUrl1 = result.companyProve.get(0).url;
                AuthSubmitPhotoBean firstProve = result.companyProve.get(0);
                if ("license".equals(firstProve.name)) {
                    savedData.companyPhotoUrl1 = firstProve.url;
                } else {
                    savedData.companyPhotoUrl2 = firstProve.url;
                }
                if (result.companyProve.size() > 1) {
                    AuthSubmitPhotoBean secondProve = result.companyProve.get(1);
                    if ("license".equals(secondProve.name)) {
                        savedData.companyPhotoUrl1 = secondProve.url;
                    } else {
                        savedData.companyPhotoUrl2 = secondProve.url;
                    }
                }
            }
        }
        // Status 3 shows a toast and closes the screen after 1000 ms; status 2 shows the server's
        // reason text above the form.
        if (result.status == 3) {
            showToast("您已认证");
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else if (result.status == 2) {
            getBinding().label5.setText(checkEmptyText(result.reason));
            getBinding().label5.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(savedData.upSideUrl)) {
            ImageUtils.loadImage(getBinding().sealImage, savedData.upSideUrl, getResources().getDimensionPixelSize(R.dimen.personal_auth_id_width), getResources().getDimensionPixelSize(R.dimen.personal_auth_id_height));
        } else if (!TextUtils.isEmpty(savedData.upSidePhoto)) {
            ImageUtils.loadImage(getBinding().sealImage, Uri.parse("file://" + savedData.upSidePhoto), getResources().getDimensionPixelSize(R.dimen.personal_auth_id_width), getResources().getDimensionPixelSize(R.dimen.personal_auth_id_height));
        }
        if (!TextUtils.isEmpty(savedData.downSideUrl)) {
            ImageUtils.loadImage(getBinding().frontImage, savedData.downSideUrl, getResources().getDimensionPixelSize(R.dimen.personal_auth_id_width), getResources().getDimensionPixelSize(R.dimen.personal_auth_id_height));
        } else if (!TextUtils.isEmpty(savedData.downSidePhoto)) {
            ImageUtils.loadImage(getBinding().frontImage, Uri.parse("file://" + savedData.downSidePhoto), getResources().getDimensionPixelSize(R.dimen.personal_auth_id_width), getResources().getDimensionPixelSize(R.dimen.personal_auth_id_height));
        }
        // Setting the text fires the watchers from initObserver, which store the trimmed values
        // straight back into savedData.
        getBinding().companyNameEdit.setText(checkEmptyText(savedData.company));
        getBinding().legalPersonEdit.setText(checkEmptyText(savedData.companyNum));
        getBinding().contactEdit.setText(checkEmptyText(savedData.name));
        getBinding().creditCodeEdit.setText(checkEmptyText(savedData.idCard));
        if (!TextUtils.isEmpty(savedData.companyPhotoUrl1)) {
            ImageUtils.loadImage(getBinding().backImage, savedData.companyPhotoUrl1, getResources().getDimensionPixelSize(R.dimen.personal_auth_id_width), getResources().getDimensionPixelSize(R.dimen.personal_auth_id_height));
        } else if (savedData.companyPhoto1 != null) {
            ImageUtils.loadImage(getBinding().backImage, Uri.parse("file://" + ImageUtils.getPhotoPath(savedData.companyPhoto1)), getResources().getDimensionPixelSize(R.dimen.personal_auth_id_width), getResources().getDimensionPixelSize(R.dimen.personal_auth_id_height));
        }
        if (!TextUtils.isEmpty(savedData.companyPhotoUrl2)) {
            ImageUtils.loadImage(getBinding().licenseImage, savedData.companyPhotoUrl2, getResources().getDimensionPixelSize(R.dimen.personal_auth_id_width), getResources().getDimensionPixelSize(R.dimen.personal_auth_id_height));
        } else if (savedData.companyPhoto2 != null) {
            ImageUtils.loadImage(getBinding().licenseImage, Uri.parse("file://" + ImageUtils.getPhotoPath(savedData.companyPhoto2)), getResources().getDimensionPixelSize(R.dimen.personal_auth_id_width), getResources().getDimensionPixelSize(R.dimen.personal_auth_id_height));
        }
    }

    /**
     * Names the four image slots; it tells uploadPendingImages which URL field to fill and tells
     * the gallery callback which photo field to fill.
     */
    public enum AuthImageType {
        // 上部
        UP_SIDE,
        // 下部
        DOWN_SIDE,
        // 企业1
        COMPANY_1,
        // 企业2
        COMPANY_2
    }

    /***
     * 获取相册权限
     */
    private void requestPhotoPermission(final AuthImageType imageType) {
        // Storage permission is asked before opening the gallery; the granted action carries the
        // target slot, and a denial is handed to PermissionUtils.checkAlwaysDenied.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new PhotoPermissionAction(this, imageType))
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PermissionUtils.checkAlwaysDenied(CompanyAuthActivity.this, data);
                    }
                })
                .start();
    }

    /***
     * 提交认证
     */
    private void validateAndSubmit() {
        // Checks run in form order and stop at the first failure with a toast, so the user fixes
        // one field at a time; the second company photo is optional.
        if (!getBinding().agreeCheckBox.isChecked()) {
            showToast("请阅读并勾选" + getString(R.string.ac_splash_agreement_1));
            return;
        }
        if (TextUtils.isEmpty(savedData.company)) {
            showToast("请输入企业名称");
            return;
        }
        if (TextUtils.isEmpty(savedData.companyNum)) {
            showToast("请输入统一信用代码");
            return;
        }
        // Each ID side passes if it has either a new local capture or a URL from the server, since
        // uploadPendingImages uploads only the local ones.
        if (savedData.upSidePhoto == null && savedData.upSideUrl == null) {
            showToast("请上传管理人身份证人像面");
            return;
        }
        if (savedData.downSidePhoto == null && savedData.downSideUrl == null) {
            showToast("请上传管理人身份证国徽面");
            return;
        }
        if (TextUtils.isEmpty(savedData.name)) {
            showToast("请输入管理人姓名");
            return;
        }
        if (TextUtils.isEmpty(savedData.idCard)) {
            showToast("请输入管理人身份证号");
            return;
        }
        // Only a minimum length is checked: a 17-character number is rejected, while 18 or more
        // characters pass.
        if (savedData.idCard.length() < 18) {
            showToast("请输入正确的身份证号");
            return;
        }
        // -1 is the "nothing chosen" value set by showCategoryName and by choosing a new top-level
        // category.
        if (savedData.category == -1) {
            showToast("请选择类目");
            return;
        }
        if (savedData.companyPhoto1 == null && savedData.companyPhotoUrl1 == null) {
            showToast("请上传营业执照");
            return;
        }
        // Validation passed; upload any pending images, then submit.
        uploadOrSubmit();
    }

    /***
     * 保存图片到缓存目录
     */
    private String saveIdCardBitmap(Bitmap bmp, boolean isHeader) {
        // Fixed names per side, so each new capture overwrites the previous file for that side in
        // the image cache directory.
        String fileName = isHeader ? "id_card_upside" : "id_card_downside";
        File file = new File(ImageUtils.getImageCachePath(), fileName + ".png");
        try {
            if (!file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception ignored) {
        }
        // The absolute path is returned whether or not the write succeeded; callers store it as
        // the local photo to display and upload.
        return file.getAbsolutePath();
    }

    /***
     * 设置布局状态
     */
    private void setContentState(boolean success, int code) {
        // Keeps the status layout and the form's visibility in step; confirmExit reads the form's
        // visibility to decide whether to ask before leaving.
        if (success) {
            statusLayout.showContent();
            getBinding().contentLayout.setVisibility(View.VISIBLE);
            getBinding().contentLayout.setVisibility(View.VISIBLE);
        } else {
            // The retry view shows the given code and calls retryLoad when tapped.
            EmptyViewHelper.setRetryState(retryView, code, view -> retryLoad(view));
            statusLayout.showError();
            getBinding().contentLayout.setVisibility(View.GONE);
            getBinding().contentLayout.setVisibility(View.GONE);
        }
    }

    /***
     * 显示类目选择
     */
    private void showCategoryPicker(@IntRange(from = 1, to = 2) final int type) {
        // Type 1 lists top-level categories; type 2 lists the children of the top-level category
        // in savedData.categoryType, so it needs one chosen first. Callers reach this only after
        // categoryResp is loaded.
        if (type == 2 && savedData.categoryType == -1) {
            showToast("请先选择一级类目");
            return;
        }
        final List<AuthTypeResp.AuthTypeBean> options = new ArrayList<>();
        // Index of the current choice so the wheel opens on it; it stays 0 when nothing matches.
        int selectedIndex = 0;
        if (type == 1) {
            if (categoryResp.data != null && !categoryResp.data.isEmpty()) {
                options.addAll(categoryResp.data);
                for (int i = 0; i < categoryResp.data.size(); i++) {
                    AuthTypeResp.AuthTypeBean optionBean = categoryResp.data.get(i);
                    if (optionBean.id == savedData.categoryType) {
                        selectedIndex = i;
                        break;
                    }
                }
            } else {
                // A single placeholder entry with id -1 keeps the wheel from being empty;
                // selecting it stores -1, which validation treats as unchosen.
                AuthTypeResp.AuthTypeBean optionBean = new AuthTypeResp.AuthTypeBean();
                optionBean.id = -1;
                optionBean.name = "请选择";
                options.add(optionBean);
            }
        } else {
            int categoryIndex = -1;
            if (categoryResp.data != null && !categoryResp.data.isEmpty()) {
                for (int i = 0; i < categoryResp.data.size(); i++) {
                    AuthTypeResp.AuthTypeBean optionBean = categoryResp.data.get(i);
                    if (optionBean.id == savedData.categoryType) {
                        categoryIndex = i;
                        break;
                    }
                }
            } else {
                AuthTypeResp.AuthTypeBean optionBean = new AuthTypeResp.AuthTypeBean();
                optionBean.id = -1;
                optionBean.name = "请选择";
                options.add(optionBean);
            }
            if (categoryIndex != -1) {
                AuthTypeResp.AuthTypeBean parent = categoryResp.data.get(categoryIndex);
                if (parent != null && parent.children != null && !parent.children.isEmpty()) {
                    options.addAll(parent.children);
                    for (int i = 0; i < parent.children.size(); i++) {
                        AuthTypeResp.AuthTypeBean optionBean = parent.children.get(i);
                        if (optionBean.id == savedData.category) {
                            selectedIndex = i;
                            break;
                        }
                    }
                } else {
                    AuthTypeResp.AuthTypeBean optionBean = new AuthTypeResp.AuthTypeBean();
                    optionBean.id = -1;
                    optionBean.name = "请选择";
                    options.add(optionBean);
                }
            }
        }
        (categoryPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                AuthTypeResp.AuthTypeBean optionBean = options.get(options1);
                if (type == 1) {
                    // A new top-level pick clears the subcategory, since the old child may not
                    // belong to the new parent; the user must then run the type 2 picker.
                    savedData.categoryType = optionBean.id;
                    savedData.category = -1;
                    getBinding().label19.setText(checkEmptyText(optionBean.name));
                    getBinding().label20.setText("");
                } else {
                    savedData.category = optionBean.id;
                    getBinding().label20.setText(checkEmptyText(optionBean.name));
                }
            }
        }).setLayoutRes(R.layout.layout_pickerview_common, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                ((TextView) v.findViewById(R.id.tv_title)).setText("请选择");
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the confirm button calls returnData, which triggers onOptionsSelect
                        // above; both buttons close the picker.
                        if (v.getId() == R.id.tv_confirm) {
                            categoryPicker.returnData();
                        }
                        categoryPicker.dismiss();
                    }
                };
                v.findViewById(R.id.tv_confirm).setOnClickListener(listener);
                v.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            }
        }).setBgColor(ContextCompat.getColor(this, R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_divider))
                .setLineSpacingMultiplier(2f)
                .setItemVisibleCount(7)
                .setSelectOptions(selectedIndex)
                .isDialog(true)
                .setOutSideCancelable(true)
                .build()).setPicker(options);
        // Shows the picker as a bottom dialog whose height comes from the given dimension, and
        // applies the returned layout params to the picker's container.
        ViewGroup.LayoutParams params = DialogHelper.showBottomDialog(categoryPicker.getDialog(), R.dimen.report_filter_height);
        categoryPicker.getDialogContainerLayout().setLayoutParams(params);
        categoryPicker.show();
    }

    /***
     * 确认退出
     */
    private void confirmExit() {
        // While the loading or retry view is showing nothing has been entered, so the screen
        // closes without a prompt; otherwise the user confirms abandoning the form.
        if (getBinding().contentLayout.getVisibility() == View.GONE) {
            finish();
        } else {
            final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(CompanyAuthActivity.this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_content_confirm))
                    .build();
            dialog.setText(R.id.tv_content, "是否放弃认证？")
                    .setText(R.id.tv_confirm, R.string.confirm)
                    .setClick(R.id.tv_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .setClick(R.id.tv_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Launches front-side ID capture. On success the captured image string is decoded, saved to
     * the cache, shown in sealImage and recorded as upSidePhoto; clearing upSideUrl makes
     * uploadPendingImages upload the new capture. The recognized name and ID number go into the
     * edits, and the watchers copy them into savedData.
     */
    private void startFrontOcr() {
        OcrSDKKit.getInstance().startProcessOcrResultEntity(CompanyAuthActivity.this,
                OcrType.IDCardOCR_FRONT,// 识别证件的类型
                null,
                IdCardOcrResult.class, // 便于设置返回的结果类，如果要外部回调的话，返回的类型也需要跟 ocrType 对应
                new ISdkOcrEntityResultListener<IdCardOcrResult>() {
                    @Override
                    public void onProcessSucceed(IdCardOcrResult idCardOCRResult, String s) {
                        Bitmap bitmap = ImageUtils.stringToBitmap(s);
                        savedData.upSidePhoto = saveIdCardBitmap(bitmap, true);
                        savedData.upSideUrl = null;
                        ImageUtils.loadImage(getBinding().sealImage,
                                Uri.parse("file://" + savedData.upSidePhoto),
                                getResources().getDimensionPixelSize(R.dimen.personal_auth_id_width),
                                getResources().getDimensionPixelSize(R.dimen.personal_auth_id_height));
                        getBinding().contactEdit.setText(idCardOCRResult.getName());
                        getBinding().creditCodeEdit.setText(idCardOCRResult.getIdNum());
                    }

                    @Override
                    public void onProcessFailed(String s, String s1, String s2) {
                        // A failed capture leaves earlier images and fields untouched; the SDK's
                        // detail message is only logged.
                        showToast("识别失败");
                        LogUtils.e("OcrSDKKit:", s2);
                    }
                });
    }

    /**
     * Launches back-side ID capture; it saves and shows the image in frontImage and clears
     * downSideUrl so the new file is uploaded, but fills no text fields.
     */
    private void startBackOcr() {
        OcrSDKKit.getInstance().startProcessOcrResultEntity(CompanyAuthActivity.this,
                OcrType.IDCardOCR_BACK, // 识别证件的类型
                null,
                IdCardOcrResult.class, // 便于设置返回的结果类，如果要外部回调的话，返回的类型也需要跟 ocrType 对应
                new ISdkOcrEntityResultListener<IdCardOcrResult>() {
                    @Override
                    public void onProcessSucceed(IdCardOcrResult idCardOCRResult, String s) {
                        Bitmap bitmap = ImageUtils.stringToBitmap(s);
                        savedData.downSidePhoto = saveIdCardBitmap(bitmap, false);
                        ImageUtils.loadImage(getBinding().frontImage, Uri.parse("file://" + savedData.downSidePhoto), getResources().getDimensionPixelSize(R.dimen.personal_auth_id_width), getResources().getDimensionPixelSize(R.dimen.personal_auth_id_height));
                        savedData.downSideUrl = null;
                    }

                    @Override
                    public void onProcessFailed(String s, String s1, String s2) {
                        // Shows the SDK's message when it supplies one, otherwise a fixed text.
                        showToast(TextUtils.isEmpty(s1) ? "失败失败" : s1);
                        LogUtils.e("OcrSDKKit:", s2);
                    }
                });
    }

    /***
     * 图片都已上传时提交，否则先获取上传凭证再继续上传
     */
    private void uploadOrSubmit() {
        // Submits once both ID sides and company photo 1 have URLs. The last clause reduces to: no
        // second company photo was picked, or it already has a URL. Example: if photo 2 was picked
        // but not uploaded, the check fails and the upload branch runs.
        if (savedData.upSideUrl != null
                && savedData.downSideUrl != null
                && savedData.companyPhotoUrl1 != null
                && ((savedData.companyPhoto2 == null && savedData.companyPhotoUrl2 == null) || (savedData.companyPhoto2 != null && savedData.companyPhotoUrl2 != null) || savedData.companyPhoto2 == null)) {
            dismissLoading();
            submitAuth();
        } else {
            // Cached credentials skip the request; otherwise they are fetched once, stored, and
            // the spinner stays up through the uploads.
            if (cosKeyResp != null) {
                uploadPendingImages(cosKeyResp);
            } else {
                RetrofitHelper.with(CompanyAuthActivity.this)
                        .get("api/general/sts")
                        .showLoading("正在上传图片")
                        .notDismissLoadingWhenSuccess()
                        .callback(new BaseResponseCallback<TencentKeyResp>() {
                            @Override
                            public void onSuccess(TencentKeyResp result) {
                                if (result != null && result.credentials != null && !TextUtils.isEmpty(result.credentials.tmpSecretId)) {
                                    cosKeyResp = result;
                                    uploadPendingImages(cosKeyResp);
                                } else {
                                    dismissLoading();
                                    showToast(getString(R.string.network_server_error));
                                }
                            }
                        }).start();
            }
        }
    }

    /***
     * 去掉没有二级类目的一级类目
     */
    private void removeLeafCategories() {
        // Top-level categories with no children are removed in a second pass so the list is not
        // changed while it is being iterated; after this the type 2 picker for any remaining
        // parent has options.
        if (categoryResp != null && categoryResp.data != null) {
            List<AuthTypeResp.AuthTypeBean> toDelete = new ArrayList<>();
            for (AuthTypeResp.AuthTypeBean bean : categoryResp.data) {
                if (bean.children == null || bean.children.isEmpty()) {
                    toDelete.add(bean);
                }
            }
            if (!toDelete.isEmpty()) {
                categoryResp.data.removeAll(toDelete);
            }
        }
    }

    private void loadCategories(@IntRange(from = 1, to = 2) final int type, final boolean needShowAllCategories) {
        // The initial load passes true and always refetches to label the saved category; picker
        // taps pass false and fetch only when nothing is cached yet. A failed request leaves
        // categoryResp unchanged and opens no picker.
        if (needShowAllCategories || categoryResp == null) {
            RetrofitHelper.with(this)
                    .get("api/general/category")
                    .showLoading()
                    .callback(new BaseResponseCallback<AuthTypeResp>() {
                        @Override
                        public void onFailure(@NonNull BaseResult result) {
                            super.onFailure(result);
                        }

                        @Override
                        public void onSuccess(AuthTypeResp result) {
                            if (result != null) {
                                categoryResp = result;
                                removeLeafCategories();
                                if (needShowAllCategories) {
                                    showCategoryName(result);
                                } else {
                                    showCategoryPicker(type);
                                }
                            }
                        }
                    }).start();
        } else {
            showCategoryPicker(type);
        }
    }

    private void submitAuth() {
        // Sends the form as JSON; the ID image fields and company_prove carry the remote URLs
        // filled in by uploadPendingImages, not local paths.
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .post("api/general/adviser/expert-companys")
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .param("company_name", savedData.company)
                .param("credit_id", savedData.companyNum)
                .param("admin_name", savedData.name)
                .param("admin_id", savedData.idCard)
                .param("admin_id_a", savedData.upSideUrl)
                .param("admin_id_b", savedData.downSideUrl)
                .param("category", savedData.category);
        List<AuthSubmitPhotoBean> companyProve = new ArrayList<>();
        // The license photo is always sent first; the second proof photo is added only when it has
        // a URL.
        companyProve.add(new AuthSubmitPhotoBean("license", savedData.companyPhotoUrl1));
        if (!TextUtils.isEmpty(savedData.companyPhotoUrl2)) {
            companyProve.add(new AuthSubmitPhotoBean("qualify", savedData.companyPhotoUrl2));
        }
        builder.param("company_prove", companyProve)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // Broadcasts a submit event on the event bus so other screens can react,
                        // then replaces this screen with the result screen.
                        LiveEventBus.get("event_on_auth_submit", String.class).post("event_on_auth_submit");
                        navigateTo(AuthResultActivity.class);
                        finish();
                    }
                }).start();
    }

    /***
     * 上传下一张尚未上传的图片，全部上传后提交
     */
    private void uploadPendingImages(TencentKeyResp keyResp) {
        // Picks the first slot, in the order up side, down side, company 1, company 2, that has a
        // local file but no URL, and uploads only that one. When none is pending it returns to
        // uploadOrSubmit, which then submits because validateAndSubmit guaranteed the required
        // images exist.
        AuthSavedBean images = savedData;
        final String path;
        final AuthImageType uploadType;
        if (images.upSidePhoto != null && images.upSideUrl == null) {
            uploadType = AuthImageType.UP_SIDE;
            path = images.upSidePhoto;
        } else if (images.downSidePhoto != null && images.downSideUrl == null) {
            uploadType = AuthImageType.DOWN_SIDE;
            path = images.downSidePhoto;
        } else if (images.companyPhoto1 != null && images.companyPhotoUrl1 == null) {
            uploadType = AuthImageType.COMPANY_1;
            path = ImageUtils.getPhotoPath(images.companyPhoto1);
        } else if (images.companyPhoto2 != null && images.companyPhotoUrl2 == null) {
            uploadType = AuthImageType.COMPANY_2;
            path = ImageUtils.getPhotoPath(images.companyPhoto2);
        } else {
            uploadOrSubmit();
            return;
        }
        new CosUploader.UploadBuilder(CompanyAuthActivity.this)
                .config(keyResp)
                .filePath(path)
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
                        final COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                        LogUtils.d("CosXmlResultListener", "onSuccess");
                        // The result is handled on the activity's handler, so the stored URL and
                        // the next upload-or-submit round run there rather than on the uploader's
                        // callback thread.
                        getBaseHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                switch (uploadType) {
                                    case UP_SIDE:
                                        savedData.upSideUrl = uploadResult.accessUrl;
                                        break;
                                    case DOWN_SIDE:
                                        savedData.downSideUrl = uploadResult.accessUrl;
                                        break;
                                    case COMPANY_1:
                                        savedData.companyPhotoUrl1 = uploadResult.accessUrl;
                                        break;
                                    case COMPANY_2:
                                        savedData.companyPhotoUrl2 = uploadResult.accessUrl;
                                    default:
                                        break;
                                }
                                // Each success stores one URL and starts the next round, so images
                                // upload strictly one after another.
                                uploadOrSubmit();
                            }
                        });
                    }

                    @Override
                    public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException, @Nullable CosXmlServiceException serviceException) {
                        // A failure stops the chain; URLs already stored are kept, so the next
                        // submit uploads only the images still missing.
                        getBaseHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                showFailure("图片上传失败");
                            }
                        });
                    }
                }).start()
        ;
    }

    /**
     * Click targets bound through the layout's presenter variable; each method ignores double taps
     * before acting.
     */
    public class ClickHandler {

        /***
         * 拍摄照片
         */
        public void chooseUpSide(View view) {
            if (isDoubleClick()) {
                return;
            }
            // Both ID sides come from the OCR capture flow, not the gallery.
            startFrontOcr();
        }

        /***
         * 拍摄背面
         */
        public void chooseDownSide(View view) {
            if (isDoubleClick()) {
                return;
            }
            startBackOcr();
        }

        /***
         * 选择类型1
         */
        public void chooseType1(View view) {
            if (isDoubleClick()) {
                return;
            }
            // The category buttons reuse the cached tree when present and fetch it first
            // otherwise.
            loadCategories(1, false);
        }

        public void submit(View view) {
            if (isDoubleClick()) {
                return;
            }
            validateAndSubmit();
        }

        /***
         * 选择类型2
         */
        public void chooseType2(View view) {
            if (isDoubleClick()) {
                return;
            }
            loadCategories(2, false);
        }

        public void chooseCompany1(View view) {
            if (isDoubleClick()) {
                return;
            }
            // Company photos come from the gallery, after the storage permission check.
            requestPhotoPermission(AuthImageType.COMPANY_1);
        }

        public void chooseCompany2(View view) {
            if (isDoubleClick()) {
                return;
            }
            requestPhotoPermission(AuthImageType.COMPANY_2);
        }
    }

    /**
     * Runs when storage permission is granted: opens the gallery for one compressed image, with no
     * original-size option, and passes this action on so the result callback knows the activity
     * and the target slot.
     */
    static class PhotoPermissionAction implements Action<List<String>> {
        final CompanyAuthActivity activity;
        final CompanyAuthActivity.AuthImageType imageType;

        public PhotoPermissionAction(CompanyAuthActivity activity, CompanyAuthActivity.AuthImageType imageType) {
            this.activity = activity;
            this.imageType = imageType;
        }

        @Override
        public void onAction(List<String> data) {
            PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngineFactory.createGlideEngine())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setCompressEngine(new ImageCompressEngine())
                    .isOriginalControl(false)
                    .forResult(new PhotoResultCallback(this));
        }
    }

    /**
     * Receives the gallery pick and stores it in the slot chosen by the permission action.
     */
    static class PhotoResultCallback implements OnResultCallbackListener<LocalMedia> {
        private final PhotoPermissionAction permissionAction;

        public PhotoResultCallback(PhotoPermissionAction permissionAction) {
            this.permissionAction = permissionAction;
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // An empty or null result changes nothing; otherwise only the first item is used,
            // matching the single-selection mode.
            if (result != null && !result.isEmpty()) {
                // COMPANY_1 fills photo 1 and backImage; any other type fills photo 2 and
                // licenseImage. The matching URL is cleared so uploadPendingImages uploads the new
                // pick.
                if (permissionAction.imageType == CompanyAuthActivity.AuthImageType.COMPANY_1) {
                    permissionAction.activity.savedData.companyPhoto1 = result.get(0);
                    permissionAction.activity.savedData.companyPhotoUrl1 = null;
                    ImageUtils.loadImage(permissionAction.activity.getBinding().backImage, Uri.parse("file://" + ImageUtils.getPhotoPath(permissionAction.activity.savedData.companyPhoto1)), permissionAction.activity.getResources().getDimensionPixelSize(R.dimen.personal_auth_id_width), permissionAction.activity.getResources().getDimensionPixelSize(R.dimen.personal_auth_id_height));
                } else {
                    permissionAction.activity.savedData.companyPhoto2 = result.get(0);
                    permissionAction.activity.savedData.companyPhotoUrl2 = null;
                    ImageUtils.loadImage(permissionAction.activity.getBinding().licenseImage, Uri.parse("file://" + ImageUtils.getPhotoPath(permissionAction.activity.savedData.companyPhoto2)), permissionAction.activity.getResources().getDimensionPixelSize(R.dimen.personal_auth_id_width), permissionAction.activity.getResources().getDimensionPixelSize(R.dimen.personal_auth_id_height));
                }
            }
        }

        /**
         * Cancelling the gallery keeps whatever image the slot already had.
         */
        @Override
        public void onCancel() {

        }
    }

}
