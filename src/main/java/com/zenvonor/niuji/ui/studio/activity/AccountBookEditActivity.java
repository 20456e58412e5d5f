/*
 * Lets the user pick which of three account books (share, fund, insurance) to show, by loading the
 * saved choices from the server and then saving edits back. initIntent builds the loading and
 * error container and hides the save button, and initData starts the load. A successful load, or
 * one that fails only on parsing, sets the three check boxes and only afterwards attaches the
 * shared check listener. Ticking a box asks the server whether that book holds any data, and if it
 * holds none a dialog offers an upload, with either button unticking the box. Saving sends the
 * three flags as JSON, posts a bus event and closes the screen after a delay.
 */
package com.zenvonor.niuji.ui.studio.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.banzhi.emptylibrary.EmptyLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.AccountBookSettingResp;
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseInsureResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.TrayFundBooksResp;
import com.zenvonor.niuji.databinding.AcAccountBookEditBinding;
import com.zenvonor.niuji.ui.diagnose.DiagnoseAnalyseActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.widget.dialog.ViewDialog;

import java.util.List;

/**
 * 展示到首页，账户的资料表
 */
public class AccountBookEditActivity extends BaseActivity<AcAccountBookEditBinding> {

    /**
     * One listener shared by all three boxes, created in setupCheckListeners once a load has
     * finished; resetCheckBox reattaches this same instance after unticking a box.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    /**
     * Swaps llContainer between the loading view, the content and the error view; it is built in
     * initIntent, and showLoadState depends on it being there.
     */
    private EmptyLayout loadingHelper;
    /**
     * Error view given to the EmptyLayout; showLoadState fills it with the status code and the
     * retry handler through EmptyViewHelper.
     */
    private View emptyRetryView;

    /**
     * 检查组合是否空，如果为空需要弹窗提示去上传
     */
    private void checkFundBookEmpty() {
        // Only a non-null response whose list is null or empty opens the dialog; a null response
        // leaves the fund box ticked with no prompt.
        RetrofitHelper.with(this)
                .get("api/v3/general/data-tray-fund-books/{userId}".replace("{userId}", NiujiApp.getApp().getNiujiUserId()))
                .callback(new BaseResponseCallback<TrayFundBooksResp>() {
                    @Override
                    public void onSuccess(@Nullable TrayFundBooksResp response) {
                        if (response != null) {
                            List<TrayFundBooksResp.TrayFundBooksBean> books = response.data;
                            if (books == null || books.isEmpty()) {
                                showUploadDialog("fund_book");
                            }
                        }
                    }

                    // Failures are ignored here: no message is shown and the box stays ticked.
                    @Override
                    public void onFailure(BaseResult result) {
                    }
                })
                .start();
    }

