/*
 * Pairs a photo's name with its uploaded url for submission; both are set once in the constructor.
 */
package com.zenvonor.niuji.bean.common;

import java.io.Serializable;

public class AuthSubmitPhotoBean implements Serializable {
    private static final long serialVersionUID = -3925468932874391500L;

    public String name;
    public String url;

    public AuthSubmitPhotoBean(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
