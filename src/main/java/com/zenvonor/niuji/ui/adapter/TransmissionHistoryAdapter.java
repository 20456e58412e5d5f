/*
 * Binds forwarding history entries to rows showing the title and the updatedAt text. It registers
 * tv_delete as a child click view so taps on it reach the host's child click listener.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.TransmissionHistoryResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

/**
 * "转发历史"列表适配器
 *
 */
public class TransmissionHistoryAdapter extends BaseLoadMoreAdapter<TransmissionHistoryResp.TransmissionBean, CustomViewHolder> {

    public TransmissionHistoryAdapter() {
        super(R.layout.item_transmission_history);

        addChildClickViewIds(R.id.tv_delete);
    }




    @Override
    public void convert(@NonNull CustomViewHolder helper, TransmissionHistoryResp.TransmissionBean item) {

        // updatedAt is shown as received, with no date formatting here.
        helper.setText(R.id.tv_title, nullToEmpty(item.title))
                .setText(R.id.tv_time, nullToEmpty(item.updatedAt));

    }
}
