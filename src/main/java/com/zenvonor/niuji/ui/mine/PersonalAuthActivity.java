/*
 * Drives the personal verification form through a chain of requests, with a loading view or a
 * retry view shown until each step succeeds. It first fetches temporary OCR credentials, then the
 * user's existing verification record, then the category tree. All form input flows into one
 * AuthSavedBean: typed text, scanned ID images, gallery picks and server data. That bean is saved
 * across recreation, and it is the source both for redrawing views in bindAuthResult and for
 * submission. On submit the bean is validated, then submitOrUploadImages and uploadPhoto call each
 * other, uploading one local image at a time and storing its returned URL. When
 * submitOrUploadImages finds the needed images uploaded, it posts the form.
 */
package com.zenvonor.niuji.ui.mine;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.banzhi.emptylibrary.EmptyLayout;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jeremyliao.liveeventbus.LiveEventBus;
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
import com.zenvonor.niuji.databinding.AcPersonalAuthBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.web.WebActivity;
import com.zenvonor.niuji.utils.CosUploader;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.EmptyViewHelper;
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
import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.common.ISdkOcrEntityResultListener;
import com.tencent.ocr.sdk.common.OcrModeType;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;
import com.tencent.ocr.sdk.entity.IdCardOcrResult;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 个人认证
 */
public class PersonalAuthActivity extends BaseActivity<AcPersonalAuthBinding> {

    /**
     * Names the image that an upload or a gallery pick targets. UP_SIDE and DOWN_SIDE are the two
     * ID card faces, filled by OCR scans. The two company slots are filled by gallery picks.
     */
    public enum PhotoSlot {
        UP_SIDE,
        DOWN_SIDE,
        COMPANY_1,
        COMPANY_2;
    }

    /**
     * Switches the scroll view between a loading view, the content and a retry view during the
     * initial requests.
     */
    private EmptyLayout loadingHelper;
    /**
     * Kept so setContentState can bind the error code and the retry action each time an error is
     * shown.
     */
    private View retryView;

    /**
     * Holds all form state. It is restored from the instance-state bundle under the key that
     * onSaveInstanceState writes.
     */
    private AuthSavedBean savedAuth;
    /**
     * Set once the OCR credentials arrive. After that, a retry reloads the record instead of the
     * credentials.
     */
    private boolean expertMode;
    /**
     * Latest server record. It is passed back into bindAuthResult when a category choice changes
     * which field groups are shown.
     */
    private AuthResp authResp;

    private OptionsPickerView<AuthTypeResp.AuthTypeBean> categoryPicker;
    /**
     * Cached category tree with childless top-level entries removed. Later picker openings reuse
     * it instead of requesting it again.
     */
    private AuthTypeResp categoryResp;

