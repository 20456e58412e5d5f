/*
 * Returns trade entries as a list under data. Each bean is a row for a multi-item adapter and
 * carries company branding plus optional promotion fields.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 交易的返回对象
 */
public class TradeResp extends BaseResult {
    private static final long serialVersionUID = -1050857173701681817L;

    public List<TradeBean> data;

    public static class TradeBean implements Serializable , MultiItemEntity {
        private static final long serialVersionUID = -2609976772167777784L;
        public int id;
        public int type;
        public boolean isSelected;
        @SerializedName("expert_id")
        public String expertId;
        public String promotional; //提示信息
        @SerializedName("brand_detail")
        public String brandDetail; //品牌的描述
        public String company;
        @SerializedName("logo_url")
        public String logoUrl;
        /**
         * Per the field note, promotionId and promotionUrl apply when type is 3. Nothing in this
         * bean checks type, so for other types they may be unset, reading 0 and null.
         */
        @SerializedName("promotion_id")
        public int promotionId; //如果type=3 为说明为推广产品，promotion_id 字段为推广 id 对应列表 api 中 data_id
        @SerializedName("promotion_url")
        public String promotionUrl; //跳转的url ,type=3继续显示 promotion_url ，这个将会是我们的推广基金产品列表页面
        /**
         * Returns the constant view type for the adapter, distinct from the 12 and 13 that the
         * other fund beans return.
         */
        @Override
        public int getItemType() {
            return 14;
        }
    }
}
