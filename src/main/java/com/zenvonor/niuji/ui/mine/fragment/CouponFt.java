/*
 * Shows the user's coupons in a pull-to-refresh list that loads page by page. In the selectable
 * state, it instead lists the coupons for one order and lets the user pick one. The state and the
 * optional order come in through the arguments set by newInstance and are read back by
 * getCouponState and getOrderData each time they are needed. A skeleton placeholder fills the
 * refresh layout until the first reply, when showRecyclerContent swaps in the real list once. The
 * first load is an autoRefresh posted from the first onResume. requestCoupons builds one GET per
 * page, guarded by the shared PagingState's loading flag and generation, and passes the reply to
 * showCouponList or showOrderCoupons. A chosen coupon is confirmed with a POST and then broadcast
 * on the "event_on_coupon_choose" channel; the not-use action broadcasts null on that channel
 * without a POST.
 */
package com.zenvonor.niuji.ui.mine.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.MainCommunityTitleBean;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.CouponListResp;
import com.zenvonor.niuji.bean.response.CourseOrderResp;
import com.zenvonor.niuji.bean.response.OrderCouponListResp;
import com.zenvonor.niuji.databinding.FtCouponBinding;
import com.zenvonor.niuji.ui.adapter.CouponAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.mine.CouponDetailActivity;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 优惠券列表，STATE_SELECTABLE 时用于订单选择优惠券
 */
public class CouponFt extends BaseFragment<FtCouponBinding> {
    /**
     * Argument keys written by newInstance and read by getCouponState and getOrderData.
     */
    public static final String COUPON_STATE_KEY = "coupon_state";
    public static final String ORDER_DATA_KEY = "order_data";

