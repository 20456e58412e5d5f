/*
 * Search results for fund comparison, each a MultiItemEntity with fund codes, names, a type string
 * and a selection flag.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FundCompareSearchResp extends BaseResult {

    private static final long serialVersionUID = 6589602765115475545L;
    /**
     * data is null when the key is absent.
     */
    public List<FundCompareBean> data;

    /**
     * getItemType returns 13, the same value DiagnoseSharesDetailBean returns.
     */
    public static class FundCompareBean implements Serializable, MultiItemEntity {


        private static final long serialVersionUID = -5981018175192791464L;
        /**
         * InnerCode | 基金内部代码
         */
        public String InnerCode;
        /**
         * SecuCode | 基金代码
         */
        public String SecuCode;
        /**
         * SecuAbbr | 基金交易简称
         */
        public String SecuAbbr;
        /**
         * ChiName |  基金中文名
         */
        public String ChiName;
        /**
         * ChiNameAbbr and Type keep the capitalised spelling of the other fields.
         */
        public String ChiNameAbbr;
        /**
         * Selection flag, false unless set or sent.
         */
        public boolean isSelected;
        public String Type;

        @Override
        public int getItemType() {
            return 13;
        }
    }
}
