/*
 * Renders a course's table of contents as title rows, chapter subtitle rows and period rows, where
 * each period row shows a play, free or locked icon. Two pieces of state drive those icons:
 * whether the course is bought, and the ID of the period currently playing. Their setters redraw
 * the list when a value changes. convertSync just calls convert, so both binding paths behave the
 * same.
 */
package com.zenvonor.niuji.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CourseDescBean;
import com.zenvonor.niuji.bean.response.CourseDetailListResp;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 课程列表适配器
 */
public class CourseListAdapter extends CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> {

    /**
     * Compared with each period's id in convert; while it is null, no period is marked as playing.
     */
    private String currentPeriodId; // 当前期课程ID
    private boolean courseBought; // 课程是否已经购买

    /**
     * courseBought starts with the constructor's value and can be changed later through
     * setCourseBought.
     */
    public CourseListAdapter(List<MultiItemEntity> data, boolean courseBought) {
        super(data);
        addItemType(11, R.layout.item_course_desc_title);
        addItemType(14, R.layout.item_course_list_subtitle);
        addItemType(13, R.layout.item_course_list);

        this.courseBought = courseBought;
    }

    public void convertSync(CustomViewHolder holder, MultiItemEntity item) {
        convert(holder, item);
    }

    @Override
    public View createEmptyView() {
        // Takes layout parameters from the RecyclerView's parent without attaching the view, so
        // the adapter must already be set on a RecyclerView when this runs.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_none, (ViewGroup) getRecyclerView().getParent(), false);
    }

    public String getCurrentPeriodId() {
        return currentPeriodId;
    }

    public boolean isCourseBought() {
        return courseBought;
    }

    @Override
    public EmptyType getEmptyType() {
        return EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, MultiItemEntity item) {
        if (item.getItemType() == 13) {
            CourseDetailListResp.PeriodBean bean = (CourseDetailListResp.PeriodBean) item;
            // The period type picks the card shape. Type 0 is a flat row with a divider on the
            // gray background, 1 is the top of a card, 2 is the bottom, and any other value is a
            // middle piece; every card piece hides the divider.
            if (bean.type == 0) {
                holder.setGone(R.id.view_divider, false);
                holder.setBackgroundColor(R.id.fl_container, resolveColor(R.color.app_background_gray));
            } else {
                holder.setGone(R.id.view_divider, true);
                switch (bean.type) {
                    case 1: {
                        holder.setBackgroundResource(R.id.fl_container, R.drawable.bg_card_top_gray);
                        break;
                    }
                    case 2: {
                        holder.setBackgroundResource(R.id.fl_container, R.drawable.bg_card_bottom_gray);
                        break;
                    }
                    default: {
                        holder.setBackgroundResource(R.id.fl_container, R.drawable.bg_card_gray);
                    }
                }
            }
            holder.setText(R.id.tv_course_name, bean.index + ". " + nullToEmpty(bean.periodName));
            // The current period gets the play icon, in red when the app's user type is 1. Other
            // periods show the free icon if the course is bought or isFree is 1 or 2, and a lock
            // otherwise.
            if (currentPeriodId != null && currentPeriodId.equals(bean.id)) {
                holder.setImageResource(R.id.iv_play, NiujiApp.getApp().getUserType() == 1 ? R.drawable.ic_course_list_play_red
                        : R.drawable.ic_course_list_play);
            } else {
                holder.setImageResource(R.id.iv_play, courseBought || bean.isFree == 1 || bean.isFree == 2
                        ? R.drawable.ic_course_free : R.drawable.ic_course_locked);
            }
        } else if (item.getItemType() == 14) {
            CourseDetailListResp.DataBean bean = (CourseDetailListResp.DataBean) item;
            // Chapter numbers below 10 get a leading zero, so 3 shows as 03 and 12 stays 12,
            // before the number goes into the chapter-name format string.
            holder.setText(R.id.tv_title, formatString(R.string.course_detail_format_chapter_name,
                    (bean.chapterSerial < 10 ? "0" : "") + bean.chapterSerial, bean.chapterName));
        } else if (item.getItemType() == 11) {
            CourseDescBean.CourseDescTitleBean descBean = (CourseDescBean.CourseDescTitleBean) item;
            holder.setText(R.id.tv_title, nullToEmpty(descBean.getTitle()));
        }
    }

    /**
     * 设置课程是否已经购买
     */
    public void setCourseBought(boolean courseBought, boolean isNotify) {
        this.courseBought = courseBought;

        // With isNotify set, the adapter's own data list is passed back to setList to force every
        // row to rebind with the new icons. Without it, rows pick up the change only on their next
        // bind.
        if (isNotify) {
            setList(getData());
        }
    }

    /**
     * 设置当前期课程ID
     */
    public void setCurrentPeriod(String currentPeriodId) {
        // Returns early when the ID is unchanged (null to null, or equal strings) to skip a full
        // refresh. Any other change, including going back to null, updates the field and redraws
        // every row.
        if (this.currentPeriodId == null && currentPeriodId == null) {
            return;
        }

        if (this.currentPeriodId != null && this.currentPeriodId.equals(currentPeriodId)) {
            return;
        }

        this.currentPeriodId = currentPeriodId;

        notifyDataSetChanged();
    }
}
