/*
 * Shows one image per row from a list of drawable resource ids. Each Integer item is set directly
 * as the image resource of iv_platform, so every item must be a valid drawable id.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.List;

public class AddAccountCaptureAdapter extends CustomQuickAdapter<Integer, CustomViewHolder> {

    public AddAccountCaptureAdapter(List<Integer> data) {
        super(R.layout.item_add_account_capture, data);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_platform, item);
    }
}
