package com.zenvonor.niuji.bean.common;

import adapter.ListItem;

/**
 * Title row with no data; type 12 alone selects it.
 */
public class MainCommunityTitleBean implements ListItem {

    @Override
    public int getItemType() {
        return 12;
    }
}
