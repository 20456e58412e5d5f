package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Pagination fields sit at the top level beside data, not inside it. One response carries
 * BaseResult's fields plus a single page of invitations.
 */
public class InvitationsListBean extends BaseResult {
    private static final long serialVersionUID = 5570885328303912523L;

    /**
     * 出参
     */
    @SerializedName("current_page")
    public int currentPage;
    public List<InvitationsBean> data;
    @SerializedName("first_page_url")
    public String firstPageUrl;
    public int from;
    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("last_page_url")
    public String lastPageUrl;
    @SerializedName("next_page_url")
    public String nextPageUrl;
    public String path;
    @SerializedName("per_page")
    public int perPage;
    @SerializedName("prev_page_url")
    public String prevPageUrl;
    public int to;
    public int total;
    public List<LinksBean> links;

    /**
     * mainId and userId are strings, so a numeric main_id like the sample's 1 is read as its text.
     * updatedAt can be null, as the sample shows.
     */
    public static class InvitationsBean implements Serializable {
        /**
         * created_at : 2018-10-12 15:33
         * main_id : 1
         * role : 助理
         * status : 待确认
         * updated_at : null
         * user_id : 208fcfd585905lueo3emwc
         */

        private static final long serialVersionUID = 5068403489486935608L;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("main_id")
        public String mainId;
        public String name;
        @SerializedName("phone_number")
        public String phoneNumber;
        public String role;
        public String status;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("user_id")
        public String userId;
    }

    /**
     * The sample shows a link with a null url and active false, so url can be null. label holds
     * raw HTML entities such as &laquo;.
     */
    public static class LinksBean implements Serializable {
        /**
         * url : null
         * label : &laquo; Previous
         * active : false
         */

        private static final long serialVersionUID = -9040262461301995965L;
        public String url;
        public String label;
        public boolean active;
    }
}
