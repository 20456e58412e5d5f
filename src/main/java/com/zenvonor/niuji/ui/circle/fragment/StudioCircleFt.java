/*
 * Shows a studio's circle tab as one list that can hold two blocks: recommended circles and
 * recommended posts. Loading starts when a refresh-start event for this fragment arrives on the
 * "event_on_studio_circle_refresh" channel. The two requests then run side by side. loadedCount
 * counts finished requests, and the second one to finish posts a refresh-complete event on the
 * same channel. Adapter click callbacks open the matching activities: fund clicks are recorded
 * before the fund page opens, and product clicks fetch a promotion URL and record an aggregation
 * before a web page opens.
 */
package com.zenvonor.niuji.ui.circle.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.DrawRefreshEvent;
import com.zenvonor.niuji.bean.common.SimpleCircleInfoBean;
import com.zenvonor.niuji.bean.common.StudioCircleDataBean;
import com.zenvonor.niuji.bean.response.CircleDetailListResp;
import com.zenvonor.niuji.bean.response.PromotionUrlResp;
import com.zenvonor.niuji.bean.response.RecommendCircleListResp;
import com.zenvonor.niuji.databinding.FtCommonPaddingBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.StudioCircleAdapter;
import com.zenvonor.niuji.ui.circle.AddCircleActivity;
import com.zenvonor.niuji.ui.circle.CircleDetailActivity;
import com.zenvonor.niuji.ui.circle.CircleEditActivity;
import com.zenvonor.niuji.ui.circle.CirclePostDetailActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.LogUtils;

/**
 * 工作室首页 - 圈子Ft
 */
public class StudioCircleFt extends BaseFragment<FtCommonPaddingBinding> {

