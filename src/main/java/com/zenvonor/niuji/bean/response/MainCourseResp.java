/*
 * Holds course categories in data, each a CourseTypeBean with an id, a name and a list of
 * CourseListResp.CourseBean.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MainCourseResp extends BaseResult implements MultiItemEntity {
    private static final long serialVersionUID = -2457772107250935032L;
    /**
     * 是	array	返回数据
     */
    public List<CourseTypeBean> data;

    /**
     * The whole response is itself a multi-item entry with the fixed type 24, so it can sit as one
     * row in a multi-type adapter list.
     */
    @Override
    public int getItemType() {
        return 24;
    }

    public static class CourseTypeBean implements Serializable {

        private static final long serialVersionUID = 4815886255173618568L;
        /**
         * 否	int	课程类型id
         */
        public int id;
        /**
         * 否	string	课程类型名称
         */
        public String name;
        /**
         * 否	array	课程列表
         */
        public List<CourseListResp.CourseBean> list;
    }
}
