/*
 * Sets up the shared bottom dialog for deleting one item: it keeps the fragment and item position,
 * then wires one DeleteClickListener to both the delete and cancel views.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.utils.DialogHelper;

class DeleteDialogCallback implements DialogHelper.DialogInitializer {
  public final NewStudioDynamicFt fragment;
  public final int position;

  public DeleteDialogCallback(NewStudioDynamicFt newStudioDynamicFt, int position) {
    this.fragment = newStudioDynamicFt;
    this.position = position;
  }

  @Override
  public void setAction(Dialog dialog, View view) {
    DeleteClickListener listener = new DeleteClickListener(this, dialog);
    TextView tvDel = view.findViewById(R.id.tv_camera);
    tvDel.setText("删除");
    tvDel.setOnClickListener(listener);
    view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
    // Hides the third option, so only the relabelled tv_camera view and cancel stay visible.
    view.findViewById(R.id.tv_gallery).setVisibility(View.GONE);
  }
}
