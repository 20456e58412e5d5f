/*
 * Binds the user's signed-up live courses in a paged list. Each row shows cover, lesson counts,
 * price, sign-up count, the next session's time and title, an online/offline tag, and the start
 * button label. The bottom area is either hidden, when the course has no liveData, or filled
 * according to liveData.status. Taps on fl_bottom reach the child-click listener.
 */
package com.zenvonor.niuji.ui.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.response.MyLessonListResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.TextHelper;

public class MyLessonAdapter extends BaseLoadMoreAdapter<MyLessonListResp.SignedLiveBean, CustomViewHolder> {

    public MyLessonAdapter() {
        super(R.layout.item_my_lesson);
        addChildClickViewIds(R.id.fl_bottom);
    }


    /**
     * Builds a local-resource URI from the drawable id and lets Fresco autoplay it as an
     * animation. It is called only for status 1.
     */
    private void showLivingAnim(SimpleDraweeView sdvAnim) {
        Uri uri = new Uri.Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                .path(String.valueOf(R.drawable.living_anim_red))
                .build();
        sdvAnim.setController(Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build());
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, MyLessonListResp.SignedLiveBean item) {

        // 上课时间
        String liveTime;
        // Unlike liveTime, this always gets a non-null value, defaulting to an empty string, so it
        // can be concatenated directly.
        String liveTitle;

        MyLessonListResp.LiveDataBean liveData = item.liveData;
        // Without a begin time, liveTime stays null. The time text then becomes an empty string, a
        // space, then liveTitle.
        if (liveData != null && liveData.liveBeginAt != null) {
            liveTime = DateUtils2.formatLiveTime(getContext(), item.liveData.liveBeginAt);
        } else {
            liveTime = null;
        }

        if (liveData != null && liveData.title != null) {
            liveTitle = liveData.title;
        } else {
            liveTitle = "";
        }

        // Uses courseCoverSize when it is non-empty and falls back to courseCover otherwise; a
        // null result is turned into an empty URL below.
        String cover = !TextUtils.isEmpty(item.courseCoverSize) ? item.courseCoverSize : item.courseCover;
        // 课程封面、课次数目、课程名称、课程价格、报名人数
        BaseViewHolder baseViewHolder = holder.loadImage(R.id.sdv_cover,
                nullToEmpty(cover),
                resolveDimensionPixelSize(R.dimen.edit_visiting_card_choose_image_width),
                resolveDimensionPixelSize(R.dimen.edit_visiting_card_choose_image_width))
                .setText(R.id.tv_desc, formatString(R.string.my_lesson_format_live_count, item.livedCount, item.openClassNum))
                .setText(R.id.tv_title, nullToEmpty(item.courseName))
                .setText(R.id.tv_price, item.coursePrice > 0 ? TextHelper.asCurrencyWithUnit(item.coursePrice) : "免费")
                .setText(R.id.tv_num, formatString(R.string.my_lesson_format_signed_num, TextHelper.formatNum(item.signUpCount)))
                .setText(R.id.tv_time, nullToEmpty(liveTime) + " " + liveTitle)
                .setText(R.id.tv_title_tag, item.openType == PickerDataBean.FILTER_TYPE_OPEN_CLASS_OFFLINE ? "线下" : "线上");

        MyLessonListResp.LiveDataBean liveData1 = item.liveData;
        // Only status 1 or 4 gives 继续直播. Any other status, or a null liveData, gives 开始直播. For
        // status 2 the button is hidden anyway further down.
        baseViewHolder.setText(R.id.tv_start, liveData1 != null && (liveData1.status == 1 || liveData1.status == 4) ? "继续直播" : "开始直播");

        TextView tvTitleTag = holder.getView(R.id.tv_title_tag);
        // Uses the same offline check as the tag text above, so the text and colour always match.
        tvTitleTag.setBackgroundTintList(resolveColorStateList(item.openType == PickerDataBean.FILTER_TYPE_OPEN_CLASS_OFFLINE ? R.color.color_my_lesson_offline_tag : R.color.color_kwai_share_brown));

        // With liveData present, the bottom area is shown and the start button is hidden only for
        // status 2. Without liveData, the whole bottom area is hidden and the status switch is
        // skipped.
        if (item.liveData != null) {
            // 有课次数据
            holder.setGone(R.id.fl_bottom, false)
                    .setGone(R.id.tv_start, item.liveData.status == 2);
            MyLessonListResp.LiveDataBean liveData2 = item.liveData;
            // 状态 0 待直播，1 直播中，2 已完成，3 已超时，4 暂停直播
            switch (liveData2.status) {
                case 0:
                case 5: {
                    String timeTag = "待直播";
                    // An empty begin time skips the isToStart check and uses the waiting colours
                    // with the 待直播 text.
                    if (TextUtils.isEmpty(liveData2.liveBeginAt)) {
                        holder.setBackgroundTintList(R.id.tv_time_tag, resolveColorStateList(R.color.color_my_lesson_waiting))
                                .setTextColor(R.id.tv_time_tag, resolveColor(R.color.color_blue));
                    } else {
                        // isToStart chooses between the 即将开始 and 待直播 looks; the tint, text colour
                        // and tag text change together.
                        boolean toStart = DateUtils2.isToStart(getContext(), item.liveData.liveBeginAt);
                        if (toStart) {
                            // 即将开始
                            holder.setBackgroundTintList(R.id.tv_time_tag, resolveColorStateList(R.color.color_my_lesson_to_begin))
                                    .setTextColor(R.id.tv_time_tag, resolveColor(R.color.color_brown));
                            timeTag = "即将开始";
                        } else {
                            // 待直播
                            holder.setBackgroundTintList(R.id.tv_time_tag, resolveColorStateList(R.color.color_my_lesson_waiting))
                                    .setTextColor(R.id.tv_time_tag, resolveColor(R.color.color_blue));
                        }
                    }
                    holder.setGone(R.id.ll_living, true)
                            .setGone(R.id.tv_time_tag, false)
                            .setText(R.id.tv_time_tag, timeTag);
                    break;
                }
                // While live, the time tag is hidden and the living row with its animation is
                // shown. The animation controller is rebuilt on every bind.
                case 1: {
                    holder.setGone(R.id.ll_living, false)
                            .setGone(R.id.tv_time_tag, true)
                            .setGone(R.id.sdv_anim, false)
                            .setText(R.id.tv_living, "直播中");
                    showLivingAnim(holder.getView(R.id.sdv_anim));
                    break;
                }
                case 2: {
                    holder.setBackgroundTintList(R.id.tv_time_tag, resolveColorStateList(R.color.color_my_lesson_finished))
                            .setTextColor(R.id.tv_time_tag, resolveColor(R.color.color_sub_text_secondary));
                    holder.setGone(R.id.ll_living, true)
                            .setGone(R.id.tv_time_tag, false)
                            .setText(R.id.tv_time_tag, "已完成");
                    break;
                }
                case 3: {
                    holder.setBackgroundTintList(R.id.tv_time_tag, resolveColorStateList(R.color.color_my_lesson_over_time))
                            .setTextColor(R.id.tv_time_tag, resolveColor(R.color.color_red));
                    holder.setGone(R.id.ll_living, true)
                            .setGone(R.id.tv_time_tag, false)
                            .setText(R.id.tv_time_tag, "已超时");
                    break;
                }
                // Paused uses the living row like status 1, but hides the animation view and
                // changes the text.
                case 4: {
                    holder.setGone(R.id.ll_living, false)
                            .setGone(R.id.tv_time_tag, true)
                            .setGone(R.id.sdv_anim, true)
                            .setText(R.id.tv_living, "暂停直播");
                    break;
                }
                default: {
                    holder.setGone(R.id.ll_living, true)
                            .setGone(R.id.tv_time_tag, true);
                    break;
                }
            }
        } else {
            // 没课次
            holder.setGone(R.id.fl_bottom, true);
        }
    }
}
