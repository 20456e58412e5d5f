/*
 * Holds an id and a content string, set once in the constructor and exposed by no getter or
 * setter.
 */
package com.zenvonor.niuji.bean.common;

import java.io.Serializable;

/**
 * 客户驾驶舱，点赞
 */

public class PostProductSubmitBean implements Serializable {

    private static final long serialVersionUID = -5663199221095815927L;//版本号

    private String id, content;

    public PostProductSubmitBean(String id, String content) {
        this.id = id;
        this.content = content;
    }
}
