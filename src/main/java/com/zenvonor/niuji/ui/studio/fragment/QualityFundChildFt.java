/*
 * Shows one group's paged fund list for a studio user, fetched from the independent-modules search
 * endpoint with type 4, the user id and the group id taken from the arguments. The first fetch is
 * posted 100 ms after onResume until a response succeeds, and later pages are fetched by the
 * adapter's load-more listener. Both paths share PagingState, which blocks overlapping requests
 * and advances the page after each success. When the view is destroyed the rows are copied into
 * cachedList and put back once a new view is built. Tapping a row fetches and caches an invite
 * code, then share options, then opens a web page for that fund.
 */
package com.zenvonor.niuji.ui.studio.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.IndependentInviteCodeResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.QualityFundListResp;
import com.zenvonor.niuji.bean.response.StudioDetailResp;
import com.zenvonor.niuji.databinding.FtCommonPaddingBinding;
import com.zenvonor.niuji.ui.adapter.QualityFundAdapter;
import com.zenvonor.niuji.ui.adapter.divider.CustomDecoration;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.utils.FundToolUtils;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 优质基金
 */
public class QualityFundChildFt extends BaseFragment<FtCommonPaddingBinding> {
    /**
     * Used both as the argument key and as the request parameter name for the group id.
     */
    private static final String GROUP_ID_KEY = "group_id";

    private final PagingState paging = new PagingState();
    private QualityFundAdapter fundAdapter;
    private IndependentInviteCodeResp inviteCode;
    /**
     * Set only on a successful response. While false, every onResume schedules a fetch and
     * initView does not restore the cache, so a failed first page is retried on each resume.
     */
    private boolean loaded;
    /**
     * Set after every response by lockRefresh and cleared in initView while nothing has loaded;
     * nothing else in this class reads it.
     */
    private boolean refreshLocked;

    /**
     * Kept on the fragment instance, which outlives its view, so rows can be put back without
     * refetching.
     */
    private List<QualityFundListResp.QualityFundListBean> cachedList;

    public static QualityFundChildFt newInstance(String studioUserId, String groupId, StudioDetailResp studioDetail) {
        QualityFundChildFt qualityFundChildFt = new QualityFundChildFt();
        Bundle bundle = new Bundle();
        bundle.putString("studio_user_id", studioUserId);
        bundle.putString(GROUP_ID_KEY, groupId);
        bundle.putSerializable("intent_data", studioDetail);
        qualityFundChildFt.setArguments(bundle);
        return qualityFundChildFt;
    }

    public String getGroupId() {
        if (getArguments() != null) {
            return getArguments().getString(GROUP_ID_KEY);
        }
        return null;
    }

    public StudioDetailResp getStudioDetail() {
        if (getArguments() != null) {
            return (StudioDetailResp) getArguments().getSerializable("intent_data");
        }
        return null;
    }

