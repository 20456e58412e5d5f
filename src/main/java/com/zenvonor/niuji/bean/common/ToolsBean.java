/*
 * One tool entry with an id, a name and whether it can be used, all fixed at construction.
 */
package com.zenvonor.niuji.bean.common;

/**
 * 工具实体
 */
public class ToolsBean {
    private int toolId;// 工具id
    private String name;
    /**
     * Read through isUseAble; it cannot be changed after construction.
     */
    private boolean useAble;

    public ToolsBean(int toolId, String name, boolean useAble) {
        this.toolId = toolId;
        this.name = name;
        this.useAble = useAble;
    }

    public String getName() {
        return name;
    }

    public int getToolId() {
        return toolId;
    }

    public boolean isUseAble() {
        return useAble;
    }
}
