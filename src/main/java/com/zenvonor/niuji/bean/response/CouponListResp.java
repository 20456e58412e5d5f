/*
 * Gson model for a list of coupon entries. Each CouponBean wraps a CouponDetailResp and is a
 * MultiItemEntity whose view type starts at 13 and can be changed with setItemType.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CouponListResp extends BaseResult {

    private static final long serialVersionUID = 5125887346448009376L;

    public List<CouponBean> data;

    public static class CouponBean implements Serializable, MultiItemEntity {

        private static final long serialVersionUID = 2559502162588741781L;
        public int id;
        public String message;
        @SerializedName("coupon_term_of_validity_end_at")
        public String couponTermOfValidityEndAt;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("coupon_detail")
        public CouponDetailResp couponDetail;
        public boolean isOpened;
        /**
         * Gson builds CouponBean through its implicit no-argument constructor, so this initializer
         * runs. The type stays 13 unless setItemType, or a JSON key named itemType, changes it.
         */
        private int itemType = 13;

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
