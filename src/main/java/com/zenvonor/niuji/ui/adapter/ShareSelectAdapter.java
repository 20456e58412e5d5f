/*
 * Binds search-share results into selectable cards whose tint, check icon and text colors show
 * whether the row is selected. A selected row's color comes from its data position through two
 * parallel switches, one for the tint and one for the icon, so both must list the same cases to
 * keep a card and its icon matching.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.SearchShareResp;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiSelectQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

/**
 * 搜索分享 adapter
 */
public class ShareSelectAdapter extends BaseMultiSelectQuickAdapter<SearchShareResp.SearchShareBean, CustomViewHolder> {

    public ShareSelectAdapter() {
        super(true, R.layout.item_search_share_selected);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, SearchShareResp.SearchShareBean item) {
        // Selection is looked up by data position, so the same index drives both the selected
        // state and the color choice below.
        int position = getDataPosition(helper);
        boolean isSelected = isItemSelected(position);

        helper.setBackgroundTintList(R.id.ll_container, resolveColorStateList(getSelectedColor(position, isSelected)))
                .setImageResource(R.id.iv_select, getSelectedIcon(position, isSelected))
                .setText(R.id.tv_fund_name, nullToEmpty(item.SecuAbbr))
                .setTextColor(R.id.tv_fund_name, resolveColor(isSelected ? R.color.app_color_white : R.color.color_main_text))
                .setText(R.id.tv_fund_code, nullToEmpty(item.SecuCode))
                .setTextColor(R.id.tv_fund_code, resolveColor(isSelected ? R.color.app_color_white : R.color.color_main_text));
    }

    /**
     * Unselected rows always get the unchecked color. Selected rows map positions 1 to 4 to red,
     * purple, blue and green, while position 0 and positions 5 and above fall to orange, so two
     * selected rows can share a color.
     */
    private int getSelectedColor(int position, boolean isSelected) {
        if (!isSelected) {
            return R.color.search_share_selected_color_unchecked;
        } else {
            switch (position) {
                case 1:
                    return R.color.search_share_selected_color_red;
                case 2:
                    return R.color.search_share_selected_color_purple;
                case 3:
                    return R.color.search_share_selected_color_blue;
                case 4:
                    return R.color.search_share_selected_color_green;
                default:
                    return R.color.search_share_selected_color_orange;
            }
        }
    }

    /**
     * Mirrors getSelectedColor case for case; for example, a selected row at position 3 gets the
     * blue icon over the blue tint.
     */
    private int getSelectedIcon(int position, boolean isSelected) {
        if (!isSelected) {
            return R.drawable.ic_share_selected_unchecked;
        } else {
            switch (position) {
                case 1:
                    return R.drawable.ic_share_selected_red;
                case 2:
                    return R.drawable.ic_share_selected_purple;
                case 3:
                    return R.drawable.ic_share_selected_blue;
                case 4:
                    return R.drawable.ic_share_selected_green;
                default:
                    return R.drawable.ic_share_selected_orange;
            }
        }
    }
}
