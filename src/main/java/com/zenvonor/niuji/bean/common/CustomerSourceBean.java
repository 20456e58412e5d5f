package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.utils.CustomerLabels;

import d0.a_2;

public class CustomerSourceBean implements a_2 {
    private String type;

    public CustomerSourceBean(String type) {
        this.type = type;
    }

    /**
     * Looks up the label with group key 2. CustomerStatusBean uses key 1.
     */
    @Override
    public String getPickerViewText() {
        return CustomerLabels.getName(2, type);
    }

    public String getType() {
        return type;
    }
}
