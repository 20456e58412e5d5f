/*
 * Shows the open class's periods as a list. Each row shows the live time range, a 1-based row
 * number and the title. Its delete icon is registered as a child click so the parent can handle
 * removal.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.OpenClassPeriodResp;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;

import java.util.List;

public class OpenClassEditCourseAdapter extends CustomQuickAdapter<OpenClassPeriodResp.PeriodBean, CustomViewHolder> {

    public OpenClassEditCourseAdapter(List<OpenClassPeriodResp.PeriodBean> data) {
        super(R.layout.item_open_class_edit_course_child, data);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        // With EMPTY_ONLY, the subclass's createEmptyView supplies the add button when there are
        // no periods.
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, OpenClassPeriodResp.PeriodBean item) {
        // The row number is the data position plus one, so the third period shows "3". A null
        // formatted time or title shows as empty text.
        helper.setText(R.id.tv_time, "直播时间：" + nullToEmpty(DateUtils2.formatLiveTime(getContext(), item.liveBeginAt, item.liveEndAt)))
                .setText(R.id.tv_index, String.valueOf(getDataPosition(helper) + 1))
                .setText(R.id.tv_course_name, nullToEmpty(item.title));
    }
}
