/*
 * Binds studio search results to rows with avatar, name, introduction and a follow button, and
 * colours the search term red where it appears in the name and the introduction. setSearchStr
 * stores the term without refreshing, so only rows bound after the call show the new highlight.
 * The follow button is registered for child clicks and is styled by whether the studio is already
 * followed.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.SearchResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

public class SearchStudioAdapter
        extends BaseLoadMoreAdapter<SearchResp.StudioDataBean, CustomViewHolder> {

    /**
     * Null or empty turns highlighting off.
     */
    private String searchStr;

    public SearchStudioAdapter() {
        super(R.layout.item_search_studio);
        addChildClickViewIds(R.id.tv_follow);
    }

    @Override
    public View createEmptyView() {
        // The placeholder text and its top search icon are set in code on the shared empty layout.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty,
                (ViewGroup) getRecyclerView().getParent(), false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无数据");
        tvEmpty.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_empty_search, 0, 0);
        return emptyView;
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, SearchResp.StudioDataBean item) {

        SpannableString spannableString = new SpannableString(nullToEmpty(item.name));
        // Only the first occurrence is coloured. For the name "AB AB" and the term "AB", indexOf
        // returns 0 and the span covers characters 0 to 2. An empty term skips indexOf, which
        // would otherwise match at 0.
        int intTitle = !TextUtils.isEmpty(searchStr) && !TextUtils.isEmpty(item.name) ?
                item.name.indexOf(searchStr) : -1;
        if (intTitle != -1) {
            spannableString.setSpan(new ForegroundColorSpan(resolveColor(R.color.color_red)),
                    intTitle, intTitle + searchStr.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Held as a CharSequence and cast back to Spannable for setSpan, so the same object can go
        // to TextUtils.isEmpty and setText.
        CharSequence spannableStringSub = new SpannableString(nullToEmpty(item.introduction));
        int intSub = !TextUtils.isEmpty(searchStr) && !TextUtils.isEmpty(item.introduction) ?
                item.introduction.indexOf(searchStr) : -1;
        if (intSub != -1) {
            ((Spannable) spannableStringSub).setSpan(new ForegroundColorSpan(resolveColor(R.color.color_red)),
                    intSub, intSub + searchStr.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Both avatar dimensions use the same size resource, so the image is loaded square. An
        // empty introduction is replaced by a fixed placeholder text.
        holder.loadImage(R.id.sdv_follow_avatar, nullToEmpty(item.logoUrl),
                        resolveDimensionPixelSize(R.dimen.new_main_search_studio_avatar_size),
                        resolveDimensionPixelSize(R.dimen.new_main_search_studio_avatar_size))
                .setText(R.id.tv_community_name, spannableString)
                .setText(R.id.tv_community_time, TextUtils.isEmpty(spannableStringSub) ?
                        "TA什么都没留下" : spannableStringSub);
        MaterialButton btnAction = holder.getView(R.id.tv_follow);
        // Both branches set text, tint, stroke and text colour, because recycled views keep the
        // previous row's button style. The followed branch sets its stroke width from a resource,
        // and the other resets it to 0.
        if (item.isFollowing) {
            btnAction.setText("进入");
            btnAction.setBackgroundTintList(resolveColorStateList(R.color.app_color_white));
            btnAction.setStrokeColorResource(R.color.color_set_top);
            btnAction.setStrokeWidthResource(R.dimen.stroke_width);
            btnAction.setTextColor(resolveColor(R.color.color_set_top));
        } else {
            btnAction.setText("关注");
            btnAction.setBackgroundTintList(resolveColorStateList(R.color.color_red));
            btnAction.setStrokeWidth(0);
            btnAction.setTextColor(resolveColor(R.color.app_color_white));
        }
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }
}
