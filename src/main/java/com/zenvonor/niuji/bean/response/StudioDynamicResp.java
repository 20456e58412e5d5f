/*
 * Maps one page of dynamic entries: the StudioDynamicBean items in data plus paging metadata read
 * straight from the JSON. That metadata covers counts, page numbers, the item range, page URLs and
 * a list of page links. Each item implements MultiItemEntity so a multi-type adapter can show it.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 专属客服 & 工作室 动态
 */
public class StudioDynamicResp extends BaseResult {

    private static final long serialVersionUID = 5471682760309948502L;
    /**
     * total, currentPage, lastPage and perPage are read as given, not computed from data.
     */
    public int total;
    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("per_page")
    public int perPage;
    public List<StudioDynamicBean> data;
    @SerializedName("first_page_url")
    public String firstPageUrl;
    public String path;
    /**
     * from and to stay 0 when the JSON omits them or sends null, because Gson leaves a primitive
     * field untouched on null.
     */
    public int from;
    public int to;
    /**
     * A JSON null for any of these URL keys leaves the field null, so callers check before
     * requesting another page.
     */
    @SerializedName("next_page_url")
    public String nextPageUrl;
    @SerializedName("last_page_url")
    public String lastPageUrl;
    @SerializedName("prev_page_url")
    public String prevPageUrl;
    public List<LinksBean> links;

    public static class StudioDynamicBean implements Serializable, MultiItemEntity {
        private static final long serialVersionUID = 664226951560903249L;

        public int id;
        /**
         * An int here, not a string, so the JSON value must be numeric.
         */
        public int url;
        public String text;
        public String note;
        public String type;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("is_following")
        public boolean isFollowing;

        @Override
        public int getItemType() {
            // The view type for dynamic entries. The adapter matches it against the layout
            // registered under the same number.
            return 13;
        }
    }

    public static class LinksBean implements Serializable {
        private static final long serialVersionUID = -2747216934979633470L;

        /**
         * Each link holds a label, a url that may be null, and an active flag, all read as given.
         */
        public String url;
        public String label;
        public boolean active;
    }
}
