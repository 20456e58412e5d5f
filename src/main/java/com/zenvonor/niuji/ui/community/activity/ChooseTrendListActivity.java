/*
 * Shows the user's tray fund book list fetched from the server, lets the user narrow it with a
 * keyword typed into the search box, and opens the chart chooser for a tapped entry.
 * Pull-to-refresh resets the paging state and requests the list. The response is cached in
 * trayFundBooks, and the text watcher filters that cached copy locally without another request.
 * The activity closes itself when a chart choice is posted on the event bus.
 */
package com.zenvonor.niuji.ui.community.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.TrendChartBean;
import com.zenvonor.niuji.bean.response.TrayFundBooksResp;
import com.zenvonor.niuji.databinding.AcChooseTrendListBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.ChooseTrendListAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

public class ChooseTrendListActivity extends BaseActivity<AcChooseTrendListBinding> {
    /**
     * Guards against overlapping requests: its loading flag is set before each request and cleared
     * in both the success and failure callbacks.
     */
    private final PagingState loader = new PagingState();
    private ChooseTrendListAdapter adapter;
    /**
     * Last successful response, kept as the unfiltered source for filterList; it is null until the
     * first success, or when the server returns null.
     */
    private TrayFundBooksResp trayFundBooks;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_choose_trend_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Triggers the refresh listener set in initIntent, so the first load takes the same path
        // as a pull-to-refresh.
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // The cast assumes the layout's refresh header is a MaterialHeader; any other header type
        // throws ClassCastException here.
        MaterialHeader materialHeader = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        materialHeader.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));

        getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Paging state is reset before each reload so the request starts from a clean state.
            loader.reset();
            loadTrayFundBooks();
        });

        adapter = new ChooseTrendListAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            TrayFundBooksResp.TrayFundBooksBean item = this.adapter.getItem(position);
            // Tapping an entry with no secuMain or an empty SecuCode does nothing.
            if (item.secuMain != null && !TextUtils.isEmpty(item.secuMain.SecuCode)) {
                Bundle bundle = new Bundle();
                // The whole bean is handed to the chart screen as a Serializable under the key
                // "intent_data".
                bundle.putSerializable("intent_data", item);
                navigateTo(ChooseTrendChartActivity.class, bundle);
            }
        }, true);

        View headerView = inflate(R.layout.header_choose_trend_list);
        adapter.addHeaderView(headerView);

        getBinding().listView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().listView.setAdapter(adapter);
    }

    @Override
    public void initObserver() {
        getBinding().setPresenter(new SearchPresenter());
        getBinding().searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                filterList(s.toString().trim());
                // Visibility uses the untrimmed length, so whitespace-only text keeps the clear
                // button visible even though the filter shows the full list.
                getBinding().clearInputView.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void initListener() {
        // When a chart is chosen on a later screen and posted under this key, this list finishes
        // as well.
        LiveEventBus.get("event_on_choose_trend_chart", TrendChartBean.class).observe(this, item -> finish());
    }

    private void onRequestEnd() {

    }

    private void loadTrayFundBooks() {
        // A refresh that arrives while a request is still in flight is dropped.
        if (loader.isLoading()) {
            return;
        }
        loader.setLoading(true);

        // The current user's id is substituted into the {userId} placeholder of the path.
        RetrofitHelper.with(this).get("api/v3/general/data-tray-fund-books/{userId}".replace("{userId}", NiujiApp.getApp().getNiujiUserId())).callback(new BaseResponseCallback<TrayFundBooksResp>() {
            @Override
            public void onFailure(BaseResult result) {
                super.onFailure(result);

                onRequestEnd();
                loader.setLoading(false);

                // Stops the refresh header animation on failure as well, so the spinner does not
                // stay on screen.
                getBinding().refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(TrayFundBooksResp response) {
                // Cached even when null, in which case filterList shows an empty list for an empty
                // keyword and leaves the list unchanged otherwise.
                trayFundBooks = response;

                getBinding().refreshLayout.finishRefresh();
                onRequestEnd();
                loader.setLoading(false);

                if (response != null) {
                    adapter.setList(response.data);
                } else {
                    adapter.setList(null);
                }
            }
        }).start();
    }

    private void filterList(String keyword) {
        // An empty keyword (after trimming) restores the full cached list.
        if (TextUtils.isEmpty(keyword)) {
            adapter.setList(trayFundBooks != null ? trayFundBooks.data : null);
            return;
        }
        // With no cached data, a non-empty keyword leaves the current list as it is.
        if (trayFundBooks != null && trayFundBooks.data != null && !trayFundBooks.data.isEmpty()) {
            List<TrayFundBooksResp.TrayFundBooksBean> list = new ArrayList<>();
            for (TrayFundBooksResp.TrayFundBooksBean item : trayFundBooks.data) {
                if (item.secuMain != null) {
                    // Matching is a case-sensitive substring test on any of three name fields; for
                    // example, keyword "AB" matches an item whose SecuAbbr is "XABC". Items
                    // without secuMain never match.
                    if ((item.secuMain.ChiNameAbbr != null && item.secuMain.ChiNameAbbr.contains(keyword)) ||
                            (item.secuMain.ChiName != null && item.secuMain.ChiName.contains(keyword)) ||
                            (item.secuMain.SecuAbbr != null && item.secuMain.SecuAbbr.contains(keyword))) {
                        list.add(item);
                    }
                }
            }
            adapter.setList(list);
        }
    }

    public class SearchPresenter {
        public void clearInput(View view) {
            // Repeated taps within the double-click window are ignored.
            if (isDoubleClick()) {
                return;
            }
            // Clearing the text also fires the text watcher, which restores the full list.
            getBinding().searchEdit.setText("");
            getBinding().clearInputView.setVisibility(View.GONE);
        }
    }

}
