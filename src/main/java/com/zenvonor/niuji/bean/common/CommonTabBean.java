package com.zenvonor.niuji.bean.common;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab that shows only a title.
 */
public class CommonTabBean implements CustomTabEntity {

    private final String title;

    public CommonTabBean(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    /**
     * 0 is no resource, so the tab has no icon.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
