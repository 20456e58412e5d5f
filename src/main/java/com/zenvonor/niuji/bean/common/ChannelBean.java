/*
 * Groups two row types for a multi-type list adapter. Each reports a fixed item type that selects
 * its row layout, and StudioBean carries the studio entries for its row.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.bean.response.DiscoverResp;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChannelBean {

    public static class ChannelHeaderBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            // Must differ from every other item type shown by the same adapter.
            return 603;
        }
    }

    public static class StudioBean implements Serializable, MultiItemEntity {
        private static final long serialVersionUID = -4787373669008748456L;

        public List<DiscoverResp.StudioInfoBean> data;

        @Override
        public int getItemType() {
            return 602;
        }
    }


}