    /**
     * Modes of the list; requestCoupons sends the three non-selectable ones to the server as type
     * 0, 1 and 2 for STATE_ALL, STATE_UNUSED and STATE_USED.
     */
    public static final int STATE_SELECTABLE = 1;
    public static final int STATE_ALL = 2;
    public static final int STATE_UNUSED = 3;
    public static final int STATE_USED = 4;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_coupon;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The placeholder goes in before any request; contentShown stays false until a reply calls
        // showRecyclerContent.
        showSkeleton();
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader())
                .setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_red));
        // With no item animator, refreshNotifyItemChanged on a toggled row redraws without change
        // animation.
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is off while a refresh runs, so reaching the bottom cannot start a
                // page request for the old page; the non-selectable reply handlers switch it back
                // on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pager.reset();
                requestCoupons();
            }
        });
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final int marginTop = getResources().getDimensionPixelSize(R.dimen.coupon_item_margin_top);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only views bound to an adapter position get the top gap; a view being removed
                // reports a negative position and keeps its offsets unchanged.
                if (parent.getChildAdapterPosition(view) >= 0) {
                    outRect.top = marginTop;
                }
            }
        });
        // The adapter is built with the mode and no initial data; rows arrive later through
        // setList or addData.
        adapter = new CouponAdapter(getCouponState(), null);
        // A first page that does not fill the screen does not trigger an automatic next-page load.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestCoupons();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The detail icon flips isOpened on the row's bean and refreshes only that
                // position.
                if (view.getId() == R.id.iv_detail) {
                    CouponListResp.CouponBean item = (CouponListResp.CouponBean) CouponFt.this.adapter.getItem(position);
                    item.isOpened = !item.isOpened;
                    CouponFt.this.adapter.refreshNotifyItemChanged(position);
                } else if (view.getId() == R.id.btn_go_detail) {
                    // The detail button opens details for any row, but the coupon body below does
                    // so only for items of type 13.
                    if (isDoubleClick()) {
                        return;
                    }
                    CouponListResp.CouponBean item = (CouponListResp.CouponBean) CouponFt.this.adapter.getItem(position);
                    Bundle b = new Bundle();
                    b.putSerializable("intent_data", item);
                    navigateTo(CouponDetailActivity.class, b);
                } else if (view.getId() == R.id.ll_coupon) {
                    CouponListResp.CouponBean item = (CouponListResp.CouponBean) CouponFt.this.adapter.getItem(position);
                    // Rows retyped to 14 in showOrderCoupons, and any other type, open nothing
                    // when the body is tapped.
                    if (isDoubleClick() || item.getItemType() != 13) {
                        return;
                    }
                    Bundle b = new Bundle();
                    b.putSerializable("intent_data", item);
                    navigateTo(CouponDetailActivity.class, b);
                }
            }
        });
        // Only the selectable mode reacts to whole-row taps; the title row and the retyped disUse
        // coupons fail the type-13 check and are ignored.
        if (getCouponState() == STATE_SELECTABLE) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    MultiItemEntity item = CouponFt.this.adapter.getItem(position);
                    if (item.getItemType() == 13) {
                        // The row is marked selected at once, but the coupon is broadcast only
                        // after applyCoupon's POST succeeds.
                        CouponFt.this.adapter.setSelected(position);
                        CouponListResp.CouponBean couponBean = (CouponListResp.CouponBean) item;
                        applyCoupon(couponBean);
                    }
                }
            });
            // The selectable list comes in one page of up to 999 items, so load-more stays off in
            // this mode.
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().setPresenter(new ChooseActions());
        registerLiveEvent();
    }

    /**
     * Bound as the layout presenter; onNotUseCoupon broadcasts null on the choose channel, meaning
     * no coupon, with no server call.
     */
    public class ChooseActions {
        public void onNotUseCoupon(View view) {
            if (isDoubleClick()) {
                return;
            }
            LiveEventBus.get("event_on_coupon_choose", CouponListResp.CouponBean.class)
                    .post(null);
        }
    }

    /**
     * 应用优惠券
     */
    private void applyCoupon(@Nullable CouponListResp.CouponBean coupon) {
        // The track number comes from the order argument, or is an empty string when there is no
        // order or no number.
        CourseOrderResp data = getOrderData();
        final RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this)
                .post("api/general/coupons")
                .param("track_number", data == null || data.trackNumber == null ? "" : data.trackNumber);
        if (coupon != null) {
            // With a null coupon only the track number is sent; the one caller in this class
            // always passes the tapped coupon.
            requestBuilder.param("coupon_id", coupon.id);
        }
        requestBuilder.callback(new BaseResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                // Listeners get the same bean that was tapped, and only after the server accepted
                // it.
                LiveEventBus.get("event_on_coupon_choose", CouponListResp.CouponBean.class)
                        .post(coupon);
            }
        }).start();
    }

    private void requestCoupons() {
        // The loading flag stops overlapping requests, such as a load-more firing while a refresh
        // is still waiting.
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        // The generation is captured so the non-selectable callbacks can drop a reply once the
        // current generation differs from this one.
        final int id = pager.getGeneration();
        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this)
                .get("api/general/coupons")
                .param("page", pager.getPage())
                .param("page_size", getCouponState() == STATE_SELECTABLE ? 999 : PagingState.PAGE_SIZE);
        switch (getCouponState()) {
            // This branch attaches its own callback and starts the request here; it reads
            // trackNumber directly, so it needs order data in the arguments.
            case STATE_SELECTABLE:
                // 可用优惠券
                requestBuilder.param("track_number", getOrderData().trackNumber)
                        .callback(new BaseResponseCallback<OrderCouponListResp>() {

                            @Override
                            public void onFailure(BaseResult baseResult) {
                                super.onFailure(baseResult);

                                showRecyclerContent();
                                getBinding().refreshLayout.finishRefresh();
                                pager.setLoading(false);
                            }

                            @Override
                            public void onSuccess(OrderCouponListResp list) {
                                pager.setLoading(false);
                                getBinding().refreshLayout.finishRefresh();
                                showRecyclerContent();
                                if (list != null) {
                                    showOrderCoupons(list);
                                } else if (pager.isFirstPage()) {
                                    adapter.setList(null);
                                } else {
                                    adapter.getLoadMoreModule().loadMoreEnd(false);
                                }
                                pager.nextPage();
                            }
                        }).start();
                break;
            case STATE_ALL:
            // An unknown state shares the STATE_ALL branch and asks for type 0.
            default:
                requestBuilder.param("type", 0);
                break;
            case STATE_UNUSED:
                requestBuilder.param("type", 1);
                break;
            case STATE_USED:
                requestBuilder.param("type", 2);
                break;
        }
        // The three list modes share one callback, started here after the type was added.
        if (getCouponState() != STATE_SELECTABLE) {
            requestBuilder
                    .callback(new BaseResponseCallback<CouponListResp>() {
                        @Override
                        public void onFailure(BaseResult baseResult) {
                            // A stale failure is ignored completely, so it does not clear the
                            // loading flag or end the refresh of the newer request.
                            if (id != pager.getGeneration()) {
                                return;
                            }
                            super.onFailure(baseResult);

                            showRecyclerContent();
                            getBinding().refreshLayout.finishRefresh();
                            pager.setLoading(false);
                            // Load-more is turned back on after onRefresh disabled it, then marked
                            // failed for this page.
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            adapter.getLoadMoreModule().loadMoreFail();
                        }

                        @Override
                        public void onSuccess(CouponListResp list) {
                            if (id != pager.getGeneration()) {
                                return;
                            }
                            pager.setLoading(false);
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            getBinding().refreshLayout.finishRefresh();
                            showRecyclerContent();
                            // A null body empties the list on the first page and ends load-more on
                            // later pages.
                            if (list != null) {
                                showCouponList(list);
                            } else if (pager.isFirstPage()) {
                                adapter.setList(null);
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                            // The page advances after every successful reply, even an empty one.
                            pager.nextPage();
                        }
                    }).start();
        }
    }

    /**
     * Data may be null outside selectable mode; it is stored as a Serializable next to the state.
     */
    public static CouponFt newInstance(@CouponStateDef int couponState, @Nullable CourseOrderResp data) {
        final CouponFt couponFt = new CouponFt();
        Bundle b = new Bundle();
        b.putInt(COUPON_STATE_KEY, couponState);
        b.putSerializable(ORDER_DATA_KEY, data);
        couponFt.setArguments(b);
        return couponFt;
    }

    @CouponStateDef
    private int getCouponState() {
        if (getArguments() != null) {
            return getArguments().getInt(COUPON_STATE_KEY, STATE_ALL);
        }
        return STATE_ALL;
    }

    private CourseOrderResp getOrderData() {
        if (getArguments() != null) {
            return (CourseOrderResp) getArguments().getSerializable(ORDER_DATA_KEY);
        }
        return null;
    }

    /**
     * Source-only retention, so the annotation limits the allowed ints at compile time and is gone
     * at run time.
     */
    @IntDef({STATE_ALL, STATE_SELECTABLE, STATE_USED, STATE_UNUSED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CouponStateDef {
    }

    private CouponAdapter adapter;

    /**
     * False while the skeleton is showing; true once the real list has replaced it.
     */
    private boolean contentShown;

    /**
     * Shared by the refresh, load-more and reply handlers; it holds page, loading flag and
     * generation.
     */
    private final PagingState pager = new PagingState();

    private void showCouponList(CouponListResp list) {
        if (list.data != null && list.data.size() > 0) {
            // Later pages are appended; a page shorter than PAGE_SIZE ends load-more with the
            // footer shown, and a full one readies the next load.
            if (!pager.isFirstPage()) {
                adapter.addData(list.data);
                if (list.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // The first page replaces the list; if it is short, load-more ends with the footer
                // hidden, and a full first page leaves load-more ready.
                adapter.setList(list.data);
                if (list.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // An empty reply clears the list on the first page and ends load-more on later pages.
            if (pager.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    private void showOrderCoupons(OrderCouponListResp list) {
        final OrderCouponListResp.CouponDataBean data = list.data;
        if (data != null) {
            final List<MultiItemEntity> dataList = new ArrayList<>();
            // Usable coupons go first, then a title item and the disUse coupons, and each block is
            // added only if it is non-empty. For example, 2 usable and 3 unusable give 6 items:
            // coupons at 0 and 1, the title at 2, and the rest at 3 to 5.
            if (list.data.use != null && list.data.use.data != null && !list.data.use.data.isEmpty()) {
                dataList.addAll(list.data.use.data);
            }
            if (list.data.disUse != null && list.data.disUse.data != null && !list.data.disUse.data.isEmpty()) {
                dataList.add(new MainCommunityTitleBean());
                // 不可用的优惠券换成另一种条目类型
                for (CouponListResp.CouponBean couponBean : list.data.disUse.data) {
                    // Retyping to 14 makes these rows fail the type-13 checks for row taps and
                    // body taps.
                    couponBean.setItemType(14);
                }
                dataList.addAll(list.data.disUse.data);
            }
            adapter.setList(dataList);
            // The whole list is in one page, so load-more ends with its footer hidden.
            adapter.getLoadMoreModule().loadMoreEnd(true);
            final CourseOrderResp courseOrderResp = getOrderData();
            // Reselects the coupon the order already holds by matching ids among type-13 items and
            // stops at the first match; this reads the order without a null check.
            if (courseOrderResp.couponBean != null) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    MultiItemEntity item = adapter.getItem(i);
                    if (item.getItemType() == 13) {
                        CouponListResp.CouponBean couponBean = (CouponListResp.CouponBean) item;
                        if (courseOrderResp.couponBean.id == couponBean.id) {
                            adapter.setSelected(i);
                            break;
                        }
                    }
                }
            }
        } else {
            adapter.setList(null);
        }
        // The not-use option appears only when the list has at least one item, the title row
        // included.
        getBinding().notUseCouponView.setVisibility(adapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showRecyclerContent() {
        // Runs once after each skeleton, so later replies do not swap the content again.
        if (contentShown) {
            return;
        }
        contentShown = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    private void showSkeleton() {
        contentShown = false;
        View loadingView = getLayoutInflater().inflate(R.layout.layout_skeleton,
                (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView rvContainer = loadingView.findViewById(R.id.rv_loading);
        rvContainer.setLayoutManager(new LinearLayoutManager(getActivity()));
        final List<MultiItemEntity> skeletonList = new ArrayList<>();
        // Ten placeholder rows fill the skeleton while the first request is pending.
        for (int i = 0; i < 10; i++) {
            skeletonList.add(new SkeletonBean(400));
        }
        rvContainer.setAdapter(new SkeletonAdapter(skeletonList));

        // The same top gap as the real list, so placeholder rows line up with real ones.
        final int marginTop = getResources().getDimensionPixelSize(R.dimen.coupon_item_margin_top);
        rvContainer.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) >= 0) {
                    outRect.top = marginTop;
                }
            }
        });
        getBinding().refreshLayout.setRefreshContent(loadingView);
    }

    private void registerLiveEvent() {
        // Only the all and unused lists refresh when the bought event arrives, and the observer is
        // tied to this fragment's lifecycle.
        if (getCouponState() == STATE_ALL || getCouponState() == STATE_UNUSED) {
            LiveEventBus.get("event_on_course_bought", String.class)
                    .observe(this, new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            getBinding().refreshLayout.autoRefresh();
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load runs once, on the first resume, as an autoRefresh delayed by 100 ms;
        // later resumes do not reload.
        if (!initialLoaded) {
            initialLoaded = true;
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBinding().refreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    /**
     * Set on the first resume and never cleared for this fragment instance.
     */
    private boolean initialLoaded;
}
