/*
 * Binds a checklist of customers in a dialog. Each row shows a checked or unchecked icon from the
 * bean's flag and a title, and the divider is hidden on the last row. Taps on the check icon reach
 * the host as child clicks; the bean's checked state is not changed here, so the host has to
 * update it and refresh the row.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.CustomerMultiCheckBean;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.List;

public class CustomerMultiCheckAdapter extends CustomQuickAdapter<CustomerMultiCheckBean, CustomViewHolder> {

    public CustomerMultiCheckAdapter(List<CustomerMultiCheckBean> data) {
        super(R.layout.item_dialog_add_customer_multi_check, data);
        addChildClickViewIds(R.id.iv_check);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, CustomerMultiCheckBean item) {
        helper.setImageResource(R.id.iv_check, item.isChecked() ? R.drawable.ic_checked : R.drawable.ic_check)
                .setText(R.id.tv_title, nullToEmpty(item.getTitle()))
                .setGone(R.id.view_divider, getDataPosition(helper) == getData().size() - 1);
    }
}
