/*
 * Row types for a share list: subtitle, top, normal, large and divider rows, each reporting its
 * own view type so a multi-type adapter picks the layout. Rows hold texts and an image resource id
 * given at construction; the divider holds nothing.
 */
package com.zenvonor.niuji.bean.common;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class KwaiShareBean {

    public static class SubtitleBean implements MultiItemEntity {

        public SubtitleBean(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }

        public String title;

        public String desc;

        @Override
        public int getItemType() {
            return 11;
        }
    }

    public static class TopBean implements MultiItemEntity {

        /**
         * Only row type with a second description, desc2.
         */
        public TopBean(String subtitle, String desc, String desc2, int imgResId) {
            this.subtitle = subtitle;
            this.desc = desc;
            this.desc2 = desc2;
            this.imgResId = imgResId;
        }

        public String subtitle;

        public String desc;

        public String desc2;

        public int imgResId;

        @Override
        public int getItemType() {
            return 12;
        }
    }

    /**
     * Has no fields, so every instance renders the same; it only marks a place in the list.
     */
    public static class DividerBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 16;
        }
    }

    public static class NormalBean implements MultiItemEntity {

        public NormalBean(String subtitle, String desc, int imgResId) {
            this.subtitle = subtitle;
            this.desc = desc;
            this.imgResId = imgResId;
        }

        public String subtitle;

        public String desc;

        public int imgResId;

        @Override
        public int getItemType() {
            return 13;
        }
    }

    /**
     * Same fields as NormalBean; only view type 14 instead of 13 lets the adapter give it a
     * different layout.
     */
    public static class LargeBean implements MultiItemEntity {

        public LargeBean(String subtitle, String desc, int imgResId) {
            this.subtitle = subtitle;
            this.desc = desc;
            this.imgResId = imgResId;
        }

        public String subtitle;

        public String desc;

        public int imgResId;

        @Override
        public int getItemType() {
            return 14;
        }
    }
}
