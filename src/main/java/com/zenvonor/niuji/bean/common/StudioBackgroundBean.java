/*
 * Holds a studio background's style and address as two public strings, set in the constructor and
 * changeable afterwards.
 */
package com.zenvonor.niuji.bean.common;

/**
 * 工作室背景
 */
public class StudioBackgroundBean {
    // 工作室背景类型
    public String backgroundStyle;
    // 工作室背景地址
    public String backgroundUrl;

    public StudioBackgroundBean(String backgroundStyle, String backgroundUrl) {
        this.backgroundStyle = backgroundStyle;
        this.backgroundUrl = backgroundUrl;
    }
}
