/*
 * Shows each Bitmap of the list in the image view of item_test_bitmap and logs its height every
 * time a row is bound.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.LogUtils;

import java.util.List;

public class TestAdapter extends CustomQuickAdapter<Bitmap, CustomViewHolder> {

    public TestAdapter(@Nullable List<Bitmap> data) {
        super(R.layout.item_test_bitmap, data);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, Bitmap item) {

        // The bitmap is set directly, with no scaling or loading step in this adapter.
        helper.setImageBitmap(R.id.iv_test, item);

        // Reading getHeight requires every list element to be non-null.
        LogUtils.d("convert(", "bitmap=" + item.getHeight());

    }
}
