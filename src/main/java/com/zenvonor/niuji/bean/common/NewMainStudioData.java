/*
 * List items for a studio home page: merchants, a course category header with a selected tab, an
 * auth card built from resource ids, and a data-less settings row. Each reports its own view type
 * from 613 to 616.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.bean.response.MerchantListResp;
import com.zenvonor.niuji.bean.response.PrivateCategoriesResp;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewMainStudioData {

    public static class RetailBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 615;
        }

        public List<MerchantListResp.MerchantBean> data;

        public RetailBean(List<MerchantListResp.MerchantBean> data) {
            this.data = data;
        }
    }

    public static class CourseHeaderBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 613;
        }

        public List<PrivateCategoriesResp.CategoryBean> category;

        /**
         * Defaults to 0, the first index.
         */
        public int selectedTabIndex;
    }

    public static class NewMainStudioAuthBean implements MultiItemEntity {

        /**
         * All four arguments are int resource ids; getTitle and getText return ids, not strings,
         * so callers must resolve them.
         */
        public NewMainStudioAuthBean(int titleRes, int imgRes, int textRes, int backgroundRes) {
            this.titleRes = titleRes;
            this.imgRes = imgRes;
            this.textRes = textRes;
            this.backgroundRes = backgroundRes;
        }

        public int getTitle() {
            return titleRes;
        }

        public int getImgRes() {
            return imgRes;
        }

        public int getText() {
            return textRes;
        }

        public int getBackgroundRes() {
            return backgroundRes;
        }

        @Override
        public int getItemType() {
            return 616;
        }

        /**
         * Fields are public, so direct writes change what the getters return.
         */
        public int titleRes;
        public int imgRes;
        public int textRes;
        public int backgroundRes;
    }

    public static class SettingsBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 614;
        }
    }
}
