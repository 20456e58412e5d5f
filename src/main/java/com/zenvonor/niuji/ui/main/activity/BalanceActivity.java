/*
 * Shows the user's wallet balance and moves between a loading view, an error view with retry, and
 * the content with a charge button. initIntent builds the EmptyLayout, hides the charge button and
 * shows loading, and then initData requests the wallet. On success the content is shown along with
 * the amount divided by ten. A failure or an empty body shows the retry view with a status code.
 * Any "event_on_charge" bus event reloads the balance, and the presenter's charge button opens the
 * charge screen.
 */
package com.zenvonor.niuji.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.banzhi.emptylibrary.EmptyLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.response.OxHornWalletResp;
import com.zenvonor.niuji.databinding.AcBalanceBinding;
import com.zenvonor.niuji.ui.live.activity.OxHornChargeActivity;
import com.zenvonor.niuji.utils.EmptyViewHelper;

import java.math.BigDecimal;
import java.net.HttpURLConnection;

/**
 * 钱包
 */
public class BalanceActivity extends BaseActivity<AcBalanceBinding> {

    private EmptyLayout emptyLayout;
    private View retryView;

    @Override
    public void initData(Bundle savedInstanceState) {
        loadBalance();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_balance;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // Both state views are inflated against emptyView's parent for layout params but not
        // attached; EmptyLayout shows them in place of emptyView.
        View noneView = getLayoutInflater().inflate(R.layout.layout_empty_none, (ViewGroup) getBinding().emptyView.getParent(), false);
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().emptyView.getParent(), false);
        emptyLayout = new EmptyLayout.Builder(this, getBinding().emptyView)
                .setLoadingView(noneView)
                .setErrorView(retryView)
                .build();
        // 默认隐藏视图，加载成功后显示
        getBinding().chargeButton.setVisibility(View.GONE);

        // init must run after build and before showLoading so the loading view is in place while
        // the first request runs.
        emptyLayout.init(this);
        emptyLayout.showLoading();
    }

    @Override
    public void initObserver() {
        getBinding().setPresenter(new ChargePresenter());
    }

    @Override
    public void initListener() {
        // Bound to this activity's lifecycle; the string payload is ignored and any event simply
        // triggers a fresh load.
        LiveEventBus.get("event_on_charge", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                loadBalance();
            }
        });
    }

    /**
     * 余额
     */
    private void loadBalance() {
        RetrofitHelper.with(this).get("api/general/oxhorn-wallets")
                .showLoading().callback(new BaseResponseCallback<OxHornWalletResp>() {
            @Override
            public void onFailure(BaseResult result) {
                // super keeps the shared failure handling, then the retry view is shown with the
                // response's status code.
                super.onFailure(result);
                showState(false, result.getStatusCode());
            }

            @Override
            public void onSuccess(OxHornWalletResp resp) {
                if (resp != null) {
                    showState(true, 0);
                    // 余额除以10后显示，保留一位小数
                    String amount = BigDecimal.valueOf(resp.amount)
                            .divide(BigDecimal.valueOf(10L), 1, BigDecimal.ROUND_HALF_UP).toPlainString();
                    // With an amount of 125 the text is "12.5"; toPlainString keeps the value out
                    // of exponent notation.
                    getBinding().balanceText.setText(amount);
                } else {
                    // A success with no body is shown as HTTP 500 so the user still gets the retry
                    // view.
                    showState(false, HttpURLConnection.HTTP_INTERNAL_ERROR);
                }
            }
        }).start();
    }

    /**
     * retry 回调事件
     */
    private void onRetry(View view) {
        // Repeated taps on retry are dropped so only one reload runs.
        if (isDoubleClick()) {
            return;
        }
        loadBalance();
    }

    /**
     * 设置显示状态
     *
     * @param isSuccess 是否加载成功
     * @param code      状态码
     */
    private void showState(boolean isSuccess, int code) {
        if (isSuccess) {
            emptyLayout.showContent();
            getBinding().chargeButton.setVisibility(View.VISIBLE);
        } else {
            // The retry view is reconfigured for each failure with the latest code, and its click
            // leads back to loadBalance through onRetry.
            EmptyViewHelper.setRetryState(retryView, code, view -> onRetry(view));
            emptyLayout.showError();
            getBinding().chargeButton.setVisibility(View.GONE);
        }
    }

    public class ChargePresenter {

        public void onCharge(View view) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(OxHornChargeActivity.class);
        }
    }
}
