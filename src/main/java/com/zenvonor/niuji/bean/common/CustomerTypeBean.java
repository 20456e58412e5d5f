package com.zenvonor.niuji.bean.common;

import d0.a_2;

@Deprecated
public class CustomerTypeBean implements a_2 {

    public String type;

    /**
     * type must not be null. Only "2" gives 企业客户, and any other value gives 个人客户.
     */
    @Override
    public String getPickerViewText() {
        return type.equals("2") ? "企业客户" : "个人客户";
    }
}
