/*
 * Returns repost records as a list under data, one bean per record with timestamps, owner, title
 * and urls.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 获取转载记录
 */
public class TransmissionHistoryResp extends BaseResult {
    private static final long serialVersionUID = 8563570577899852147L;

    public List<TransmissionBean> data;

    public static class TransmissionBean implements Serializable {
        private static final long serialVersionUID = -6649274640570666451L;
        /**
         * The key created_at goes to createAt, while updated_at goes to updatedAt.
         */
        @SerializedName("created_at")
        public String createAt;
        @SerializedName("updated_at")
        public String updatedAt;
        /**
         * isBusinessCard is an int flag, and a missing key reads as 0.
         */
        @SerializedName("is_business_card")
        public int isBusinessCard;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("new_url")
        public String newUrl;
        public String id;
        public String title;
        /**
         * h5Url has no SerializedName, unlike newUrl just above.
         */
        public String h5Url;
    }
}
