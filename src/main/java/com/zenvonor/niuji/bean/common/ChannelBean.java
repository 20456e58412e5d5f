package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.bean.response.DiscoverResp;

import java.io.Serializable;
import java.util.List;

import x1.a_2;

public class ChannelBean {

    /**
     * Header and studio rows return 603 and 602. Each row class keeps its own distinct item type
     * value.
     */
    public static class ChannelHeaderBean implements a_2 {

        @Override
        public int getItemType() {
            return 603;
        }
    }

    public static class StudioBean implements Serializable, a_2 {
        private static final long serialVersionUID = -4787373669008748456L;

        public List<DiscoverResp.StudioInfoBean> data;

        @Override
        public int getItemType() {
            return 602;
        }
    }


}
