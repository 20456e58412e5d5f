/*
 * Wraps one fixed string so a picker view can display it; getPickerViewText returns it unchanged.
 */
package com.zenvonor.niuji.bean.common;

import com.contrarywind.interfaces.IPickerViewData;

public class EditCustomerPickerBean implements IPickerViewData {

    public EditCustomerPickerBean(String text) {
        this.text = text;
    }

    private final String text;

    @Override
    public String getPickerViewText() {
        return text;
    }
}
