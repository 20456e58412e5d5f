/*
 * Collects studio edits to be sent: the new logo address, name, introduction and the picked local
 * image.
 */
package com.zenvonor.niuji.bean.common;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * 上报的工作室信息
 */
public class StudioInfoSubmitBean {
    public String newLogoUrl; // 新的logo地址
    public String studioName; // 工作室名字
    public String studioNote; // 工作室介绍
    public LocalMedia localMedia; // 本地图片
}
