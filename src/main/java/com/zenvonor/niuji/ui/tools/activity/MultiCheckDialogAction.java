/*
 * Fills the multi-select bottom dialog for one field: it sets the title and shows the prepared
 * CustomerMultiCheckBean list in a RecyclerView. MultiCheckItemClickListener toggles beans in
 * place, and MultiCheckConfirmListener reads them on confirm. The activity and config fields are
 * package-private so those listeners can reach editData and the field title.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CustomFiledConfigResp;
import com.zenvonor.niuji.ui.adapter.CustomerMultiCheckAdapter;
import com.zenvonor.niuji.utils.DialogHelper;

import java.util.List;

class MultiCheckDialogAction implements DialogHelper.DialogInitializer {
    private final List items;
    final CustomFiledConfigResp.ConfigBean config;
    final AddCustomerActivity activity;

    MultiCheckDialogAction(AddCustomerActivity activity,
                           final CustomFiledConfigResp.ConfigBean configBean,
                           final List items) {
        this.activity = activity;
        this.config = configBean;
        this.items = items;
    }

    @Override
    public void setAction(Dialog dialog, View content) {
        TextView tvTitle = content.findViewById(R.id.tv_title);
        tvTitle.setText(activity.checkEmptyText(config.fieldTitle));
        RecyclerView rvMultiCheck = content.findViewById(R.id.rv_multi_check);
        rvMultiCheck.setLayoutManager(new LinearLayoutManager(activity));
        final CustomerMultiCheckAdapter mAdapter = new CustomerMultiCheckAdapter(items);
        // 取消点击动画
        rvMultiCheck.setItemAnimator(null);
        mAdapter.setOnItemChildClickListener(new MultiCheckItemClickListener(this, mAdapter));
        rvMultiCheck.setAdapter(mAdapter);
        View.OnClickListener onConfirmListener = new MultiCheckConfirmListener(this, mAdapter, dialog);
        content.findViewById(R.id.tv_confirm).setOnClickListener(onConfirmListener);
        // Cancel shares the confirm listener, which saves only when the clicked view is the
        // confirm button.
        content.findViewById(R.id.tv_cancel).setOnClickListener(onConfirmListener);
    }
}
