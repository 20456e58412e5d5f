/*
 * Binds announcement rows into a load-more list through data binding and asks for the EMPTY_ONLY
 * empty mode. A static helper turns a timestamp into a year label that is dropped when it matches
 * the current year.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.AnnouncementResp;
import com.zenvonor.niuji.databinding.ItemAnnouncementBinding;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomBindingHolder;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.utils.DateUtils2;

import java.util.Calendar;

public class AnnouncementAdapter extends BaseLoadMoreAdapter<AnnouncementResp.AnnouncementBean, CustomBindingHolder<ItemAnnouncementBinding>> {
    public AnnouncementAdapter() {
        super(R.layout.item_announcement);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomBindingHolder<ItemAnnouncementBinding> holder, AnnouncementResp.AnnouncementBean item) {
        ItemAnnouncementBinding dataBinding = holder.getDataBinding();
        if (null != dataBinding) {
            dataBinding.setData(item);
            // Runs the pending bindings now, so a recycled row shows this item's values before it
            // is drawn rather than on the next frame.
            dataBinding.executePendingBindings();
        }
    }

    /**
     * Returns the year text only for a year other than the current one. Empty input, the current
     * year, or a formatted result that does not match all give null. For example, a time from last
     * year gives that year followed by 年, and a time from this year gives null.
     */
    public static String isCurrentYear(String time) {
        String year = null;

        if (!TextUtils.isEmpty(time)) {
            year = DateUtils2.formatTime(time, NiujiApp.getApp().getString(R.string.format_source_year), "yyyy年");
            Calendar ca = Calendar.getInstance();
            // Builds the current year in the same "yyyy年" pattern, so a plain string compare
            // decides the match.
            boolean isCurrentYear = (ca.get(Calendar.YEAR) + "年").equals(year);

            if (isCurrentYear) {
                year = null;
            }
        }

        return year;
    }
}
