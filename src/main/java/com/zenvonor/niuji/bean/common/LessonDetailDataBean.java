/*
 * Sections of a lesson detail list: header, course description, course list, file list and footer.
 * Each is a list item with its own view type (11 or 13 to 16) plus the data that section shows.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.bean.response.MyLessonListResp;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LessonDetailDataBean {

    public static class HeaderBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 11;
        }

        public boolean showEmpty;
    }

    public static class CourseDescBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 13;
        }

        public String desc;

        public List<String> imgList;
    }

    public static class CourseListBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 14;
        }

        public List<MyLessonListResp.LiveDataBean> open;
    }

    public static class FileListBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 15;
        }

        public List<String> ware;

        /**
         * Defaults to false until a caller sets it.
         */
        public boolean isSigned;
    }

    public static class FooterBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 16;
        }

        /**
         * Paging values default to 0, so a footer built without setting them has equal current and
         * last page.
         */
        public int currentPage;

        public int lastPage;
    }
}