    public String getUserId() {
        if (getArguments() != null) {
            return getArguments().getString("studio_user_id");
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        // The same list instance is reused, so clear() is needed to drop rows from an earlier
        // snapshot before the adapter's current rows are copied in.
        if (cachedList == null) {
            cachedList = new ArrayList<>();
        }
        cachedList.clear();
        cachedList.addAll(fundAdapter.getData());
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            // The 100 ms delay runs the fetch after resume has finished; the isLoading guard in
            // fetchFundPage drops it if a request is already in flight.
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchFundPage();
                }
            }, 100);
        }
    }

    private void fetchFundPage() {
        // Resume and load-more can both call this method, so a second call is ignored while a
        // request is pending.
        if (paging.isLoading()) {
            return;
        }
        paging.setLoading(true);
        RetrofitHelper.with(this)
                .get("api/v3/general/independent-modules/search")
                .param("user_id", getUserId())
                .param(GROUP_ID_KEY, getGroupId())
                .param("type", 4)
                .param("page", paging.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<QualityFundListResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                        // Failure clears the loading flag but does not advance the page, so the
                        // next load-more or resume asks for the same page again.
                        lockRefresh();
                        paging.setLoading(false);
                        fundAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Load-more is re-enabled before being marked failed, so the adapter shows
                        // its failed state instead of staying disabled.
                        fundAdapter.getLoadMoreModule().loadMoreFail();
                        if (paging.isFirstPage()) {
                            showEmptyView();
                        }
                    }

                    @Override

                    public void onSuccess(QualityFundListResp qualityFundListResp) {
                        // A null body is treated like an empty page: the first page clears the
                        // list, and a later page ends load-more.
                        loaded = true;
                        lockRefresh();
                        paging.setLoading(false);
                        fundAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (qualityFundListResp != null) {
                            applyFundList(qualityFundListResp);
                        } else {
                            if (paging.isFirstPage()) {
                                fundAdapter.setList(null);
                            } else {
                                fundAdapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                        // The empty view is set on every first-page response, and BaseQuickAdapter
                        // shows it only while the list has no rows.
                        if (paging.isFirstPage()) {
                            showEmptyView();
                        }
                        // Runs after isFirstPage has been checked, so a response is handled as the
                        // page that was requested. Empty pages advance it too.
                        paging.nextPage();
                    }
                }).start();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A view rebuilt after data has loaded takes the cached rows; otherwise onResume will
        // fetch the first page.
        if (loaded) {
            restoreCachedList();
        } else {
            unlockRefresh();
        }
    }

    @Override
    public void initListener(View contentView, Bundle savedInstanceState) {
        final int margin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        // The custom divider is given twice the common start margin on both sides.
        getBinding().recyclerView.addItemDecoration(new CustomDecoration(getActivity(), margin * 2, margin * 2, true));
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // A negative adapter position means the child has no adapter position, for example
                // while it is being removed, so it gets no offsets.
                if (position < 0) {
                    return;
                }
                int viewType = parent.getAdapter().getItemViewType(position);
                // footer, load-more, empty and header views get no offsets
                if (viewType != BaseQuickAdapter.FOOTER_VIEW && viewType != BaseQuickAdapter.LOAD_MORE_VIEW && viewType != BaseQuickAdapter.EMPTY_VIEW
                        && viewType != BaseQuickAdapter.HEADER_VIEW) {
                    // Every data row gets the margin on its left and right, and only position 0
                    // also gets it on top.
                    outRect.set(margin, position == 0 ? margin : 0, margin, 0);
                }
            }
        });
        fundAdapter = new QualityFundAdapter();
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(fundAdapter);
        // Load-more does not fire when the first page is too short to fill the screen.
        fundAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        fundAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                fetchFundPage();
            }
        });
        fundAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Rows without a fund object are ignored on click.
                QualityFundListResp.QualityFundBean qualityFundBean = fundAdapter.getItem(position).fund;
                if (qualityFundBean != null) {
                    ensureInviteCode(qualityFundBean.SecuCode, qualityFundBean.ChiNameAbbr);
                }
            }
        }, true);
    }

    /**
     * The invite code is fetched once and kept in inviteCode. It is assigned only in onSuccess, so
     * after a failed request the next tap asks again.
     */
    private void ensureInviteCode(final String secuCode, final String productName) {
        if (inviteCode != null) {
            shareFund(secuCode, productName);
        } else {
            // The loading dialog stays up after success because the share step either dismisses it
            // or opens its own request.
            RetrofitHelper.with(this)
                    .get("api/v3/general/independent-modules/{studioId}/code".replace("{studioId}", String.valueOf(getStudioDetail().studio.id)))
                    .showLoading()
                    .notDismissLoadingWhenSuccess()
                    .callback(new BaseResponseCallback<IndependentInviteCodeResp>() {
                        @Override
                        public void onSuccess(IndependentInviteCodeResp independentInviteCodeResp) {
                            inviteCode = independentInviteCodeResp;
                            shareFund(secuCode, productName);
                        }
                    }).start();
        }
    }

    private void shareFund(final String secuCode, final String productName) {
        // Share options live on the ShareUtil singleton, so after one fetch every fragment skips
        // the request. The dismissLoading call closes the dialog left up by the invite-code
        // request.
        if (ShareUtil.INSTANCE.getOptions() != null) {
            dismissLoading();
            openShareWeb(secuCode, productName);
        } else {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onSuccess(OptionsResp options) {
                            ShareUtil.INSTANCE.setOptions(options);
                            openShareWeb(secuCode, productName);
                        }
                    })
                    .start();
        }
    }

    private void openShareWeb(String secuCode, String productName) {
        String url = FundToolUtils.getStudioFundShareDetail(null, null,
                ShareUtil.INSTANCE.getOptions().h5Url, secuCode);
        // The sc parameter is added only for a non-empty invite code, but the user token is always
        // appended.
        if (inviteCode != null && !TextUtils.isEmpty(inviteCode.data)) {
            url += "&sc=" + inviteCode.data;
        }
        url += "&token=" + NiujiApp.getApp().getUserToken();
        Bundle bundle = new Bundle();
        bundle.putString("title", productName);
        bundle.putString("url", url);
        // The web page receives the product name as its title.
        navigateTo(X5WebActivity.class, bundle);
    }

    private void applyFundList(QualityFundListResp fundListResp) {
        // An empty or null page on the first page clears the list. On a later page it ends
        // load-more with the end footer visible.
        if (fundListResp.data == null || fundListResp.data.size() <= 0) {
            if (paging.isFirstPage()) {
                fundAdapter.setList(null);
            } else {
                fundAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        } else {
            if (!paging.isFirstPage()) {
                // The index is taken before addData. With 20 rows it is 19, the row that was last
                // before the append, and that index is passed to refreshNotifyItemChanged.
                int oldLastIndex = fundAdapter.getData().size() - 1;
                fundAdapter.addData(fundListResp.data);
                fundAdapter.refreshNotifyItemChanged(oldLastIndex);
                // A page shorter than PAGE_SIZE is taken as the last page. A full page leaves
                // load-more open for the next request.
                if (fundListResp.data.size() < PagingState.PAGE_SIZE) {
                    fundAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    fundAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                fundAdapter.setList(fundListResp.data);
                if (fundListResp.data.size() < PagingState.PAGE_SIZE) {
                    // A short first page ends load-more with the end footer hidden, since true is
                    // BaseQuickAdapter's gone flag.
                    fundAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        }
    }

    private void lockRefresh() {
        // Calling it again has no effect once the flag is set.
        if (refreshLocked) {
            return;
        }
        refreshLocked = true;
    }

    private void unlockRefresh() {
        refreshLocked = false;
    }

    private void restoreCachedList() {
        showEmptyView();
        if (cachedList != null && cachedList.size() > 0) {
            fundAdapter.setList(cachedList);
            // Estimates whether more pages remain from how many rows are cached. For example, if
            // getPage() is 3, fewer than 3 × PAGE_SIZE cached rows ends load-more. The end footer
            // is hidden only while the page is 2 or less.
            int threshold = (paging.getPage()) * PagingState.PAGE_SIZE;
            if (cachedList.size() < threshold) {
                fundAdapter.getLoadMoreModule().loadMoreEnd(paging.getPage() <= 2);
            }
        }
    }

    private void showEmptyView() {
        // A fresh empty view is inflated on each call. It takes layout params from the
        // RecyclerView's parent without being attached to it.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_small,
                (ViewGroup) getBinding().recyclerView.getParent(),
                false);
        fundAdapter.setEmptyView(emptyView);
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_padding;
    }
}
