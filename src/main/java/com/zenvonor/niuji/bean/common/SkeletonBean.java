package com.zenvonor.niuji.bean.common;

import adapter.ListItem;

/**
 * 骨架屏幕的bean
 */
public class SkeletonBean implements ListItem {
    // 类型
    private final int type;

    public SkeletonBean(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        // The item type is the value passed to the constructor, returned unchanged.
        return type;
    }
}
