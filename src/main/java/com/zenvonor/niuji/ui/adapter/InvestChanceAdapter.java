/*
 * Binds each follow entry to a card row in a paged list. The row background depends on where the
 * row sits in the data, the time text is derived from the entry's date string, and the cover,
 * title and summary come from the entry's nested mp object, which may be null. When the list has
 * no data, an inflated small empty layout is shown instead of rows.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.NewMainFollowResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.TextHelper;

import java.util.Date;

public class InvestChanceAdapter extends BaseLoadMoreAdapter<NewMainFollowResp.FollowBean, CustomViewHolder> {

    public InvestChanceAdapter() {
        super(R.layout.item_invest_chance);
    }

    @Override
    public View createEmptyView() {
        // Inflated against the RecyclerView's parent without attaching it, so the parent only
        // supplies layout parameters.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_small, (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, NewMainFollowResp.FollowBean item) {
        // Rows together form one rounded card. With three items, position 0 gets the top
        // background, 1 plain white and 2 the bottom; a single item gets the full card background.
        if (getDataPosition(helper) == 0) {
            if (getDefItemCount() == 1) {
                helper.setBackgroundResource(R.id.ll_container, R.drawable.bg_card);
            } else {
                helper.setBackgroundResource(R.id.ll_container, R.drawable.bg_card_top);
            }
        } else if (getDataPosition(helper) == getDefItemCount() - 1) {
            helper.setBackgroundResource(R.id.ll_container, R.drawable.bg_card_bottom);
        } else {
            helper.setBackgroundColor(R.id.ll_container, resolveColor(R.color.app_color_white));
        }
        String timeStr = "";
        // A parse failure falls back to the raw date string, and a missing mp or empty dateAt
        // leaves the time empty.
        if (item.mp != null && !TextUtils.isEmpty(item.mp.dateAt)) {
            Date pushDate = DateUtils2.parseTime(item.mp.dateAt, resolveString(R.string.format_source_date_time));
            if (pushDate == null) {
                timeStr = item.mp.dateAt;
            } else {
                timeStr = DateUtils2.formatFriendlyTimeSpanByNow(getContext(), pushDate.getTime());
                // Relative-time text that matches the just-now string resource is swapped for a
                // fixed literal label.
                if (resolveString(R.string.just_now).equals(timeStr)) {
                    timeStr = "刚刚更新";
                }
            }
        }
        String cover = "";
        if (item.mp != null && item.mp.cover != null) {
            cover = item.mp.cover;
        }
        // The cover view is hidden when mp is null or its cover is empty, so the empty string
        // passed to the loader in that case is never visible.
        helper.loadImage(R.id.sdv_cover, cover,
                resolveDimensionPixelSize(R.dimen.new_main_independent_article_cover_size),
                resolveDimensionPixelSize(R.dimen.new_main_independent_article_cover_size))
                .setGone(R.id.sdv_cover, item.mp == null || TextUtils.isEmpty(item.mp.cover))
                .setText(R.id.tv_content, item.mp == null || item.mp.name == null ? "" : item.mp.name)
                .setText(R.id.tv_sub_content, item.mp == null || item.mp.text == null ? "" : TextHelper.getTextFromHtml(item.mp.text))
                .setText(R.id.tv_time, timeStr);
    }
}
