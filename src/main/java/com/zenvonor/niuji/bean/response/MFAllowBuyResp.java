/*
 * Reports whether a product can be bought: data pairs a code with on_sale.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class MFAllowBuyResp extends BaseResult {

    private static final long serialVersionUID = 74269498153529465L;
    public MfAllowBuyBean data;

    public static class MfAllowBuyBean implements Serializable {
        private static final long serialVersionUID = 3013264303461929712L;

        public String code;
        /**
         * Parsed as a JSON boolean. It is false when the key is absent.
         */
        @SerializedName("on_sale")
        public boolean onSale;
    }

}
