/*
 * Maps one page of manager entries, with total, current_page and last_page for paging. Each entry
 * also serves as a row for a multi-type adapter.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PrivateCompanyManagerResp extends BaseResult {
    private static final long serialVersionUID = 1712289053126155735L;

    public static class ManagerBean implements Serializable, MultiItemEntity {
        private static final long serialVersionUID = 2139527088672451007L;

        public String InvestYear;
        public String PersonalName;
        public String PersonalCode;
        public String Background;
        public String GoodStrategy;
        /**
         * isFirst is filled only if the JSON carries an isFirst key; otherwise it stays false
         * until code sets it.
         */
        public boolean isFirst;

        /**
         * Every ManagerBean returns 713. This differs from the 712 of PrivateFundListResp, so an
         * adapter holding both kinds can choose a layout per type.
         */
        @Override
        public int getItemType() {
            return 713;
        }
    }


    public List<ManagerBean> data;
    public int total;
    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("last_page")
    public int lastPage;
}
