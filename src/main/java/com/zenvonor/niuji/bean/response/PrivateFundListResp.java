/*
 * Maps one page of fund summaries plus total, current_page and last_page. Each summary also serves
 * as a row for a multi-type adapter.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PrivateFundListResp extends BaseResult {
    private static final long serialVersionUID = -7841361319544958489L;


    public static class PrivateFundBean implements Serializable, MultiItemEntity {
        private static final long serialVersionUID = -5881768862446779611L;

        public String InnerCode;
        public String ProductName;
        public String ProductNameAbbr;
        public String SubStrategy;
        public String RegNum;
        public String InvestStrategy;
        public String UnitNV;
        public String RRSinceStart;
        public boolean isFirst;

        /**
         * Every bean returns 712, which keeps these rows apart from the 713 rows of
         * PrivateCompanyManagerResp.
         */
        @Override
        public int getItemType() {
            return 712;
        }
    }

    public List<PrivateFundBean> data;
    public int total;
    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("last_page")
    public int lastPage;
}
