/*
 * Sets up the bottom dialog for deleting a post. The first button is relabelled as delete, the
 * gallery button is hidden, and both remaining buttons share one DeleteDialogClickListener.
 */
package com.zenvonor.niuji.ui.circle;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.utils.DialogHelper;

class DeletePostDialogAction implements DialogHelper.DialogInitializer {
    /**
     * The activity, position and id are kept so the listener can ask the activity to delete this
     * post. deletePost then rechecks the row before removing it.
     */
    final CircleDetailActivity activity;
    final int id;
    final int position;

    DeletePostDialogAction(CircleDetailActivity activity, int position, int id) {
        this.activity = activity;
        this.position = position;
        this.id = id;
    }

    @Override
    public void setAction(final Dialog dialog, View view) {
        View.OnClickListener listener = new DeleteDialogClickListener(this, dialog);
        TextView tvDelete = view.findViewById(R.id.tv_camera);
        tvDelete.setText("删除");
        tvDelete.setOnClickListener(listener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
        view.findViewById(R.id.tv_gallery).setVisibility(View.GONE);
    }
}
