/*
 * Holds the result of an image upload as one img string at the top level.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

/**
 * 截取图片上传
 */
public class UploadArticleImgResp extends BaseResult {
    private static final long serialVersionUID = 5979401605525462665L;

    public String img;
}
