package com.zenvonor.niuji.bean.common;

import picker.PickerItem;

/**
 * Picker entry whose shown text is fixed at construction.
 */
public class EditCustomerPickerBean implements PickerItem {

    public EditCustomerPickerBean(String text) {
        this.text = text;
    }

    private final String text;

    @Override
    public String getPickerViewText() {
        return text;
    }
}
