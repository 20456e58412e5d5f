/*
 * List item with no data that only reports view type 17 to a multi-type adapter.
 */
package com.zenvonor.niuji.bean.common;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EmptyDataBean implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 17;
    }

}
