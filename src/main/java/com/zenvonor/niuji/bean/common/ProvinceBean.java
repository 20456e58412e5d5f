/*
 * A picker item for a region, with nested districts of the same type; the picker shows name, or
 * empty text when null.
 */
package com.zenvonor.niuji.bean.common;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省份
 */
public class ProvinceBean implements IPickerViewData {
    public String name;
    public List<ProvinceBean> districts;

    @Override
    public String getPickerViewText() {
        return name != null ? name : "";
    }
}
