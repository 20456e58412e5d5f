/*
 * Maps data to an object with open_proportion and share_proportion, both kept as strings exactly
 * as the JSON sends them.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

public class ProportionalSharesResp extends BaseResult {
    private static final long serialVersionUID = 2550028777691663119L;

    public static class ProportionalSharesBean {
        @SerializedName(value = "open_proportion")
        public String openProportion;
        @SerializedName(value = "share_proportion")
        public String shareProportion;
    }

    public ProportionalSharesBean data;
}
