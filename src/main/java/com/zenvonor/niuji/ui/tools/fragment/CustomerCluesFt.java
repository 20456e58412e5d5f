/*
 * Shows one of two paged lists, customer clues or shared-content records, picked by the int stored
 * under TYPE_KEY. Pull-to-refresh, load-more, picker choices, the unread checkbox and two live
 * events all lead to requestList. requestList builds the request from sortIndex, filterIndex and
 * the page in pager, and its callbacks pass each page to applyClues or applyShares. pager's
 * loading flag is also checked by loadCustomerDetail, so a detail lookup is skipped while a list
 * page is loading. A skeleton list fills the refresh layout until the first response, success or
 * failure, after which showContent swaps in the real RecyclerView once.
 */
package com.zenvonor.niuji.ui.tools.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CustomerLabelBean;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.CluesResp;
import com.zenvonor.niuji.bean.response.CluesShareResp;
import com.zenvonor.niuji.bean.response.NewCustomerListResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.databinding.FtCustomerCluesBinding;
import com.zenvonor.niuji.ui.adapter.CustomerCluesAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.tools.activity.CustomerAnalyseActivity;
import com.zenvonor.niuji.ui.tools.activity.ShareAnalyseActivity;
import com.zenvonor.niuji.ui.tools.activity.ViewerAnalyseActivity;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.IMHelper;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

/**
 * Its type comes from the arguments bundle set in newInstance, and getListType reads that bundle
 * again on every call.
 */
public class CustomerCluesFt extends BaseFragment<FtCustomerCluesBinding> {

    public static final int TYPE_CUSTOMER = 0; //客户
    public static final int TYPE_SHARE = 1; //转发

    private static final String TYPE_KEY = "type"; //客户、转发

    /**
     * Holds the page number and the loading flag. reset runs before a reload from page one, and
     * nextPage runs only after a successful list response, so a failed page is asked for again on
     * retry.
     */
    private final PagingState pager = new PagingState();
    /**
     * Stays false while the skeleton is shown; showContent sets it so the RecyclerView is
     * installed once per skeleton.
     */
    private boolean contentShown;
    /**
     * Cleared in initView so that the first onResume after the view is built starts the initial
     * load.
     */
    private boolean resumeLoaded; //是否首次执行onResume
    /**
     * Both indexes hold PickerDataBean type constants, not row positions; showPicker maps them to
     * rows through getTypeIndex. In share mode requestList reads only filterIndex, which then
     * holds a share sort constant.
     */
    private int sortIndex;
    private int filterIndex;
    private CustomerCluesAdapter adapter;
    /**
     * Kept in a field because the custom layout's button listener needs the picker after build
     * returns; showPicker replaces it each time it runs.
     */
    private OptionsPickerView<PickerDataBean.PickerData> pickerView;

    /**
     * getListType falls back to TYPE_CUSTOMER when the key is missing from the arguments.
     */
    public static CustomerCluesFt newInstance(@IntRange(from = TYPE_CUSTOMER, to = TYPE_SHARE) int type) {
        CustomerCluesFt ft = new CustomerCluesFt();
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        ft.setArguments(args);
        return ft;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_customer_clues;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        registerLiveEvent();
        // Share mode reuses filterIndex for its only choice, the sort order, starting at sort by
        // view count; customer mode starts with all types and most recent first.
        if (getListType() == TYPE_CUSTOMER) {
            filterIndex = PickerDataBean.FILTER_TYPE_CLUES_ALL;
            sortIndex = PickerDataBean.FILTER_TYPE_CLUES_SORT_RECENT;
        } else {
            filterIndex = PickerDataBean.FILTER_TYPE_CLUES_SHARE_SORT_AMOUNT;
        }
        // The skeleton goes in before any request, so placeholders show until a callback calls
        // showContent.
        showSkeleton();
        resumeLoaded = false;
        // The layout calls into this presenter for the filter and sort taps and for checkbox
        // changes.
        getBinding().setPresenter(new CluesPresenter());
    }