    /**
     * 检查保单是否空，如果为空需要弹窗提示去上传
     */
    private void checkInsuranceBookEmpty() {
        // A page size of 1 is enough, since the code only needs to know whether at least one
        // insurance record exists.
        RetrofitHelper.with(this)
                .get("api/v3/general/insurance-books/{userId}".replace("{userId}", NiujiApp.getApp().getNiujiUserId()))
                .param("custom_page", 1)
                .param("custom_page_size", 1)
                .callback(new BaseResponseCallback<DiagnoseAnalyseInsureResp>() {
                    @Override
                    public void onSuccess(@Nullable DiagnoseAnalyseInsureResp response) {
                        if (response != null) {
                            List<DiagnoseAnalyseInsureResp.DiagnoseAnalyseInsureTotalBean> books = response.data;
                            if (books == null || books.isEmpty()) {
                                showUploadDialog("insurance_book");
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                    }
                })
                .start();
    }

    /**
     * 检查股票资料是否空，如果为空需要弹窗提示去上传
     */
    private void checkShareBookEmpty() {
        // Share books are parsed with the same TrayFundBooksResp type as fund books, and the same
        // empty rule applies.
        RetrofitHelper.with(this)
                .get("api/v3/general/data-tray-share-books/{userId}".replace("{userId}", NiujiApp.getApp().getNiujiUserId()))
                .callback(new BaseResponseCallback<TrayFundBooksResp>() {

                    @Override
                    public void onSuccess(@Nullable TrayFundBooksResp response) {
                        if (response != null) {
                            List<TrayFundBooksResp.TrayFundBooksBean> books = response.data;
                            if (books == null || books.isEmpty()) {
                                showUploadDialog("share_book");
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                    }
                })
                .start();
    }

    /**
     * 加载账号的资料表
     */
    private void loadAccountBookSetting() {
        RetrofitHelper.with(this)
                .get("api/business/home-settings/{userId}/account-book".replace("{userId}", NiujiApp.getApp().getNiujiUserId()))
                .showLoading()
                .callback(new BaseResponseCallback<AccountBookSettingResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // A data parse error is handled exactly like a successful response with no
                        // data: content is shown, all boxes are unticked and the listeners are
                        // attached.
                        if (result.getStatusCode() == ErrorCodes.ERROR_DATA_PARSE) {
                            showLoadState(true, 0);
                            getBinding().cbShare.setChecked(false);
                            getBinding().cbFund.setChecked(false);
                            getBinding().cbInsure.setChecked(false);
                            setupCheckListeners();
                        } else {
                            // Any other error runs the default failure handling and then shows the
                            // retry view; the listeners are not attached and the save button stays
                            // hidden.
                            super.onFailure(result);
                            showLoadState(false, result.getStatusCode());
                        }
                    }

                    @Override
                    public void onSuccess(@Nullable AccountBookSettingResp response) {
                        // Restores the saved flags; when data is missing, every box starts
                        // unticked and the screen still counts as loaded.
                        if (response != null && response.data != null) {
                            showLoadState(true, 0);
                            getBinding().cbShare.setChecked(response.data.shareBook);
                            getBinding().cbFund.setChecked(response.data.fundBook);
                            getBinding().cbInsure.setChecked(response.data.insuranceBook);
                        } else {
                            showLoadState(true, 0);
                            getBinding().cbShare.setChecked(false);
                            getBinding().cbFund.setChecked(false);
                            getBinding().cbInsure.setChecked(false);
                        }
                        // Attached only after the setChecked calls, so restoring saved ticks does
                        // not start the server checks or their dialogs; each retry builds a new
                        // listener and replaces the old one.
                        setupCheckListeners();
                    }
                })
                .start();
    }

    /**
     * 获取基础配置后打开分析工具网页
     *
     * @param studioAnalysisTool 工具 id
     * @param studioUserId       工作室账号
     * @param ecode              工具链接参数
     * @param toolName           工具名称，用作网页标题
     */
    private void loadOptionsAndOpenTool(int studioAnalysisTool, String studioUserId, String ecode, String toolName) {
        // Options are cached in ShareUtil, so once they are present the tool opens without a
        // request.
        if (ShareUtil.INSTANCE.getOptions() != null) {
            openStudioToolWeb(ShareUtil.INSTANCE.getOptions(), studioUserId, ecode, studioAnalysisTool, toolName);
            return;
        }

        RetrofitHelper.with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(@Nullable OptionsResp response) {
                        // The response is cached before use, so later calls go through the early
                        // return above.
                        ShareUtil.INSTANCE.setOptions(response);

                        openStudioToolWeb(ShareUtil.INSTANCE.getOptions(), studioUserId, ecode, studioAnalysisTool, toolName);
                    }
                })
                .start();
    }

    /**
     * 打开分析工具网页
     *
     * @param optionsResp        基础配置
     * @param studioUserId       工作室账号
     * @param ecode              工具链接参数
     * @param studioAnalysisTool 工具 id
     * @param toolName           工具名称，用作网页标题
     */
    private void openStudioToolWeb(OptionsResp optionsResp, String studioUserId, String ecode, int studioAnalysisTool, String toolName) {
        // The tool URL is built from the studio account, the ecode parameter, the h5Url base from
        // the options and the tool id.
        String url = FundToolUtils.getStudioToolUrlByToolId(studioUserId, ecode, optionsResp.h5Url, studioAnalysisTool);

        Bundle bundle = new Bundle();
        // The tool id is mapped to a string that serves both as tool_type and as part of the share
        // URL.
        bundle.putString("tool_type", FundToolUtils.getToolStringByToolId(studioAnalysisTool));
        bundle.putString("share_url", FundToolUtils.getStudioToolShareUrl(studioUserId, ecode, optionsResp.h5Url, FundToolUtils.getToolStringByToolId(studioAnalysisTool)));
        bundle.putString("studio_user_id", studioUserId);
        bundle.putString("title", toolName);
        bundle.putString("url", url);

        // The URL, share URL, title, tool type and studio account are passed as extras to
        // X5WebActivity.
        navigateTo(X5WebActivity.class, bundle);
    }

    private void onRetryClick(View view) {
        // Ignores rapid repeat taps so a single retry does not start several loads.
        if (isDoubleClick()) {
            return;
        }

        loadAccountBookSetting();
    }

    /**
     * 重置选择框
     *
     * @param bookType 组合类型
     */
    private void resetCheckBox(String bookType) {
        // "share_book" and "fund_book" are matched exactly, and any other value is treated as
        // insurance. The listener is removed while unticking so the change does not reach it.
        if (bookType.equals("share_book")) {
            getBinding().cbShare.setOnCheckedChangeListener(null);
            getBinding().cbShare.setChecked(false);
            getBinding().cbShare.setOnCheckedChangeListener(checkedChangeListener);
        } else if (bookType.equals("fund_book")) {
            getBinding().cbFund.setOnCheckedChangeListener(null);
            getBinding().cbFund.setChecked(false);
            getBinding().cbFund.setOnCheckedChangeListener(checkedChangeListener);
        } else {
            getBinding().cbInsure.setOnCheckedChangeListener(null);
            getBinding().cbInsure.setChecked(false);
            getBinding().cbInsure.setOnCheckedChangeListener(checkedChangeListener);
        }
    }

