/*
 * Handles clicks on both buttons of the delete dialog, deleting the fragment's item only when the
 * tv_camera view was tapped.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.app.Dialog;
import android.view.View;

import com.zenvonor.niuji.R;

class DeleteClickListener implements View.OnClickListener {

  public final DeleteDialogCallback callback;
  public final Dialog dialog;

  public DeleteClickListener(DeleteDialogCallback callback, Dialog dialog) {
    this.callback = callback;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    if(v.getId() == R.id.tv_camera) {
      DeleteDialogCallback callback = this.callback;
      callback.fragment.deleteDynamicItem(callback.position);
    }
    // Runs for every button, so cancel just closes the dialog.
    dialog.dismiss();
  }
}
