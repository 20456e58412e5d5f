/*
 * Returns the list of studios under data, one bean per studio. Gson fills the annotated fields
 * from snake_case keys and the rest through their plain field names.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 获取所有的自选的工作室列拿
 */
public class StudioRecommendResp extends BaseResult {
    private static final long serialVersionUID = -7595364213161830725L;

    public List<StudioRecommendBean> data;

    public static class StudioRecommendBean implements Serializable{
        private static final long serialVersionUID = -7871295012378337748L;
        public String id;
        /**
         * The key is_following lands in isFollow, and a missing key leaves it false.
         */
        @SerializedName("is_following")
        public boolean isFollow;
        @SerializedName("logo_url")
        public String logoUrl;
        @SerializedName("main_id")
        public String mainId;
        public String name;
        public int style;
        @SerializedName("user_id")
        public String userId;
        public String url;
        public String introduction;
        /**
         * This field carries no SerializedName, unlike newUrl in UserInfoResp.StudioBean, which
         * reads new_url.
         */
        public String newUrl;
    }
}
