/*
 * Saved search history for stock searches: a serializable list of history entries, each holding
 * the search result items shown for one search.
 */
package com.zenvonor.niuji.bean.common;

import com.zenvonor.niuji.bean.response.SearchShareResp;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索牛股历史存储
 */
public class SearchBullStockHistoryBean implements Serializable {
    private static final long serialVersionUID = 8661799243220074628L;

    public List<HistoryBean> history;

    public static class HistoryBean implements Serializable{
        private static final long serialVersionUID = 3157293072519170485L;
        /**
         * The result items from one search, stored as they came in the response.
         */
        public List<SearchShareResp.SearchShareBean> data;
    }
}