    @Override
    public void initListener(View parentView, Bundle savedInstanceState) {
        // unreadCheck and sortText are only shown for the customer list, and requestList only reads unreadCheck for that
        // type.
        getBinding().unreadCheck.setVisibility(getListType() == TYPE_CUSTOMER ? View.VISIBLE : View.GONE);
        getBinding().sortText.setVisibility(getListType() == TYPE_CUSTOMER ? View.VISIBLE : View.GONE);
        // These label texts match the default indexes chosen in initView.
        getBinding().filterText.setText(getListType() == TYPE_CUSTOMER ? "全部" : "按查看数");

        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        // 设置LinearLayoutManager为RecyclerView提供布局方式
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 获取ItemDecoration使用的边距
        final int marginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        final int marginBottom = getResources().getDimensionPixelSize(R.dimen.customer_clues_margin_bottom);

        // Each row gets the same start and end margin and only a bottom gap, so the space between
        // two rows equals marginBottom.
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(marginStart, 0, marginStart, marginBottom);
            }
        });
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is turned off while page one reloads so that reaching the bottom
                // cannot start a second request; both list callbacks turn it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pager.reset();
                requestList();
            }
        });

        // Starts with no data; applyClues and applyShares fill it. The refresh listener above
        // reads this field only when it fires, which is after this assignment.
        adapter = new CustomerCluesAdapter(null);

        // Keeps the load-more module from firing by itself when the first page does not fill the
        // screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page that pager moved to after the last successful response.
                requestList();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the fragment's typed adapter; the callback's own adapter parameter
                // hides that field under the same name.
                final MultiItemEntity item = CustomerCluesFt.this.adapter.getItem(position);
                if (view.getId() == R.id.iv_call) {
                    // Only clue rows react to the call and chat buttons; share rows are ignored
                    // here.
                    if (item instanceof CluesResp.DataBean) {
                        final CluesResp.CustomerBean customerBean = ((CluesResp.DataBean) item).customer;
                        if (customerBean == null) return;
                        if (TextUtils.isEmpty(customerBean.phoneNumber)) {
                            showToast(getString(R.string.user_no_phone));
                        } else {
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call itself.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + ((CluesResp.DataBean) item).customer.phoneNumber));
                            startActivity(intent);
                        }
                    }
                } else if (view.getId() == R.id.iv_chat) {
                    if (item instanceof CluesResp.DataBean) {
                        final CluesResp.UserItemBean userItem = ((CluesResp.DataBean) item).userItem;
                        // No chat account, or a chatStatus of 0, stops with a toast. Otherwise the
                        // chat opens with the user's name, or with null when user is absent, which
                        // startSingleChat passes through checkEmptyText.
                        if (userItem == null || TextUtils.isEmpty(userItem.chatName)) {
                            showToast("该客户没有即时通讯账号");
                            return;
                        }
                        if (userItem.chatStatus == 0) {
                            showToast(getString(R.string.customer_manage_customer_chat_fail));
                            return;
                        }
                        final String chatName = userItem.chatName;
                        if (((CluesResp.DataBean) item).user != null) {
                            startSingleChat(chatName, ((CluesResp.DataBean) item).user.name);
                        } else {
                            startSingleChat(chatName, null);
                        }
                    }
                }
            }
        }, true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MultiItemEntity item = CustomerCluesFt.this.adapter.getItem(position);
                // Rows of item type 13 are cast to CluesResp.DataBean and rows of type 14 to
                // CluesShareResp.DataBean; any other type does nothing. A customer clue needs a
                // detail fetch first, while a viewer clue is handed to its screen as it is.
                if (item.getItemType() == 13) {
                    if (((CluesResp.DataBean) item).isCustomer) {
                        if (((CluesResp.DataBean) item).customer != null) {
                            loadCustomerDetail(((CluesResp.DataBean) item));
                        } else {
                            showToast("获取客户资料失败");
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_data", ((CluesResp.DataBean) item));
                        navigateTo(ViewerAnalyseActivity.class, bundle);
                    }
                } else if (item.getItemType() == 14) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", (CluesShareResp.DataBean) item);
                    navigateTo(ShareAnalyseActivity.class, bundle);
                }
            }
        }, true);
        getBinding().recyclerView.setAdapter(adapter);
    }

    private void startSingleChat(String chatUserId, String chatUserName) {
        // Reads the current user's studio home settings before opening a chat.
        // inquiringEntranceStatus 1 shows a toast and opens no chat, and any other value opens it.
        // MainActivity.sPendingFlag is set from that status either way. A null response or null
        // data only shows the network error toast and leaves the flag as it was.
        RetrofitHelper.with(this)
                .get("api/v3/general/studios/{userId}/home-setting".replace("{userId}", NiujiApp.getApp().getNiujiUserId()))
                .showLoading()
                .callback(new BaseResponseCallback<NewStudioSettingsResp>() {

                    @Override
                    public void onSuccess(NewStudioSettingsResp resp) {
                        if (resp != null && resp.data != null) {
                            MainActivity.sPendingFlag = resp.data.inquiringEntranceStatus == 1;
                            if (resp.data.inquiringEntranceStatus == 1) {
                                showToast(getString(R.string.studio_disable_chat_diagnose_open));
                            } else {
                                IMHelper.INSTANCE.startSingleChat(getActivity(), chatUserId, checkEmptyText(chatUserName));
                            }
                        } else {
                            showToast(getString(R.string.network_net_error));
                        }
                    }
                })
                .start();
    }

    private int getListType() {
        // Runs on every call rather than being cached, so each branch always sees the arguments as
        // they are.
        return getArguments().getInt(TYPE_KEY, TYPE_CUSTOMER);
    }

    /**
     * 获取用户详情
     */
    private void loadCustomerDetail(CluesResp.DataBean bean) {
        // Uses the list's loading flag as a lock. A tap while a page or another detail request is
        // in flight is ignored, and both callbacks clear the flag.
        if (pager.isLoading()) return;
        pager.setLoading(true);
        RetrofitHelper.with(this)
                .get("api/business/customers/" + bean.customer.id)
                .showLoading()
                .callback(new BaseResponseCallback<NewCustomerListResp.DataBean>() {

                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        pager.setLoading(false);
                    }

                    @Override
                    public void onSuccess(NewCustomerListResp.DataBean resp) {
                        pager.setLoading(false);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_data", resp);
                        // The analysis screen gets the freshly fetched customer detail, not the
                        // clue row that was tapped.
                        navigateTo(CustomerAnalyseActivity.class, bundle);
                    }
                })
                .start();
    }

    /**
     * 注册通知
     */
    private void registerLiveEvent() {
        //编辑完标签后需要重新刷新标签
        LiveEventBus
                .get("event_on_customer_label_edit", CustomerLabelBean.class)
                .observe(this, new Observer<CustomerLabelBean>() {

                    @Override
                    public void onChanged(CustomerLabelBean bean) {
                        // Fires for either list type. autoRefresh goes through the refresh
                        // listener, so the list reloads from page one.
                        getBinding().refreshLayout.autoRefresh();
                    }
                });
        LiveEventBus
                .get("event_on_add_customer_form_analyse", String.class)
                .observe(this, new Observer<String>() {

                    @Override
                    public void onChanged(String customerId) {
                        // Only the customer list reloads here. The customer id sent with the event
                        // is not read.
                        if (getListType() == TYPE_CUSTOMER) {
                            getBinding().refreshLayout.autoRefresh();
                        }
                    }
                });
    }

    private void requestList() {
        // The loading flag goes up before anything else and comes down in both callbacks;
        // loadCustomerDetail checks it.
        pager.setLoading(true);
        final boolean isCustomerType = getListType() == TYPE_CUSTOMER;
        final RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this);

        if (isCustomerType) {
            String sortValue = null;
            String typeValue = null;
            // Choosing all types gives an empty value, so no filter[type] param is sent. An index
            // matching no case leaves the value null, which is skipped the same way.
            switch (filterIndex) {
                case PickerDataBean.FILTER_TYPE_CLUES_ALL:
                    typeValue = "";
                    break;
                case PickerDataBean.FILTER_TYPE_CLUES_ARTICLE:
                    typeValue = "article";
                    break;
                case PickerDataBean.FILTER_TYPE_CLUES_PRODUCTS:
                    typeValue = "product";
                    break;
                case PickerDataBean.FILTER_TYPE_CLUES_COURSE:
                    typeValue = "course";
                    break;
                case PickerDataBean.FILTER_TYPE_CLUES_TOOLS:
                    typeValue = "fund_tool";
                    break;
                case PickerDataBean.FILTER_TYPE_CLUES_NEWS:
                    typeValue = "morning_paper";
                    break;
            }
            // Each sort choice maps to a server sort key; an index matching no case sends no sort
            // param.
            switch (sortIndex) {
                case PickerDataBean.FILTER_TYPE_CLUES_SORT_RECENT:
                    sortValue = "-updated_at";
                    break;
                case PickerDataBean.FILTER_TYPE_CLUES_SORT_LENGTH:
                    sortValue = "-difference_time";
                    break;
                case PickerDataBean.FILTER_TYPE_CLUES_SORT_TIMES:
                    sortValue = "-times";
                    break;
            }

            final RetrofitHelper.RequestBuilder request = builder.get("api/general/clues");
            if (!TextUtils.isEmpty(sortValue)) {
                request.param("sort", sortValue);
            }
            if (!TextUtils.isEmpty(typeValue)) {
                request.param("filter[type]", typeValue);
            }
            // only_customer is only sent when unreadCheck is checked; unchecked sends nothing rather than
            // false.
            if (getBinding().unreadCheck.isChecked()) {
                request.param("only_customer", true);
            }
            request.callback(new BaseResponseCallback<CluesResp>() {

                @Override
                public void onFailure(BaseResult result) {
                    // dismissLoading closes the dialog opened by the checkbox path. showContent
                    // swaps out the skeleton even on failure. Load-more is turned back on before
                    // loadMoreFail so that its retry can be used, and pager keeps the same page
                    // for that retry.
                    dismissLoading();
                    super.onFailure(result);
                    showContent();
                    pager.setLoading(false);
                    getBinding().refreshLayout.finishRefresh();
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().loadMoreFail();
                }

                @Override
                public void onSuccess(CluesResp resp) {
                    // Load-more is turned back on before applyClues so that its loadMoreEnd or
                    // loadMoreComplete call takes effect on an active module.
                    dismissLoading();
                    showContent();
                    pager.setLoading(false);
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    getBinding().refreshLayout.finishRefresh();
                    if (resp != null) {
                        applyClues(resp);
                    } else {
                        // A null response is handled like an empty page: page one clears the list
                        // and a later page ends load-more.
                        if (pager.isFirstPage()) {
                            adapter.setList(null);
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                    }
                    // Runs after applyClues, so the isFirstPage checks inside it still refer to
                    // the page just loaded. For example, page one loads, then pager moves to page
                    // two for the next load-more.
                    pager.nextPage();
                }
            });
        } else {
            // The share list has no type filter and no unread checkbox, so only a sort param can
            // be added.
            String sortValue = null;
            switch (filterIndex) {
                case PickerDataBean.FILTER_TYPE_CLUES_SHARE_SORT_AMOUNT:
                    sortValue = "-views_number";
                    break;
                case PickerDataBean.FILTER_TYPE_CLUES_SHARE_SORT_TIME:
                    sortValue = "-created_at";
                    break;
                case PickerDataBean.FILTER_TYPE_CLUES_SHARE_SORT_VIEWER:
                    sortValue = "-visitor_user_count";
                    break;
            }
            final RetrofitHelper.RequestBuilder request = builder.get("api/general/clues/shares");
            if (!TextUtils.isEmpty(sortValue)) {
                request.param("sort", sortValue);
            }
            request.callback(new BaseResponseCallback<CluesShareResp>() {

                        @Override
                        public void onFailure(BaseResult result) {
                            dismissLoading();
                            super.onFailure(result);
                            showContent();
                            pager.setLoading(false);
                            getBinding().refreshLayout.finishRefresh();
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            adapter.getLoadMoreModule().loadMoreFail();
                        }

                        // Same order of steps as the customer callback: UI state is restored
                        // first, then the page is applied, then pager moves on.
                        @Override
                        public void onSuccess(CluesShareResp resp) {
                            dismissLoading();
                            showContent();
                            pager.setLoading(false);
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            getBinding().refreshLayout.finishRefresh();
                            if (resp != null) {
                                applyShares(resp);
                            } else {
                                if (pager.isFirstPage()) {
                                    adapter.setList(null);
                                } else {
                                    adapter.getLoadMoreModule().loadMoreEnd(false);
                                }
                            }
                            pager.nextPage();
                        }
                    });
        }

        // The paging params are added after the branch has set the path and callback, and start
        // sends the request; page is read from pager at this point.
        builder
                .param("page", pager.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .start();
    }

    /**
     * 显示内容
     */
    private void showContent() {
        // Any later call does nothing until showSkeleton clears the flag again.
        if (contentShown) return;
        contentShown = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    /**
     * 显示骨架布局
     */
    private void showSkeleton() {
        contentShown = false;
        // The skeleton is inflated with the RecyclerView's parent for its layout params but is not
        // attached; setRefreshContent puts it in place.
        final View content = getLayoutInflater().inflate(R.layout.layout_skeleton,
                (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView recyclerView = content.findViewById(R.id.rv_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final int marginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        final int marginBottom = getResources().getDimensionPixelSize(R.dimen.customer_clues_margin_bottom);

        // Uses the same margins as the real list so the placeholders line up with the rows that
        // replace them.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(marginStart, 0, marginStart, marginBottom);
            }
        });

        List<MultiItemEntity> list = new ArrayList<>();
        // Twenty placeholder rows, with the skeleton item type chosen by the list type.
        for (int i = 0; i < 20; i++) {
            list.add(new SkeletonBean(getListType() == TYPE_CUSTOMER ? 206 : 207));
        }
        SkeletonAdapter skeletonAdapter = new SkeletonAdapter(list);
        recyclerView.setAdapter(skeletonAdapter);
        getBinding().refreshLayout.setRefreshContent(content);
    }

    /**
     * With PAGE_SIZE written as N: an empty page one clears the list, and an empty later page ends
     * load-more. A full later page calls loadMoreComplete, a short later page calls
     * loadMoreEnd(false), and a short page one calls loadMoreEnd(true). A full page one leaves
     * load-more ready for page two.
     */
    private void applyClues(CluesResp response) {
        if (response.data == null || response.data.size() <= 0) {
            if (pager.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
            return;
        }
        if (!pager.isFirstPage()) {
            adapter.addData(response.data);
            if (response.data.size() < PagingState.PAGE_SIZE) {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // Page one is copied into a new list, so later addData calls grow the adapter's own
            // list rather than the response's.
            final List<CluesResp.DataBean> list = new ArrayList<CluesResp.DataBean>(response.data);
            adapter.setList(list);
            if (response.data.size() < PagingState.PAGE_SIZE) {
                // The true argument hides the end-of-list footer when the whole list fits on the
                // first page.
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
    }

    /**
     * Follows the same empty, short and full page rules as applyClues, using share rows.
     */
    private void applyShares(CluesShareResp response) {
        if (response.data == null || response.data.size() <= 0) {
            if (pager.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
            return;
        }
        if (!pager.isFirstPage()) {
            adapter.addData(response.data);
            if (response.data.size() < PagingState.PAGE_SIZE) {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            final List<CluesShareResp.DataBean> list = new ArrayList<CluesShareResp.DataBean>(response.data);
            adapter.setList(list);
            if (response.data.size() < PagingState.PAGE_SIZE) {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
    }

    /**
     * 选择器
     *
     * @param isSort //true:排序、false:筛选
     */
    private void showPicker(boolean isSort) {
        // The customer list has separate sort and type pickers. The share list has one sort
        // picker, which the filter button opens because sortText is hidden there.
        PickerDataBean.PickerType pickerType;
        if (getListType() == TYPE_CUSTOMER) {
            pickerType = isSort ? PickerDataBean.PickerType.CLUES_SORT : PickerDataBean.PickerType.CLUES_TYPE;
        } else {
            pickerType = PickerDataBean.PickerType.CLUES_SHARE;
        }
        final PickerDataBean pickerDataBean = new PickerDataBean(pickerType);

        pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the chosen row. The stored value is that row's type constant, and
                // autoRefresh then reloads the list from page one with the new choice.
                PickerDataBean.PickerData pickerData = pickerDataBean.getPickerData().get(options1);
                if (isSort) {
                    sortIndex = pickerData.getType();
                    getBinding().sortText.setText(pickerData.getPickerViewText());
                } else {
                    filterIndex = pickerData.getType();
                    getBinding().filterText.setText(pickerData.getPickerViewText());
                }
                getBinding().refreshLayout.autoRefresh();
            }
        })
                .setLayoutRes(R.layout.layout_pickerview_common, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView textView = v.findViewById(R.id.tv_title);
                        if (getListType() == TYPE_CUSTOMER) {
                            textView.setText(isSort ? "排序方式" : "类型");
                        } else {
                            textView.setText("排序方式");
                        }
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirm calls returnData, which runs onOptionsSelect above;
                                // cancel only dismisses. Both buttons close the picker.
                                if (view.getId() == R.id.tv_confirm) {
                                    pickerView.returnData();
                                }
                                pickerView.dismiss();
                            }
                        };

                        final View button = v.findViewById(R.id.tv_confirm);
                        button.setOnClickListener(listener);
                        final View button2 = v.findViewById(R.id.tv_cancel);
                        button2.setOnClickListener(listener);
                    }
                })
                .setBgColor(ContextCompat.getColor(getActivity(), R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(getActivity(), R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(getActivity(), R.color.color_divider))
                .setLineSpacingMultiplier(2.0f)
                .setItemVisibleCount(7)
                .setSelectOptions(pickerDataBean.getTypeIndex(isSort ? sortIndex : filterIndex))
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();
        pickerView.setPicker(pickerDataBean.getPickerData());
        // The picker is shown as a bottom dialog whose height comes from
        // R.dimen.report_filter_height.
        pickerView.getDialogContainerLayout().setLayoutParams(DialogHelper.showBottomDialog(pickerView.getDialog(), R.dimen.report_filter_height));
        pickerView.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume after the view is built loads. Later resumes keep the list, and reloads come from refresh,
        // picker, checkbox or live events.
        if (!resumeLoaded) {
            resumeLoaded = true;
            // Posted 100 ms later through the base handler, so the load starts after onResume
            // returns; autoRefresh then resets pager through the refresh listener.
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBinding().refreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    /**
     * Its methods are called from the layout through data binding.
     */
    public class CluesPresenter {

        public void onFilter(View view) {
            // isDoubleClick drops a repeated tap so that two pickers are not stacked.
            if (isDoubleClick()) return;
            showPicker(false);
        }

        public void onSort(View view) {
            if (isDoubleClick()) return;
            showPicker(true);
        }

        public void onCheckedChange(CompoundButton buttonView, boolean isChecked) {
            // Same reset as pull-to-refresh, but with a loading dialog instead of the pull header;
            // the request callbacks dismiss it. The checked state is read from unreadCheck in requestList.
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            pager.reset();
            showLoading();
            requestList();
        }
    }

}
