/*
 * Offers a fixed set of durations in minutes for a picker, labelled in minutes below an hour and
 * in whole hours from an hour up.
 */
package com.zenvonor.niuji.bean.common;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class DailyLengthBean implements IPickerViewData {

    public static List<DailyLengthBean> createLengthList() {
        List<DailyLengthBean> beanList = new ArrayList<>();
        beanList.add(new DailyLengthBean(30));
        beanList.add(new DailyLengthBean(60));
        beanList.add(new DailyLengthBean(120));
        beanList.add(new DailyLengthBean(3 * 60));
        return beanList;
    }

    private final int length;

    /**
     * Private, so only the values from createLengthList exist: 30, 60, 120 and 180.
     */
    private DailyLengthBean(int i) {
        length = i;
    }

    public int getLength() {
        return length;
    }

    @Override
    public String getPickerViewText() {
        // Uses integer division, so 60 shows as 1 hour, 120 as 2 hours and 180 as 3 hours.
        if (length < 60)
            return length + "分钟";
        else
            return length / 60 + "小时";
    }
}
