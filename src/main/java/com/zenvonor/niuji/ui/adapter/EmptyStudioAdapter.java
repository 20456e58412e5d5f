/*
 * Binds recommended-studio rows for a load-more list. Each row gets a follow button styled by the
 * bean's follow flag, and, when the holder has a data binding, an avatar image plus the bean
 * pushed into that binding. Taps on the follow button arrive as child clicks, not row clicks.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.StudioRecommendResp;
import com.zenvonor.niuji.databinding.ItemSearchStudioBinding;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomBindingHolder;

/**
 * @Name: EmptyStudioAdapter
 * @Description: 推荐工作室列表adapter
 */

public class EmptyStudioAdapter extends BaseLoadMoreAdapter<StudioRecommendResp.StudioRecommendBean, CustomBindingHolder<ItemSearchStudioBinding>> {

    public EmptyStudioAdapter() {
        super(R.layout.item_search_studio);

        // Registers the follow button for child-click callbacks, so the owning screen can react to
        // it per position.
        addChildClickViewIds(R.id.tv_follow);
    }

    @Override
    public void convert(@NonNull CustomBindingHolder<ItemSearchStudioBinding> holder, StudioRecommendResp.StudioRecommendBean item) {
        MaterialButton tvFollow = holder.getView(R.id.tv_follow);
        // A followed row gets a transparent fill with an outline. An unfollowed row gets a red
        // fill, and its stroke width is reset to 0 so a recycled row does not keep the outline
        // from a followed item.
        if (item.isFollow) {
            tvFollow.setBackgroundTintList(resolveColorStateList(R.color.transparent));
            tvFollow.setStrokeColorResource(R.color.color_set_top);
            tvFollow.setStrokeWidthResource(R.dimen.stroke_width);
        } else {
            tvFollow.setBackgroundTintList(resolveColorStateList(R.color.color_red));
            tvFollow.setStrokeWidth(0);
        }

        ItemSearchStudioBinding binding = holder.getDataBinding();
        // The avatar and bound fields are set only when the holder carries a data binding; without
        // one, only the button styling is applied.
        if (binding != null) {
            holder.loadImage(R.id.sdv_follow_avatar, nullToEmpty(item.logoUrl), resolveDimensionPixelSize(R.dimen.new_main_search_studio_avatar_size),
                    resolveDimensionPixelSize(R.dimen.new_main_search_studio_avatar_size));

            // Applies the bean now rather than on the next frame, so a recycled row does not
            // briefly show the previous item's values.
            binding.setStudioBean(item);
            binding.executePendingBindings();
        }
    }
}
