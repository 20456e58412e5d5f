/*
 * Handles both buttons of the multi-select dialog. On confirm it walks the adapter's beans in
 * order and writes the checked titles back to the activity, comma-joined into editData.savedMap
 * and "；"-joined as the row text through updateFieldText. For example, checking A and C stores
 * "A,C" and shows "A；C". Cancel only dismisses.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.app.Dialog;
import android.view.View;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.CustomerMultiCheckBean;
import com.zenvonor.niuji.ui.adapter.CustomerMultiCheckAdapter;

class MultiCheckConfirmListener implements View.OnClickListener {
    private final Dialog dialog;
    private final CustomerMultiCheckAdapter adapter;
    private final MultiCheckDialogAction dialogAction;

    MultiCheckConfirmListener(MultiCheckDialogAction dialogAction, CustomerMultiCheckAdapter adapter, Dialog dialog) {
        this.dialogAction = dialogAction;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // With nothing checked, an empty string is stored. That still marks the field as
            // touched, and an empty list is sent.
            final StringBuilder titleBuilder = new StringBuilder();
            final StringBuilder valueBuilder = new StringBuilder();
            for (CustomerMultiCheckBean bean : adapter.getData()) {
                if (bean.isChecked()) {
                    if (titleBuilder.length() > 0) {
                        titleBuilder.append("；");
                        valueBuilder.append(",");
                    }
                    titleBuilder.append(bean.getTitle());
                    valueBuilder.append(bean.getTitle());
                }
            }
            dialogAction.activity.editData.savedMap.put(dialogAction.config.fieldTitle, valueBuilder.toString());
            dialogAction.activity.updateFieldText(dialogAction.config, titleBuilder.toString());
        }
        dialog.dismiss();
    }
}
