/*
 * Gson fills this response with a list of fund codes under data, bound to the key cjhx.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 独立工作室-基金code列表
 */
public class IndependentFundListResp extends BaseResult {

    private static final long serialVersionUID = -1131395843542758089L;

    public FundCodeListBean data;

    public static class FundCodeListBean implements Serializable {

        private static final long serialVersionUID = 4651520890895078518L;
        /**
         * The annotation repeats the field name, which pins the JSON key even if the field is
         * renamed; the list is null when the key is missing.
         */
        @SerializedName("cjhx")
        public List<String> cjhx;
    }
}
