/*
 * Gson fills this response with the numeric id of a fetched coupon, which reads 0 when the id is
 * absent.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

public class GetCouponResp extends BaseResult {

    private static final long serialVersionUID = 9059299642055415661L;
    public int id;
}
