/*
 * Picker entry for a customer status code. The raw code is kept for getStatus, and the text shown
 * is looked up from it in CustomerLabels.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.utils.CustomerLabels;

import com.contrarywind.interfaces.IPickerViewData;

public class CustomerStatusBean implements IPickerViewData {
    private String status;

    public CustomerStatusBean(String status) {
        this.status = status;
    }

    @Override
    public String getPickerViewText() {
        return CustomerLabels.getName(CustomerLabels.STATUS_TYPE, status);
    }

    public String getStatus() {
        return status;
    }
}
