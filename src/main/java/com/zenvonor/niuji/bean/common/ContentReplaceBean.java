/*
 * Describes one replacement in a text: the source string, fixed at construction, plus a code, a
 * name and a replace index filled in later by setters. Until set, replaceIndex reads 0 and code
 * and name read null.
 */
package com.zenvonor.niuji.bean.common;

public class ContentReplaceBean {

    private final String sourceStr;

    private int replaceIndex;
    private String code;
    private String name;

    public ContentReplaceBean(String content) {
        this.sourceStr = content;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getReplaceIndex() {
        return replaceIndex;
    }

    public String getSourceStr() {
        return sourceStr;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReplaceIndex(int replaceIndex) {
        this.replaceIndex = replaceIndex;
    }
}