    /**
     * Created in initListener; findItemIndexByType and both update methods read it, so they depend
     * on initListener having run before any load response arrives.
     */
    private StudioCircleAdapter adapter;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_padding;
    }

    /**
     * Returns the studio id that newInstance stores under "intent_data", or an empty string
     * without arguments; it fills both request paths, filters refresh events and is compared with
     * the signed-in user id.
     */
    public String getStudioUserId() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString("intent_data");
        } else {
            return "";
        }
    }

    /**
     * Passed to the adapter constructor once, so changing the argument later has no effect on an
     * existing adapter; false when there are no arguments.
     */
    public boolean isDefaultStyle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getBoolean(KEY_DEFAULT_STYLE);
        } else {
            return false;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration happens here so that a sticky refresh event posted before this fragment
        // existed is still delivered to onRefreshEvent.
        registerLiveEvent();
        LogUtils.d("initData", getClass().getSimpleName());
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        // The adapter starts with no data; blocks are only added later by
        // updateRecommendCircleList and updateRecommendPostList.
        adapter = new StudioCircleAdapter(null, isDefaultStyle()) {
            @Override
            public View createEmptyView() {
                // Only when the signed-in user owns this studio is the "去配置" button shown, so
                // other visitors see just the empty text.
                boolean isSelf = NiujiApp.getApp().getNiujiUserId().equals(getStudioUserId());
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_cart,
                        (ViewGroup) getRecyclerView().getParent(), false);
                TextView tvEmpty = view.findViewById(R.id.tv_empty);
                tvEmpty.setText("暂无圈子数据");
                Button button = view.findViewById(R.id.btn_empty_retry);
                button.setVisibility(isSelf ? View.VISIBLE : View.GONE);
                button.setText("去配置");
                // The debounced listener drops rapid repeat taps, and checkUserAuth must pass
                // before the circle editor opens.
                button.setOnClickListener(new DebouncedClickListener(v -> {
                    if (checkUserAuth()) {
                        navigateTo(CircleEditActivity.class);
                    }
                }));
                return view;
            }
        };
        adapter.setOnStudioCircleListener(new StudioCircleAdapter.StudioCircleListener() {
            @Override
            public void onContentFundClick(String fundCode, String fundName, String productUserId) {
                // The fund page opens only after the click record succeeds, from inside
                // recordFundClick's success callback.
                recordFundClick(fundCode, fundName, productUserId);
            }

            @Override
            public void onContentProductClick(String productId, String accountName) {
                // The product id is sent as the "code_id" account id, and accountName is not used.
                fetchPromotionUrl(productId);
            }

            @Override
            public void onAddCircle(CircleDetailListResp.CircleDetailBean circleDetailBean) {
                Bundle bundle = new Bundle();
                // A missing chatCircle leaves the owner id null in SimpleCircleInfoBean, while the
                // circle id still comes from chatCircleId.
                String chatCircleUserId = circleDetailBean.chatCircle != null ?
                        circleDetailBean.chatCircle.userId : null;
                bundle.putSerializable("intent_data",
                        new SimpleCircleInfoBean(chatCircleUserId, circleDetailBean.chatCircleId));
                // Members go straight to the circle detail; non-members go to the join screen with
                // the same bundle.
                if (circleDetailBean.isInto) {
                    navigateTo(CircleDetailActivity.class, bundle);
                } else {
                    navigateTo(AddCircleActivity.class, bundle);
                }
            }

            @Override
            public void onAddCircle(RecommendCircleListResp.CircleBean bean) {
                Bundle bundle = new Bundle();
                String chatCircleUserId = bean.userId;
                bundle.putSerializable("intent_data",
                        new SimpleCircleInfoBean(chatCircleUserId, bean.id));
                if (bean.isInto) {
                    navigateTo(CircleDetailActivity.class, bundle);
                } else {
                    navigateTo(AddCircleActivity.class, bundle);
                }
            }

            @Override
            public void onCirclePostClick(CircleDetailListResp.CircleDetailBean circleDetailBean) {
                Bundle bundle = new Bundle();
                // A member gets the post detail with the whole bean as "intent_data"; a non-member
                // is sent to the join screen for the post's circle instead.
                if (circleDetailBean.isInto) {
                    // 点击进入帖子详情
                    bundle.putSerializable("intent_data",
                            circleDetailBean);
                    navigateTo(CirclePostDetailActivity.class, bundle);
                } else {
                    // 点击进入圈子加入详情
                    String chatCircleUserId = circleDetailBean.chatCircle != null ?
                            circleDetailBean.chatCircle.userId : null;
                    bundle.putSerializable("intent_data",
                            new SimpleCircleInfoBean(chatCircleUserId, circleDetailBean.chatCircleId));
                    navigateTo(AddCircleActivity.class, bundle);
                }
            }
        });
        // The list is vertical and uses the adapter built above, so this must run after the
        // adapter assignment.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(adapter);
    }
    /**
     * Target id of this fragment in {@link DrawRefreshEvent}
     */
    public static final int TARGET_CODE = 503;
    /**
     * Argument key for the style flag, written by newInstance and read by isDefaultStyle.
     */
    public static final String KEY_DEFAULT_STYLE = "is_default_style";
    /**
     * Counts how many of the two load requests have finished since the last refresh start. For
     * example, circles succeed (1), then posts fail (2), and the failing callback posts the
     * completion event once.
     */
    private int loadedCount;

    /**
     * Bound to this fragment's lifecycle, so the observer is removed with it; the channel also
     * carries the completion events this fragment posts, which onRefreshEvent filters out by
     * state.
     */
    private void registerLiveEvent() {
        LiveEventBus.get("event_on_studio_circle_refresh", DrawRefreshEvent.class)
                .observeSticky(this, this::onRefreshEvent);
    }

    /**
     * onRefreshEvent resets loadedCount to 0 right before calling this, so both requests start on
     * every accepted refresh.
     */
    private void loadCircleData() {
        LogUtils.d("getData", getClass().getSimpleName());
        if (loadedCount == 0) {
            loadRecommendCircles();
            loadRecommendPosts();
        }
    }

    private void recordFundClick(String fundCode, String fundName, String productUserId) {
        // Loading is shown during the record call, and the fund code is sent as "product_id".
        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this)
                .post("api/general/record-clicks")
                .showLoading()
                .param("product_id", fundCode);
        // The owner id is sent only when non-empty, so a null or blank value leaves the parameter
        // out entirely.
        if (!TextUtils.isEmpty(productUserId)) {
            requestBuilder.param("product_user_id", productUserId);
        }
        // Type 1 marks this record; on failure only the base callback's handling runs and the fund
        // page is not opened.
        requestBuilder.param("type", 1)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        openFundDetail(fundCode, fundName);
                    }
                })
                .start();
    }

    /**
     * Linear scan that returns the first adapter position whose item type matches, or -1; the
     * update methods use type 13 for the circles block and 14 for the posts block, so each block
     * appears at most once.
     */
    private int findItemIndexByType(int type) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i).getItemType() == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The loading dialog is kept after success so that it stays up through the aggregation
     * request; every branch that stops here dismisses it itself.
     */
    private void fetchPromotionUrl(String accountId) {
        RetrofitHelper.with(this)
                .get("api/general/promotion-url")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .param("code_id", accountId)
                .callback(new BaseResponseCallback<PromotionUrlResp>() {
                    @Override
                    public void onSuccess(PromotionUrlResp result) {
                        // A non-empty URL continues the chain; an empty URL means the feature is
                        // off, so a toast explains it.
                        if (result != null && result.data != null) {
                            if (!TextUtils.isEmpty(result.data.promotionUrl)) {
                                submitAccountOpenAggregation(accountId, result.data.promotionUrl);
                            } else {
                                dismissLoading();
                                showToast("功能已关闭，暂时无法跳转");
                            }
                        } else {
                            // A missing body or data is treated as a network error.
                            dismissLoading();
                            showToast(getString(R.string.network_net_error));
                        }
                    }
                })
                .start();
    }

    /**
     * The web page opens on success and on failure alike, so the aggregation record (type 4) never
     * stops the user from reaching the account page.
     */
    private void submitAccountOpenAggregation(String accountId, final String httpUrl) {
        RetrofitHelper.with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", accountId)
                .param("type", 4)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        openAccountWeb(httpUrl);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        openAccountWeb(httpUrl);
                    }
                })
                .start();
    }

    /**
     * Requests page 1 with size 999 to get all recommended circles in one call; the {id}
     * placeholder is replaced with the studio id.
     */
    private void loadRecommendCircles() {
        RetrofitHelper.with(this)
                .get("api/general/studios/{id}/recommend-chat-circle"
                        .replace("{id}", getStudioUserId()))
                .param("page", 1)
                .param("page_size", 999)
                .callback(new BaseResponseCallback<RecommendCircleListResp>() {
                    @Override
                    public void onSuccess(RecommendCircleListResp result) {
                        // The counter is raised before the list update, and whichever request
                        // finishes second posts the completion.
                        loadedCount++;
                        if (loadedCount == 2) {
                            LiveEventBus.get("event_on_studio_circle_refresh", DrawRefreshEvent.class)
                                    .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE, TARGET_CODE, null, getStudioUserId()));
                        }
                        // Runs after any completion post, so the list is still updated when this
                        // request is the second to finish.
                        updateRecommendCircleList(result);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        // Keeps the base error handling, then counts this request as finished so
                        // that the completion event still fires after a failure.
                        super.onFailure(result);
                        loadedCount++;
                        if (loadedCount == 2) {
                            LiveEventBus.get("event_on_studio_circle_refresh", DrawRefreshEvent.class)
                                    .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE, TARGET_CODE, null, getStudioUserId()));
                        }
                    }
                })
                .start();
    }

    private void loadRecommendPosts() {
        // Fetches only the first 10 recommended posts; the same counter logic as the circles
        // request applies.
        RetrofitHelper.with(this)
                .get("api/general/studios/{id}/recommend-chat-circle-digest"
                        .replace("{id}", getStudioUserId()))
                .param("page", 1)
                .param("page_size", 10)
                .callback(new BaseResponseCallback<CircleDetailListResp>() {
                    @Override
                    public void onSuccess(CircleDetailListResp result) {
                        // Same counting as the circles request: raise first, post completion at 2,
                        // then update the posts block.
                        loadedCount++;
                        if (loadedCount == 2) {
                            LiveEventBus.get("event_on_studio_circle_refresh", DrawRefreshEvent.class)
                                    .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE, TARGET_CODE, null, getStudioUserId()));
                        }
                        updateRecommendPostList(result);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        // Counts the failed posts request as finished, so the completion event is
                        // posted even when no post data arrives.
                        loadedCount++;
                        if (loadedCount == 2) {
                            LiveEventBus.get("event_on_studio_circle_refresh", DrawRefreshEvent.class)
                                    .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE, TARGET_CODE, null, getStudioUserId()));
                        }
                    }
                })
                .start();
    }

    /**
     * SimpleFundInfo is passed as a Parcelable under "intent_data".
     */
    private void openFundDetail(String fundCode, String fundName) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(fundCode, fundName));
        navigateTo(FundDetailActivity.class, bundle);
    }

    /**
     * Opens the web page with the fixed title "开户" and the promotion URL from fetchPromotionUrl.
     */
    private void openAccountWeb(String httpUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "开户");
        bundle.putString("url", httpUrl);
        navigateTo(X5WebActivity.class, bundle);
    }

    /**
     * If the circles block exists, an empty result removes it and a non-empty one replaces it in
     * place; if it is absent, it is inserted at position 0 so that it stays above the posts block.
     * For example, a first refresh with no circles adds nothing, and a later refresh with three
     * circles inserts the block at 0.
     */
    private void updateRecommendCircleList(RecommendCircleListResp result) {
        int existingIndex = findItemIndexByType(13);
        if (existingIndex != -1) { // 存在就刷新，不存在就新增
            // 直接在原有列表刷新
            if (result == null || result.data == null || result.data.isEmpty()) {
                adapter.removeAt(existingIndex);
            } else {
                StudioCircleDataBean.CircleBean circleBean = new StudioCircleDataBean.CircleBean();
                circleBean.data = result.data;
                adapter.setData(existingIndex, circleBean);
            }
        } else {
            // 无数据则不新增
            if (result != null && result.data != null && !result.data.isEmpty()) {
                StudioCircleDataBean.CircleBean circleBean = new StudioCircleDataBean.CircleBean();
                circleBean.data = result.data;
                adapter.addData(0, circleBean);
            }
        }
    }

    /**
     * Mirrors updateRecommendCircleList for type 14, except that a new posts block is appended at
     * the end, after the circles block if one exists.
     */
    private void updateRecommendPostList(CircleDetailListResp result) {
        LogUtils.d("initRecommendPostList", getClass().getSimpleName());
        int existingIndex = findItemIndexByType(14);
        if (existingIndex != -1) { // 存在就刷新，不存在就新增
            // 直接在原有列表刷新
            if (result == null || result.data == null || result.data.isEmpty()) {
                adapter.removeAt(existingIndex);
            } else {
                StudioCircleDataBean.PostBean postBean = new StudioCircleDataBean.PostBean();
                postBean.data = result.data;
                adapter.setData(existingIndex, postBean);
            }
        } else {
            // 无数据则不新增
            if (result != null && result.data != null && !result.data.isEmpty()) {
                StudioCircleDataBean.PostBean postBean = new StudioCircleDataBean.PostBean();
                postBean.data = result.data;
                adapter.addData(postBean);
            }
        }
    }

    /**
     * Accepts only start events aimed at TARGET_CODE whose studio id is null or equal to this
     * fragment's own. A null id refreshes every instance, while a given id refreshes only the
     * matching studio.
     */
    private void onRefreshEvent(DrawRefreshEvent event) {
        if (event != null && event.getTo() == TARGET_CODE && event.getState() == DrawRefreshEvent.STATE_ON_REFRESH_START
                && (event.getStudioUserId() == null ||
                event.getStudioUserId().equals(getStudioUserId()))) {
            loadedCount = 0;
            loadCircleData();
        }
    }

    /**
     * Stores the studio id under "intent_data" and the style flag under KEY_DEFAULT_STYLE, which
     * getStudioUserId and isDefaultStyle read back.
     */
    public static StudioCircleFt newInstance(@NonNull String studioId, boolean isDefaultStyle) {
        StudioCircleFt fragment = new StudioCircleFt();
        Bundle bundle = new Bundle();
        bundle.putString("intent_data", studioId);
        bundle.putBoolean(KEY_DEFAULT_STYLE, isDefaultStyle);
        fragment.setArguments(bundle);
        return fragment;
    }
}
