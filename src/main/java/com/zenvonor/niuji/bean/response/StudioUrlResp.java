/*
 * Holds a single url string at the top level of the result, with no nested bean.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

/**
 * 获取轮播图片的地址
 */
@Deprecated
public class StudioUrlResp extends BaseResult {
    private static final long serialVersionUID = -1825266329682178503L;

    public String url; //轮播图片的地址
}
