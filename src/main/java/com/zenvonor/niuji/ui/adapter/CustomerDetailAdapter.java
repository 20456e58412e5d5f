/*
 * Renders one row per configured customer field: the field title, then the stored value from the
 * item's result bean. The value is an empty string when the bean or its value is null.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CustomDetailDataBean;
import com.zenvonor.niuji.bean.response.CustomFiledConfigResp;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

/**
 * 客户详情
 */
public class CustomerDetailAdapter extends CustomQuickAdapter<CustomDetailDataBean, CustomViewHolder> {

    public CustomerDetailAdapter() {
        super(R.layout.item_customer_detail);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, CustomDetailDataBean item) {

        CustomFiledConfigResp.ConfigBean configBean = item.getConfigBean();
        // The divider shows on every row except the last one in the data list.
        helper.setText(R.id.tv_title, nullToEmpty(configBean.fieldTitle))
                .setVisible(R.id.view_divider, getDataPosition(helper) != getData().size() - 1);

        // Type 1 fields allowed at least 15 characters use the larger value view and hide the
        // compact one. For example, stringLimit 20 goes big, 10 stays compact, and every other
        // type is always compact.
        if (configBean.type == 1 && configBean.stringLimit >= 15) {
            helper.setGone(R.id.tv_value_big, false)
                    .setGone(R.id.tv_value, true);
            helper.setText(R.id.tv_value_big, item.getResBean() == null || item.getResBean().value == null ? "" : item.getResBean().value);
        } else {
            helper.setGone(R.id.tv_value_big, true)
                    .setGone(R.id.tv_value, false);
            helper.setText(R.id.tv_value, item.getResBean() == null || item.getResBean().value == null ? "" : item.getResBean().value);
        }
    }
}
