/*
 * Renders each discovery channel as a card. The card's background, title color and visible
 * sections depend on the channel name and on which of its studio, fund and course lists are
 * non-empty. convert sets the card-level text and visibility, then four bind helpers fill nested
 * RecyclerViews, each with a new child adapter on every bind. Item decorations are added only
 * while a nested list has none, so recycled cards do not stack up spacing. Taps inside the nested
 * lists go to the single FindListener, and they are dropped while it is null.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.KwaiShareBean;
import com.zenvonor.niuji.bean.response.DiscoverResp;
import com.zenvonor.niuji.bean.response.OptionalResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.adapter.divider.CustomDecoration;
import com.zenvonor.niuji.utils.TextHelper;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Name: FindAdapter
 * @Description: 新版首页发现页
 */

public class FindAdapter extends BaseLoadMoreAdapter<DiscoverResp.ChannelBean, CustomViewHolder> {
    /**
     * Receiver for taps on nested items. It may be null, and then every nested click handler does
     * nothing.
     */
    private FindListener listener;

    public FindAdapter() {
        super(R.layout.item_main_find_fund);

        // Taps on the more link, the close icon and the card container go to the owner's
        // child-click listener, not to FindListener.
        addChildClickViewIds(R.id.tv_more, R.id.iv_close, R.id.fl_container);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, DiscoverResp.ChannelBean item) {
        // Built before the visibility checks, but the label is shown only when play is at least
        // 1000.
        String viewNum = TextHelper.formatNum(item.play) + "人在学习";
        // The background is chosen by exact name match: "基金" and "保险" each get their own drawable,
        // and any other name, including null, gets the normal one. Calling equals on the literal
        // keeps a null name from throwing.
        if ("基金".equals(item.name)) {
            holder.setBackgroundResource(R.id.fl_container, R.drawable.ic_item_main_find_fund);
        } else if ("保险".equals(item.name)) {
            holder.setBackgroundResource(R.id.fl_container, R.drawable.ic_item_main_find_insure);
        } else {
            holder.setBackgroundResource(R.id.fl_container, R.drawable.ic_item_main_find_normal);
        }

        // True when any of the three lists has an entry. It decides whether the more link or the
        // empty placeholder is shown, and the two are never visible together.
        boolean msgDisplay = (item.studios != null && !item.studios.isEmpty()) ||
                (item.optional != null && !item.optional.isEmpty()) ||
                (item.courses != null && !item.courses.isEmpty());

        holder.setText(R.id.tv_title, nullToEmpty(item.name))
                .setTextColor(R.id.tv_title, resolveColor("基金".equals(item.name) ? R.color.color_new_fund_brown : R.color.color_sub_text))
                .setText(R.id.tv_more, formatString(R.string.new_main_find_more, nullToEmpty(item.name)))
                .setGone(R.id.rv_funds, !"基金".equals(item.name) || item.optional == null || item.optional.isEmpty())
                .setGone(R.id.rv_studio, item.studios == null || item.studios.isEmpty())
                .setGone(R.id.rv_course, item.courses == null || item.courses.isEmpty())
                .setGone(R.id.tv_more, !msgDisplay)
                .setGone(R.id.tv_empty, msgDisplay)
                .setGone(R.id.tv_view_num, item.play < 1000)
                .setText(R.id.tv_view_num, viewNum);

        TextView tvMore = holder.getView(R.id.tv_more);

        // The cast requires tv_more to sit in a LinearLayout. A bottom margin is added only when
        // no course list follows the link; when courses are below, a margin of 0 keeps the link
        // close to that list.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvMore.getLayoutParams();
        lp.bottomMargin = item.courses == null || item.courses.isEmpty()
                ? resolveDimensionPixelSize(R.dimen.new_main_find_more_margin) : 0;
        tvMore.setLayoutParams(lp);

        bindStudios(holder, item);

        bindCourses(holder, item);

        bindAvatars(holder, item);

        bindFunds(holder, item);
    }

