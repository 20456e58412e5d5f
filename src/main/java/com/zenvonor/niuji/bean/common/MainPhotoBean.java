/*
 * Photo list item holding an image URL and a count of further photos; that count picks its view
 * type.
 */
package com.zenvonor.niuji.bean.common;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MainPhotoBean implements MultiItemEntity {

    public MainPhotoBean(String imgUrl, int moreNum) {
        this.imgUrl = imgUrl;
        this.moreNum = moreNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    private String imgUrl;

    private int moreNum;

    @Override
    public int getItemType() {
        // A positive count gives view type 14, e.g. moreNum 3; zero or negative gives 13.
        return moreNum > 0 ? 14 : 13;
    }

    public int getMoreNum() {
        return moreNum;
    }
}
