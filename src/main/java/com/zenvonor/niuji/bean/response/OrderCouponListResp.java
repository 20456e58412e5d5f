/*
 * Wraps coupon lists split into two groups, disUse and use, each holding CouponListResp.CouponBean
 * items. Callers read data.use.data or data.disUse.data and must check each level for null.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class OrderCouponListResp extends BaseResult {
    private static final long serialVersionUID = 5125887346448009376L;

    public CouponDataBean data;

    public static class CouponDataBean implements Serializable {
        private static final long serialVersionUID = -6896286887637680943L;

        public OrderCouponDataBean disUse;
        public OrderCouponDataBean use;
    }

    public static class OrderCouponDataBean implements Serializable {
        private static final long serialVersionUID = -51189554614247257L;

        public List<CouponListResp.CouponBean> data;
    }
}
