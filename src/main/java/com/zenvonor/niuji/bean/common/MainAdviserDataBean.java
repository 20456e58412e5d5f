/*
 * List items for an adviser home page: tools, a daily text, hot funds and studio dynamics, each
 * reporting view type 21, 22, 23 or 25.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.bean.response.HomeResp;
import com.zenvonor.niuji.bean.response.StudioDynamicResp;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MainAdviserDataBean {

    public static class MainToolsBean implements MultiItemEntity {
        public List<ToolsBean> tools;

        @Override
        public int getItemType() {
            // Same value as FundDataBean.ToolsBean, so an adapter mapping both sees one type.
            return 21;
        }
    }

    public static class DailyBean implements MultiItemEntity {
        public String daily;

        @Override
        public int getItemType() {
            return 22;
        }
    }

    public static class HotFundBean implements MultiItemEntity {
        public List<HomeResp.HotFundBean> hot;

        @Override
        public int getItemType() {
            return 23;
        }
    }

    public static class StudioBean implements MultiItemEntity {
        public List<StudioDynamicResp.StudioDynamicBean> dynamic;

        @Override
        public int getItemType() {
            return 25;
        }
    }
}
