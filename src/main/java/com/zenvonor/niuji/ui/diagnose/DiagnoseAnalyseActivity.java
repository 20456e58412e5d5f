/*
 * Shows tabbed diagnosis pages either for the user's own ledger (is_self) or for a customer whose
 * id is the string "intent_data". In customer mode a menu request returns the type codes 1, 2 and
 * 3, which decide the fund, shares and insurance tabs. An analyse tab always comes first.
 * initIntent wraps frameContainer in an EmptyLayout showing loading, then initData builds the tabs
 * at once or requests the menu. Success, or a 400 status, shows the content and builds the tabs.
 * Other failures show a retry view that requests the menu again. ClickHandler is bound through
 * data binding and opens the add or history screens.
 */
package com.zenvonor.niuji.ui.diagnose;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.banzhi.emptylibrary.EmptyLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseMenuResp;
import com.zenvonor.niuji.databinding.AcDiagnoseAnalyseBinding;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseFt;
import com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseFundFt;
import com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseInsureFt;
import com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseSharesFt;
import com.zenvonor.niuji.utils.EmptyViewHelper;

import java.util.ArrayList;

public class DiagnoseAnalyseActivity extends BaseActivity<AcDiagnoseAnalyseBinding> {
    /**
     * 客户名字
     */
    public static final String CUSTOMER_NAME_EXTRA = "customer_name";
    /**
     * 是否是我自己的账本
     */
    public static final String IS_SELF_EXTRA = "is_self";

    private EmptyLayout stateLayout;
    private View retryView;

