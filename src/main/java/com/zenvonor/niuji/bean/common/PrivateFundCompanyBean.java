/*
 * Row models for the private fund manager detail list, each with a fixed item type so a multi-item
 * adapter can choose its layout. They cover manager details and record, plus header and footer
 * rows for the manager and product sections. Headers carry a count, and footers carry the current
 * and last page for paging.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.bean.response.PrivateCompanyResp;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 私募基金管理人详情相关的bean
 */

public class PrivateFundCompanyBean {

    /**
     * 基金管理人
     */
    public static class CompanyRecordBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            // Codes 711 and 714 to 718 are each used by exactly one row kind here; reusing one
            // would give two kinds the same layout.
            return 714;
        }

        public PrivateCompanyResp.PrivateCompanyData data;
    }

    /**
     * 基金经理人-header
     */
    public static class ManagerHeaderBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 716;
        }

        public int num;
    }

    /**
     * 基金经理人-footer
     */
    public static class ManagerFooterBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 718;
        }

        /**
         * Paging state for the manager section; FundFooterBean keeps the same pair for the product
         * section.
         */
        public int currentPage;
        public int lastPage;
    }

    /**
     * 基金产品-header
     */
    public static class FundHeaderBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 715;
        }

        public int num;
    }

    /**
     * 基金产品-footer
     */
    public static class FundFooterBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 717;
        }

        public int currentPage;
        public int lastPage;
    }

    /**
     * 基金管理人详情
     */
    public static class CompanyInfoBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 711;
        }

        public PrivateCompanyResp.PrivateCompanyData data;
    }
}
