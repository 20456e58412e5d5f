/*
 * Pairs a display name with an Android color resource id; both are fixed at construction and read
 * via getters.
 */
package com.zenvonor.niuji.bean.common;

import androidx.annotation.ColorRes;

public class FundManagerColorBean {

    public FundManagerColorBean(String name, @ColorRes int colorRes) {
        this.name = name;
        this.colorRes = colorRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    public String getName() {
        return name;
    }

    private final String name;

    private final int colorRes;

}
