package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.bean.response.HomeResp;
import com.zenvonor.niuji.bean.response.StudioDynamicResp;

import java.util.List;

import adapter.ListItem;

/**
 * Adviser home rows with item types 21, 22, 23 and 25.
 */
public class MainAdviserDataBean {

    /**
     * Shares item type 21 with FundDataBean.ToolsBean but holds a different list type.
     */
    public static class MainToolsBean implements ListItem {
        public List<ToolsBean> tools;

        @Override
        public int getItemType() {
            return 21;
        }
    }

    public static class DailyBean implements ListItem {
        public String daily;

        @Override
        public int getItemType() {
            return 22;
        }
    }

    public static class HotFundBean implements ListItem {
        public List<HomeResp.HotFundBean> hot;

        @Override
        public int getItemType() {
            return 23;
        }
    }

    public static class StudioBean implements ListItem {
        public List<StudioDynamicResp.StudioDynamicBean> dynamic;

        @Override
        public int getItemType() {
            return 25;
        }
    }
}
