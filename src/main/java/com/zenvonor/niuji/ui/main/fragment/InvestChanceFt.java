/*
 * Shows a paged list of items for one studio user and module type, fetched from a search endpoint,
 * and opens a tapped item's article in a web activity. Both IDs come from the arguments bundle
 * that newInstance fills. Pages are requested by the adapter's load-more module and by refresh
 * events on a sticky LiveEventBus channel. After each reply the fragment posts its own completion
 * event on that same channel. PagingState holds the page number, the in-flight flag and a
 * generation counter, so that replies to requests superseded by a refresh are dropped. The
 * callbacks use the adapter built in initListener.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.DrawRefreshEvent;
import com.zenvonor.niuji.bean.response.IndependentArticleResp;
import com.zenvonor.niuji.bean.response.NewMainFollowResp;
import com.zenvonor.niuji.databinding.FtCommonPaddingBinding;
import com.zenvonor.niuji.ui.adapter.InvestChanceAdapter;
import com.zenvonor.niuji.ui.adapter.divider.CustomDecoration;
import com.zenvonor.niuji.ui.web.X5WebActivity;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 投资机会栏目
 */
public class InvestChanceFt extends BaseFragment<FtCommonPaddingBinding> {
    /**
     * A refresh event must carry this target to start a reload here, and the completion events
     * posted from here carry it too.
     */
    public static final int REFRESH_TARGET = 506;//列表刷新通知ID

