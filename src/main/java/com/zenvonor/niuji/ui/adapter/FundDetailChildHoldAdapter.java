/*
 * Shows one industry-allocation row per IndustryBean: a progress bar and a percentage text, both
 * from RatioInNV, plus the industry name. An empty list shows the shared fund-detail empty layout.
 */
package com.zenvonor.niuji.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.HoldSharesResp;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.widget.CornerProgressBar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Func    基金详情 - 持有 - 详情
 */
public class FundDetailChildHoldAdapter extends CustomQuickAdapter<HoldSharesResp.IndustryBean, CustomViewHolder> {

    public FundDetailChildHoldAdapter(@Nullable List<HoldSharesResp.IndustryBean> data) {
        super(R.layout.item_fund_detail_child_hold, data);
    }

    @Override
    public View createEmptyView() {
        // Uses the RecyclerView's parent only for layout params, so the adapter must be attached
        // to a RecyclerView when this runs.
        return LayoutInflater.from(getContext()).
                inflate(R.layout.layout_empty_fund_detail, (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, HoldSharesResp.IndustryBean item) {
        CornerProgressBar progressBar = helper.getView(R.id.cpb_hold);
        // With max 1.0 the bar reads RatioInNV as a fraction of net value; e.g. 0.1234 fills about
        // an eighth of the bar and is shown as "12.34%" after scaling by 100 and rounding HALF_UP.
        progressBar.setMax(1.0);
        progressBar.setProgress(item.RatioInNV);
        helper.setText(R.id.tv_percent, BigDecimal.valueOf(item.RatioInNV).
                multiply(BigDecimal.valueOf(100)).
                setScale(2, RoundingMode.HALF_UP).
                toPlainString() + "%").
                setText(R.id.tv_hold_name, nullToEmpty(item.IndustryName));

    }
}
