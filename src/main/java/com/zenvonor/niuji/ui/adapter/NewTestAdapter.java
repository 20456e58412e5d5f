/*
 * Binds each string by casting the row's root view to TextView, so any other root type fails with
 * a ClassCastException at bind time. The text goes through the base adapter's nullToEmpty first.
 */
package com.zenvonor.niuji.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

/**
 * Test list: one item_test row (a TextView root) per string.
 */
public class NewTestAdapter extends CustomQuickAdapter<String, CustomViewHolder> {

    public NewTestAdapter() {
        super(R.layout.item_test);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, String item) {
        ((TextView) holder.itemView).setText(nullToEmpty(item));
    }
}
