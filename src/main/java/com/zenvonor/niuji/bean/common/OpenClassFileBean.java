/*
 * Pairs a local file waiting to be uploaded with the address returned for it; Serializable.
 */
package com.zenvonor.niuji.bean.common;

import java.io.File;
import java.io.Serializable;

/**
 * 记录需要上传的课件
 */

public class OpenClassFileBean implements Serializable {

    private static final long serialVersionUID = 4618148910848119730L;//版本号

    public File file;//待上传的文件
    public String uploadAddress;//返回的上传地址
}
