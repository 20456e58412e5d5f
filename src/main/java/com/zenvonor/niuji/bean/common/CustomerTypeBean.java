/*
 * Deprecated picker entry mapping a type code to a customer label: "2" shows the enterprise label,
 * and any other value shows the personal one.
 */
package com.zenvonor.niuji.bean.common;

import com.contrarywind.interfaces.IPickerViewData;

@Deprecated
public class CustomerTypeBean implements IPickerViewData {

    public String type;

    @Override
    public String getPickerViewText() {
        // A null type throws NullPointerException here.
        return type.equals("2") ? "企业客户" : "个人客户";
    }
}