    /**
     * Held as a field because the custom layout's button handler needs it to call returnData and
     * dismiss.
     */
    private TimePickerView timePicker;
    /**
     * Upload credentials, fetched on the first upload and reused for the following uploads on this
     * screen.
     */
    private TencentKeyResp tencentKey;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A restored bundle brings back the form in progress, including isEdit. Because of that,
        // bindAuthResult will not overwrite the user's edits with server values.
        if (savedInstanceState != null) {
            savedAuth = savedInstanceState.getParcelable("intent_data");
        } else {
            savedAuth = new AuthSavedBean();
        }
        // Starts the load chain: credentials, then the record, then the categories.
        loadOcrCredentials();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_personal_auth;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // Both views are inflated with the scroll view's parent supplying layout parameters, but
        // they are not attached to it; EmptyLayout places them.
        View loadingView = getLayoutInflater().inflate(R.layout.layout_empty_none,
                (ViewGroup) getBinding().scrollView.getParent(), false);
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry,
                (ViewGroup) getBinding().scrollView.getParent(), false);

        loadingHelper = new EmptyLayout.Builder(this, getBinding().scrollView)
                .setLoadingView(loadingView)
                .setErrorView(retryView)
                .build();
        loadingHelper.init(this);
        loadingHelper.showLoading();
        // The form stays hidden until setContentState(true, ...) runs after a successful load.
        getBinding().layoutContainer.setVisibility(View.GONE);
        getBinding().dividerFour.setVisibility(View.GONE);

        String ruleText = getString(R.string.ac_splash_agreement_1);
        String contentText = getString(R.string.personal_auth_agreement, ruleText);

        SpannableString spannableString = new SpannableString(contentText);
        // The clickable span covers only the agreement title inside the full sentence. It starts
        // where the title first occurs in the formatted string, so that string must contain the
        // title.
        int start = contentText.indexOf(ruleText);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "服务协议");
                bundle.putString("url", "https://www.appmaker.example/#/service");
                navigateTo(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in blue with no underline and no shadow, instead of the default
                // link style.
                ds.setColor(getResources().getColor(R.color.color_blue));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, start, start + ruleText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        getBinding().labelOne.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        getBinding().labelOne.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initView() {
        //do nothing here
    }

    @Override
    public void initObserver() {
        // The top bar's back button and the system back button both go through confirmExit.
        getBinding().topBar.setBack(v -> confirmExit());
        // The layout binds its click handlers to the methods of this presenter.
        getBinding().setPresenter(new ClickActions());

        // Each watcher copies the trimmed text into savedAuth, so submission and state saving read
        // the bean rather than the views. setText calls in bindAuthResult and in the OCR callbacks
        // also pass through these watchers.
        getBinding().editFieldOne.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                savedAuth.proveNum = editable.toString().trim();
            }
        });
        getBinding().editFieldFour.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                savedAuth.position = editable.toString().trim();
                // The counter shows the untrimmed length, so spaces count here even though
                // position is stored trimmed.
                getBinding().labelEight.setText(getString(R.string.personal_auth_input_num, editable.toString().length()));
            }
        });
        getBinding().editFieldTwo.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                savedAuth.idCard = editable.toString().trim();
            }
        });
        getBinding().editFieldThree.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                savedAuth.name = editable.toString().trim();
            }
        });
    }

    @Override
    public void initListener() {
        //do nothing here
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * 初始化
     *
     * @param secretId   secretId
     * @param secretKey  secretKey
     * @param token      token
     */
    private void initOcrSdk(String secretId, String secretKey, String token) {
        // The SDK is configured for front-side scans with automatic or manual capture and an
        // automatic timeout of 20000 ms. Each scan call still names its own side.
        OcrModeType modeType = OcrModeType.OCR_DETECT_AUTO_MANUAL;
        OcrType mOcrType  = OcrType.IDCardOCR_FRONT;
        OcrSDKConfig ocrSDKConfig = OcrSDKConfig.newBuilder(secretId, secretKey, token)
                .ocrType(mOcrType)// 需要识别的类型
                .setModeType(modeType)// 识别模式
                .setReflectWarn(Boolean.TRUE)// 设置反光警告
                .setAutoTimeout(20000)//设置自动拍摄/识别的超时时间
                .setReshootWarn(true)// 设置重拍警告
                .setCopyWarn(true)// 设置翻拍警告
                .setBorderCheckWarn(true)// 设置边框警告
                .build();
        // Initialised with the application context. onDestroy releases it.
        OcrSDKKit.getInstance().initWithConfig(getApplicationContext(), ocrSDKConfig);//初始化
    }

    /**
     * 获取身份证识别的密钥
     */
    private void loadOcrCredentials() {
        // Success is set not to dismiss the loading view, because a chained request follows this
        // one.
        RetrofitHelper.with(this)
                .get("api/general/ocr-sts")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<OCRKeyResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        setContentState(false, result.getStatusCode());
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(OCRKeyResp resp) {
                        // A missing secret ID counts as a server error. The key and the token are
                        // passed through unchecked.
                        if (resp != null
                                && resp.credentials != null
                                && !TextUtils.isEmpty(resp.credentials.tmpSecretId)) {
                            // Set before loadExpertInfo, so a later failure is retried from the
                            // record request.
                            expertMode = true;
                            setContentState(true, 0);
                            initOcrSdk(resp.credentials.tmpSecretId,
                                    resp.credentials.tmpSecretKey,
                                    resp.credentials.sessionToken);
                            loadExpertInfo();
                        } else {
                            setContentState(false, ErrorCodes.HTTP_SERVER_ERROR);
                        }
                    }
                })
                .start();
    }

    /**
     * 加载资质信息
     */
    private void loadExpertInfo() {
        RetrofitHelper.with(this)
                .get("api/v2/general/expert-infos")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<AuthResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        setContentState(false, result.getStatusCode());
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(AuthResp resp) {
                        // Stored before the null check. The category paths that later pass it into
                        // bindAuthResult only run after the non-null branch below.
                        authResp = resp;
                        if (resp != null) {
                            // Status 0 sends the user straight to the result screen and closes
                            // this one. Any other status shows the editable form. Inside
                            // bindAuthResult, status 3 closes the screen after one second and
                            // status 2 shows the rejection reason.
                            if (resp.status == 0) {
                                dismissLoading();
                                navigateTo(AuthResultActivity.class);
                                finish();
                            } else {
                                setContentState(true, 0);
                                bindAuthResult(resp);
                                // With needBinding true the categories are always fetched, so
                                // bindCategory can match the saved second-level id to labels and
                                // status flags.
                                loadCategories(1, true);
                            }
                        } else {
                            dismissLoading();
                            setContentState(false, ErrorCodes.HTTP_SERVER_ERROR);
                        }
                    }
                }).start();

    }

    /**
     * The code is used only on failure, where it is passed to EmptyViewHelper along with the retry
     * handler.
     */
    private void setContentState(boolean isSuccess, int code) {
        if (isSuccess) {
            loadingHelper.showContent();
            getBinding().dividerFour.setVisibility(View.VISIBLE);
            getBinding().layoutContainer.setVisibility(View.VISIBLE);
        } else {
            EmptyViewHelper.setRetryState(retryView, code, this::onRetryClick);
            loadingHelper.showError();
            getBinding().dividerFour.setVisibility(View.GONE);
            getBinding().layoutContainer.setVisibility(View.GONE);
        }
    }

    private void onRetryClick(View v) {
        if (isDoubleClick()) {
            return;
        }
        // A retry resumes at whichever request failed: the record if the credentials already
        // arrived, otherwise the credentials.
        if (expertMode) {
            loadExpertInfo();
        } else {
            loadOcrCredentials();
        }
    }

    /**
     * 加载类别
     */
    private void loadCategories(@IntRange(from = 1, to = 2) int type, boolean needBinding) {
        // Picker openings reuse the cached tree, while the initial binding call always requests it
        // again. For example, after the first load, chooseType2 opens the picker without a
        // request.
        if (!needBinding && categoryResp != null) {
            showCategoryPicker(type);
            return;
        }
        RetrofitHelper.with(this)
                .get("api/general/category")
                .showLoading()
                .callback(new BaseResponseCallback<AuthTypeResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // Failure gets only the default handling. No picker opens and the labels
                        // stay unchanged.
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(AuthTypeResp resp) {
                        // A null body is ignored, and any earlier cache stays in place.
                        if (resp != null) {
                            categoryResp = resp;
                            // Pruning runs before both binding and picker use, so top-level
                            // entries without children never appear in either.
                            removeLeafCategories();
                            if (needBinding) {
                                bindCategory(resp);
                            } else {
                                showCategoryPicker(type);
                            }
                        }
                    }
                }).start();
    }

    /**
     * Removes top-level categories whose children list is null or empty, so every first-level
     * option that remains has at least one second-level choice. Matches are collected first and
     * removed after the loop, so the list is not changed while it is being iterated.
     */
    private void removeLeafCategories(){
        if (categoryResp!=null && categoryResp.data!=null){
            List<AuthTypeResp.AuthTypeBean> deleteBean = new ArrayList<>();
            for (AuthTypeResp.AuthTypeBean item:categoryResp.data) {
                if (item.children == null ||
                        item.children.isEmpty()){
                    deleteBean.add(item);
                }
            }
            if (!deleteBean.isEmpty()){
                categoryResp.data.removeAll(deleteBean);
            }
        }
    }

    /**
     * 显示类别
     */
    private void showCategoryPicker(@IntRange(from = 1, to = 2) int type) {
        // A second-level choice needs a first-level id, and -1 means none has been chosen.
        if (type == 2 && savedAuth.categoryType == -1) {
            showToast("请先选择一级类目");
            return;
        }
        // position is the wheel's starting index and stays 0 when the saved id is not found. For
        // example, a saved categoryType equal to the id at index 2 opens the wheel on the third
        // entry.
        int position = 0;
        List<AuthTypeResp.AuthTypeBean> options = new ArrayList<>();
        if (type == 1) {
            // An empty tree still yields one placeholder option with id -1. Choosing it stores -1,
            // which submission rejects.
            if (categoryResp.data == null || categoryResp.data.isEmpty()) {
                AuthTypeResp.AuthTypeBean defaultBean = new AuthTypeResp.AuthTypeBean();
                defaultBean.name = "请选择";
                defaultBean.id = -1;
                options.add(defaultBean);
            } else {
                options.addAll(categoryResp.data);
                int selectPosition = -1;
                for (int index = 0; index < categoryResp.data.size(); index++) {
                    if (categoryResp.data.get(index).id == savedAuth.categoryType) {
                        selectPosition = index;
                        break;
                    }
                }
                if (selectPosition != -1) {
                    position = selectPosition;
                }
            }
        } else {
            if (categoryResp.data == null || categoryResp.data.isEmpty()) {
                AuthTypeResp.AuthTypeBean defaultBean = new AuthTypeResp.AuthTypeBean();
                defaultBean.name = "请选择";
                defaultBean.id = -1;
                options.add(defaultBean);
            } else {
                // For level two, the saved first-level entry is found first. Its children become
                // the options, and the saved second-level id is preselected.
                int selectPosition = -1;
                for (int index = 0; index < categoryResp.data.size(); index++) {
                    if (categoryResp.data.get(index).id == savedAuth.categoryType) {
                        selectPosition = index;
                        break;
                    }
                }
                if (selectPosition != -1) {
                    AuthTypeResp.AuthTypeBean one = categoryResp.data.get(selectPosition);
                    if (one != null &&
                            one.children != null && !one.children.isEmpty()) {
                        options.addAll(one.children);
                        // Reset so the same variable can be reused to search the children for
                        // savedAuth.category.
                        selectPosition = -1;
                        for (int index = 0; index < one.children.size(); index++) {
                            if (one.children.get(index).id == savedAuth.category) {
                                selectPosition = index;
                                break;
                            }
                        }
                        if (selectPosition != -1) {
                            position = selectPosition;
                        }
                    } else {
                        AuthTypeResp.AuthTypeBean defaultBean = new AuthTypeResp.AuthTypeBean();
                        defaultBean.name = "请选择";
                        defaultBean.id = -1;
                        options.add(defaultBean);
                    }
                }
            }
        }

        categoryPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // Only the first wheel is used. options1 indexes into the same list that was handed to
            // setPicker.
            AuthTypeResp.AuthTypeBean result = options.get(options1);
            if (type == 1) {
                // Changing the first level clears the second-level id, its label and all three
                // status flags. The optional groups stay hidden until a new second level is
                // picked.
                savedAuth.categoryType = result.id;
                savedAuth.category = -1;
                getBinding().labelTwentyOne.setText(checkEmptyText(result.name));
                getBinding().labelTwentyTwo.setText("");

                savedAuth.occStatus = 0;
                savedAuth.certifiedStatus = 0;
                savedAuth.identityStatus = 0;
                getBinding().groupOne.setVisibility(View.GONE);
                getBinding().groupTwo.setVisibility(View.GONE);
                getBinding().groupThree.setVisibility(View.GONE);
            } else {
                savedAuth.category = result.id;
                getBinding().labelTwentyTwo.setText(checkEmptyText(result.name));
                // The chosen second-level entry supplies the status flags. They decide which
                // optional groups bindAuthResult shows and which fields checkAndSubmit requires.
                savedAuth.occStatus = result.occStatus;
                savedAuth.certifiedStatus = result.certifiedStatus;
                savedAuth.identityStatus = result.identityStatus;
                // isEdit is already true here, so this call only redraws from savedAuth; it does
                // not reload server values into it.
                bindAuthResult(authResp);
            }
        })
                .setLayoutRes(R.layout.layout_pickerview_common, view -> {
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    tvTitle.setText("请选择");
                    View.OnClickListener actionClick = v -> {
                        if (v.getId() == R.id.tv_confirm) {
                            // The custom layout replaces the library's buttons. Confirm must
                            // therefore call returnData itself to fire the selection callback, and
                            // both buttons then dismiss the picker.
                            categoryPicker.returnData();
                        }
                        categoryPicker.dismiss();
                    };
                    view.findViewById(R.id.tv_confirm).setOnClickListener(actionClick);
                    view.findViewById(R.id.tv_cancel).setOnClickListener(actionClick);
                })
                .setBgColor(ContextCompat.getColor(this, R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_divider))
                .setLineSpacingMultiplier(2f)
                .setItemVisibleCount(7)
                .setSelectOptions(position)
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();
        // The selection callback above captures options, so it has to be the same list that is
        // given to the picker.
        categoryPicker.setPicker(options);
        View contentView = categoryPicker.getDialogContainerLayout();
        // The dialog container gets the layout parameters that DialogHelper.showBottomDialog
        // returns for this dialog and the given height resource.
        contentView.setLayoutParams(DialogHelper.showBottomDialog(categoryPicker.getDialog(), R.dimen.report_filter_height));
        categoryPicker.show();
    }

    private void bindCategory(AuthTypeResp resp) {
        // Searches every second-level entry for the saved category id. On the first match it fills
        // both labels, restores the parent id and the status flags, and redraws the form. For
        // example, a saved category 12 found under parent 3 sets categoryType to 3 and takes its
        // flags from entry 12.
        boolean find = false;
        if (resp.data != null && !resp.data.isEmpty()) {
            for (AuthTypeResp.AuthTypeBean one : resp.data) {
                if (one.children != null && !one.children.isEmpty()) {
                    for (AuthTypeResp.AuthTypeBean two : one.children) {
                        if (two.id == savedAuth.category) {
                            find = true;
                            getBinding().labelTwentyOne.setText(checkEmptyText(one.name));
                            getBinding().labelTwentyTwo.setText(checkEmptyText(two.name));
                            savedAuth.categoryType = one.id;
                            savedAuth.occStatus = two.occStatus;
                            savedAuth.certifiedStatus = two.certifiedStatus;
                            savedAuth.identityStatus = two.identityStatus;
                            bindAuthResult(authResp);
                            break;
                        }
                    }
                }
                // Ends the outer loop once the inner loop has found a match.
                if (find) {
                    break;
                }
            }
        }
        // With no match both ids become -1. checkAndSubmit then reports that no category is
        // chosen, and showCategoryPicker(2) refuses to open.
        if (!find) {
            getBinding().labelTwentyOne.setText("");
            getBinding().labelTwentyTwo.setText("");
            savedAuth.category = -1;
            savedAuth.categoryType = -1;
        }
    }

    /**
     * 显示认证信息
     */
    private void bindAuthResult(AuthResp resp) {
        // Server values are copied into savedAuth only the first time. isEdit then stays true,
        // including after restoring from a bundle, so later calls redraw from savedAuth and keep
        // the user's edits.
        if (!savedAuth.isEdit) {
            savedAuth.isEdit = true;
            savedAuth.name = resp.personalName;
            savedAuth.idCard = resp.personalId;
            savedAuth.validDate = resp.idTimeEnd;

            savedAuth.category = resp.category;
            savedAuth.position = resp.title;
            savedAuth.proveNum = resp.titleNo;
            // Only the first two proof entries are read; any further entries are ignored.
            if (resp.personalProve != null && !resp.personalProve.isEmpty()) {
                savedAuth.companyPhotoUrl1 = resp.personalProve.get(0).url;
                if (resp.personalProve.size() > 1) {
                    savedAuth.companyPhotoUrl2 = resp.personalProve.get(1).url;
                }
            }

            savedAuth.upSideUrl = resp.personalIdA;
            savedAuth.downSideUrl = resp.personalIdB;
        }

        // With status 3 the screen closes after a 1000 ms delay. With status 2 the server's reason
        // text is shown.
        if (resp.status == 3) {
            showToast("您已认证");
            getBaseHandler().postDelayed(() -> finish(), 1000);
        } else if (resp.status == 2) {
            getBinding().labelFive.setText(checkEmptyText(resp.reason));
            getBinding().labelFive.setVisibility(View.VISIBLE);
        }

        // For each ID face a remote URL takes priority over a local file. The local file is shown
        // only when the URL is empty, which is the state after a scan.
        if (!TextUtils.isEmpty(savedAuth.upSideUrl)) {
            ImageUtils.loadImage(getBinding().draweeFour, savedAuth.upSideUrl,
                    getResources().getDimensionPixelSize(R.dimen.personal_auth_id_width),
                    getResources().getDimensionPixelSize(R.dimen.personal_auth_id_height));
        } else if (!TextUtils.isEmpty(savedAuth.upSidePhoto)) {
            ImageUtils.loadImage(getBinding().draweeFour, Uri.parse("file://" + savedAuth.upSidePhoto),
                    getResources().getDimensionPixelSize(R.dimen.personal_auth_id_width),
                    getResources().getDimensionPixelSize(R.dimen.personal_auth_id_height));
        }
        if (!TextUtils.isEmpty(savedAuth.downSideUrl)) {
            ImageUtils.loadImage(getBinding().draweeOne, savedAuth.downSideUrl,
                    getResources().getDimensionPixelSize(R.dimen.personal_auth_id_width),
                    getResources().getDimensionPixelSize(R.dimen.personal_auth_id_height));
        } else if (!TextUtils.isEmpty(savedAuth.downSidePhoto)) {
            ImageUtils.loadImage(getBinding().draweeOne, Uri.parse("file://" + savedAuth.downSidePhoto),
                    getResources().getDimensionPixelSize(R.dimen.personal_auth_id_width),
                    getResources().getDimensionPixelSize(R.dimen.personal_auth_id_height));
        }

        getBinding().editFieldThree.setText(checkEmptyText(savedAuth.name));
        getBinding().editFieldTwo.setText(checkEmptyText(savedAuth.idCard));

        if (!TextUtils.isEmpty(savedAuth.validDate)) {
            // A date containing 0000 is the long-term marker written by onLongTimeChecked or by
            // formatValidDate. It shows a blank label and ticks the long-term box.
            if (savedAuth.validDate.contains("0000")) {
                getBinding().labelSixteen.setText(" ");
                getBinding().checkBoxTwo.setChecked(true);
            } else {
                // Otherwise the stored date-time string is reformatted from the source date-time
                // pattern into the date-only pattern for display.
                String date = DateUtils2.formatTime(savedAuth.validDate,
                        getString(R.string.format_source_date_time), getString(R.string.format_source_year));
                getBinding().labelSixteen.setText(date);
            }
        } else {
            getBinding().labelSixteen.setText("");
        }

        // For each status flag, 1 or 3 shows the field group and 3 also shows an extra label.
        // checkAndSubmit requires the field only when the flag is 3.
        if (savedAuth.occStatus == 1 || savedAuth.occStatus == 3) {
            getBinding().groupTwo.setVisibility(View.VISIBLE);
            getBinding().editFieldFour.setText(checkEmptyText(savedAuth.position));
            getBinding().labelTwelve.setVisibility(savedAuth.occStatus == 3 ? View.VISIBLE : View.GONE);
        } else {
            getBinding().groupTwo.setVisibility(View.GONE);
        }

        if (savedAuth.certifiedStatus == 1 || savedAuth.certifiedStatus == 3) {
            getBinding().groupOne.setVisibility(View.VISIBLE);
            getBinding().editFieldOne.setText(checkEmptyText(savedAuth.proveNum));
            getBinding().labelThree.setVisibility(savedAuth.certifiedStatus == 3 ? View.VISIBLE : View.GONE);
        } else {
            getBinding().groupOne.setVisibility(View.GONE);
        }

        if (savedAuth.identityStatus == 1 || savedAuth.identityStatus == 3) {
            getBinding().groupThree.setVisibility(View.VISIBLE);
            // Slot one shows its URL first, then its local pick. With neither, its remove button
            // is hidden.
            if (!TextUtils.isEmpty(savedAuth.companyPhotoUrl1)) {
                getBinding().imageViewOne.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(getBinding().draweeTwo, savedAuth.companyPhotoUrl1,
                        getResources().getDimensionPixelSize(R.dimen.personal_auth_prove_width),
                        getResources().getDimensionPixelSize(R.dimen.personal_auth_prove_height));
            } else if (savedAuth.companyPhoto1 != null) {
                getBinding().imageViewOne.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(getBinding().draweeTwo, Uri.parse("file://" + ImageUtils.getPhotoPath(savedAuth.companyPhoto1)),
                        getResources().getDimensionPixelSize(R.dimen.personal_auth_prove_width),
                        getResources().getDimensionPixelSize(R.dimen.personal_auth_prove_height));
            } else {
                getBinding().imageViewOne.setVisibility(View.GONE);
            }

            // Slot two shows its URL or its local pick. If both slots are empty it is hidden
            // completely. If only slot one is filled, it shows the personal_prove_2 drawable as an
            // empty slot.
            if (!TextUtils.isEmpty(savedAuth.companyPhotoUrl2)) {
                getBinding().draweeThree.setVisibility(View.VISIBLE);
                getBinding().imageViewTwo.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(getBinding().draweeThree, savedAuth.companyPhotoUrl2,
                        getResources().getDimensionPixelSize(R.dimen.personal_auth_prove_width),
                        getResources().getDimensionPixelSize(R.dimen.personal_auth_prove_height));
            } else if (savedAuth.companyPhoto2 != null) {
                getBinding().draweeThree.setVisibility(View.VISIBLE);
                getBinding().imageViewTwo.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(getBinding().draweeThree, Uri.parse("file://" + ImageUtils.getPhotoPath(savedAuth.companyPhoto2)),
                        getResources().getDimensionPixelSize(R.dimen.personal_auth_prove_width),
                        getResources().getDimensionPixelSize(R.dimen.personal_auth_prove_height));
            } else if (TextUtils.isEmpty(savedAuth.companyPhotoUrl1) && savedAuth.companyPhoto1 == null) {
                getBinding().draweeThree.setVisibility(View.GONE);
                getBinding().imageViewTwo.setVisibility(View.GONE);
            } else {
                getBinding().draweeThree.setImageURI(Uri.parse("res:///" + R.drawable.personal_prove_2));
                getBinding().draweeThree.setVisibility(View.VISIBLE);
                getBinding().imageViewTwo.setVisibility(View.GONE);
            }

            getBinding().labelFifteen.setVisibility(savedAuth.identityStatus == 3 ? View.VISIBLE : View.GONE);
        } else {
            getBinding().groupThree.setVisibility(View.GONE);
        }
    }

    /**
     * The layout binds its click handlers to these methods through setPresenter. Each tap handler
     * returns early when isDoubleClick reports a repeated tap.
     */
    public class ClickActions {
        public void chooseUpSide(View v) {
            if (isDoubleClick()) {
                return;
            }
            startFrontIdScan();
        }

        public void chooseDownSide(View v) {
            if (isDoubleClick()) {
                return;
            }
            startBackIdScan();
        }

        public void chooseTime(View v) {
            if (isDoubleClick()) {
                return;
            }
            showTimePicker();
        }

        public void onLongTimeChecked(CompoundButton button, boolean checked) {
            // Ticking the long-term box stores the 0000-00-00 00:00:00 marker, blanks the date
            // label and disables it. Unticking clears the date, so a new one must be chosen before
            // submitting.
            savedAuth.validDate = checked ? "0000-00-00 00:00:00" : "";
            getBinding().labelSixteen.setText(checked ? " " : "");
            getBinding().labelSixteen.setEnabled(!checked);
        }

        public void chooseType1(View v) {
            if (isDoubleClick()) {
                return;
            }
            loadCategories(1, false);
        }

        public void chooseType2(View v) {
            if (isDoubleClick()) {
                return;
            }
            loadCategories(2, false);
        }

        public void chooseCompany1(View v) {
            if (isDoubleClick()) {
                return;
            }
            requestPhotoPermission(PhotoSlot.COMPANY_1);
        }

        public void deleteProve1(View v) {
            if (isDoubleClick()) {
                return;
            }
            getBinding().imageViewTwo.setVisibility(View.GONE);
            getBinding().draweeThree.setImageURI(Uri.parse("res:///" + R.drawable.personal_prove_2));
            // Removing photo one moves photo two, its URL and its local pick, into slot one and
            // empties slot two. For example, with both slots filled, the former second photo
            // becomes the first and slot two shows the placeholder.
            savedAuth.companyPhotoUrl1 = savedAuth.companyPhotoUrl2;
            savedAuth.companyPhoto1 = savedAuth.companyPhoto2;
            savedAuth.companyPhotoUrl2 = null;
            savedAuth.companyPhoto2 = null;
            if (!TextUtils.isEmpty(savedAuth.companyPhotoUrl1)) {
                getBinding().imageViewOne.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(getBinding().draweeTwo, savedAuth.companyPhotoUrl1,
                        getResources().getDimensionPixelSize(R.dimen.personal_auth_prove_width),
                        getResources().getDimensionPixelSize(R.dimen.personal_auth_prove_height));
            } else if (savedAuth.companyPhoto1 != null) {
                getBinding().imageViewOne.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(getBinding().draweeTwo, Uri.parse("file://" + ImageUtils.getPhotoPath(savedAuth.companyPhoto1)),
                        getResources().getDimensionPixelSize(R.dimen.personal_auth_prove_width),
                        getResources().getDimensionPixelSize(R.dimen.personal_auth_prove_height));
            } else {
                // With both slots now empty, slot one shows the placeholder and slot two is
                // hidden.
                getBinding().imageViewOne.setVisibility(View.GONE);
                getBinding().draweeTwo.setImageURI(Uri.parse("res:///" + R.drawable.personal_prove_2));
                getBinding().draweeThree.setVisibility(View.GONE);
            }
        }

        public void chooseCompany2(View v) {
            if (isDoubleClick()) {
                return;
            }
            requestPhotoPermission(PhotoSlot.COMPANY_2);
        }

        public void deleteProve2(View v) {
            if (isDoubleClick()) {
                return;
            }
            // Clears only slot two and shows its placeholder. Slot one is left as it is.
            getBinding().imageViewTwo.setVisibility(View.GONE);
            getBinding().draweeThree.setImageURI(Uri.parse("res:///" + R.drawable.personal_prove_2));
            savedAuth.companyPhotoUrl2 = null;
            savedAuth.companyPhoto2 = null;
        }

        public void submit(View v) {
            if (isDoubleClick()) {
                return;
            }
            checkAndSubmit();
        }
    }

    private void confirmExit() {
        // While the form is hidden during loading or an error, back exits without asking.
        if (getBinding().layoutContainer.getVisibility() == View.GONE) {
            finish();
            return;
        }
        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle,
                inflate(R.layout.dialog_content_confirm)).build();
        dialog.setText(R.id.tv_content, "是否放弃认证？")
                .setText(R.id.tv_confirm, R.string.confirm)
                .setClick(R.id.tv_confirm, v -> {
                    dialog.dismiss();
                    finish();
                })
                .setClick(R.id.tv_cancel, v -> dialog.dismiss())
                .show();
    }

    private void startFrontIdScan() {
        // Runs the SDK's front-side scan with a null UI config.
        OcrSDKKit.getInstance().startProcessOcrResultEntity(PersonalAuthActivity.this, OcrType.IDCardOCR_FRONT, null, IdCardOcrResult.class,
                new ISdkOcrEntityResultListener<IdCardOcrResult>() {
                    @Override
                    public void onProcessFailed(String errCode, String errMsg, String logId) {
                        showToast("识别失败");
                        LogUtils.e("OcrSDKKit:", logId);
                    }

                    @Override
                    public void onProcessSucceed(final IdCardOcrResult result, final String imageBase64) {
                        // The scanned image arrives as a Base64 string. It is decoded and written
                        // to a fixed cache file name, so a new scan overwrites the last file.
                        Bitmap bitmap = ImageUtils.stringToBitmap(imageBase64);
                        savedAuth.upSidePhoto = saveBitmapToFile(bitmap, true);
                        // Clearing the URL marks the new image for upload on the next submit.
                        savedAuth.upSideUrl = null;
                        ImageUtils.loadImage(getBinding().draweeFour, Uri.parse("file://" + savedAuth.upSidePhoto),
                                getResources().getDimensionPixelSize(R.dimen.personal_auth_id_width),
                                getResources().getDimensionPixelSize(R.dimen.personal_auth_id_height));
                        // Setting these fields fires their text watchers, which copy the name and
                        // the ID number into savedAuth.
                        getBinding().editFieldThree.setText(result.getName());
                        getBinding().editFieldTwo.setText(result.getIdNum());
                    }
                });
    }

    private void startBackIdScan() {
        OcrSDKKit.getInstance().startProcessOcrResultEntity(PersonalAuthActivity.this, OcrType.IDCardOCR_BACK, null, IdCardOcrResult.class,
                new ISdkOcrEntityResultListener<IdCardOcrResult>() {
                    @Override
                    public void onProcessFailed(String errCode, String errMsg, String logId) {
                        // Shows the SDK's error message when there is one, otherwise a fixed text.
                        showToast(TextUtils.isEmpty(errMsg) ? "失败失败" : errMsg);
                        LogUtils.e("OcrSDKKit:", logId);
                    }

                    @Override
                    public void onProcessSucceed(final IdCardOcrResult result, final String imageBase64) {
                        Bitmap bitmap = ImageUtils.stringToBitmap(imageBase64);
                        savedAuth.downSidePhoto = saveBitmapToFile(bitmap, false);
                        ImageUtils.loadImage(getBinding().draweeOne, Uri.parse("file://" + savedAuth.downSidePhoto),
                                getResources().getDimensionPixelSize(R.dimen.personal_auth_id_width),
                                getResources().getDimensionPixelSize(R.dimen.personal_auth_id_height));
                        savedAuth.downSideUrl = null;
                        // The back side supplies the validity period. A value containing 长期 marks
                        // it as long-term.
                        String validDate = result.getValidDate();
                        if (validDate.contains("长期")) {
                            getBinding().labelSixteen.setEnabled(false);
                            getBinding().checkBoxTwo.setChecked(true);
                        } else {
                            getBinding().checkBoxTwo.setChecked(false);
                            getBinding().labelSixteen.setEnabled(true);
                        }
                        // formatValidDate turns the end of the period into the display date or the
                        // 0000-00-00 marker. The label stays blank while the long-term box is
                        // ticked. validDate is assigned after the checkbox changes. A null result
                        // leaves it null, so submission asks for a date.
                        String newDate = formatValidDate(validDate);
                        getBinding().labelSixteen.setText(getBinding().checkBoxTwo.isChecked() ? " " : newDate);
                        savedAuth.validDate = !TextUtils.isEmpty(newDate) ? newDate + " 00:00:00" : null;
                    }
                });
    }

    private void requestPhotoPermission(PhotoSlot photoSlot) {
        // Requests storage read and write permissions at runtime. If granted,
        // PhotoPickerPermission opens the gallery for the given slot. If denied,
        // PermissionUtils.checkAlwaysDenied handles the refusal.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new PhotoPickerPermission(this, photoSlot))
                .onDenied(permissions -> PermissionUtils.checkAlwaysDenied(PersonalAuthActivity.this, permissions))
                .start();
    }

    private void showTimePicker() {
        // The wheel ranges from today to 20 years ahead. It starts on the saved date, unless no
        // date is set or the date is the long-term marker.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 20);

        if (!TextUtils.isEmpty(savedAuth.validDate) && !savedAuth.validDate.contains("0000")) {
            selectedDate.setTime(DateUtils2.parseTime(savedAuth.validDate, getString(R.string.format_source_date_time)));
        }

        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {
            String time = DateUtils2.formatTime(date.getTime(), getString(R.string.format_source_year));
            // Stored as the formatted date plus a midnight time part, the same date-time form that
            // is sent as id_time_end.
            savedAuth.validDate = time + " 00:00:00";
            getBinding().labelSixteen.setText(time);
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_timepickerview_common, view -> {
                    View.OnClickListener actionClick = v -> {
                        if (v.getId() == R.id.tv_confirm) {
                            timePicker.returnData();
                        }
                        timePicker.dismiss();
                    };
                    view.findViewById(R.id.tv_confirm).setOnClickListener(actionClick);
                    view.findViewById(R.id.tv_cancel).setOnClickListener(actionClick);
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2f)
                .setItemVisibleCount(7)
                .isDialog(true)
                .isCenterLabel(false)
                .setBgColor(ContextCompat.getColor(this, R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_divider))
                .build();

        View contentView = timePicker.getDialogContainerLayout();
        contentView.setLayoutParams(DialogHelper.showBottomDialog(timePicker.getDialog(), R.dimen.report_filter_height));
        timePicker.show();
    }


    /**
     * Checks run in order and stop at the first failure with a toast. The order is: agreement,
     * both ID faces (local file or URL), name, ID number of at least 18 characters, validity date,
     * category, then each field whose status flag is 3.
     */
    private void checkAndSubmit() {
        if (!getBinding().checkBoxOne.isChecked()) {
            showToast("请阅读并勾选" + getString(R.string.ac_splash_agreement_1));
            return;
        }
        if (savedAuth.upSidePhoto == null && savedAuth.upSideUrl == null) {
            showToast("请上传身份证人像面照片");
            return;
        }
        if (savedAuth.downSidePhoto == null && savedAuth.downSideUrl == null) {
            showToast("请上传身份证国徽面照片");
            return;
        }
        if (TextUtils.isEmpty(savedAuth.name)) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(savedAuth.idCard)) {
            showToast("请输入身份证号");
            return;
        }
        if (savedAuth.idCard.length() < 18) {
            showToast("请输入正确的身份证号");
            return;
        }
        if (TextUtils.isEmpty(savedAuth.validDate)) {
            showToast("请选择身份证有效期");
            return;
        }
        if (savedAuth.category == -1) {
            showToast("请选择类别");
            return;
        }
        if (savedAuth.occStatus == 3 && TextUtils.isEmpty(savedAuth.position)) {
            showToast("请填写职业名称");
            return;
        }
        if (savedAuth.certifiedStatus == 3 && TextUtils.isEmpty(savedAuth.proveNum)) {
            showToast("请输入执业证书号");
            return;
        }
        // Only proof slot one is required; slot two stays optional even when the flag is 3.
        if (savedAuth.identityStatus == 3 &&
                (savedAuth.companyPhoto1 == null && savedAuth.companyPhotoUrl1 == null)) {
            showToast("请上传执业身份证明");
            return;
        }
        submitOrUploadImages();
    }

    private void submitOrUploadImages() {
        // 照片都上传结束，直接提交审核
        if (savedAuth.upSideUrl != null && savedAuth.downSideUrl != null) {
            // For flag 3, slot one must already have a URL. The slot-two test then passes unless
            // slot two holds a local pick that has no URL yet.
            if (savedAuth.identityStatus == 3) {
                if (savedAuth.companyPhotoUrl1 != null) {
                    if ((savedAuth.companyPhoto2 == null && savedAuth.companyPhotoUrl2 == null) ||
                            ((savedAuth.companyPhoto2 != null && savedAuth.companyPhotoUrl2 != null)) ||
                            (savedAuth.companyPhoto2 == null)) {
                        // Closes the loading view left open by the credentials request, before the
                        // form is posted.
                        dismissLoading();
                        submitAuthRequest();
                        return;
                    }
                }
            } else if (savedAuth.identityStatus != 1) {
                dismissLoading();
                submitAuthRequest();
                return;
            } else if ((savedAuth.companyPhoto1 == null && savedAuth.companyPhotoUrl1 == null) ||
                    ((savedAuth.companyPhoto1 != null && savedAuth.companyPhotoUrl1 != null)) ||
                    (savedAuth.companyPhoto1 == null)) {
                if ((savedAuth.companyPhoto2 == null && savedAuth.companyPhotoUrl2 == null) ||
                        ((savedAuth.companyPhoto2 != null && savedAuth.companyPhotoUrl2 != null)) ||
                        (savedAuth.companyPhoto2 == null)) {
                    dismissLoading();
                    submitAuthRequest();
                    return;
                }
            }
        }
        // Credentials are requested only once and then cached in tencentKey. A response without a
        // secret ID is reported as a server error, and the loading view is closed.
        if (tencentKey == null) {
            RetrofitHelper.with(this)
                    .get("api/general/sts")
                    .showLoading("正在上传图片")
                    .notDismissLoadingWhenSuccess()
                    .callback(new BaseResponseCallback<TencentKeyResp>() {
                        @Override
                        public void onSuccess(TencentKeyResp resp) {
                            if (resp != null && resp.credentials != null
                                    && !TextUtils.isEmpty(resp.credentials.tmpSecretId)) {
                                tencentKey = resp;
                                uploadPhoto(resp);
                            } else {
                                dismissLoading();
                                showToast(getString(R.string.network_server_error));
                            }
                        }
                    })
                    .start();
        } else {
            uploadPhoto(tencentKey);
        }
    }

    private void uploadPhoto(TencentKeyResp resp) {
        // Each call uploads one image, chosen in fixed order: front ID, back ID, proof one, proof
        // two. It takes the first image that has a local file but no URL. When none is pending,
        // control returns to submitOrUploadImages.
        String filePath = null;
        PhotoSlot photoSlot = null;
        if (savedAuth.upSidePhoto != null && savedAuth.upSideUrl == null) {
            filePath = savedAuth.upSidePhoto;
            photoSlot = PhotoSlot.UP_SIDE;
        } else if (savedAuth.downSidePhoto != null && savedAuth.downSideUrl == null) {
            filePath = savedAuth.downSidePhoto;
            photoSlot = PhotoSlot.DOWN_SIDE;
        } else if (savedAuth.companyPhoto1 != null && savedAuth.companyPhotoUrl1 == null) {
            filePath = ImageUtils.getPhotoPath(savedAuth.companyPhoto1);
            photoSlot = PhotoSlot.COMPANY_1;
        } else if (savedAuth.companyPhoto2 != null && savedAuth.companyPhotoUrl2 == null) {
            filePath = ImageUtils.getPhotoPath(savedAuth.companyPhoto2);
            photoSlot = PhotoSlot.COMPANY_2;
        } else {
            submitOrUploadImages();
            return;
        }

        // Copied into a final local so the asynchronous result callback knows which URL field to
        // fill.
        final PhotoSlot finalSlot = photoSlot;
        new CosUploader.UploadBuilder(this)
                .config(resp)
                .filePath(filePath)
                .fileFolderName("image")
                .progressListener(new CosXmlProgressListener() {
                    @Override
                    public void onProgress(long progress, long max) {
                        // Progress is only logged; the loading view keeps the text set when the
                        // credentials were requested.
                        LogUtils.d("CosXmlProgressListener", "onProgress complete=" + progress + " target=" + max);
                    }
                }).stateListener(new TransferStateListener() {
                    @Override
                    public void onStateChanged(TransferState state) {

                    }
                }).resultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        final COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                        LogUtils.d("CosXmlResultListener", "onSuccess");
                        // The result is posted through getBaseHandler before savedAuth is changed.
                        // submitOrUploadImages then picks the next image or submits. For example,
                        // with both ID faces local and flag 0, the first pass uploads the front,
                        // the second pass the back, and the third pass submits.
                        getBaseHandler().post(() -> {
                            switch (finalSlot) {
                                case UP_SIDE:
                                    savedAuth.upSideUrl = uploadResult.accessUrl;
                                    break;
                                case DOWN_SIDE:
                                    savedAuth.downSideUrl = uploadResult.accessUrl;
                                    break;
                                case COMPANY_1:
                                    savedAuth.companyPhotoUrl1 = uploadResult.accessUrl;
                                    break;
                                case COMPANY_2:
                                    savedAuth.companyPhotoUrl2 = uploadResult.accessUrl;
                                    break;
                            }
                            submitOrUploadImages();
                        });
                    }

                    @Override
                    public void onFail(CosXmlRequest request, @Nullable CosXmlClientException exception, @Nullable CosXmlServiceException serviceException) {
                        // A failed upload ends the chain. URLs already stored are kept, so the
                        // next submit carries on with the remaining images only.
                        getBaseHandler().post(() -> {
                            dismissLoading();
                            showFailure("图片上传失败");
                        });
                    }
                }).start();
    }

    private void submitAuthRequest() {
        // Posts the form as JSON built from savedAuth. id_time_start is always sent as the fixed
        // 1900-01-01 value.
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(PersonalAuthActivity.this)
                .post("api/v2/general/expert-personal")
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .param("name", savedAuth.name)
                .param("personal_id", savedAuth.idCard)
                .param("id_time_end", savedAuth.validDate)
                .param("personal_id_a", savedAuth.upSideUrl)
                .param("personal_id_b", savedAuth.downSideUrl)
                .param("category", savedAuth.category)
                .param("id_time_start", "1900-01-01 00:00:00");
        // Title and certificate number are sent only when their group applies (flag 1 or 3),
        // otherwise as empty strings. Values left in savedAuth from an earlier category are
        // therefore not sent.
        if (savedAuth.occStatus == 1 || savedAuth.occStatus == 3) {
            builder.param("title", savedAuth.position != null ? savedAuth.position : "");
        } else {
            builder.param("title", "");
        }
        if (savedAuth.certifiedStatus == 1 || savedAuth.certifiedStatus == 3) {
            builder.param("title_no", savedAuth.proveNum != null ? savedAuth.proveNum : "");
        } else {
            builder.param("title_no", "");
        }

        // Proof URLs are collected only when the proof group applies, each entry typed as license.
        // The list is sent even when it is empty.
        List<AuthSubmitPhotoBean> companyProve = new ArrayList<>();
        if (savedAuth.identityStatus == 1 || savedAuth.identityStatus == 3) {
            if (!TextUtils.isEmpty(savedAuth.companyPhotoUrl1)) {
                companyProve.add(new AuthSubmitPhotoBean("license", savedAuth.companyPhotoUrl1));
            }
            if (!TextUtils.isEmpty(savedAuth.companyPhotoUrl2)) {
                companyProve.add(new AuthSubmitPhotoBean("license", savedAuth.companyPhotoUrl2));
            }
        }
        builder.param("personal_prove", companyProve);
        builder.callback(new BaseResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult resp) {
                // Posts on the event_on_auth_submit channel so observers of it can react, then
                // opens the result screen and closes this one.
                LiveEventBus.get("event_on_auth_submit", String.class).post("event_on_auth_submit");
                navigateTo(AuthResultActivity.class);
                finish();
            }
        }).start();
    }

    /**
     * Writes the bitmap as a PNG under a fixed name per side in the image cache directory and
     * returns that path. Any exception is caught and ignored, and the path is returned either way.
     */
    private String saveBitmapToFile(Bitmap bitmap, boolean front) {
        String fileName = front ? "id_card_upside" : "id_card_downside";
        fileName = fileName + ".png";
        File imageFile = new File(ImageUtils.getImageCachePath(), fileName);
        try {
            if (!imageFile.exists()) {
                imageFile.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            //do nothing here
        }
        return imageFile.getAbsolutePath();
    }

    private CustomConfigUi createLandscapeOcrConfig() {
        // Builds an OCR UI config with landscape mode turned on.
        CustomConfigUi customUi = new CustomConfigUi();
        customUi.setLandscape(true);
        return customUi;
    }

    /**
     * Splits the period on hyphens and uses the second part as the end date. 长期 yields the
     * 0000-00-00 marker, and a yyyy.MM.dd date is reformatted with format_source_year. Empty
     * input, input without a hyphen, or an unparsable date returns null. For example,
     * 2015.06.01-2035.06.01 yields the 2035 date.
     */
    private String formatValidDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        String[] times = date.split("-");
        if (times.length < 2) {
            return null;
        }
        if ("长期".equals(times[1])) {
            return "0000-00-00";
        }
        Date time = DateUtils2.parseTime(times[1], "yyyy.MM.dd");
        if (time != null) {
            return DateUtils2.formatTime(time.getTime(), getString(R.string.format_source_year));
        } else {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the OCR SDK that initOcrSdk set up.
        OcrSDKKit.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that initData reads, so savedAuth is restored when the
        // activity is recreated.
        outState.putParcelable("intent_data", savedAuth);
    }

    /**
     * Package-level accessors that let the gallery callbacks in this package update the form state
     * and the views.
     */
    static AuthSavedBean getSavedAuth(PersonalAuthActivity activity) {
        return activity.savedAuth;
    }

    static AcPersonalAuthBinding getAuthBinding(PersonalAuthActivity activity) {
        return activity.getBinding();
    }

}
