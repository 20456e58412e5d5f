/*
 * Data-less list item that only reports view type 12 to a multi-type adapter.
 */
package com.zenvonor.niuji.bean.common;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MainCommunityTitleBean implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 12;
    }
}
