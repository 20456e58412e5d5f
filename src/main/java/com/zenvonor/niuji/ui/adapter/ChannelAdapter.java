/*
 * Binds a mixed list in which each entry's item type picks its row layout. Type 602 rows hold a
 * horizontal nested list of studios, and type 13 rows show one course card. Taps on a studio
 * inside a nested list go to the listener set by setChannelListener, and taps made while it is
 * unset are dropped. Course cards check their own data position against the whole data list so
 * that the final entry can be styled as the bottom of a card.
 */
package com.zenvonor.niuji.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.ChannelBean;
import com.zenvonor.niuji.bean.response.DiscoverResp;
import com.zenvonor.niuji.bean.response.NewMainCourseResp;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiItemLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.TextHelper;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 栏目
 */

public class ChannelAdapter extends BaseMultiItemLoadMoreAdapter<MultiItemEntity, CustomViewHolder> {

    /**
     * Shared by every nested studio list bound by this adapter; it stays null until
     * setChannelListener is called.
     */
    private StudioClickListener listener;

    public ChannelAdapter(List<MultiItemEntity> data) {
        super(data);
        // convert casts each item to the bean class that its type implies, so an item whose
        // getItemType() disagrees with its class fails at the cast.
        addItemType(602, R.layout.item_channel_studio);
        addItemType(603, R.layout.item_channel_course);
        addItemType(13, R.layout.item_new_main_studio_course_content);
        // Clicks on tv_more are reported through the base adapter's child-click listener, not
        // through the studio listener.
        addChildClickViewIds(R.id.tv_more);
    }

    /**
     * Builds a res-scheme URI whose path is the living_anim drawable's resource id written as a
     * decimal string, and lets Fresco start the animation as soon as it loads.
     */
    private void playLivingAnimation(SimpleDraweeView sdv) {
        Uri uri = new Uri.Builder().scheme("res")
                .path(String.valueOf(R.drawable.living_anim))
                .build();
        DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                // 自动播放
                .setAutoPlayAnimations(true)
                .build();
        sdv.setController(mDraweeController);
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NonNull CustomViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 602:
                ChannelBean.StudioBean entity = (ChannelBean.StudioBean) item;
                RecyclerView rv = holder.getView(R.id.rv_studio);
                // The decoration count serves as a one-time setup flag for a recycled holder;
                // adding the decoration again on every bind would stack the offsets, so two binds
                // would give twice the margin on each side.
                if (rv.getItemDecorationCount() == 0) {
                    rv.setNestedScrollingEnabled(false);
                    rv.setItemAnimator(null);
                    // The margin is applied on both the left and the right, so two neighbouring
                    // studios end up two margins apart.
                    int margin = resolveDimensionPixelSize(R.dimen.new_main_find_studio_margin);
                    rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            outRect.left = margin;
                            outRect.right = margin;
                        }
                    });
                }
                // A fresh layout manager and child adapter are created on every bind, so the
                // nested list shows only this item's studios.
                rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                NewFollowedStudioChildAdapter studioAdapter = new NewFollowedStudioChildAdapter();
                studioAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (listener != null) {
                            // The position belongs to the child adapter, so the studio is looked
                            // up there and not in this adapter's data.
                            listener.onStudioClick(studioAdapter.getItem(position));
                        }
                    }
                },true);
                studioAdapter.setList(entity.data);
                rv.setAdapter(studioAdapter);
                break;
            case 13:
                NewMainCourseResp.CourseInfo course = (NewMainCourseResp.CourseInfo) item;
                // courseCoverSize is preferred, and courseCover is used when it is null or empty;
                // a null fallback becomes an empty string.
                String cover = course.courseCoverSize;
                holder.loadImage(R.id.sdv_cover, nullToEmpty(TextUtils.isEmpty(cover) ? course.courseCover : cover))
                        .setText(R.id.tv_course, nullToEmpty(course.courseName))
                        .setText(R.id.tv_price, course.coursePrice > 0 ? TextHelper.asCurrencyWithUnit(course.coursePrice) : "免费")
                        .setText(R.id.tv_play_num, TextHelper.formatNum(course.type == 1 ? course.openClassSignInCount : course.play) + (course.type == 1 ? "人报名" : "人在学"))
                        .setText(R.id.tv_tag, course.type == 1 ? "公开课" : "视频")
                        .setGone(R.id.tv_tag, course.openClassLivingCount == 1)
                        .setGone(R.id.tv_tag_anim, course.openClassLivingCount != 1)
                        .setGone(R.id.sdv_anim, course.openClassLivingCount != 1);
                // The animation controller is attached only to rows that show the animated drawee.
                if(course.openClassLivingCount == 1) {
                    SimpleDraweeView tagAnim = holder.getView(R.id.sdv_anim);
                    playLivingAnimation(tagAnim);
                }
                TextView tvPrice = holder.getView(R.id.tv_price);
                // The bold flag is set on every bind, both true and false, because a recycled view
                // keeps the paint state from its previous row.
                tvPrice.getPaint().setFakeBoldText(course.coursePrice > 0);

                // The check counts every entry in the data list, including studio rows, so only a
                // course that is the very last entry gets the bottom card style.
                if(getDataPosition(holder) == getData().size()-1) {
                    holder.setBackgroundResource(R.id.fl_container, R.drawable.bg_card_bottom)
                            .setGone(R.id.view_divider, true);
                } else {
                    holder.setBackgroundColor(R.id.fl_container, resolveColor(R.color.app_color_white))
                            .setGone(R.id.view_divider, false);
                }
                break;
        }
    }

    public void setChannelListener(StudioClickListener listener) {
        this.listener = listener;
    }

    /**
     * The studio passed to onStudioClick is the child adapter's item at the tapped position.
     */
    public interface StudioClickListener {
        void onStudioClick(DiscoverResp.StudioInfoBean studio);
    }
}
