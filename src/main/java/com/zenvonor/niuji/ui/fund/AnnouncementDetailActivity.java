/*
 * Loads one announcement by the ID passed in the intent and binds it to the layout. An EmptyLayout
 * around the scroll view switches between loading, content and retry states. initIntent builds the
 * EmptyLayout and shows its loading view. initData rejects a missing ID and calls loadDetail,
 * whose callbacks report through showState. A failed or empty response shows the retry view, and
 * tapping it calls loadDetail again.
 */
package com.zenvonor.niuji.ui.fund;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.banzhi.emptylibrary.EmptyLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.response.AnnouncementResp;
import com.zenvonor.niuji.databinding.AcAnnouncementDetailBinding;
import com.zenvonor.niuji.utils.EmptyViewHelper;

/**
 * 公告详情
 */
public class AnnouncementDetailActivity extends BaseActivity<AcAnnouncementDetailBinding> {
    private EmptyLayout emptyLayout;
    /**
     * Kept as a field so showState can reconfigure the same error view with each failure's status
     * code.
     */
    private View retryView;

    private long getAnnouncementId() {
        // -1 is the default for a missing extra, and initData checks for that value.
        return getIntent().getLongExtra("intent_data", -1L);
    }

    private void loadDetail() {
        String url = "api/fund/funds/{announcementId}/show-proclamation"
                .replace("{announcementId}", String.valueOf(getAnnouncementId()));
        RetrofitHelper.with(this)
                .get(url)
                .showLoading()
                .callback(new BaseResponseCallback<AnnouncementResp.AnnouncementBean>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // The failure's status code reaches EmptyViewHelper through showState.
                        showState(false, result.getStatusCode());
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(AnnouncementResp.AnnouncementBean data) {
                        if (data != null) {
                            // 显示内容
                            showState(true, 0);
                            getBinding().setData(data);
                        } else {
                            // A successful call with no body is treated as a server error, so the
                            // retry view still appears.
                            showState(false, ErrorCodes.HTTP_SERVER_ERROR);        //显示错误
                        }
                    }
                }).start();
    }

    private void onRetry(View view) {
        // Taps for which isDoubleClick is true are ignored; otherwise each tap would start another
        // request.
        if (isDoubleClick()) {
            return;
        }
        // The error view stays on screen until this request's callback calls showState again.
        loadDetail();
    }

    private void showState(boolean success, int statusCode) {
        if (success) {
            emptyLayout.showContent();
        } else {
            // The retry view is set up with this failure's status code and the retry callback
            // before it is shown.
            EmptyViewHelper.setRetryState(retryView, statusCode, this::onRetry);
            emptyLayout.showError();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getAnnouncementId() == -1L) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        loadDetail();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // Both views are inflated against the scroll view's parent only to get layout params. The
        // none layout serves as the loading view.
        View noneView = getLayoutInflater().inflate(R.layout.layout_empty_none,
                (ViewGroup) getBinding().scrollView.getParent(), false);
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry,
                (ViewGroup) getBinding().scrollView.getParent(), false);
        emptyLayout = new EmptyLayout.Builder(this, getBinding().scrollView)
                .setLoadingView(noneView)
                .setErrorView(retryView)
                .build();
        emptyLayout.init(this);
        // Stays in the loading state until loadDetail's callback chooses content or error.
        emptyLayout.showLoading();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_announcement_detail;
    }

    @Override
    public void initListener() {

    }
}
