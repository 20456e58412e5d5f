/*
 * A named group of tools, holding its group name and its list of tool entries.
 */
package com.zenvonor.niuji.bean.common;

import java.util.List;

/**
 * 工具分组实体
 */
public class ToolsListBean {
    private String groupName;
    private List<ToolsBean> data;

    public ToolsListBean(String groupName, List<ToolsBean> data) {
        this.groupName = groupName;
        // The list is kept as passed, so later changes the caller makes to it are seen here.
        this.data = data;
    }

    public List<ToolsBean> getData() {
        return data;
    }

    public String getGroupName() {
        return groupName;
    }
}
