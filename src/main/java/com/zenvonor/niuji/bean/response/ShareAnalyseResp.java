/*
 * Maps a list of ShareAnalyseBean records, each combining counters and timestamps with a CluesResp
 * user object and customer object.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.util.List;

/**
 * 线索信息
 */
public class ShareAnalyseResp extends BaseResult {
    private static final long serialVersionUID = 7423910199625604759L;

    public List<ShareAnalyseBean> data;

    /**
     * Does not implement Serializable, so it cannot be put into an Android Intent or Bundle as a
     * Serializable extra as it stands.
     */
    public static class ShareAnalyseBean {

        /**
         * times and thisTimes are separate counts read from the JSON; neither is derived from the
         * other here.
         */
        public int times;
        public String avatar;
        @SerializedName("is_customer")
        public boolean isCustomer;
        @SerializedName("chat_name")
        public String chatName;
        @SerializedName("created_at")
        public String createAt;
        @SerializedName("updated_at")
        public String updatedAt;
        /**
         * An int read as given; its unit is not fixed anywhere in this class.
         */
        @SerializedName("difference_time")
        public int differenceTime;
        public CluesResp.UserBean user;
        public CluesResp.CustomerBean customer;
        @SerializedName("this_times")
        public int thisTimes;
    }
}
