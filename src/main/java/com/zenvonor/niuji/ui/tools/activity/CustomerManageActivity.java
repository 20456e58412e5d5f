/*
 * Drives a paged customer list screen: a header with customer counts and a tag filter, a
 * pull-to-refresh list, and per-row actions for adding a follow-up, chatting, dialing or opening
 * details. initData shows a placeholder skeleton and calls autoRefresh, whose listener resets the
 * shared pager and calls loadBriefStats and loadCustomers; scrolling to the end calls
 * loadCustomers again for the next page. Replies pass through handleCustomerList, and the first
 * reply swaps the skeleton for the real list via bindRefreshContentOnce. The filter picker,
 * customer edit events and label edit events all change state and then call autoRefresh, so every
 * reload takes the same reset-then-load path. A scroll listener fades the top bar background and
 * switches the bar between light and dark styling.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CustomerLabelBean;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.BrieflyCustomerResp;
import com.zenvonor.niuji.bean.response.NewCustomerListResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.databinding.AcCustomerManageBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.listener.StateScrollListener;
import com.zenvonor.niuji.ui.adapter.CustomerManageAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.IMHelper;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 客户管理
 */
public class CustomerManageActivity extends BaseActivity<AcCustomerManageBinding> {
    /**
     * 滚动监听
     */
    private StateScrollListener scrollListener;
    /**
     * Header count views, looked up in initIntent from the inflated header and written by
     * loadBriefStats, so loadBriefStats depends on initIntent having run.
     */
    private TextView customerNumView;
    private TextView newNumView;
    private Button filterButton;
    /**
     * Rebuilt on every showFilterPicker call and kept in a field so the confirm and cancel clicks
     * inside the picker's own custom layout can reach it.
     */
    private OptionsPickerView<PickerDataBean.PickerData> filterPicker;
    /**
     * 分页控制
     */
    private final PagingState pager = new PagingState();
    /**
     * Created in initIntent; onRefresh, the load-more listener and both loadCustomers callbacks
     * dereference it, so they rely on initIntent having run first.
     */
    private CustomerManageAdapter adapter;
    /**
     * 筛选的标签
     */
    private int filterType = PickerDataBean.FILTER_TYPE_CUSTOMER_MANAGE_TAG_ALL;
    /**
     * True once the real RecyclerView has replaced the skeleton as refresh content; showSkeleton
     * clears it and bindRefreshContentOnce sets it, so the swap happens once per skeleton.
     */
    private boolean contentBound;

    /**
     * 查询工作室设置，允许时与客户发起单聊
     */
    private void startChatWithCustomer(String chatName, String customerName) {
        // Reads the studio home setting for the current user before any chat opens. With
        // inquiringEntranceStatus equal to 1 the static MainActivity.sPendingFlag becomes true, a
        // notice toast shows and no chat starts; any other status sets the flag false and opens
        // the single chat. Only onSuccess is overridden, so request failures fall back to the base
        // callback's handling, while a null body or null data shows the network error toast and
        // leaves the flag unchanged.
        RetrofitHelper.with(this)
                .get("api/v3/general/studios/{userId}/home-setting".replace("{userId}", NiujiApp.getApp().getNiujiUserId()))
                .showLoading()
                .callback(new BaseResponseCallback<NewStudioSettingsResp>() {
                    @Override
                    public void onSuccess(NewStudioSettingsResp resp) {
                        boolean isOpen = false;
                        if (resp == null || resp.data == null) {
                            showToast(getString(R.string.network_net_error));
                        } else {
                            MainActivity.sPendingFlag = (resp.data.inquiringEntranceStatus == 1);
                            if (resp.data.inquiringEntranceStatus == 1) {
                                isOpen = true;
                                showToast(getString(R.string.studio_disable_chat_diagnose_open));
                            }
                            if (!isOpen) {
                                IMHelper.INSTANCE.startSingleChat(CustomerManageActivity.this, chatName,
                                        checkEmptyText(customerName));
                            }
                        }
                    }
                })
                .start();
    }

