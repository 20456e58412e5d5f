/*
 * Binds poster tiles, each either a remote poster loaded at the poster width and height dimensions
 * or a special add item. A deletable flag fixed at construction, combined with each item's isAdd,
 * decides whether the delete icon shows. The delete icon is registered for child clicks.
 */
package com.zenvonor.niuji.ui.adapter;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.PosterResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

/**
 * 海报
 */
public class PosterAdapter extends BaseLoadMoreAdapter<PosterResp.PosterBean, CustomViewHolder> {
    /**
     * When false, no tile shows the delete icon, whatever its item holds.
     */
    private final boolean deletable;

    public PosterAdapter(boolean deletable) {
        super(R.layout.item_poster);
        this.deletable = deletable;
        addChildClickViewIds(R.id.iv_delete_poster);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, PosterResp.PosterBean item) {
        // The icon shows only when deletable is true and isAdd is false, so the add item can never
        // be deleted.
        helper.setGone(R.id.iv_delete_poster, item.isAdd || !deletable);
        SimpleDraweeView imageView = helper.getView(R.id.sdv_poster);
        if (item.isAdd) {
            // the "add" item shows a local drawable resource
            imageView.setImageURI(Uri.parse("res:///2131231035"));
        } else {
            // nullToEmpty passes an empty string instead of a null URL, and the target size comes
            // from the poster width and height dimension resources.
            helper.loadImage(imageView, nullToEmpty(item.imgUrl), resolveDimensionPixelSize(R.dimen.poster_post_width), resolveDimensionPixelSize(R.dimen.poster_post_height));
        }
    }
}
