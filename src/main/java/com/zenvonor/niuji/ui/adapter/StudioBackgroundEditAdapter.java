/*
 * Shows studio background options as single-selection thumbnails and frames the selected row. An
 * option uses its remote image when it has a URL, and otherwise a built-in drawable chosen by its
 * style code.
 */
package com.zenvonor.niuji.ui.adapter;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.StudioBackgroundBean;
import com.zenvonor.niuji.ui.adapter.base.BaseSelectQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.List;

public class StudioBackgroundEditAdapter extends BaseSelectQuickAdapter<StudioBackgroundBean, CustomViewHolder> {
    public StudioBackgroundEditAdapter(@Nullable List<StudioBackgroundBean> data) {
        super(false, R.layout.item_studio_background_edit, data);
    }

    private int getBackgroundDrawable(String backgroundStyle){
        // A null or empty style gets the default edit thumbnail; "2" and "3" pick black and gold,
        // and any other code gets the default studio background.
        if(TextUtils.isEmpty(backgroundStyle)){
            return R.drawable.ic_item_studio_background_edit_default;
        }
        switch (backgroundStyle){
            case "2":
                return R.drawable.bg_new_studio_black;
            case "3":
                return R.drawable.bg_new_studio_gold;
            default:
                return R.drawable.bg_new_studio_default;
        }
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, StudioBackgroundBean item) {
        if(TextUtils.isEmpty(item.backgroundUrl)){
            helper.loadImage(R.id.sdv_background, Uri.parse("res:///" + getBackgroundDrawable(item.backgroundStyle)),
                    resolveDimensionPixelSize(R.dimen.studio_background_edit_bg_width),
                    resolveDimensionPixelSize(R.dimen.studio_background_edit_bg_height));
        }else{
            helper.loadImage(R.id.sdv_background, item.backgroundUrl,
                    resolveDimensionPixelSize(R.dimen.studio_background_edit_bg_width),
                    resolveDimensionPixelSize(R.dimen.studio_background_edit_bg_height));
        }

        // Resource 0 clears the background, so a recycled row drops a previous selection frame.
        helper.setBackgroundResource(R.id.fl_container, selectedPosition == getDataPosition(helper) ?
                R.drawable.bg_item_studio_background_edit : 0);
    }
}
