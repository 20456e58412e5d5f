package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.bean.response.MyLessonListResp;

import java.util.List;

import adapter.ListItem;

/**
 * Lesson detail rows with item types 11, 13, 14, 15 and 16; none here uses 12.
 */
public class LessonDetailDataBean {

    public static class HeaderBean implements ListItem {

        @Override
        public int getItemType() {
            return 11;
        }

        public boolean showEmpty;
    }

    public static class CourseDescBean implements ListItem {

        @Override
        public int getItemType() {
            return 13;
        }

        public String desc;

        public List<String> imgList;
    }

    public static class CourseListBean implements ListItem {

        @Override
        public int getItemType() {
            return 14;
        }

        public List<MyLessonListResp.LiveDataBean> open;
    }

    public static class FileListBean implements ListItem {

        @Override
        public int getItemType() {
            return 15;
        }

        public List<String> ware;

        /**
         * Defaults to false until set.
         */
        public boolean isSigned;
    }

    /**
     * Paging state for the footer; both values stay 0 until set.
     */
    public static class FooterBean implements ListItem {

        @Override
        public int getItemType() {
            return 16;
        }

        public int currentPage;

        public int lastPage;
    }
}
