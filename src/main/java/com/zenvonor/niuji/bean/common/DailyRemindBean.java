/*
 * Offers a fixed set of reminder lead times in minutes for a picker: 0, 5, 15, 60 and 1440.
 * createLengthList, getPickerViewText and isSupportLength each spell out the same five values, so
 * adding a value means updating all three.
 */
package com.zenvonor.niuji.bean.common;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class DailyRemindBean implements IPickerViewData {

    private final int remindBefore;

    public static List<DailyRemindBean> createLengthList() {
        List<DailyRemindBean> beanList = new ArrayList<>();
        beanList.add(new DailyRemindBean(0));
        beanList.add(new DailyRemindBean(5));
        beanList.add(new DailyRemindBean(15));
        beanList.add(new DailyRemindBean(60));
        beanList.add(new DailyRemindBean(24 * 60));
        return beanList;
    }

    /**
     * Fifteen is one of the five listed values, so the default also passes isSupportLength.
     */
    public static final int DEFAULT_LENGTH = 15;

    private DailyRemindBean(int i) {
        remindBefore = i;
    }

    @Override
    public String getPickerViewText() {
        // Any value other than 0, 5, 15 or 60 falls through to the one-day label. Only 1440 can
        // reach that branch, because the constructor is private.
        if (remindBefore == 0)
            return "日程开始时";
        else if (remindBefore == 5)
            return "5分钟前";
        else if (remindBefore == 15)
            return "15分钟前";
        else if (remindBefore == 60)
            return "1小时前";
        else
            return "1天前";
    }

    public int getRemindBefore() {
        return remindBefore;
    }

    public static boolean isSupportLength(int i) {
        return i == 0 || i == 5 || i == 15 || i == 60 || i == 24 * 60;
    }
}
