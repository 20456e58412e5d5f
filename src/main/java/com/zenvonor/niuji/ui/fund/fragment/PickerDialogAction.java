/*
 * Fills the bottom picker dialog for one list row. It relabels the gallery and camera rows and
 * attaches one shared listener to all four rows, passing along the fragment and the row position
 * for the later callbacks.
 */
package com.zenvonor.niuji.ui.fund.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.utils.DialogHelper;

class PickerDialogAction implements DialogHelper.DialogInitializer {
    public final RetailFt retailFt;
    public final int position;

    public PickerDialogAction(RetailFt retailFt, int position) {
        this.retailFt = retailFt;
        this.position = position;
    }

    @Override
    public void setAction(Dialog dialog, View root) {
        TextView tvGallery = root.findViewById(R.id.tv_gallery);
        ((TextView) root.findViewById(R.id.tv_camera)).setText("\u8c03\u6574\u6bd4\u7387");
        tvGallery.setText("\u5173\u95ed\u5206\u9500");

        PickerClickListener clickListener;
        // One listener serves every row; it tells the rows apart by view id, and only the two
        // relabelled rows trigger any action.
        clickListener = new PickerClickListener(this, dialog);

        root.findViewById(R.id.tv_gallery).setOnClickListener(clickListener);
        root.findViewById(R.id.tv_camera).setOnClickListener(clickListener);
        root.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        root.findViewById(R.id.tv_see_detail).setOnClickListener(clickListener);
    }
}
