/*
 * Maps a list of share operation log rows. Each row names the share and the platform and carries
 * an operation time, price, commission and type code.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class ShareAllocationLogResp extends BaseResult {


    private static final long serialVersionUID = -814329484280394195L;
    public List<ShareAllocationLogBean> data;

    public static class ShareAllocationLogBean implements Serializable {

        private static final long serialVersionUID = 2866583381252059002L;

        public int number;
        @SerializedName("share_code")
        public String shareCode;
        @SerializedName("share_name")
        public String shareName;
        @SerializedName("operate_at")
        public String operateAt;
        public String platform;
        @SerializedName("platform_name")
        public String platformName;
        /**
         * price and commission are strings, so numeric work needs parsing and must handle values
         * that fail to parse.
         */
        public String price;
        public String commission;
        /**
         * An int code read as given; this class gives no meaning to its values.
         */
        public int type;
    }
}
