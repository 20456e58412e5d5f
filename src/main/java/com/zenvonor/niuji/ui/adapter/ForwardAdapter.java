/*
 * Lists follow-up records grouped by date. Each row shows the date string and a nested vertical
 * list of that date's entries. The entries are rendered by one of two child adapters, chosen by
 * the mode flag passed in at construction. When the list is empty, only a small empty layout is
 * shown.
 */
package com.zenvonor.niuji.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.ForwardBean;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

/**
 * @Name: ForwardAdapter
 * @Description: 流量分析-跟进
 */

public class ForwardAdapter extends BaseLoadMoreAdapter<ForwardBean, CustomViewHolder> {
    /**
     * Fixed for the adapter's lifetime: true selects ForwardChildAdapter, false selects
     * ViewerForwardChildAdapter.
     */
    private boolean forwardMode;

    public ForwardAdapter(boolean forwardMode) {
        super(R.layout.item_customer_analyse);

        this.forwardMode = forwardMode;
    }

    @Override
    public View createEmptyView() {
        // Inflated against the RecyclerView's parent without attaching to it. This requires the
        // adapter to already be attached to a RecyclerView whose parent is a ViewGroup.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_small, (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, ForwardBean item) {
        holder.setText(R.id.tv_date, nullToEmpty(item.getDateStr(getContext())));

        RecyclerView rv = holder.getView(R.id.rv_analyse_detail);
        rv.setNestedScrollingEnabled(false);
        // The layout manager is set once per recycled view, but a new child adapter is attached on
        // every bind.
        if (rv.getLayoutManager() == null) {
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        rv.setAdapter(forwardMode ? new ForwardChildAdapter(item.getData()) : new ViewerForwardChildAdapter(item.getData()));
    }
}
