package com.zenvonor.niuji.bean.common;

import picker.PickerViewItem;

import java.util.List;

/**
 * 省份
 */
public class ProvinceBean implements PickerViewItem {
    public String name;
    public List<ProvinceBean> districts;

    @Override
    public String getPickerViewText() {
        // A null name is shown as an empty string, so the picker never receives null.
        return name != null ? name : "";
    }
}