    /**
     * 加载统计数据
     */
    private void loadBriefStats() {
        // Fetches the total and today's counts for the header on each refresh. Unlike
        // loadCustomers it carries no generation check, so its reply is applied whenever it
        // arrives.
        RetrofitHelper.with(this).get("api/general/customers/briefly-customer")
                .callback(new BaseResponseCallback<BrieflyCustomerResp>() {
                    @Override
                    public void onSuccess(BrieflyCustomerResp resp) {
                        customerNumView.setText(String.valueOf(resp.customerNum));
                        newNumView.setText(String.valueOf(resp.todayNum));
                    }

                    // Adds nothing beyond the base failure handling; the header keeps whatever
                    // counts it showed before.
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }
                })
                .start();
    }

    /**
     * 加载客户列表
     */
    private void loadCustomers() {
        // Only one page request may run at a time. A load-more that fires while a request is
        // running is dropped here, not queued. A pull-to-refresh clears the flag first and
        // supersedes the running request, whose reply is then ignored.
        if (pager.isLoading()) {
            return;
        }
        // 标记加载中
        pager.setLoading(true);
        // Captures the pager generation at send time; both callbacks compare it with the current
        // generation and return at once if they differ, leaving the loading flag and the adapter
        // to the newer request.
        final int seq = pager.getGeneration();
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this).get("api/business/customers")
                // 页码
                .param("page", pager.getPage())
                // 每页数量
                .param("page_size", PagingState.PAGE_SIZE);
        // Maps filterType to a query parameter by range: values below LEVEL0 are sent unchanged as
        // risk_tolerance, values from LEVEL0 up to just below TAG_ALL are sent as level minus
        // LEVEL0, so LEVEL0 + 2 sends level 2, and TAG_ALL or higher adds no filter parameter at
        // all.
        if (filterType < PickerDataBean.FILTER_TYPE_CUSTOMER_MANAGE_LEVEL0) {
            // 风险标签
            builder.param("risk_tolerance", filterType);
        } else if (filterType < PickerDataBean.FILTER_TYPE_CUSTOMER_MANAGE_TAG_ALL) {
            // 等级标签
            builder.param("level",
                    filterType - PickerDataBean.FILTER_TYPE_CUSTOMER_MANAGE_LEVEL0);
        }
        builder.callback(new BaseResponseCallback<NewCustomerListResp>() {
            @Override
            public void onSuccess(NewCustomerListResp resp) {
                // A stale reply returns before touching the loading flag or the refresh animation,
                // so the newer request keeps its loading state and its own reply finishes the
                // refresh.
                if (seq != pager.getGeneration()) {
                    return;
                }
                // 加载过，显示内容视图
                bindRefreshContentOnce();
                // Clearing the loading flag lets the next load-more through; load-more is
                // re-enabled here because onRefresh disabled it before resetting the pager.
                pager.setLoading(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // 取消加载动画
                getBinding().refreshLayout.finishRefresh();
                if (resp != null) {
                    // 如果是第一页，重置滚动状态
                    if (pager.isFirstPage()) {
                        scrollListener.reset();
                    }
                    handleCustomerList(resp);
                } else {
                    // A null body is handled like an empty data list in handleCustomerList: the
                    // first page clears the list, later pages end load-more.
                    if (pager.isFirstPage()) {
                        adapter.setList(null);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                }
                // Advances the page after handleCustomerList, so isFirstPage inside it still
                // describes the page just received; it advances on null or empty replies too. It
                // runs only on success, so after a failure the retry asks for the same page number
                // again.
                pager.nextPage();
            }

            @Override
            public void onFailure(BaseResult result) {
                // A stale failure is dropped before super.onFailure, so no error handling runs for
                // a request that a refresh replaced.
                if (seq != pager.getGeneration()) {
                    return;
                }
                super.onFailure(result);
                // 加载过，显示内容视图
                bindRefreshContentOnce();
                pager.setLoading(false);
                // 取消加载动画
                getBinding().refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // loadMoreFail puts the load-more footer into its failed state; since the page
                // number was not advanced, a retry requests the same page.
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }).start();
    }

    /**
     * 首次加载完成后，将列表绑定为刷新内容
     */
    private void bindRefreshContentOnce() {
        // Both callbacks of every page request call this, so the flag turns it into a no-op after
        // the first reply since the last showSkeleton. setRefreshContent replaces the skeleton
        // inside the refresh layout with the real RecyclerView.
        if (contentBound) {
            return;
        }
        contentBound = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().customerRecyclerView);
    }

    /**
     * 显示骨架屏
     */
    private void showSkeleton() {
        // Clears contentBound so the next reply swaps the real list back in. The skeleton is
        // inflated against the real list's parent with attach false, so it gets layout params from
        // that parent without being added to it, and is then installed as the refresh layout's
        // content until the first reply arrives.
        contentBound = false;
        View skeletonView = getLayoutInflater()
                .inflate(R.layout.layout_skeleton,
                        (ViewGroup) getBinding().customerRecyclerView.getParent(), false);
        // 骨架屏列表
        RecyclerView list = skeletonView.findViewById(R.id.rv_loading);
        // 列表项的间距
        int marginLeft = getResources().getDimensionPixelSize(R.dimen.customer_manage_margin_left);
        int marginBottom = getResources().getDimensionPixelSize(R.dimen.customer_manage_margin_bottom);
        // 设置分隔距离
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int type = parent.getAdapter().getItemViewType(position);
                switch (type) {
                    // 适配器的头部、加载更多、尾部、空视图类型
                    case BaseQuickAdapter.FOOTER_VIEW:
                    case BaseQuickAdapter.LOAD_MORE_VIEW:
                    case BaseQuickAdapter.EMPTY_VIEW:
                    case BaseQuickAdapter.HEADER_VIEW:
                        // 无填充
                        break;
                    default:
                        // 填充
                        outRect.set(marginLeft, 0, marginLeft, marginBottom);
                        break;
                }
            }
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        // 造数据
        List<MultiItemEntity> dataList = new ArrayList<>();
        // Twenty placeholder rows, each built with the same fixed argument, fill the screen while
        // the first page loads; the real header layout is added as well so the skeleton keeps the
        // header in its place.
        for (int i = 0; i < 20; i++) {
            dataList.add(new SkeletonBean(204));
        }
        // This local adapter shadows the field of the same name and serves only the placeholder
        // list; the real CustomerManageAdapter is untouched.
        BaseQuickAdapter<MultiItemEntity, CustomViewHolder> adapter = new SkeletonAdapter(dataList);
        // 设置 Header 视图
        adapter.setHeaderView(getLayoutInflater().inflate(R.layout.header_customer_manage,
                (ViewGroup) getBinding().customerRecyclerView.getParent(), false));
        list.setAdapter(adapter);
        // 绑定视图
        getBinding().refreshLayout.setRefreshContent(skeletonView);
    }

    /**
     * 请求下一页还是第一页的结果
     */
    private void handleCustomerList(NewCustomerListResp resp) {
        // Decides how a page lands in the adapter, reading isFirstPage before the caller advances
        // the pager. A non-empty first page replaces the list and, if shorter than PAGE_SIZE, ends
        // load-more with the end footer hidden; a full first page leaves load-more open. A
        // non-empty later page is appended, then a short page ends load-more with the end footer
        // shown and a full page completes so the next scroll fetches more. An empty or null list
        // clears the list on the first page and ends load-more on later pages.
        if (resp.data != null && resp.data.size() > 0) {
            // 请求下一页数据
            if (!pager.isFirstPage()) {
                // 请求结果不为空
                adapter.addData(resp.data);
                // 是否到了最大页
                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(resp.data);
                // 是否到了最大页
                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            if (pager.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * 显示筛选器
     */
    private void showFilterPicker() {
        // Builds a fresh picker each time from the customer-manage option list, preselecting the
        // index of the current filterType. Confirming fires onOptionsSelect, which stores the
        // chosen option's type, shows its label on the header button and calls autoRefresh, so the
        // list reloads from page one with the new filter.
        final PickerDataBean pickerBean = new PickerDataBean(PickerDataBean.PickerType.CUSTOMER_MANAGE);
        // 显示选择器
        filterPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the same pickerBean list handed to setPicker, so the index maps
                // straight back to the chosen option.
                PickerDataBean.PickerData item = pickerBean.getPickerData().get(options1);
                // 从筛选器拿到筛选内容
                filterType = item.getType();
                filterButton.setText(item.getPickerViewText());
                // 刷新列表数据
                getBinding().refreshLayout.autoRefresh();
            }
        }).setLayoutRes(
                // 选择器视图的布局
                R.layout.layout_pickerview_common, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        ((TextView) v.findViewById(R.id.tv_title)).setText("标签");
                        // One listener serves both buttons: confirm first calls returnData, which
                        // delivers the current selection to onOptionsSelect, and then both paths
                        // dismiss. filterPicker is assigned when build returns, before show, so it
                        // is set by the time either button can be clicked.
                        View.OnClickListener cl = new View.OnClickListener() {
                            @Override
                            public void onClick(View v1) {
                                if (v1.getId() == R.id.tv_confirm) {
                                    // 点击确定
                                    filterPicker.returnData();
                                }
                                // 点击取消，默认消失
                                filterPicker.dismiss();
                            }
                        };
                        v.findViewById(R.id.tv_confirm).setOnClickListener(cl);
                        v.findViewById(R.id.tv_cancel).setOnClickListener(cl);
                    }
                }).setBgColor(ContextCompat.getColor(CustomerManageActivity.this,
                R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(CustomerManageActivity.this,
                        R.color.color_sub_text))
                // 设置未选中项的文字颜色
                .setTextColorOut(ContextCompat.getColor(CustomerManageActivity.this,
                        R.color.color_main_text))
                // 设置分割线的颜色
                .setDividerColor(ContextCompat.getColor(CustomerManageActivity.this,
                        R.color.color_divider))
                // 设置行间距
                .setLineSpacingMultiplier(2.0f)
                // 设置可见数量
                .setItemVisibleCount(7)
                // 默认选中项
                .setSelectOptions(pickerBean.getTypeIndex(filterType))
                // 是否为对话框
                .isDialog(true)
                // 点击外部可取消
                .setOutSideCancelable(true)
                .build();
        // Options are supplied after build; the container then takes the layout params returned by
        // DialogHelper.showBottomDialog for the report_filter_height dimension, and only then is
        // the picker shown.
        filterPicker.setPicker(pickerBean.getPickerData());
        // 设置高度
        filterPicker.getDialogContainerLayout().setLayoutParams(
                DialogHelper.showBottomDialog(filterPicker.getDialog(), R.dimen.report_filter_height));
        filterPicker.show();
    }

    /**
     * Shows the skeleton before triggering the first load, so the placeholder is in place when the
     * requests go out. autoRefresh goes through the OnRefreshListener set in initIntent, so the
     * first load follows exactly the same path as a pull-to-refresh.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // 骨架屏
        showSkeleton();
        // 首次加载，触发刷新
        getBinding().refreshLayout.autoRefresh();
    }

    /**
     * Colors the system navigation bar with the primary color and asks for dark navigation icons;
     * the status bar font is switched separately by the scroll listener.
     */
    @Override
    public void initImmersionBar() {
        // 沉浸导航栏
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Sets up most of the screen: top bar, add button, refresh listener, list spacing, the adapter
     * with its listeners, and the header whose views other methods write to. The top bar and add
     * button start in the white-on-transparent style that changeColor(false) restores.
     */
    @Override
    public void initIntent(Bundle savedInstanceState) {
        // 沉浸式状态栏
        ImmersionBar.setTitleBar(this, getBinding().topBar, getBinding().topView);
        getBinding().topBar
                .setTitleColor(ContextCompat.getColor(CustomerManageActivity.this,
                        R.color.app_color_white))
                .setBackImageTintList(ContextCompat.getColorStateList(CustomerManageActivity.this,
                        R.color.back_icon_color_white));
        // 添加按钮样式
        getBinding().addButton
                .setTextColor(ContextCompat.getColor(CustomerManageActivity.this,
                        R.color.app_color_white));
        getBinding().addButton
                .setBackgroundTintList(
                        ContextCompat.getColorStateList(CustomerManageActivity.this,
                                android.R.color.transparent));
        getBinding().addButton
                .setStrokeColorResource(R.color.app_color_white);
        // 设置为大字体
        SpannableStringBuilder ssb = new SpannableStringBuilder("+客户");
        // AbsoluteSizeSpan with dip false takes pixels, and the span covers only index 0 to 1, so
        // only the plus sign is enlarged while the rest of the label keeps the button's text size.
        ssb.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.s19), false),
                0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        getBinding().addButton.setText(ssb);
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(
                ContextCompat.getColor(CustomerManageActivity.this,
                        R.color.colorAccent));
        // Load-more is disabled before pager.reset so a scroll cannot start a next-page request
        // during the refresh; both loadCustomers callbacks turn it back on. Stats and the first
        // page are requested side by side.
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 重置分页
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pager.reset();
                // 加载统计信息
                loadBriefStats();
                // 查询最新列表
                loadCustomers();
            }
        });
        // 初始化 Recycler View
        getBinding().customerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().customerRecyclerView.setHasFixedSize(true);
        // 列表项的间距
        int marginLeft = getResources().getDimensionPixelSize(R.dimen.customer_manage_margin_left);
        int marginBottom = getResources().getDimensionPixelSize(R.dimen.customer_manage_margin_bottom);
        // 设置分隔距离
        getBinding().customerRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int type = parent.getAdapter().getItemViewType(position);
                switch (type) {
                    // 适配器的头部、加载更多、尾部、空视图类型
                    case BaseQuickAdapter.FOOTER_VIEW:
                    case BaseQuickAdapter.LOAD_MORE_VIEW:
                    case BaseQuickAdapter.EMPTY_VIEW:
                    case BaseQuickAdapter.HEADER_VIEW:
                        // 无填充
                        break;
                    default:
                        // 填充
                        outRect.set(marginLeft, 0, marginLeft, marginBottom);
                        break;
                }
            }
        });
        // create Adapter
        adapter = new CustomerManageAdapter();
        // don't trigger load more while the list doesn't fill a page
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Load-more calls loadCustomers without any reset, so it requests the pager's current
        // page, which the last successful reply advanced.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 加载下一页
                loadCustomers();
            }
        });
        // 设置子项点击监听
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                         int position) {
                // The item comes from this activity's adapter field; the callback's own adapter
                // parameter shadows that name, hence the qualified access.
                NewCustomerListResp.DataBean customer = CustomerManageActivity.this.adapter.getItem(position);
                // The follow-up screen receives only the customer id, as an int under intent_data.
                if (view.getId() == R.id.tv_forward) {
                    Bundle bundle = new Bundle();
                    // 添加创建跟进
                    bundle.putInt("intent_data", customer.id);
                    navigateTo(AddForwardActivity.class, bundle);
                } else if (view.getId() == R.id.tv_chat) {
                    // Chat needs an IM account name and a non-zero chatStatus; each failed check
                    // shows its own toast and stops. The display name is the value of the first
                    // res entry titled with the customer-name label, or null if none, and
                    // startChatWithCustomer still checks the studio setting before a chat opens.
                    if (customer.userItem == null || TextUtils.isEmpty(customer.userItem.chatName)) {
                        showToast("该客户没有即时通讯账号");
                        return;
                    } else if (customer.userItem.chatStatus == 0) {
                        showToast(getString(R.string.customer_manage_customer_chat_fail));
                        return;
                    }
                    String customName = null;
                    if (customer.res != null && !customer.res.isEmpty()) {
                        for (NewCustomerListResp.ResBean res : customer.res) {
                            if ("客户姓名".equals(res.fieldTitle)) {
                                customName = res.value;
                                break;
                            }
                        }
                    }
                    startChatWithCustomer(customer.userItem.chatName, checkEmptyText(customName));
                } else if (view.getId() == R.id.tv_call) {
                    // The number comes from the first res entry titled with the phone label.
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed; a missing or empty number shows a toast instead.
                    String phone = null;
                    if (customer.res != null) {
                        for (NewCustomerListResp.ResBean res : customer.res) {
                            if ("客户电话".equals(res.fieldTitle)) {
                                phone = res.value;
                                break;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(phone)) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                    } else {
                        showToast("该客户没有电话");
                    }
                }
            }
        }, true);
        // 设置条目点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {
                // 打开客户详情
                NewCustomerListResp.DataBean item = CustomerManageActivity.this.adapter.getItem(position);
                // The whole row object goes in as a Serializable extra under intent_data, the same
                // key the follow-up action uses for an int id.
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", item);
                navigateTo(CustomerAnalyseActivity.class, bundle);
            }
        }, true);
        // 设置到数据视图
        getBinding().customerRecyclerView.setAdapter(adapter);
        // 设置头部
        View headerView = getLayoutInflater().inflate(R.layout.header_customer_manage,
                (ViewGroup) getBinding().customerRecyclerView.getParent(), false);
        // These views live in the header, not the activity layout, so they are looked up on
        // headerView; loadBriefStats and the filter callback write to them later.
        customerNumView = headerView.findViewById(R.id.tv_customer_num);
        newNumView = headerView.findViewById(R.id.tv_new_num);
        filterButton = headerView.findViewById(R.id.btn_filter_tag);
        filterButton.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 显示筛选选择器
                showFilterPicker();
            }
        }));
        // Uses the same header layout as the skeleton, so the header stays in place when the real
        // list replaces the placeholder.
        adapter.setHeaderView(headerView);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initObserver() {
        // The threshold comes from alpha_scroll_distance; the listener passes the top background's
        // opacity to setAlpha and calls changeColor when the bar should switch style.
        // loadCustomers resets it on each first-page reply, so it must exist by the time that
        // reply arrives.
        scrollListener = new StateScrollListener(
                getResources().getDimensionPixelSize(R.dimen.alpha_scroll_distance)
        ) {
            @Override
            public void changeColor(boolean dark) {
                // Dark style: black back icon and main-text title, an accent-filled add button
                // with accent stroke, and dark status bar text. The light branch restores exactly
                // the values initIntent sets at start.
                if (dark) {
                    getBinding().topBar
                            .setBackImageTintList(ContextCompat.getColorStateList(CustomerManageActivity.this,
                                    R.color.back_icon_color_black))
                            .setTitleColor(ContextCompat.getColor(CustomerManageActivity.this,
                                    R.color.color_main_text));
                    getBinding().addButton
                            .setBackgroundTintList(
                                    ContextCompat.getColorStateList(CustomerManageActivity.this,
                                            R.color.colorAccent));
                    getBinding().addButton
                            .setStrokeColorResource(R.color.colorAccent);
                    setStatusBarDarkFont(true);
                } else {
                    getBinding().topBar
                            .setTitleColor(ContextCompat.getColor(CustomerManageActivity.this,
                                    R.color.app_color_white))
                            .setBackImageTintList(ContextCompat.getColorStateList(CustomerManageActivity.this,
                                    R.color.back_icon_color_white));
                    // 按钮文字颜色
                    getBinding().addButton
                            .setTextColor(ContextCompat.getColor(CustomerManageActivity.this,
                                    R.color.app_color_white));
                    getBinding().addButton
                            .setBackgroundTintList(
                                    ContextCompat.getColorStateList(CustomerManageActivity.this,
                                            android.R.color.transparent));
                    getBinding().addButton
                            .setStrokeColorResource(R.color.app_color_white);
                    setStatusBarDarkFont(false);
                }
            }

            @Override
            public void setAlpha(float alpha) {
                getBinding().topView.setAlpha(alpha);
            }
        };
        getBinding().customerRecyclerView.addOnScrollListener(scrollListener);
        // 设置 Presenter
        getBinding().setPresenter(new AddPresenter());
    }

    /**
     * Both events carry a payload that is ignored; either one calls autoRefresh, which reloads
     * stats and the list from page one. Observing with this activity as owner ties both observers
     * to its lifecycle.
     */
    @Override
    public void initListener() {
        // 编辑完成，刷新数据
        LiveEventBus.get(
                "event_on_customer_edit", NewCustomerListResp.DataBean.class)
                .observe(this, new Observer<NewCustomerListResp.DataBean>() {
                    @Override
                    public void onChanged(NewCustomerListResp.DataBean dataBean) {
                        // 更新客户刷新
                        getBinding().refreshLayout.autoRefresh();
                    }
                });
        // 编辑标签完成，刷新列表数据
        LiveEventBus.get(
                "event_on_customer_label_edit", CustomerLabelBean.class)
                .observe(this, new Observer<CustomerLabelBean>() {
                    @Override
                    public void onChanged(CustomerLabelBean label) {
                        // 更新客户标签刷新
                        getBinding().refreshLayout.autoRefresh();
                    }
                });
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_customer_manage;
    }

    /**
     * Holds the add-button action for data binding; as an inner class it reaches the activity's
     * isDoubleClick and navigateTo.
     */
    public class AddPresenter {
        public void onAdd(View view) {
            // Returns early when isDoubleClick reports a repeated click, so a quick second tap
            // does not open the add screen again.
            if (isDoubleClick()) {
                return;
            }
            // 打开添加客户
            navigateTo(AddCustomerActivity.class);
        }
    }
}
