/*
 * Groups analysis beans under one timestamp string and turns that timestamp into a short day
 * label. isSameDay lets callers test whether a new date belongs to this group by comparing it with
 * the first stored bean.
 */
package com.zenvonor.niuji.bean.common;

import android.content.Context;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CustomerAnalyseResp;
import com.zenvonor.niuji.utils.DateUtils2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ForwardBean {

    public ForwardBean(String forwardTime) {
        updateAt = forwardTime;
    }

    private List<CustomerAnalyseResp.AnalyseBean> mList = new ArrayList<>();

    private final String updateAt;

    public void add(CustomerAnalyseResp.AnalyseBean bean) {
        mList.add(bean);
    }

    public void addAll(List<CustomerAnalyseResp.AnalyseBean> list) {
        mList.addAll(list);
    }

    public List<CustomerAnalyseResp.AnalyseBean> getData() {
        return mList;
    }

    /**
     * Returns the today label for offset 0, the yesterday label for offset -1, or a month-day
     * string from pattern M-d otherwise. When parsing updateAt gives no date, it returns null.
     */
    public String getDateStr(Context context) {
        Date date = DateUtils2.parseTime(updateAt, context.getString(R.string.format_source_date_time));

        if (date != null) {
            int dayState = DateUtils2.getDayRelativeToToday(date.getTime());

            if (dayState == 0) {
                return "今天";
            } else if (dayState == -1) {
                return "昨天";
            } else {
                return DateUtils2.formatTime(date.getTime(), "M-d");
            }
        }

        return null;
    }

    public boolean isSameDay(Context context, String date) {
        String s = DateUtils2.formatTime(date, context.getString(R.string.format_source_date_time), context.getString(R.string.format_pattern_date));
        // Reads the first stored bean, so at least one bean must have been added or get(0) throws.
        // Both sides are reduced to the date pattern, and a null s yields false.
        String t = DateUtils2.formatTime(mList.get(0).updateAt, context.getString(R.string.format_source_date_time), context.getString(R.string.format_pattern_date));

        return s != null && s.equals(t);
    }
}
