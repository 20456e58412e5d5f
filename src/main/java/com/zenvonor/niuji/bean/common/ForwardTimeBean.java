/*
 * Picker entries for choosing a forward time: a day entry labelled from its date, plus hour and
 * minute entries that append a unit character to their number.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.utils.DateUtils2;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.Date;

public class ForwardTimeBean implements IPickerViewData {

    @Override
    public String getPickerViewText() {
        // date must be set first; offset 0 gives the today label, 1 the tomorrow label, and any
        // other offset an M-d string.
        int dayState = DateUtils2.getDayRelativeToToday(date.getTime());
        if (dayState == 0) {
            return "今天";
        } else if (dayState == 1) {
            return "明天";
        } else {
            return DateUtils2.formatTime(date.getTime(), "M-d");
        }
    }

    public Date date;

    public static class HourBean implements IPickerViewData {

        @Override
        public String getPickerViewText() {
            return hour + "点";
        }

        public int hour;
    }

    public static class MinuteBean implements IPickerViewData {

        @Override
        public String getPickerViewText() {
            return minute + "分";
        }

        public int minute;


    }

}
