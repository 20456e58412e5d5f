/*
 * Renders a list of live lessons, one row per LiveDataBean, with a numbered title, a formatted
 * time range, a status tag and a start button registered for child clicks. convert picks the row's
 * look from item.status. Rows are recycled, so each status branch resets the visibility of the
 * tag, the live label and the animation view itself. The first data row gets the card-top
 * background and, when showOffline was passed to the constructor, the offline marker. The empty
 * view reuses that same top background.
 */
package com.zenvonor.niuji.ui.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.MyLessonListResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;

public class LiveDetailAdapter extends BaseLoadMoreAdapter<MyLessonListResp.LiveDataBean, CustomViewHolder> {

    /**
     * Fixed at construction. It only affects the offline marker on the first data row in convert.
     */
    private boolean showOffline;

    public LiveDetailAdapter(boolean showOffline) {
        super(R.layout.item_live_detail);
        // Registers the start button for child-click callbacks, so taps on it are reported
        // separately from the row.
        addChildClickViewIds(R.id.tv_start);
        this.showOffline = showOffline;
    }

    @Override
    public View createEmptyView() {
        // Inflated against the RecyclerView's parent without attaching, so its layout params
        // resolve. The card-top background matches the first row's, so an empty list still looks
        // like the top of the card.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, (ViewGroup) getRecyclerView().getParent(), false);
        emptyView.findViewById(R.id.container_empty).setBackgroundResource(R.drawable.bg_card_top);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无课时数据");
        return emptyView;
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.HEADER;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, MyLessonListResp.LiveDataBean item) {
        // Status 2 sets the start button's gone flag. Statuses 1 and 4 label the button with the
        // continue text; every other status uses the start text.
        holder.setText(R.id.tv_time, nullToEmpty(DateUtils2.formatLiveTime(getContext(), item.liveBeginAt, item.liveEndAt)))
                .setBackgroundResource(R.id.ll_content, getDataPosition(holder) == 0 ? R.drawable.bg_card_top : R.color.app_color_white)
                .setGone(R.id.tv_start, item.status == 2)
                .setText(R.id.tv_start, (item.status == 1 || item.status == 4) ? "继续直播" : "开始直播");
        // The offline marker is shown only when showOffline is true and the row is at data
        // position 0.
        holder.setGone(R.id.tv_offline, !showOffline || getDataPosition(holder) != 0);

        String statusName;
        // Statuses 0 and 5 share the waiting style, 1 is live, 2 finished, 3 overtime and 4
        // paused. Any other value keeps the tag visible with empty text.
        switch (item.status) {
            case 0:
            case 5:
                holder.setGone(R.id.tv_time_tag, false).setGone(R.id.tv_living, true).setGone(R.id.sdv_anim, true);
                statusName = "待直播";
                if (!TextUtils.isEmpty(item.liveBeginAt)) {
                    // isToStart chooses between the about-to-start tag (brown text) and the plain
                    // waiting tag (blue text). An empty begin time skips the check and uses the
                    // blue style.
                    if (DateUtils2.isToStart(getContext(), item.liveBeginAt)) {
                        holder.setBackgroundTintList(R.id.tv_time_tag, resolveColorStateList(R.color.color_my_lesson_to_begin))
                                .setTextColor(R.id.tv_time_tag, resolveColor(R.color.color_brown));
                        statusName = "即将开始";
                    } else {
                        holder.setBackgroundTintList(R.id.tv_time_tag, resolveColorStateList(R.color.color_my_lesson_waiting))
                                .setTextColor(R.id.tv_time_tag, resolveColor(R.color.color_blue));
                    }
                } else {
                    holder.setBackgroundTintList(R.id.tv_time_tag, resolveColorStateList(R.color.color_my_lesson_waiting))
                            .setTextColor(R.id.tv_time_tag, resolveColor(R.color.color_blue));
                }
                break;
            case 1:
                statusName = "直播中";
                holder.setGone(R.id.tv_time_tag, true).setGone(R.id.tv_living, false).setText(R.id.tv_living, statusName);
                // Made visible explicitly because the other branches hide this view, and the
                // holder may be recycled from one of them.
                SimpleDraweeView animView = holder.getView(R.id.sdv_anim);
                animView.setVisibility(View.VISIBLE);
                playLivingAnim(animView);
                break;
            case 2:
                statusName = "已完成";
                holder.setBackgroundTintList(R.id.tv_time_tag, resolveColorStateList(R.color.color_my_lesson_finished))
                        .setTextColor(R.id.tv_time_tag, resolveColor(R.color.color_sub_text_secondary))
                        .setGone(R.id.tv_time_tag, false).setGone(R.id.tv_living, true).setGone(R.id.sdv_anim, true);
                break;
            case 3:
                statusName = "已超时";
                holder.setBackgroundTintList(R.id.tv_time_tag, resolveColorStateList(R.color.color_my_lesson_over_time))
                        .setTextColor(R.id.tv_time_tag, resolveColor(R.color.color_red)).setGone(R.id.tv_time_tag, false)
                        .setGone(R.id.tv_living, true).setGone(R.id.sdv_anim, true);
                break;
            case 4:
                statusName = "暂停直播";
                // Paused reuses the live label with its own text but keeps the animation hidden.
                holder.setGone(R.id.tv_time_tag, true).setGone(R.id.tv_living, false).setGone(R.id.sdv_anim, true)
                        .setText(R.id.tv_living, statusName);
                break;
            default:
                holder.setGone(R.id.tv_time_tag, false).setGone(R.id.tv_living, true).setGone(R.id.sdv_anim, true);
                statusName = "";
                break;
        }

        // Row numbers are 1-based and padded to two digits below ten: position 4 shows 05,
        // position 9 shows 10 and position 99 shows 100.
        int position = getDataPosition(holder);
        holder.setText(R.id.tv_order, (position + 1 < 10 ? "0" : "") + (position + 1))
                .setText(R.id.tv_title, nullToEmpty(item.title))
                .setText(R.id.tv_time_tag, nullToEmpty(statusName));
    }

    /**
     * 直播动画
     */
    private void playLivingAnim(SimpleDraweeView simpleDraweeView) {
        // Builds a res-scheme URI whose path is the drawable's resource id, which Fresco resolves
        // to the bundled animation. Auto-play starts it once it is loaded. A new controller is set
        // on every bind of a live row.
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.living_anim_red))
                .build();
        DraweeController draweeController =
                Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();
        simpleDraweeView.setController(draweeController);
    }
}
