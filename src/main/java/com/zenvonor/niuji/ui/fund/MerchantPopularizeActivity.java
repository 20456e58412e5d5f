/*
 * Hosts a two-tab pager of retail fragments, one in distributed mode and one in undistributed
 * mode, beneath a search box, and sends search input to them over LiveEventBus. Each edit posts a
 * cancel event at once, then a search event carrying the trimmed text once typing has paused for
 * 600 ms. The SearchPresenter bound into the layout empties the box, and that edit runs through
 * the same watcher.
 */
package com.zenvonor.niuji.ui.fund;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.databinding.AcMerchantPopularizeBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.MerchantAdapter;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.fund.fragment.RetailFt;

import java.util.ArrayList;

public class MerchantPopularizeActivity extends BaseActivity<AcMerchantPopularizeBinding> {

    /**
     * Removing the pending runnable before posting it again restarts the 600 ms wait on every
     * keystroke. For example, three letters typed 200 ms apart post a single search, 600 ms after
     * the last letter. The cancel event is still posted on every change. The clear icon is visible
     * only while the box holds text.
     */
    private final SimpleTextWatcher searchTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            getBinding().backIcon.setVisibility(editable.toString().isEmpty() ? View.GONE : View.VISIBLE);
            LiveEventBus.get("event_on_cancel_search_merchant_popularize", String.class).post("event_on_cancel_search_merchant_popularize");
            getBaseHandler().removeCallbacks(searchRunnable);
            getBaseHandler().postDelayed(searchRunnable, 600);
        }
    };

    /**
     * The text is read when the delay ends, not when the edit happened, so the search uses
     * whatever the box holds then. "  ab " is sent as "ab", and an emptied box sends "".
     */
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            String keyword = getBinding().searchEdit.getText().toString().trim();
            LiveEventBus.get("event_on_search_merchant_popularize", String.class).post(keyword);
        }
    };

    @Override
    public void initIntent(Bundle savedInstanceState) {
        //初始化tab
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // Fragment order must match the order of the retail_popularize_tab titles, because the
        // pager adapter pairs them by index.
        fragments.add(RetailFt.newInstance(MerchantAdapter.MODE_DISTRIBUTED));
        fragments.add(RetailFt.newInstance(MerchantAdapter.MODE_UNDISTRIBUTED));
        String[] titles = getResources().getStringArray(R.array.retail_popularize_tab);
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, titles);

        getBinding().viewPager.setAdapter(adapter);
        getBinding().tabLayout.setViewPager(getBinding().viewPager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_merchant_popularize;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initObserver() {
        // The presenter must be set before the layout's click bindings can reach clearInput.
        getBinding().setPresenter(new SearchPresenter());
        getBinding().searchEdit.addTextChangedListener(searchTextWatcher);
    }

    @Override
    public void initListener() {
    }

    public class SearchPresenter {

        /**
         * Rapid repeat taps are dropped by isDoubleClick. Setting "" fires the watcher, which
         * hides the icon, posts a cancel and schedules a search with an empty keyword.
         */
        public void clearInput(View view) {
            if (isDoubleClick()) {
                return;
            }
            getBinding().searchEdit.setText("");
        }

    }
}
