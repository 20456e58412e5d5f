/*
 * Shows the stored search history of share selections for the current environment and user, read
 * from disk when the list is built. Tapping an entry opens the fund selection result screen. A
 * row's child click removes that entry and rewrites the stored list, and the header's delete icon
 * wipes both the list and the disk entry. Entries posted on the event bus by LimitUpFt are
 * inserted at the top of the visible list only, since LimitUpFt writes them to disk itself.
 */
package com.zenvonor.niuji.ui.bullstock.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.SearchBullStockHistoryBean;
import com.zenvonor.niuji.databinding.FtCommonPaddingBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.SearchBullStockAdapter;
import com.zenvonor.niuji.ui.bullstock.activity.SelectFundResultActivity;
import com.zenvonor.niuji.utils.AppEnvironment;
import com.zenvonor.niuji.utils.cache.DiskObjectCache;

import java.util.List;

public class SearchBullStockFt extends BaseFragment<FtCommonPaddingBinding> {

    /**
     * Created in initListener. The event observer registered in initView uses it, so it must exist
     * before an event arrives.
     */
    private SearchBullStockAdapter adapter;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_padding;
    }

    private void clearAll() {
        // Clears the screen and deletes the stored file rather than writing an empty list.
        adapter.setList(null);
        DiskObjectCache.remove(DiskObjectCache.getCacheName(getClass(), getCacheKey()));
    }

    private List<SearchBullStockHistoryBean.HistoryBean> readHistory() {
        // Returns null when nothing is stored, and setList(null) then shows no rows.
        SearchBullStockHistoryBean historyBean = DiskObjectCache.readObject(SearchBullStockHistoryBean.class, DiskObjectCache.getCacheName(getClass(), getCacheKey()));
        return historyBean != null ? historyBean.history : null;
    }

    private String getCacheKey() {
        // Must stay identical to LimitUpFt's template, because both fragments address the same
        // history file.
        return "{environment}_{user_id}_search_bull_stock_history"
                .replace("{environment}", String.valueOf(AppEnvironment.getCurrentEnvironment()))
                .replace("{user_id}", NiujiApp.getApp().getNiujiUserId());
    }

    private void saveHistory() {
        // An empty list deletes the file instead of saving an empty history. Otherwise the
        // adapter's current data list itself is written as the history.
        if (adapter.getData().isEmpty()) {
            DiskObjectCache.remove(DiskObjectCache.getCacheName(getClass(), getCacheKey()));
        } else {
            SearchBullStockHistoryBean bean = new SearchBullStockHistoryBean();
            bean.history = adapter.getData();
            DiskObjectCache.writeObject(bean, DiskObjectCache.getCacheName(getClass(), getCacheKey()));
        }
    }

    private void registerLiveEvent() {
        // Bound to this fragment's lifecycle, so the observer stops with the fragment.
        LiveEventBus.get("event_on_search_share", SearchBullStockHistoryBean.HistoryBean.class)
                .observe(this, new Observer<SearchBullStockHistoryBean.HistoryBean>() {
                    @Override
                    public void onChanged(SearchBullStockHistoryBean.HistoryBean historyBean) {
                        // Inserted at position 0 so the newest entry comes first, matching
                        // LimitUpFt's prepend on disk.
                        adapter.addData(0, historyBean);
                    }
                });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        registerLiveEvent();
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        adapter = new SearchBullStockAdapter();
        View headerView = getLayoutInflater().inflate(R.layout.header_search_bull_stock, (ViewGroup) getBinding().recyclerView.getParent(), false);
        headerView.findViewById(R.id.iv_delete).setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearAll();
            }
        }));
        adapter.addHeaderView(headerView);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SearchBullStockHistoryBean.HistoryBean historyBean = SearchBullStockFt.this.adapter.getItem(position);

                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", historyBean);
                navigateTo(SelectFundResultActivity.class, bundle);
            }
        }, true);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Any child click in a row removes that row, and the remaining list is then
                // persisted.
                SearchBullStockFt.this.adapter.removeAt(position);
                saveHistory();
            }
        }, true);

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(adapter);
        // History is loaded last, after the header, listeners and layout manager are in place.
        adapter.setList(readHistory());
    }

}
