/*
 * Base for single-layout list adapters that page in more data. Implementing LoadMoreModule makes
 * the BaseQuickAdapter framework obtain its load-more module through addLoadMoreModule, and each
 * constructor then installs LoadMoreFooterView as the footer.
 */
package com.zenvonor.niuji.ui.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.zenvonor.niuji.ui.adapter.base.LoadMoreFooterView;

public abstract class BaseLoadMoreAdapter<T, K extends BaseViewHolder> extends CustomQuickAdapter<T, K> implements LoadMoreModule {

    public BaseLoadMoreAdapter(int layoutResId) {
        super(layoutResId);
        // Each adapter instance gets its own LoadMoreFooterView as the footer shown while more
        // data loads.
        getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
    }

    public BaseLoadMoreAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Returns the library's stock module bound to the given adapter; this override is where a
        // different load-more implementation would be supplied.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}