    /**
     * Bound as the layout's presenter in initObserver.
     */
    public class ClickHandler {
        /**
         * Maps the current tab to an add type: 1 gives share, 2 gives insurance, and anything else
         * gives fund. The add buttons are visible only in self mode, where the tabs run fund,
         * shares, insurance from 0.
         */
        public void onAddAccountClick(View v) {
            // Ignores a second tap that comes straight after the first.
            if (isDoubleClick()) {
                return;
            }
            int data;
            int indexTab = getBinding().viewPager.getCurrentItem();
            if (indexTab == 1) {
                data = AddAccountBookActivity.TYPE_SHARE;
            } else if (indexTab == 2) {
                data = AddAccountBookActivity.TYPE_INSURE;
            } else {
                data = AddAccountBookActivity.TYPE_FUND;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("intent_data", data);
            navigateTo(AddAccountBookActivity.class, bundle);
        }

        public void onDiagnoseHistoryClick(View v) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(DiagnoseHistoryActivity.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_diagnose_analyse;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {
        getBinding().setPresenter(new ClickHandler());
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * The customer id. A missing id in customer mode closes the screen in initData.
     */
    private String getInterrogationUserId() {
        return getIntent().getStringExtra("intent_data");
    }

    private String getCustomerName() {
        return getIntent().getStringExtra(CUSTOMER_NAME_EXTRA);
    }

    private void requestMenu() {
        RetrofitHelper.with(this).get("api/general/interrogations/menu").param("customer_user_id", getInterrogationUserId()).showLoading().
                callback(new BaseResponseCallback<DiagnoseAnalyseMenuResp>() {
                    @Override
                    public void onSuccess(DiagnoseAnalyseMenuResp data) {
                        showState(true, 0);
                        buildTabs(data);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        // 400 still shows the page, just without menu data
                        if (result.getStatusCode() == 400) {
                            showState(true, 0);
                            buildTabs(null);
                        } else {
                            super.onFailure(result);
                            showState(false, result.getStatusCode());
                        }
                    }
                }).start();
    }

    /**
     * In customer mode, a menu of [1, 3] gives the tabs analyse, fund and insurance. Null data in
     * customer mode, which happens after a 400, gives only the analyse tab. Self mode passes null
     * and gets all three ledger tabs, built without an id.
     */
    private void buildTabs(DiagnoseAnalyseMenuResp data) {
        String id = getInterrogationUserId();
        // There are at most four tabs, so a limit of 4 keeps every page alive while the user
        // swipes.
        getBinding().viewPager.setOffscreenPageLimit(4);
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        if (!isSelfMode()) {
            fragments.add(DiagnoseAnalyseFt.newInstance(id, getCustomerName()));
            titles.add(getString(R.string.diagnose_analyse_tab_analyse));
        }
        if (data != null && data.data != null) {
            if (data.data.contains(1)) {
                fragments.add(DiagnoseAnalyseFundFt.newInstance(id));
                titles.add(getString(R.string.diagnose_analyse_tab_fund));
            }
            if (data.data.contains(2)) {
                fragments.add(DiagnoseAnalyseSharesFt.newInstance(id));
                titles.add(getString(R.string.diagnose_analyse_tab_shares));
            }
            if (data.data.contains(3)) {
                fragments.add(DiagnoseAnalyseInsureFt.newInstance(id));
                titles.add(getString(R.string.diagnose_analyse_tab_insure));
            }
        } else {
            if (isSelfMode()) {
                fragments.add(DiagnoseAnalyseFundFt.newInstance());
                titles.add(getString(R.string.diagnose_analyse_tab_fund));
                fragments.add(DiagnoseAnalyseSharesFt.newInstance());
                titles.add(getString(R.string.diagnose_analyse_tab_shares));
                fragments.add(DiagnoseAnalyseInsureFt.newInstance());
                titles.add(getString(R.string.diagnose_analyse_tab_insure));
            }
        }
        // BasePagerAdapter takes the titles as an array.
        String[] titleArray = new String[titles.size()];
        for (int i = 0, len = titleArray.length; i < len; i++) {
            titleArray[i] = titles.get(i);
        }
        // Each caller calls showState(true) before buildTabs, so this hiding of a single tab
        // overrides the visible strip set there.
        if (titleArray.length == 1) {
            getBinding().tabLayout.setVisibility(View.GONE);
        }
        BasePagerAdapter pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, titleArray);
        getBinding().viewPager.setAdapter(pagerAdapter);
        getBinding().tabLayout.setViewPager(getBinding().viewPager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A customer view with no id has nothing to load, so the screen shows a toast and closes.
        if (!isSelfMode() && TextUtils.isEmpty(getInterrogationUserId())) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        if (isSelfMode()) {
            showState(true, 0);
            buildTabs(null);
        } else {
            requestMenu();
        }

    }

    @Override
    public void initIntent(Bundle bundle) {
        // The add and history controls in group appear only for the user's own ledger.
        getBinding().group.setVisibility(isSelfMode() ? View.VISIBLE : View.GONE);
        if (isSelfMode()) {
            getBinding().topBar.setTitle("我的账本");
            getBinding().tvUserName.setVisibility(View.VISIBLE);
        } else {
            getBinding().topBar.setTitle(getCustomerName() != null ? "诊断分析-" + getCustomerName() : "诊断分析")
                    .setRightImageVisible(false);
        }
        // The tab strip stays hidden until showState reports success.
        getBinding().tabLayout.setVisibility(View.GONE);
        // Inflated against the container's parent so that layout params apply, but not attached,
        // because EmptyLayout places the views itself.
        View loadingView = getLayoutInflater().inflate(R.layout.layout_empty_none,
                (ViewGroup) getBinding().frameContainer.getParent(), false);
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry,
                (ViewGroup) getBinding().frameContainer.getParent(), false);
        stateLayout = new EmptyLayout.Builder(this, getBinding().frameContainer).setLoadingView(loadingView).setErrorView(retryView).build();
        stateLayout.init(this);
        // Loading stays on screen until requestMenu answers, or until initData builds self mode
        // directly.
        stateLayout.showLoading();
    }

    private boolean isSelfMode() {
        return getIntent().getBooleanExtra(IS_SELF_EXTRA, false);
    }

    /**
     * Success shows the content and the tab strip. Failure hides the strip and shows the retry
     * view set up for errorCode.
     */
    private void showState(boolean isSuccess, int errorCode) {
        if (isSuccess) {
            stateLayout.showContent();
            getBinding().tabLayout.setVisibility(View.VISIBLE);
        } else {
            // Sets up the retry view for this status code, with a click that runs onRetryClick.
            EmptyViewHelper.setRetryState(retryView, errorCode, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetryClick(v);
                }
            });
            getBinding().tabLayout.setVisibility(View.GONE);
            stateLayout.showError();
        }
    }

    private void onRetryClick(View v) {
        if (isDoubleClick()) {
            return;
        }
        // Retrying repeats only the menu request. The tabs are rebuilt only once it succeeds.
        requestMenu();
    }
}
