/*
 * Handles taps in the bottom picker dialog. The gallery row opens the close confirmation, the
 * camera row starts the proportion edit with loading shown, and any tap closes the dialog.
 */
package com.zenvonor.niuji.ui.fund.fragment;

import android.app.Dialog;
import android.view.View;

import com.zenvonor.niuji.R;

class PickerClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final PickerDialogAction action;

    public PickerClickListener(PickerDialogAction pickerDialogAction, Dialog dialog) {
        this.action = pickerDialogAction;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_gallery) {
            RetailFt.callShowCloseDialog(action.retailFt, action.position);
        } else if (id == R.id.tv_camera) {
            RetailFt.callRequestProportionShares(action.retailFt, action.position, true);
        }

        // The cancel and detail rows reach only this line, so for them the tap just closes the
        // dialog.
        this.dialog.dismiss();
    }
}
