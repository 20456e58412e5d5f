/*
 * List items for a fund home page: tools, hot funds, courses and fund managers. Each reports a
 * view type of 612, 631, 632 or 633 and holds the list that section shows.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.bean.response.FundManagerListResp;
import com.zenvonor.niuji.bean.response.FundToolsDetailResp;
import com.zenvonor.niuji.bean.response.HotPlateResp;
import com.zenvonor.niuji.bean.response.NewMainCourseResp;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewFundBean {

    public static class ToolsBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 612;
        }

        public List<FundToolsDetailResp.FundToolsBean> tools;

    }

    public static class CourseBean implements MultiItemEntity {
        @Override
        public int getItemType() {
            return 632;
        }

        public List<NewMainCourseResp.CourseInfo> data;
    }

    public static class HotBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 631;
        }

        public List<HotPlateResp.FundData> data;

    }

    public static class ManagerBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 633;
        }

        public List<FundManagerListResp.FundManagerBean> data;

        /**
         * rankType and lastPage default to 0 until set; the manager row carries them beside its
         * list.
         */
        public int rankType;

        public int lastPage;
    }
}
