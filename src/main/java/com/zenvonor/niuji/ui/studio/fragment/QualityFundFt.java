/*
 * Loads a studio user's fund groups and builds a tabbed pager with one QualityFundChildFt per
 * group, passing each child the group id, user id and studio detail. A request starts only when a
 * sticky LiveEventBus refresh event with this screen's target arrives. Each response posts a
 * completion event on the same channel. An EmptyLayout over viewBottom starts in its loading state
 * and switches to content, empty, or an error view whose retry button repeats the request.
 */
package com.zenvonor.niuji.ui.studio.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.banzhi.emptylibrary.EmptyLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.DrawRefreshEvent;
import com.zenvonor.niuji.bean.response.QualityFundTitleResp;
import com.zenvonor.niuji.bean.response.StudioDetailResp;
import com.zenvonor.niuji.databinding.FtQualityFundBinding;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.utils.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

public class QualityFundFt extends BaseFragment<FtQualityFundBinding> {
    /**
     * Target value that marks refresh events meant for this screen. Events with any other target
     * are ignored.
     */
    public static final int TO_QUALITY_FUND = 507;

    private EmptyLayout stateLayout;
    private View retryView;
    /**
     * Only its loading flag is used here, to keep group-index requests from overlapping.
     */
    private final PagingState paging = new PagingState();

    public static QualityFundFt newInstance(String studioUserId, StudioDetailResp studioDetail) {
        QualityFundFt qualityFundFt = new QualityFundFt();
        Bundle bundle = new Bundle();
        bundle.putString("studio_user_id", studioUserId);
        bundle.putSerializable("intent_data", studioDetail);
        qualityFundFt.setArguments(bundle);
        return qualityFundFt;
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
    public void initView(Bundle savedInstanceState) {
        registerLiveEvent();
    }

    @Override
    public void initListener(View contentView, Bundle savedInstanceState) {
        // All three state views take layout params from viewBottom's parent without being attached
        // to it.
        View loadingView = getLayoutInflater().inflate(R.layout.layout_empty_none, (ViewGroup) getBinding().viewBottom.getParent(),
                false);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) getBinding().viewBottom.getParent(),
                false);
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().viewBottom.getParent(),
                false);
        stateLayout = new EmptyLayout.Builder(getActivity(), getBinding().viewBottom).setLoadingView(loadingView)
                .setErrorView(retryView)
                .setEmptyView(emptyView)
                .build();
        stateLayout.init(this);
        stateLayout.showLoading();
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild those child fragments.
        getBinding().viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    private void registerLiveEvent() {
        // Sticky observation also delivers an event posted before registration. Completion events
        // posted here arrive on the same channel but are skipped because the state must be refresh
        // start.
        LiveEventBus.get("event_on_quality_fund_refresh", DrawRefreshEvent.class)
                .observeSticky(this, new Observer<DrawRefreshEvent>() {
                    @Override
                    public void onChanged(DrawRefreshEvent drawRefreshEvent) {
                        onRefreshEvent(drawRefreshEvent);
                    }
                });
    }

    private void onRefreshEvent(DrawRefreshEvent drawRefreshEvent) {
        if (drawRefreshEvent == null) {
            return;
        }
        if (drawRefreshEvent.getTo() == (TO_QUALITY_FUND)
                && drawRefreshEvent.getState() == DrawRefreshEvent.STATE_ON_REFRESH_START) {
            // A null user id in the event applies to every instance. Otherwise it must match this
            // fragment's user.
            if (drawRefreshEvent.getStudioUserId() != null &&
                    !drawRefreshEvent.getStudioUserId().equals(getUserId())) {
                return;
            }
            requestGroupIndex();
        }
    }

    private void requestGroupIndex() {
        if (paging.isLoading()) {
            return;
        }
        paging.setLoading(true);
        RetrofitHelper.with(this)
                .get("api/v3/general/independent-modules/{userId}/group-index".replace("{userId}", getUserId()))
                .callback(new BaseResponseCallback<QualityFundTitleResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        paging.setLoading(false);
                        showResult(false, baseResult.getStatusCode());
                        // Completion is posted on failure as well as success, carrying this target
                        // and user id, so a refresh started elsewhere always sees an end.
                        LiveEventBus.get("event_on_quality_fund_refresh", DrawRefreshEvent.class).post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE, QualityFundFt.TO_QUALITY_FUND, null, getUserId()));
                    }

                    @Override
                    public void onSuccess(QualityFundTitleResp result) {
                        paging.setLoading(false);
                        if (result == null || result.data == null || result.data.isEmpty()) {
                            // An empty group list shows the empty state and leaves any pager built
                            // earlier in place.
                            stateLayout.showEmpty();
                        } else {
                            showResult(true, 0);
                            buildPages(result);
                        }
                        LiveEventBus.get("event_on_quality_fund_refresh", DrawRefreshEvent.class).post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE, QualityFundFt.TO_QUALITY_FUND, null, getUserId()));
                    }
                })
                .start();
    }

    /**
     * 加载fragment页面
     */
    private void buildPages(QualityFundTitleResp result) {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        String[] titles = new String[result.data.size()];
        List<QualityFundTitleResp.QualityFundTitleBean> data = result.data;
        for (int i = 0, size = data.size(); i < size; i++) {
            QualityFundTitleResp.QualityFundTitleBean bean = data.get(i);
            // Each child is created with its group's id, and a null title becomes an empty tab
            // label.
            fragments.add(QualityFundChildFt.newInstance(getUserId(), bean.id, getStudioDetail()));
            titles[i] = bean.title == null ? "" : bean.title;
        }
        // Every successful refresh replaces the adapter and all pages, then rebinds the tab strip
        // and moves it back to the first tab.
        BasePagerAdapter adapter = new BasePagerAdapter(getChildFragmentManager(), fragments, titles);
        getBinding().viewPager.setAdapter(adapter);
        getBinding().slidingTabs.setViewPager(getBinding().viewPager);
        getBinding().slidingTabs.setCurrentTab(0);
    }

    private void onRetryClick(View view) {
        // Rapid repeated taps on retry are dropped.
        if (isDoubleClick()) {
            return;
        }
        requestGroupIndex();
    }

    /**
     * resId receives the failed result's status code, and the retry view uses it for its error
     * display. Success also hides viewBottom.
     */
    private void showResult(boolean success, int resId) {
        if (success) {
            stateLayout.showContent();
            getBinding().viewBottom.setVisibility(View.GONE);
        } else {
           EmptyViewHelper.setRetryState(retryView, resId, view -> onRetryClick(view));
            stateLayout.showError();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_quality_fund;
    }
}
