/*
 * Shows a paged list of the users the current user follows. It supports pull-to-refresh,
 * load-more, follow or unfollow per row, and opening a person page or a private-fund check on tap.
 * A PagingState shared by refresh, load-more and both callbacks holds the page, the loading flag
 * and a generation number. Each request captures the generation, and a response whose captured
 * value no longer matches is ignored. Until the first response, a skeleton list is the refresh
 * layout's content; bindRefreshContent swaps in the real RecyclerView once. applyFollowers then
 * replaces rows, appends rows or ends load-more, based on the page and the size of the batch.
 */
package com.zenvonor.niuji.ui.mine;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.FollowersListResp;
import com.zenvonor.niuji.bean.response.UserStudioResp;
import com.zenvonor.niuji.databinding.AcCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.MyFollowAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

// 我的关注
public class MyFollowActivity extends BaseActivity<AcCommonRefreshBinding> {
    private final PagingState pageState = new PagingState();

    private MyFollowAdapter adapter;
    /**
     * False while the skeleton is the refresh content, true once the real list has been bound;
     * showSkeleton resets it.
     */
    private boolean contentSet;

    @Override
    public int getLayoutId() {
        return R.layout.ac_common_refresh;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topBar.setTitle("我的关注");
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));

        // With no item animator, refreshNotifyItemChanged redraws a row at once without a change
        // animation.
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int commonStartMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        final int top0 = getResources().getDimensionPixelSize(R.dimen.my_follow_item_margin_first_item);
        // Both offsets read the same dimension, so the first row and the others get the same top
        // gap; the split only matters if one resource changes.
        final int top = getResources().getDimensionPixelSize(R.dimen.my_follow_item_margin_first_item);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int adapterPosition = parent.getChildAdapterPosition(view);
                int viewType = parent.getAdapter().getItemViewType(adapterPosition);
                // 头部、尾部、空布局、加载更多等特殊条目不加间距
                if (viewType == BaseQuickAdapter.HEADER_VIEW || viewType == BaseQuickAdapter.EMPTY_VIEW
                        || viewType == BaseQuickAdapter.LOAD_MORE_VIEW || viewType == BaseQuickAdapter.FOOTER_VIEW) {
                    return;
                }

                // Each ordinary row gets commonStartMargin on both sides, a top gap and no bottom
                // gap.
                int offsetTop = (adapterPosition == 0) ? top0 : top;
                outRect.set(commonStartMargin, offsetTop, commonStartMargin, 0);
            }
        });
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off during refresh so reaching the bottom cannot request a
                // page from the state being reset. Both callbacks switch it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pageState.reset();
                requestFollowers();
            }
        });
        adapter = new MyFollowAdapter();
        // Load-more is not triggered while the rows do not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestFollowers();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_follow) {
                    toggleFollow(position);
                }
            }
        }, true);
        adapter.setOnItemClickListener(new OnItemClickListener() {// 跳转到个人主页，或检查私募设置
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The private-fund check runs only when a studio with a non-empty url exists and
                // type is 1 or 2. For example, type 3 with a url still opens the person page,
                // carrying only the user id.
                FollowersListResp.FollowerBean followerBean = (FollowersListResp.FollowerBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                if (null == followerBean.studio || TextUtils.isEmpty(followerBean.studio.url) ||
                        (followerBean.type != 1 && followerBean.type != 2)) {
                    bundle.putSerializable("intent_data", new SimpleUserDataBean(followerBean.id, null, null, null));
                    navigateTo(PersonPageActivity.class, bundle);
                } else {
                    String url = (null != followerBean.studio) ? followerBean.studio.url : null;
                    PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(MyFollowActivity.this, followerBean.id, url);
                }
            }
        }, true);
        getBinding().recyclerView.setAdapter(adapter);

        // Inflated with the RecyclerView's parent only for layout params; the adapter places it
        // when the list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_settings, (ViewGroup) getBinding().recyclerView.getParent(), false);
        TextView text = emptyView.findViewById(R.id.tv_empty);
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_empty_add_follow, 0, 0);
        text.setText("您还没有关注记录");
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The skeleton is shown first, and autoRefresh then fires onRefresh, which resets the
        // paging state and makes the first request.
        showSkeleton();
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initObserver() {
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    //请求列表接口
    private void requestFollowers() {
        // Only one request runs at a time: a call while one is in flight returns without queueing,
        // so its trigger is simply dropped.
        if (pageState.isLoading()) {
            return;
        }
        pageState.setLoading(true);
        // Captured so that callbacks from a request started before a reset can recognise
        // themselves as stale and do nothing.
        final int generation = pageState.getGeneration();

        RetrofitHelper.with(this).get("api/general/users/following")
                .param("page", pageState.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<FollowersListResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        if (generation != pageState.getGeneration()) {
                            return;
                        }
                        // Runs the base failure handling before this screen's own cleanup.
                        super.onFailure(result);
                        // Binding the real list on failure too keeps the skeleton from staying on
                        // screen after an error.
                        bindRefreshContent();
                        pageState.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Marks load-more as failed, so the list can retry that page instead of
                        // treating the end as reached.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(FollowersListResp followersListResp) {
                        if (generation != pageState.getGeneration()) {
                            return;
                        }
                        bindRefreshContent();
                        pageState.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        //结束刷新
                        getBinding().refreshLayout.finishRefresh();
                        // A null body is treated like an empty batch: the first page clears the
                        // list to the empty view, and later pages end load-more.
                        if (followersListResp != null) {
                            applyFollowers(followersListResp);
                        } else {
                            if (pageState.isFirstPage()) {
                                adapter.setList(null);
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                        // The page advances after every successful response, including empty and
                        // null ones.
                        pageState.nextPage();
                    }
                }).start();
    }

    //在服务器数据应用布局之前，先尝试设置布局刷新的主要可见视图
    private void bindRefreshContent() {
        // Runs once per skeleton cycle, since only showSkeleton clears the flag.
        if (contentSet) {
            return;
        }
        contentSet = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    //全局骨架屏
    private void showSkeleton() {
        contentSet = false;
        View view = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int commonStartMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        final int top0 = getResources().getDimensionPixelSize(R.dimen.my_follow_item_margin_first_item);
        final int top = getResources().getDimensionPixelSize(R.dimen.my_follow_item_margin_first_item);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int adapterPosition = parent.getChildAdapterPosition(view);
                // Views without an adapter position (NO_POSITION) get no offsets.
                if (adapterPosition < 0) {
                    return;
                }
                int viewType = parent.getAdapter().getItemViewType(adapterPosition);
                if (viewType == BaseQuickAdapter.HEADER_VIEW || viewType == BaseQuickAdapter.EMPTY_VIEW
                        || viewType == BaseQuickAdapter.LOAD_MORE_VIEW || viewType == BaseQuickAdapter.FOOTER_VIEW) {
                    return;
                }
                int offsetTop = (adapterPosition == 0) ? top0 : top;
                outRect.set(commonStartMargin, offsetTop, commonStartMargin, 0);
            }
        });
        List<MultiItemEntity> skeletons = new ArrayList<>();
        // Twenty identical placeholder rows stand in for the list until real data arrives.
        for (int i = 0; i < 20; i++) {
            skeletons.add(new SkeletonBean(210));
        }
        recyclerView.setAdapter(new SkeletonAdapter(skeletons));

        // The skeleton becomes the refresh content, replacing the RecyclerView until
        // bindRefreshContent restores it.
        getBinding().refreshLayout.setRefreshContent(view);
    }

    private void applyFollowers(FollowersListResp followersListResp) {
        // On the first page the batch replaces the list, and a batch shorter than PAGE_SIZE ends
        // load-more with its end view hidden. Later pages append; a short batch ends load-more
        // with the end view shown, and a full batch just completes this load.
        if (followersListResp.data != null && followersListResp.data.size() > 0) {
            if (pageState.isFirstPage()) {
                adapter.setList(followersListResp.data);
                if (followersListResp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            } else {
                adapter.addData(followersListResp.data);
                if (followersListResp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else if (pageState.isFirstPage()) {
            // An empty first page clears the data so the empty view appears; an empty later page
            // only ends load-more.
            adapter.setList(null);
        } else {
            adapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    //关注
    private void toggleFollow(int position) {
        // This bean instance is captured for the callback, which flips its flag even if the list
        // has been replaced meanwhile.
        FollowersListResp.FollowerBean followerBean = adapter.getItem(position);
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON);
        // isDeleteFollow true means the user is currently unfollowed, so the request attaches
        // (follows); false detaches.
        if (followerBean.isDeleteFollow) {
            builder.post("api/general/users/attach-user");
        } else {
            builder.post("api/general/users/detach-user");
        }
        // The id is sent as a one-element array in a JSON body, as the endpoints take a list of
        // user ids.
        builder.param("user_ids", new String[]{followerBean.id})
                .showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        if (followerBean.isDeleteFollow) {
                            showSuccess("关注成功");
                        } else {
                            showToast("已取消关注");
                        }
                        // The flag flips only after the server succeeds, so a failed request
                        // leaves the row unchanged.
                        followerBean.isDeleteFollow = !followerBean.isDeleteFollow;
                        // The list may have been refreshed while the request ran. The row is
                        // redrawn only if the same position still holds the same user id.
                        if (position < adapter.getData().size()) {
                            String itemId = adapter.getItem(position).id;
                            if (itemId != null && itemId.equals(followerBean.id)) {
                                adapter.refreshNotifyItemChanged(position);
                            }
                        }
                    }
                }).start();
    }
}
