/*
 * Returns recommended funds as a list under data. Each FundBean gives a display name and
 * description through the shared FundItem interface, and it picks between its basic_info fields
 * and its nested item by whether a registration number is present. The same bean also holds list
 * UI state: a pin, a selection and a checked flag, which setSelected and isEdit combine.
 */
package com.zenvonor.niuji.bean.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐基金
 */
public class SuggestFundResp extends BaseResult {
    private static final long serialVersionUID = 4433021989992076487L;

    public List<FundBean> data;

    /**
     * The interface is written fully qualified because the nested FundItem class below shadows
     * that simple name inside this file.
     */
    public static class FundBean implements Serializable, com.zenvonor.niuji.bean.common.FundItem {
    private static final long serialVersionUID = 8481280010579187102L;
    public int id;

    public FundItem item;// 基金

    @SerializedName("secu_code")
    public String secuCode;

    @SerializedName("basic_info")
    public StudioDetailResp.BasicInfoBean basicInfo;

    @SerializedName("sf_net_value")
    public StudioDetailResp.SfNetValueBean sfNetValue;

        @SerializedName("sf_net_value_performance")
        public StudioDetailResp.SfNetValuePerformanceBean sfNetValuePerformance;

        public String type;

        @SerializedName("user_id")
        public String userId;

        public boolean isSetTop;
        public boolean isSelected;
        public boolean isChecked;// 是否作为选择

        /**
         * Returns ProductNameAbbr when basicInfo has a non-empty RegNum, otherwise item's
         * SecuAbbr, otherwise null. For example, a basicInfo with an empty RegNum and a set item
         * yields item.SecuAbbr.
         */
        @Override
        public String getName() {
            if (basicInfo != null && !TextUtils.isEmpty(basicInfo.RegNum)) {
                return basicInfo.ProductNameAbbr;
            } else if (item != null) {
                return item.SecuAbbr;
            }
            return null;
        }

        @Override
        public String getDesc() {
            // Uses the same tests in the same order as getName, so the name and description come
            // from the same source.
            if (basicInfo != null && !TextUtils.isEmpty(basicInfo.RegNum)) {
                return basicInfo.RegNum;
            } else if (item != null) {
                return item.SecuCode;
            }
            return null;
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
         * Deselecting also clears the pin. setTop does not check the selection, so only this path
         * keeps an unselected bean from staying pinned.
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

        /**
         * Returns true when the bean is pinned, and otherwise when isSelected differs from
         * isChecked. For example, checked true with selected false gives true, while both true
         * gives false.
         */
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
    }

    public static class FundItem implements Serializable{
        private static final long serialVersionUID = 2892419228091808222L;
        public String SecuCode;
        public String SecuAbbr;
    }
}
