/*
 * Toggles the checked flag of the tapped CustomerMultiCheckBean and refreshes only that row. The
 * state stays in the bean until MultiCheckConfirmListener reads it on confirm.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zenvonor.niuji.bean.common.CustomerMultiCheckBean;
import com.zenvonor.niuji.ui.adapter.CustomerMultiCheckAdapter;

class MultiCheckItemClickListener implements OnItemChildClickListener {
    private final MultiCheckDialogAction dialogAction;
    private final CustomerMultiCheckAdapter adapter;
    MultiCheckItemClickListener(MultiCheckDialogAction dialogAction, CustomerMultiCheckAdapter adapter) {
        this.dialogAction = dialogAction;
        this.adapter = adapter;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
        final CustomerMultiCheckBean checkBean = adapter.getItem(position);
        // The beans belong to the list built in showMultiCheckDialog for this opening, so toggles
        // last only as long as this dialog.
        checkBean.setChecked(!checkBean.isChecked());
        adapter.refreshNotifyItemChanged(position);
    }
}
