/*
 * Shows tool groups as rows, each with a group name and a nested four-column grid fed by a
 * ToolsChildAdapter built from that group's tools. A tap on any tool in any grid is forwarded,
 * with the tapped ToolsBean, to the one ToolsClickListener registered through
 * setOnToolsClickListener.
 */
package com.zenvonor.niuji.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.ToolsBean;
import com.zenvonor.niuji.bean.common.ToolsListBean;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

/**
 * 工具适配器
 *
 */
public class ToolsAdapter extends CustomQuickAdapter<ToolsListBean, CustomViewHolder> {

    /**
     * Null until setOnToolsClickListener runs. It is read only at tap time, so it may be set after
     * rows are bound.
     */
    private ToolsClickListener listener;

    public ToolsAdapter() {
        super(R.layout.item_tools_operation);
    }

    public static ToolsClickListener getListener(ToolsAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, ToolsListBean item) {
        helper.setText(R.id.tv_group_name, item.getGroupName());

        RecyclerView recyclerView = helper.getView(R.id.rv_tools);

        // A fresh layout manager and child adapter are built on every bind, so a recycled row
        // never keeps the previous group's tools.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        ToolsChildAdapter childAdapter = new ToolsChildAdapter(item.getData());

        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ToolsBean bean = childAdapter.getItem(position);

                // With no listener set, a tap does nothing instead of failing.
                if (getListener(ToolsAdapter.this) != null) {
                    getListener(ToolsAdapter.this).onClick(bean);
                }
            }
        }, true);

        recyclerView.setAdapter(childAdapter);
        // Turning off nested scrolling leaves scroll gestures to the outer list.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void setOnToolsClickListener(ToolsClickListener listener) {
        this.listener = listener;
    }

    public interface ToolsClickListener {
        void onClick(ToolsBean bean);
    }
}
