/*
 * Handles both buttons of the delete dialog: the delete button calls deletePost on the activity
 * with the stored position and id, and any click then dismisses the dialog.
 */
package com.zenvonor.niuji.ui.circle;

import android.app.Dialog;
import android.view.View;

import com.zenvonor.niuji.R;

class DeleteDialogClickListener implements View.OnClickListener {
    private final DeletePostDialogAction action;
    private final Dialog dialog;

    DeleteDialogClickListener(DeletePostDialogAction action, Dialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_camera) {
            action.activity.deletePost(action.position, action.id);
        }
        dialog.dismiss();
    }
}
