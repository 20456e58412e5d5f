package com.zenvonor.niuji.bean.common;

import adapter.ListItem;

public class EmptyDataBean implements ListItem {

    @Override
    public int getItemType() {
        // Item type 17 marks this row as the empty-data placeholder.
        return 17;
    }

}
