/*
 * Page of followed products: a total count plus StudioDetailResp.FocusOnProductsBean entries.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.util.List;

public class FollowedFundResp extends BaseResult {

    private static final long serialVersionUID = 8625515022968305061L;

    public int total;

    /**
     * Maps the payload's data array onto this field.
     */
    @SerializedName("data")
    public List<StudioDetailResp.FocusOnProductsBean> focusOnProducts;

}
