/*
 * Picker entry for a customer source code. The raw code is kept for getType, and the text shown is
 * looked up from it in CustomerLabels.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.utils.CustomerLabels;

import com.contrarywind.interfaces.IPickerViewData;

public class CustomerSourceBean implements IPickerViewData {
    private String type;

    public CustomerSourceBean(String type) {
        this.type = type;
    }

    @Override
    public String getPickerViewText() {
        return CustomerLabels.getName(CustomerLabels.SOURCE_TYPE, type);
    }

    public String getType() {
        return type;
    }
}