    /**
     * Null until initListener runs.
     */
    private InvestChanceAdapter adapter;
    /**
     * Shared by loadList, its callbacks, handleResult and onRefreshEvent. The generation is
     * captured when a request starts and compared when its reply arrives.
     */
    private final PagingState pageState = new PagingState();

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_padding;
    }

    /**
     * @param studioUserId 工作室用户ID
     * @param independenceModuleId 独立模块ID
     * @return Fragment实例
     */
    public static InvestChanceFt newInstance(@NonNull String studioUserId, String independenceModuleId) {
        // The IDs go into the arguments bundle, so they survive re-creation of the fragment by the
        // system.
        InvestChanceFt f = new InvestChanceFt();
        Bundle args = new Bundle();
        args.putString("studio_user_id", studioUserId);
        args.putString("independence_module_id", independenceModuleId);
        f.setArguments(args);
        return f;
    }

    /**
     * Without arguments this returns null, and onRefreshEvent then accepts only events whose
     * studio user ID is null, since equals(null) is false.
     */
    public String getUserId() {
        if (getArguments() != null) {
            return getArguments().getString("studio_user_id");
        }
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A sticky observation can deliver the channel's last posted event to this new observer,
        // and it is bound to this fragment's lifecycle.
        registerLiveEvent();
    }

    /**
     * 注册live event
     */
    private void registerLiveEvent() {
        LiveEventBus.get("event_on_invest_chance_refresh", DrawRefreshEvent.class)
                .observeSticky(this, this::onRefreshEvent);
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        adapter = new InvestChanceAdapter();
        // With this set, load-more can fire even when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadList();
            }
        });
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(adapter);

        // This one size feeds both decorations. The second decoration insets each data row by it
        // on the left and right, and the first row on top as well.
        final int padding = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        getBinding().recyclerView.addItemDecoration(new CustomDecoration(getActivity(), padding * 2, padding * 2, true));
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // While a view is being removed, its position is NO_POSITION (-1), so the guard
                // skips it.
                int pos = parent.getChildAdapterPosition(view);
                if (pos >= 0) {
                    int vt = parent.getAdapter().getItemViewType(pos);
                    // 以下条目类型不设置边距
                    if (vt != BaseQuickAdapter.FOOTER_VIEW &&
                            vt != BaseQuickAdapter.LOAD_MORE_VIEW &&
                            vt != BaseQuickAdapter.EMPTY_VIEW &&
                            vt != BaseQuickAdapter.HEADER_VIEW) {
                        // With padding 16, row 0 gets (16, 16, 16, 0) and row 3 gets (16, 0, 16,
                        // 0).
                        outRect.set(padding, pos == 0 ? padding : 0, padding, 0);
                    }

                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the fragment's adapter field rather than the parameter. An item with
                // no mp or an empty id does nothing.
                NewMainFollowResp.FollowBean item = InvestChanceFt.this.adapter.getItem(position);
                if (item.mp != null && !TextUtils.isEmpty(item.mp.id)) {
                    openArticle(item.mp.id);
                }
            }
        }, true);
    }

    /**
     * 请求文章详情并打开它
     */
    private void openArticle(String articleId) {
        // Fetches the article detail by ID, showing a loading state, and navigates only when the
        // reply has a non-empty URL. Otherwise the tap has no visible effect.
        RetrofitHelper.with(this)
                .get("api/v3/general/independent-modules/mp/{articleId}"
                        .replace("{articleId}", articleId))
                .showLoading()
                .callback(new BaseResponseCallback<IndependentArticleResp>() {
                    @Override
                    public void onSuccess(IndependentArticleResp result) {
                        if (result != null && result.data != null && !TextUtils.isEmpty(result.data.articleUrl)) {
                            Bundle args = new Bundle();
                            args.putString("url", result.data.articleUrl);
                            args.putString("title", result.data.title);
                            navigateTo(X5WebActivity.class, args);
                        }
                    }
                })
                .start();
    }

    private void loadList() {
        // Load-more and refresh events both call this; the flag keeps one request in flight, except
        // that a refresh event resets it and drops the reply of the request it supersedes.
        if (pageState.isLoading()) {
            return;
        }
        pageState.setLoading(true);
        // The generation is captured now so the callbacks can tell whether a refresh has reset
        // paging while this request was in flight.
        final int generation = pageState.getGeneration();
        RetrofitHelper.with(this)
                .get("api/v3/general/independent-modules/search")
                .param("user_id", getUserId())
                .param("type", getIndependenceModuleId())
                .param("page", pageState.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<NewMainFollowResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // A refresh event sent since has reset paging and asked for page one again.
                        if (generation != pageState.getGeneration()) {
                            return;
                        }
                        super.onFailure(result);

                        pageState.setLoading(false);
                        // Load-more is re-enabled and marked failed, so the same page can be
                        // requested again; the page number is not advanced on failure.
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();

                        // Completion is posted on failure as well, so whoever started a refresh
                        // learns that it ended.
                        sendRefreshEvent();
                    }

                    @Override
                    public void onSuccess(NewMainFollowResp resp) {
                        if (generation != pageState.getGeneration()) {
                            return;
                        }
                        pageState.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);

                        if (resp != null) {
                            handleResult(resp);
                        } else {
                            // A null body empties the list on page one and ends paging on later
                            // pages.
                            if (pageState.isFirstPage()) {
                                adapter.setList(null);
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }

                        // This must run after handleResult, because handleResult branches on
                        // isFirstPage. It advances even after an empty or null reply; after page
                        // one succeeds, the next load asks for page two.
                        pageState.nextPage();

                        sendRefreshEvent();
                    }
                })
                .start();
    }

    /**
     * Returns null without arguments, and that null is then sent as the type parameter.
     */
    private String getIndependenceModuleId() {
        if (getArguments() != null) {
            return getArguments().getString("independence_module_id");
        }
        return null;
    }

    /**
     * Requires data.data to be non-null; handleResult checks this before calling.
     */
    private void markIndependence(NewMainFollowResp data) {
        for (NewMainFollowResp.FollowBean item : data.data) {
            item.isIndependence = true;
        }
    }

    /**
     * The channel also carries this fragment's own completion posts, and the state check ignores
     * them. For example, (START, 506, studio "a") reloads a fragment for user "a" but is ignored
     * by one for user "b"; a null studio ID reloads both.
     */
    private void onRefreshEvent(DrawRefreshEvent event) {
        if (event != null &&
                event.getTo() == REFRESH_TARGET &&
                event.getState() == DrawRefreshEvent.STATE_ON_REFRESH_START &&
                (event.getStudioUserId() == null || event.getStudioUserId().equals(getUserId()))) {
            // A refresh reloads from page one, superseding a load-more still in flight.
            pageState.reset();
            // The reset clears the in-flight flag, so this call is not blocked by a pending
            // load-more.
            loadList();
        }
    }

    /**
     * 投资机会列表状态改变，发送刷新通知
     */
    private void sendRefreshEvent() {
        // Posts on the same channel that registerLiveEvent observes, tagged with this fragment's
        // user ID.
        LiveEventBus.get("event_on_invest_chance_refresh", DrawRefreshEvent.class)
                .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE, REFRESH_TARGET, null, getUserId()));
    }

    private void handleResult(NewMainFollowResp data) {
        if (data.data != null && data.data.size() > 0) {
            markIndependence(data);
            if (!pageState.isFirstPage()) {
                // The position is taken before addData, so it still points at the row that was
                // last before the append. With 20 rows it is 19.
                int lastItemPosition = adapter.getData().size() - 1;
                adapter.addData(data.data);
                adapter.refreshNotifyItemChanged(lastItemPosition);

                // A short page is taken as the last one. For example, 7 items with a page size of
                // 20 ends paging, while exactly 20 leaves load-more open.
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(data.data);

                if (data.data.size() < PagingState.PAGE_SIZE) {
                    // On page one, passing true ends paging and hides the end footer. A full first
                    // page leaves load-more open.
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // An empty or null item list clears the list on page one and ends paging on later
            // pages.
            if (pageState.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }

    }
}
