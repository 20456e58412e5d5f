/*
 * Binds securities firms to item_trade rows in a load-more list, in one of two modes fixed at
 * construction. Outside select mode each row shows its open button. In select mode that button is
 * gone and a check mark shows on the row whose id equals selectedCodeId.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.TradeResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

/**
 * "交易"证券列表适配器
 *
 */
public class TradeAdapter extends BaseLoadMoreAdapter<TradeResp.TradeBean, CustomViewHolder> {
    private boolean selectMode;
    /**
     * Is 0 until setSelectedCodeId is called, so before then only an item with id 0 matches.
     */
    private int selectedCodeId;



    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.HEADER;
    }

    public TradeAdapter() {
        this(false);
    }

    public TradeAdapter(boolean selectMode) {
        super(R.layout.item_trade);

        addChildClickViewIds(R.id.btn_open);
        this.selectMode = selectMode;
    }


    @Override
    public void convert(@NonNull CustomViewHolder helper, TradeResp.TradeBean item) {

        helper.loadImage(R.id.sdv_cover, nullToEmpty(item.logoUrl), resolveDimensionPixelSize(R.dimen.new_main_trade_securities_cover_size),
                resolveDimensionPixelSize(R.dimen.new_main_trade_securities_cover_size))
                .setText(R.id.tv_name, nullToEmpty(item.company))
                .setText(R.id.tv_detail, nullToEmpty(item.brandDetail))
                .setText(R.id.tv_desc, nullToEmpty(item.promotional))
                .setGone(R.id.btn_open, selectMode)
                .setGone(R.id.iv_check, !selectMode || item.id != selectedCodeId);
    }

    public void setSelectedCodeId(int selectedCodeId) {
        this.selectedCodeId = selectedCodeId;
        // Rebinds every row, because the old checked row must clear its mark and the new one may
        // be anywhere in the list.
        notifyDataSetChanged();
    }

}
