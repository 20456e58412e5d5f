/*
 * Multi-view-type counterpart of the load-more base. Items declare their view type through
 * MultiItemEntity, and the adapter supplies the library's standard load-more module with
 * LoadMoreFooterView as its footer.
 */
package com.zenvonor.niuji.ui.adapter.base;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import com.zenvonor.niuji.ui.adapter.base.LoadMoreFooterView;

public abstract class BaseMultiItemLoadMoreAdapter<T extends MultiItemEntity, K extends CustomViewHolder> extends CustomMultiItemAdapter<T, K> implements LoadMoreModule {

    public BaseMultiItemLoadMoreAdapter(List<T> data) {
        super(data);
        // Multi-type lists therefore show the same load-more footer as single-layout ones.
        getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}
