/*
 * Returns fund search results under data, where each bean is flat and holds its codes and names
 * directly. Each bean implements FundItem for display and MultiItemEntity so a multi-item adapter
 * can give it its own view type. Its pin, selection and isEdit logic matches
 * SuggestFundResp.FundBean.
 */
package com.zenvonor.niuji.bean.response;

import android.text.TextUtils;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.zenvonor.niuji.bean.common.FundItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SuggestSearchFundResp extends BaseResult {
    private static final long serialVersionUID = -8722667347180906809L;

    public List<FundSearchBean> data;

    public static class FundSearchBean implements Serializable, FundItem,MultiItemEntity {

        private static final long serialVersionUID = -7268116307109045498L;

        public String type;
        public String SecuCode;
        public String SecuAbbr;
        public String ProductName;
        public String ProductNameAbbr;
        public String RegNum;
        public String InnerCode;

        public boolean isSetTop;
        public boolean isSelected;
        public boolean isChecked;// 是否作为选择

        /**
         * RegNum decides the source: null or empty gives SecuAbbr, and anything else gives
         * ProductNameAbbr, even when that field is null.
         */
        @Override
        public String getName() {
            if (TextUtils.isEmpty(RegNum)) {
                return SecuAbbr;
            } else {
                return ProductNameAbbr;
            }
        }

        @Override
        public String getDesc() {
            // Applies the same RegNum test as getName, returning SecuCode or RegNum.
            if (TextUtils.isEmpty(RegNum)) {
                return SecuCode;
            } else {
                return RegNum;
            }
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public void setTop(boolean isSetTop) {
            this.isSetTop = isSetTop;
        }

        @Override
        public boolean isSetTop() {
            return isSetTop;
        }

        /**
         * Deselecting clears the pin as well.
         */
        @Override
        public void setSelected(boolean selected) {
            isSelected = selected;
            if (!isSelected) { // 如果没有被选中，就不置顶
                this.isSetTop = false;
            }
        }

        @Override
        public boolean getSelected() {
            return isSelected;
        }

        @Override
        public boolean isEdit() {
            if (isSetTop) {
                return true;
            } else {
                if (isChecked) {
                    return !isSelected;
                } else {
                    return isSelected;
                }
            }
        }

        /**
         * Returns the constant view type the multi-item adapter reads to choose this row's layout.
         * TrayFundBooksBean returns 12 and TradeBean returns 14.
         */
        @Override
        public int getItemType() {
            return 13;
        }
    }

}
