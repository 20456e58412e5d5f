/*
 * Shows a paged history of records for one customer or one clue, as chosen by the arguments,
 * grouped into one ForwardBean per day. Pull-to-refresh resets paging and requests the first page,
 * and the adapter's load-more requests each later page. requestPage's loading flag and generation
 * check ensure that only the current request's result is applied. handleResponse keeps the raw
 * record count for end-of-list detection. mergeResponseRecords folds the records into day groups,
 * extending the last shown group when a later page continues the same day. On the first page, the
 * first record that is not of type customer is also posted on the event bus.
 */
package com.zenvonor.niuji.ui.tools.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.ForwardBean;
import com.zenvonor.niuji.bean.response.CustomerAnalyseResp;
import com.zenvonor.niuji.databinding.FtCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.ForwardAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

public class ForwardFt extends BaseFragment<FtCommonRefreshBinding> {

    /**
     * Arguments key that selects the customer or clue endpoint and the adapter's mode.
     */
    private static final String IS_CUSTOMER_KEY = "is_customer";

    /**
     * Current page, loading flag and a generation number, which each callback compares against the
     * value captured when its request started.
     */
    private final PagingState loadState = new PagingState();

    private boolean autoRefreshed;

    private ForwardAdapter forwardAdapter;

    // Groups records by day; records on the same day as the last loaded group are appended to it
    private void mergeResponseRecords(CustomerAnalyseResp resp) {

        List<ForwardBean> newGroups=new ArrayList<>();

        ForwardBean group =null;

        // Continuing a day applies only to later pages; on the first page the shown groups are
        // replaced.
        List<ForwardBean> data=loadState.isFirstPage()?null:forwardAdapter.getData();

        if(data!=null&&data.size()>0){
            ForwardBean forwardBean=data.get(data.size()-1);

            List<CustomerAnalyseResp.AnalyseBean> analyseBeanList=new ArrayList<>();

            // Only a leading run is taken, because the loop stops at the first record not on the
            // last group's day. With the last group on day D, records [D, D, E, D] append two
            // records to D and leave [E, D].
            for (CustomerAnalyseResp.AnalyseBean datum : resp.data) {
                if(forwardBean.isSameDay(getActivity(),datum.updateAt)){

                    analyseBeanList.add(datum);

                }else{
                    break;
                }
            }

            if(analyseBeanList.size()>0){
                forwardBean.addAll(analyseBeanList);
                forwardAdapter.setData(data.size()-1,forwardBean);


                // What remains in resp.data needs new groups; handleResponse has already kept the
                // original size.
                resp.data.removeAll(analyseBeanList);
            }

        }


        if(resp.data.size()>0){

            // A new group starts whenever the day differs from the current group's, so [E, E, F]
            // becomes E with two records and F with one, while [E, F, E] becomes three groups.
            for (CustomerAnalyseResp.AnalyseBean datum : resp.data) {

                if(group==null||!group.isSameDay(getActivity(),datum.updateAt)){

                    group=new ForwardBean(datum.updateAt);

                    group.add(datum);

                    newGroups.add(group);
                }else{

                    group.add(datum);

                }

            }
        }


        // The first page replaces the whole list, even with no groups; later pages append, or set
        // the list if the adapter is empty.
        if(loadState.isFirstPage()){
            forwardAdapter.setList(newGroups);
        }else{
            if(newGroups.size()>0){
                List<ForwardBean> shownGroups = forwardAdapter.getData();
                if(shownGroups.size()>0){
                    forwardAdapter.addData(newGroups);

                }else{
                    forwardAdapter.setList(newGroups);
                }
            }
        }

    }

    /**
     * Requests loadState's current page from the customer or clue endpoint. A call made while
     * loading returns at once, and callbacks whose captured generation no longer matches do
     * nothing, so a stale page is never applied.
     */
    private void requestPage() {
        if (loadState.isLoading()) return;
        loadState.setLoading(true);
        final int generation = loadState.getGeneration();
        RetrofitHelper.with(this)
                .get(isCustomerMode() ? "api/general/customers/detail/{customerId}".replace("{customerId}", getTargetId()) : "api/general/clues/detail/{id}".replace("{id}", getTargetId()))
                .param("page", loadState.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<CustomerAnalyseResp>() {

                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                        // The page is not advanced on failure, so a load-more retry asks for the
                        // same page.
                        if (generation != loadState.getGeneration()) return;
                        loadState.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        forwardAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        forwardAdapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(CustomerAnalyseResp response) {
                        if (generation != loadState.getGeneration()) return;
                        loadState.setLoading(false);
                        // Turns load-more back on, since onRefresh switched it off for the
                        // duration of the refresh.
                        forwardAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                        if (response != null) {
                            handleResponse(response);
                        } else {
                            if (loadState.isFirstPage()) {
                                forwardAdapter.setList(null);
                            } else {
                                forwardAdapter.getLoadMoreModule().loadMoreEnd(false);
                            }

                        }

                        // Runs after every success, including an empty or null response.
                        loadState.nextPage();

                    }
                })
                .start();
    }

