/*
 * Gson model for one page of clue records. data holds CluesBean rows, and the other top-level
 * fields describe the page: its number, size, row range and total, plus URLs for the first, last,
 * previous and next pages. links lists labelled page links and marks which one is active.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class CluesListResp extends BaseResult {
    private static final long serialVersionUID = -1301604924784975985L;

    /**
     * currentPage and lastPage let a caller decide whether to request more. For example,
     * currentPage 2 with lastPage 5 leaves pages 3 to 5 still to fetch.
     */
    @SerializedName("current_page")
    public int currentPage;
    public List<CluesBean> data;
    @SerializedName("first_page_url")
    public String firstPageUrl;
    /**
     * from and to are the row positions the server reports for this page; nothing here computes
     * them.
     */
    public int from;
    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("last_page_url")
    public String lastPageUrl;
    public List<LinksBean> links;
    @SerializedName("next_page_url")
    public String nextPageUrl;
    public String path;
    @SerializedName("per_page")
    public int perPage;
    @SerializedName("prev_page_url")
    public String prevPageUrl;
    public int to;
    public int total;

    public static class CluesBean implements Serializable {
        private static final long serialVersionUID = -3661590892775404183L;

        @SerializedName("user_id")
        public String userId;
        public String type;
        public String text;
        @SerializedName("customer_id")
        public String customerId;
        /**
         * times is parsed as an int, so a missing key reads as 0.
         */
        public int times;
        @SerializedName("main_id")
        public String mainId;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
    }

    public static class LinksBean implements Serializable {
        private static final long serialVersionUID = -8375562868570824941L;

        public String url;
        public String label;
        public boolean active;
    }
}
