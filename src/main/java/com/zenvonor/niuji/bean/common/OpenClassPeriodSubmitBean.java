/*
 * Request bodies for class periods: AddBean describes a new period and EditBean changes or flags
 * an existing one, both filled only through their constructors and with no getters.
 */
package com.zenvonor.niuji.bean.common;

/**
 * 创建申请开课/展会时，添加开课时间
 * 保存、提交、复制开课时间
 */

public class OpenClassPeriodSubmitBean {

    /**
     * 添加
     */
    public static class AddBean {
        private String title, begin_at, end_at;

        public AddBean(String title, String begin_at, String end_at) {
            this.title = title;
            this.begin_at = begin_at;
            this.end_at = end_at;
        }
    }

    /**
     * 编辑
     */
    public static class EditBean {
        /**
         * The id picks the stored period to change; AddBean has none.
         */
        private String id, title, begin_at, end_at;
        private int is_delete;

        public EditBean(String id, String title, String begin_at, String end_at, int is_delete) {
            this.id = id;
            this.title = title;
            this.begin_at = begin_at;
            this.end_at = end_at;
            this.is_delete = is_delete;
        }
    }

}