    /**
     * The customer or clue id that newInstance stored, substituted into the request path.
     */
    private String getTargetId() {
        return getArguments().getString("intent_data");
    }

    private boolean isCustomerMode() {
        return getArguments().getBoolean(IS_CUSTOMER_KEY, false);
    }

    /**
     * Fewer records than PAGE_SIZE marks the last page; an empty or missing list clears a first
     * page or ends load-more on a later one.
     */
    private void handleResponse(CustomerAnalyseResp resp) {
        if (resp.data != null && resp.data.size() > 0) {

            // Merging removes records from resp.data, so keep the count the server returned
            int receivedCount = resp.data.size();

            mergeResponseRecords(resp);

            // On later pages, a short page ends load-more and a full page marks it complete so
            // another load can start.
            if (!loadState.isFirstPage()) {
                if (receivedCount < PagingState.PAGE_SIZE) {
                    forwardAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    forwardAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // The first page's records are still all in resp.data here, because merging
                // removes records only on later pages.
                postFirstTimeEvent(resp);
                if (receivedCount < PagingState.PAGE_SIZE) {
                    // The true argument hides the end footer, so a short first list shows no
                    // end-of-list marker.
                    forwardAdapter.getLoadMoreModule().loadMoreEnd(true);
                }

            }

        } else {
            if (loadState.isFirstPage()) {
                forwardAdapter.setList(null);
            } else {
                forwardAdapter.getLoadMoreModule().loadMoreEnd(false);
            }

        }
    }

    // Posts the first record that is not of type "customer"
    private void postFirstTimeEvent(CustomerAnalyseResp resp) {
        // Records are checked in server order, and nothing is posted if every record has type
        // customer.
        for (CustomerAnalyseResp.AnalyseBean record : resp.data) {
            if ("customer".equals(record.type)) continue;

            LiveEventBus.get("event_on_set_customer_clues_time", CustomerAnalyseResp.AnalyseBean.class).post(record);
            break;
        }
    }

    /**
     * Stores the id and the mode that requestPage and the adapter read.
     */
    public static ForwardFt newInstance(String id, boolean isCustomer) {
        ForwardFt resultFt = new ForwardFt();
        Bundle bundle = new Bundle();
        bundle.putString("intent_data", id);
        bundle.putBoolean(IS_CUSTOMER_KEY, isCustomer);
        resultFt.setArguments(bundle);
        return resultFt;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume refreshes, posted 100 ms later.
        if (!autoRefreshed) {
            autoRefreshed = true;
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBinding().refreshLayout.autoRefresh();
                }
            }, 100);
        }
    }


    public void registerLiveEvent() {
        // Any posted id triggers a refresh; the value is not compared with this fragment's id.
        LiveEventBus.get("event_on_refresh_customer_data", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String id) {
                getBinding().refreshLayout.autoRefresh();
            }
        });
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        registerLiveEvent();
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more stays off until this request's callback turns it back on. reset runs
                // before requestPage, which reads the page and generation from loadState when it
                // builds the request.
                forwardAdapter.getLoadMoreModule().setEnableLoadMore(false);
                loadState.reset();
                requestPage();
            }
        });
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setHasFixedSize(true);
        final int marginLeft = getResources().getDimensionPixelSize(R.dimen.customer_analyse_margin_left);
        final int marginTop = getResources().getDimensionPixelSize(R.dimen.customer_analyse_margin_top);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each item gets the same margins on all four sides, so neighbouring items end up
                // twice marginTop apart.
                outRect.set(marginLeft, marginTop, marginLeft, marginTop);
            }
        });
        // Created here, before the refresh posted from onResume can reach requestPage.
        forwardAdapter = new ForwardAdapter(isCustomerMode());


        // Load-more is not triggered while the list does not fill the screen.
        forwardAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        forwardAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestPage();
            }
        });
        getBinding().recyclerView.setAdapter(forwardAdapter);
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_refresh;
    }
}
