/*
 * Base for paged lists: the page number and loading flag live in a PagingState, and subclasses do
 * the fetching in loadData.
 */
package com.zenvonor.niuji.viewmodel.base;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 可加载更多的 ViewModel
 * 使用场景：分页加载的 Fragment 对应的 ViewModel 时使用
 *
 */
public abstract class LoadMoreViewModel extends BaseViewModel {
    private final PagingState pager = new PagingState();

    public int getPage() {
        return pager.getPage();
    }

    public boolean isLoading() {
        return pager.isLoading();
    }

    public void setLoading(boolean isLoading) {
        pager.setLoading(isLoading);
    }

    public boolean isFirstPage() {
        return pager.isFirstPage();
    }

    public void nextPage() {
        pager.nextPage();
    }

    /**
     * Does not advance the page itself; moving forward is left to nextPage.
     */
    public void onLoadMore() {
        loadData();
    }

    /**
     * Resets the pager state before loadData runs, so the fetch reads the reset page.
     */
    public void refresh() {
        pager.reset();
        loadData();
    }

    public abstract void loadData();
}
