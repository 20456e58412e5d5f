/*
 * Shows a paged list of stocks, each row with a name, a code, a count text and a nested list of
 * funds. Each bind builds a new child adapter from the row's fund list and wires its item clicks
 * to the fund listener held here, which is read at click time and may be unset.
 */
package com.zenvonor.niuji.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.BullStockResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.adapter.divider.CustomDecoration;

public class LimitUpAdapter extends BaseLoadMoreAdapter<BullStockResp.BullStockBean, CustomViewHolder> {

    private OnFundClickListener fundClickListener;

    public LimitUpAdapter() {
        super(R.layout.item_limit_up);
        // Makes the count text a child-click target for listeners registered on this adapter.
        addChildClickViewIds(R.id.tv_include_num);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, BullStockResp.BullStockBean item) {
        helper.setText(R.id.tv_bank_name, nullToEmpty(item.SecuAbbr))
                .setText(R.id.tv_code, nullToEmpty(item.SecuCode))
                .setText(R.id.tv_include_num, formatString(R.string.bull_stock_format_limit_up, item.count));
        RecyclerView rvLimitUp = helper.getView(R.id.rv_limit_up);
        // Holders are reused, so the divider is added only when none exists; otherwise each rebind
        // would stack another decoration.
        if (rvLimitUp.getItemDecorationCount() == 0) {
            rvLimitUp.addItemDecoration(new CustomDecoration(getContext(),
                    resolveDimensionPixelSize(R.dimen.common_margin_start),
                    resolveDimensionPixelSize(R.dimen.common_margin_start), false));
        }
        // A new layout manager and child adapter are set on each bind, replacing those of any item
        // this holder showed before.
        rvLimitUp.setLayoutManager(new LinearLayoutManager(getContext()));
        LimitUpChildAdapter limitUpChildAdapter = new LimitUpChildAdapter(item.fund);
        limitUpChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only a set listener gets the clicked fund, taken from the child adapter at the
                // clicked position.
                if (getFundClickListener(LimitUpAdapter.this) != null) {
                    getFundClickListener(LimitUpAdapter.this).onFundClick(limitUpChildAdapter.getItem(position));
                }
            }
        }, true);
        rvLimitUp.setAdapter(limitUpChildAdapter);
    }

    public static OnFundClickListener getFundClickListener(LimitUpAdapter limitUpAdapter) {
        return limitUpAdapter.fundClickListener;
    }

    public void setListener(OnFundClickListener fundClickListener) {
        this.fundClickListener = fundClickListener;
    }

    public interface OnFundClickListener {
        void onFundClick(BullStockResp.FundBean fund);
    }
}
