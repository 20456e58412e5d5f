/*
 * Gson model for a list of circles. data holds CircleBean summaries, and total is a separate count
 * sent by the server rather than anything derived from data.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class CircleListResp extends BaseResult {
    private static final long serialVersionUID = -3560878584247866506L;
    public int total;
    public List<CircleBean> data;

    public static class CircleBean implements Serializable {
        private static final long serialVersionUID = 5568455206126348090L;

        public int id;
        public int type;
        public String title;
        public String notice;
        public int cost;

        @SerializedName("logo_url")
        public String logoUrl;
        @SerializedName("user_id")
        public String userId;
        /**
         * This is an int code under the same JSON key name that CircleDetailResp and
         * CouponDetailResp also read.
         */
        @SerializedName("term_of_validity_type")
        public int termOfValidityType;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
    }
}
