/*
 * Maps a list of titled records with ids and timestamps kept as strings.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class QualityFundTitleResp extends BaseResult {
    private static final long serialVersionUID = -3413800982366250365L;

    public static class QualityFundTitleBean implements Serializable{
        
        private static final long serialVersionUID = -3434427709516761729L;
        public String id;
        public String title;
        public String userId;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
    }

    public List<QualityFundTitleBean> data;
}