    /**
     * Fills the horizontal studio strip only when studios exist. Otherwise the strip is already
     * hidden by convert and keeps whatever adapter it had.
     */
    private void bindStudios(CustomViewHolder holder, DiscoverResp.ChannelBean item) {
        if (item.studios != null && !item.studios.isEmpty()) {
            RecyclerView rv = holder.getView(R.id.rv_studio);

            // A decoration count of zero marks a view that has not been set up yet. Disabling
            // nested scrolling and animations and adding equal left and right spacing therefore
            // happen once per view, however often it is rebound.
            if (rv.getItemDecorationCount() == 0) {
                rv.setNestedScrollingEnabled(false);
                rv.setItemAnimator(null);

                int margin = resolveDimensionPixelSize(R.dimen.new_main_find_studio_margin);
                rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.left = margin;
                        outRect.right = margin;
                    }
                });
            }

            // The layout manager and child adapter are replaced on every bind, so the strip always
            // shows the current item's studios.
            rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            NewFollowedStudioChildAdapter adapter = new NewFollowedStudioChildAdapter();
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (listener != null) {
                    listener.onStudioClick(adapter.getItem(position));
                }
            }, true);
            adapter.setList(item.studios);
            rv.setAdapter(adapter);
        }
    }

    /**
     * The divider is hidden when there are no courses and shown otherwise, matching the rv_course
     * visibility set in convert.
     */
    private void bindCourses(CustomViewHolder holder, DiscoverResp.ChannelBean item) {
        if (item.courses == null || item.courses.isEmpty()) {
            holder.setGone(R.id.view_divider, true);
        } else {
            holder.setGone(R.id.view_divider, false);

            RecyclerView rv = holder.getView(R.id.rv_course);
            if (rv.getItemDecorationCount() == 0) {
                rv.setNestedScrollingEnabled(false);
                rv.setItemAnimator(null);

                int start = resolveDimensionPixelSize(R.dimen.common_margin_start);
                int end = resolveDimensionPixelSize(R.dimen.common_margin_end);

                rv.addItemDecoration(new CustomDecoration(getContext(), start, end, true));
            }


            // Vertical course list. A tap reports the course bean at the tapped position through
            // onCourseClick.
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            NewCourseChildAdapter adapter = new NewCourseChildAdapter();
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (listener != null) {
                    listener.onCourseClick(adapter.getItem(position));
                }
            }, true);
            adapter.setList(item.courses);
            rv.setAdapter(adapter);
        }
    }

    /**
     * Runs for every card, even when headerImgIndex is null or empty; the list is passed straight
     * to the avatar adapter.
     */
    private void bindAvatars(CustomViewHolder holder, DiscoverResp.ChannelBean item) {
        RecyclerView rv = holder.getView(R.id.rv_avatar);
        if (rv.getItemDecorationCount() == 0) {
            int margin = resolveDimensionPixelSize(R.dimen.new_main_find_avatar_margin);
            rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Spacing goes only before the second and later avatars, so the first one sits
                    // flush. For positions 0, 1 and 2, the left offsets are 0, margin and margin.
                    if (parent.getChildAdapterPosition(view) > 0) {
                        outRect.left = margin;
                    }
                }
            });
        }

        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        ChildAvatarAdapter avatarAdapter = new ChildAvatarAdapter();
        avatarAdapter.setList(item.headerImgIndex);
        rv.setAdapter(avatarAdapter);
    }

    /**
     * The decoration is set up whether or not fund data exists; each fund entry gets the common
     * start margin on its left.
     */
    private void bindFunds(CustomViewHolder holder, DiscoverResp.ChannelBean item) {
        RecyclerView rv = holder.getView(R.id.rv_funds);

        if (rv.getItemDecorationCount() == 0) {
            int margin = resolveDimensionPixelSize(R.dimen.common_margin_start);
            rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.left = margin;
                }
            });
        }

        if (item.optional != null && !item.optional.isEmpty()) {
            // Copies the funds into a MultiItemEntity list so that a trailing entry of another
            // kind can be added to it.
            List<MultiItemEntity> data = new ArrayList<>();
            data.addAll(item.optional);
            // With one fund, no trailing entry is added. With 3 funds, the list grows to 4
            // entries, with the extra one last.
            if (item.optional.size() > 1) {
                // 添加加载更多
                data.add(new KwaiShareBean.DividerBean());
            }

            FindOptionalAdapter optionalAdapter = new FindOptionalAdapter(data);
            rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            optionalAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (listener != null) {
                    MultiItemEntity bean = optionalAdapter.getItem(position);
                    // Type 13 entries are cast to OptionalBean and reported one by one. Type 16
                    // entries report the whole channel through onMoreOptionalClick. Any other type
                    // is ignored.
                    if (bean.getItemType() == 13) {
                        listener.onOptionalClick((OptionalResp.OptionalBean) bean);
                    } else if (bean.getItemType() == 16) {
                        listener.onMoreOptionalClick(item);
                    }
                }
            }, true);
            rv.setAdapter(optionalAdapter);
        }
    }

    /**
     * Static accessor that returns the given adapter's listener, which may be null.
     */
    public static FindListener getListener(FindAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        // This adapter uses the HEADER variant of the empty state.
        return CustomMultiItemAdapter.EmptyType.HEADER;
    }

    public void setFindListener(FindListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for taps inside a card's nested lists. The card-level views use child clicks
     * instead.
     */
    public interface FindListener {
        void onStudioClick(DiscoverResp.StudioInfoBean bean);

        void onCourseClick(DiscoverResp.CourseBean bean);

        void onOptionalClick(OptionalResp.OptionalBean bean);

        void onMoreOptionalClick(DiscoverResp.ChannelBean optional);
    }
}
