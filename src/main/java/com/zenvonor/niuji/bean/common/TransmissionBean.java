/*
 * Pairs a source URL with the URL it is forwarded to, both changeable through setters.
 */
package com.zenvonor.niuji.bean.common;

/**
 * 转发实体
 */
public class TransmissionBean {
    private String old_url;// 原始url
    private String new_url;// 新的url

    /**
     * Only the old URL is set here; the new URL stays null until setNewUrl is called.
     */
    public TransmissionBean(String old_url) {
        this.old_url = old_url;
    }

    public String getNewUrl() {
        return new_url;
    }

    public String getOldUrl() {
        return old_url;
    }

    public void setNewUrl(String new_url) {
        this.new_url = new_url;
    }

    public void setOldUrl(String old_url) {
        this.old_url = old_url;
    }
}
