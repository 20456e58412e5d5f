/*
 * List item of view type 42 holding a list of tool strings given at construction.
 */
package com.zenvonor.niuji.bean.common;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MainUserTopBean implements MultiItemEntity {

    public MainUserTopBean(List<String> toolsList) {
        // Stores the caller's list itself, so later changes by the caller show here.
        this.toolsList = toolsList;
    }

    public List<String> getToolsList() {
        return toolsList;
    }

    private final List<String> toolsList;

    @Override
    public int getItemType() {
        return 42;
    }
}