    /**
     * 设置选择监听
     */
    private void setupCheckListeners() {
        // One listener serves all three boxes and dispatches on view id. Unticking does nothing,
        // while ticking starts the empty check for that book, so the dialog can appear only after
        // a user tick.
        checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (buttonView.getId() == R.id.cb_insure) {
                        checkInsuranceBookEmpty();
                    } else if (buttonView.getId() == R.id.cb_fund) {
                        checkFundBookEmpty();
                    } else if (buttonView.getId() == R.id.cb_share) {
                        checkShareBookEmpty();
                    }
                }
            }
        };
        getBinding().cbInsure.setOnCheckedChangeListener(checkedChangeListener);
        getBinding().cbFund.setOnCheckedChangeListener(checkedChangeListener);
        getBinding().cbShare.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * 弹窗提示去上传
     *
     * @param bookType 组合类型
     */
    private void showUploadDialog(String bookType) {
        // Uses the same type mapping as resetCheckBox, with insurance as the fallback. The chosen
        // label is inserted into the account_book_edit_dialog_title_format string.
        String title;
        if (bookType.equals("share_book")) {
            title = "股票";
        } else if (bookType.equals("fund_book")) {
            title = "基金";
        } else {
            title = "保险";
        }
        title = getString(R.string.account_book_edit_dialog_title_format, title);

        //Dialog弹窗内容
        ViewDialog viewDialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_content_confirm))
                .build();
        // Both buttons dismiss the dialog and untick the box, because the book is empty. Confirm
        // also opens DiagnoseAnalyseActivity with is_self set to true.
        viewDialog.setText(R.id.tv_content, title)
                .setText(R.id.tv_confirm, "去上传")
                .setText(R.id.tv_cancel, "以后再上传")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewDialog.dismiss();
                        resetCheckBox(bookType);

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_self", true);
                        navigateTo(DiagnoseAnalyseActivity.class, bundle);
                    }
                }).setClick(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewDialog.dismiss();
                resetCheckBox(bookType);
            }
        })
                .show();
    }

    /**
     * 显示加载结果
     *
     * @param isSuccess  读取资料表是否成功
     * @param statusCode 状态码
     */
    private void showLoadState(boolean isSuccess, int statusCode) {
        // The save button on the top bar is visible only after a load that counts as a success, so
        // settings cannot be saved before the boxes reflect the server state.
        if (isSuccess) {
            getBinding().topBar.setRightVisible(true);
            loadingHelper.showContent();
        } else {
            // The retry view is set up for this status code, and a tap on it goes through
            // onRetryClick back into loadAccountBookSetting.
            EmptyViewHelper.setRetryState(emptyRetryView, statusCode, (view) -> onRetryClick(view));
            getBinding().topBar.setRightVisible(false);
            loadingHelper.showError();
        }
    }

    /**
     * 保存资料表
     */
    private void saveAccountBookSettings() {
        // Sends the current tick state of all three boxes as JSON booleans. Unlike the GET, this
        // path carries no user id.
        RetrofitHelper.with(this)
                .put("api/business/home-settings/account-book")
                .param("share_book", getBinding().cbShare.isChecked())
                .param("fund_book", getBinding().cbFund.isChecked())
                .param("insurance_book", getBinding().cbInsure.isChecked())
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(@Nullable BaseResult response) {
                        showToast("编辑成功");

                        // After 1000 ms the change event is posted, using its own name as both key
                        // and payload, and the screen closes.
                        getBaseHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LiveEventBus.get("event_on_studio_setting_edit", String.class).post("event_on_studio_setting_edit");
                                finish();
                            }
                        }, 1000);
                    }
                })
                .start();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Loading begins here; the result reaches the screen through showLoadState, which uses the
        // loadingHelper built in initIntent.
        loadAccountBookSetting();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_account_book_edit;
    }

    @Override
    public void initIntent(@Nullable Bundle bundle) {
        // The save button starts hidden and is shown by showLoadState once loading succeeds.
        getBinding().topBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAccountBookSettings();
            }
        }).setRightVisible(false);

        // Both views are inflated against llContainer's parent so they get suitable layout params,
        // but they are not attached; EmptyLayout decides where they are placed.
        View loadingView = getLayoutInflater().inflate(R.layout.layout_empty_none, (ViewGroup) getBinding().llContainer.getParent(), false);
        emptyRetryView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().llContainer.getParent(), false);
        loadingHelper = new EmptyLayout.Builder(this, getBinding().llContainer)
                .setLoadingView(loadingView)
                .setErrorView(emptyRetryView)
                .build();
        loadingHelper.init(this);

        // The loading view stays until the load callback calls showLoadState.
        loadingHelper.showLoading();
    }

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
