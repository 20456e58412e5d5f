/*
 * Gson fills this response with one article's title, link, cover image and date under data, with
 * snake_case keys mapped to camelCase fields.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

/**
 * @description: 文章详情
 */
public class IndependentArticleResp extends BaseResult {

    private static final long serialVersionUID = 9059360829326913935L;

    public ArticleBean data;

    public static class ArticleBean implements Serializable {

        private static final long serialVersionUID = -3686901932183475662L;
        public String title;

        /**
         * A URL string passed through as received; nothing in this class validates it.
         */
        @SerializedName("article_url")
        public String articleUrl;

        @SerializedName("article_cover_img")
        public String articleCoverImg;

        /**
         * Kept as a raw string, so parsing and formatting the date are left to the caller.
         */
        @SerializedName("date_at")
        public String dateAt;
    }
}
