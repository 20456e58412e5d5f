package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import entity.ListItem;

import java.util.List;

/**
 * Multi-item adapter whose convert binds nothing, so every holder is shown as inflated.
 */
public class NewMainChildStudioAdapter extends CustomMultiItemAdapter<ListItem, CustomViewHolder> {

    public NewMainChildStudioAdapter(List<ListItem> data) {
        super(data);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, ListItem listItem) {

    }
}
