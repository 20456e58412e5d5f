/*
 * Extends the multi-type base adapter without registering any item types, and convert has an empty
 * body, so this class adds no binding of its own.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NewMainChildStudioAdapter extends CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> {

    public NewMainChildStudioAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, MultiItemEntity listItem) {

    }
}
