/*
 * Two list items for a multi-type adapter: one holds fund tool entries as view type 21, and one
 * holds courses as view type 24.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.FundToolsDetailResp;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FundDataBean {

    public static class ToolsBean implements MultiItemEntity{
        public List<FundToolsDetailResp.FundToolsBean> tools;

        @Override
        public int getItemType() {
            // Same view type as MainAdviserDataBean.MainToolsBean, so one adapter cannot tell the
            // two apart by type.
            return 21;
        }
    }

    public static class CourseBean implements MultiItemEntity{
        public List<CourseListResp.CourseBean> course;

        @Override
        public int getItemType() {
            return 24;
        }
    }
}
