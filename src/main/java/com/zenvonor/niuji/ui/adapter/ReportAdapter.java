/*
 * Shows a paged report feed of date title rows (type 12) and report entries (type 13), each type
 * bound to its own layout. A title row shows 昨天 or 今天 for yesterday or today, otherwise a short
 * month-day date. An entry's card shape comes from its style value, and it shows weekly or monthly
 * work and plans depending on its type.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.response.ReportListResp;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiItemLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;
import java.util.List;

public class ReportAdapter extends BaseMultiItemLoadMoreAdapter<MultiItemEntity, CustomViewHolder> {

    public ReportAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(12, R.layout.item_title_report);
        addItemType(13, R.layout.item_report);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, MultiItemEntity item) {
        // Only type 12 is checked; every other item is cast to the report detail bean, so the data
        // list must hold only these two bean kinds.
        if (item.getItemType() == 12) {
            ReportListResp.ReportBean reportBean = (ReportListResp.ReportBean) item;
            // When the time string does not parse, date is null and the raw string is shown
            // unchanged; otherwise -1 and 0 days from today become 昨天 and 今天, and any other day is
            // shown as "M-d", for example 3-7.
            Date date = DateUtils2.parseTime(reportBean.time, resolveString(R.string.format_source_date_time));
            String result = reportBean.time;
            if (date != null) {
                int relativeToToday = DateUtils2.getDayRelativeToToday(date.getTime());
                if (relativeToToday == -1) {
                    result = "昨天";
                } else if (relativeToToday == 0) {
                    result = "今天";
                } else {
                    result = DateUtils2.formatTime(date.getTime(), "M-d");
                }
            }
            helper.setText(R.id.tv_date, nullToEmpty(result));
        } else {
            ReportListResp.ReportDetailBean detailBean = (ReportListResp.ReportDetailBean) item;
            // Style 1 is the top of a card with a divider, 2 the bottom without one, 3 a
            // single-entry card, and any other value a white middle row with a divider.
            if (detailBean.style == 1) {
                helper.setBackgroundResource(R.id.ll_content, R.drawable.bg_card_top)
                        .setVisible(R.id.view_divider, true);
            } else if (detailBean.style == 2) {
                helper.setBackgroundResource(R.id.ll_content, R.drawable.bg_card_bottom)
                        .setVisible(R.id.view_divider, false);
            } else if (detailBean.style == 3) {
                helper.setBackgroundResource(R.id.ll_content, R.drawable.bg_card)
                        .setVisible(R.id.view_divider, false);
            } else {
                helper.setBackgroundColor(R.id.ll_content, resolveColor(R.color.app_color_white))
                        .setVisible(R.id.view_divider, true);
            }
            helper.loadImage(R.id.sdv_community_avatar, nullToEmpty(detailBean.avatar), resolveDimensionPixelSize(R.dimen.main_community_avatar_size), resolveDimensionPixelSize(R.dimen.main_community_avatar_size))
                    .setText(R.id.tv_community_name, nullToEmpty(detailBean.name))
                    .setText(R.id.tv_community_time, nullToEmpty(DateUtils2.formatTime(detailBean.createAt, resolveString(R.string.format_source_date_time), "HH:mm")));
            // Only the week filter type uses the week fields; any other type shows the month and
            // next-month fields under monthly labels.
            if (detailBean.type == PickerDataBean.FILTER_TYPE_REPORT_WEEK) {
                helper.setText(R.id.report_type, "本周工作：")
                        .setText(R.id.report_content, nullToEmpty(detailBean.week))
                        .setText(R.id.report_type_next, "下周计划：")
                        .setText(R.id.report_content_next, nullToEmpty(detailBean.nextWeek));
            } else {
                helper.setText(R.id.report_type, "本月工作：")
                        .setText(R.id.report_content, nullToEmpty(detailBean.month))
                        .setText(R.id.report_type_next, "下月计划：")
                        .setText(R.id.report_content_next, nullToEmpty(detailBean.nextMonth));
            }
        }
    }
}
