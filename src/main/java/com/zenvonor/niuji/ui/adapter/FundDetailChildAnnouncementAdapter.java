/*
 * Shows a load-more list of announcement entries, each row bound through data binding to one
 * AnnouncementBean. The base adapter supplies the holder and its data position; convert hides the
 * row's top divider for the first data item and hands the bean to the generated binding.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.AnnouncementResp;
import com.zenvonor.niuji.databinding.ItemFundDetailHistoryChildAnnouncementBinding;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomBindingHolder;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;

import java.util.List;

/**
 * Func    基金详情 - 历史 - 公告
 */
public class FundDetailChildAnnouncementAdapter extends BaseLoadMoreAdapter<AnnouncementResp.AnnouncementBean, CustomBindingHolder<ItemFundDetailHistoryChildAnnouncementBinding>> {

    public FundDetailChildAnnouncementAdapter(List<AnnouncementResp.AnnouncementBean> data) {
        super(R.layout.item_fund_detail_history_child_announcement, data);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomBindingHolder<ItemFundDetailHistoryChildAnnouncementBinding> helper, AnnouncementResp.AnnouncementBean item) {
        // Only the row at data position 0 hides its divider, so dividers sit between rows and
        // never above the first one.
        helper.setGone(R.id.view_divider, (getDataPosition(helper) == 0));
        ItemFundDetailHistoryChildAnnouncementBinding binding = helper.getDataBinding();
        if (binding != null) {
            binding.setData(item);
            // Applying the binding now, instead of on the next frame, keeps the row's contents
            // current when it is drawn and measured.
            binding.executePendingBindings();
        }
    }

}
