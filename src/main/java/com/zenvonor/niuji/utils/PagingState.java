package com.zenvonor.niuji.utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Page counter of a paged list: the page to ask for next (from 1) and whether a request is in
 * flight. Callers ask for getPage(), call nextPage() once a page has arrived, and reset() before
 * reloading from the top.
 */
public class PagingState {

    /**
     * Default page size of list requests.
     */
    public static final int PAGE_SIZE = 20;
    public static final int pageSize = PAGE_SIZE;
    public static final int DEFAULT_PAGE_SIZE = 10;
    public static final int STUDIO_PAGE_SIZE = 10;
    public static final int INDEPENDENT_PAGE_SIZE = 10;
    public static final int MANAGER_PAGE_SIZE = 20;

    private static final int FIRST_PAGE = 1;

    private int page = FIRST_PAGE;
    private boolean loading;
    private int generation;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isFirstPage() {
        return page == FIRST_PAGE;
    }

    public void nextPage() {
        page++;
    }

    /**
     * Back to the first page, with no request in flight. A reply to a request sent before is
     * then stale: the generation it was sent under has passed.
     */
    public void reset() {
        page = FIRST_PAGE;
        loading = false;
        generation++;
    }

    /**
     * Changes at each reset(). A request keeps the value it was sent under, and its reply is
     * dropped when the value has changed since.
     */
    public int getGeneration() {
        return generation;
    }

    /**
     * Reloads from the first page through the layout's refresh. autoRefresh does nothing while a
     * refresh is showing, so page one is then loaded at once under that refresh (whose call the
     * caller cancelled); the new reply ends it.
     */
    public void reloadFirstPage(SmartRefreshLayout refreshLayout, Runnable loadPage) {
        if (refreshLayout.isRefreshing()) {
            reset();
            loadPage.run();
        } else {
            refreshLayout.autoRefresh();
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
