/*
 * A placeholder row for a loading skeleton screen in a multi-type list.
 */
package com.zenvonor.niuji.bean.common;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 骨架屏幕的bean
 */
public class SkeletonBean implements MultiItemEntity {
    // 类型
    private final int type;

    public SkeletonBean(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        // The type given to the constructor is the row type, so one class can stand in for several
        // layouts.
        return type;
    }
}
