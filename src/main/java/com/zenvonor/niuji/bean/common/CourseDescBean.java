/*
 * Groups the row models of one multi-type list: title, expert card, image, detail text, purchase
 * note and end marker. Each nested class implements MultiItemEntity and returns a fixed item type
 * from 11 to 16, which the adapter uses to pick a layout, so the numbers must stay distinct. Apart
 * from CourseEndBean, which carries nothing, each row holds its values in final fields set once
 * through the constructor.
 */
package com.zenvonor.niuji.bean.common;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CourseDescBean {

    public static class CourseEndBean implements MultiItemEntity {

        /**
         * Carries no data; only its item type matters to the adapter.
         */
        @Override
        public int getItemType() {
            return 15;
        }

    }

    public static class CourseBuyNoteBean implements MultiItemEntity {
        private final String note;

        public CourseBuyNoteBean(String note) {
            this.note = note;
        }

        public String getNote() {
            return note;
        }

        @Override
        public int getItemType() {
            return 16;
        }
    }

    /**
     * Row holding one image url, with item type 13.
     */
    public static class CourseImageBean implements MultiItemEntity {
        private final String imgUrl;

        public CourseImageBean(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        @Override
        public int getItemType() {
            return 13;
        }
    }

    /**
     * Row holding a block of description text, with item type 14.
     */
    public static class CourseDetailBean implements MultiItemEntity {

        private final String desc;

        public CourseDetailBean(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        @Override
        public int getItemType() {
            return 14;
        }
    }

    public static class VisitingCardBean implements MultiItemEntity {

        private final String avatar;
        private final String expertName;
        private final String expertId;
        private final String studioUrl;
        private final String expertDescription;
        private final int type;

        /**
         * Arguments come in a different order from the fields: name, id, studio url, description,
         * avatar, then type. Swapping two of the String arguments compiles without error, so check
         * the order at each call.
         */
        public VisitingCardBean(String expertName, String expertId, String studioUrl, String expertDescription, String avatar, int type) {
            this.expertName = expertName;
            this.expertId = expertId;
            this.expertDescription = expertDescription;
            this.avatar = avatar;
            this.type = type;
            this.studioUrl = studioUrl;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getExpertDescription() {
            return expertDescription;
        }

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getStudioUrl() {
            return studioUrl;
        }

        /**
         * Caller-supplied value, separate from the fixed item type 12 returned below.
         */
        public int getType() {
            return type;
        }

        @Override
        public int getItemType() {
            return 12;
        }
    }

    /**
     * Row holding a section title; its item type 11 is the lowest of the six.
     */
    public static class CourseDescTitleBean implements MultiItemEntity {
        private final String title;

        public CourseDescTitleBean(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int getItemType() {
            return 11;
        }
    }

}
