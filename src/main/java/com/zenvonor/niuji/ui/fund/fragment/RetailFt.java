/*
 * Shows a paged, searchable merchant list for one selection mode, which is read from the fragment
 * arguments, and lets the user close a row's distribution or edit its commission proportion. A
 * skeleton list is shown first, and attachContent swaps in the real RecyclerView on the first
 * response. Pull-to-refresh resets PagingState; loadMerchants then fetches pages, and
 * applyMerchantPage replaces the list or appends to it. The proportion limits are fetched into
 * proportionalShares and reused by the edit dialog. Each successful edit posts the fragment's mode
 * on the event bus so that fragments of other modes refresh, and search events from the bus set
 * searchKeyword.
 */
package com.zenvonor.niuji.ui.fund.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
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
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.MerchantListResp;
import com.zenvonor.niuji.bean.response.ProportionalSharesResp;
import com.zenvonor.niuji.databinding.FtCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.MerchantAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zenvonor.niuji.utils.PagingState;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RetailFt extends BaseFragment<FtCommonRefreshBinding> {

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_refresh;
    }

    /**
     * autoRefreshed stops onResume from scheduling the first delayed refresh again after it has
     * run. contentAttached records whether the real list has replaced the skeleton.
     */
    private boolean autoRefreshed;
    private boolean contentAttached;

    /**
     * Holds the page number and the in-flight flag. loadMerchants refuses to start while the flag
     * is set, so page requests never overlap.
     */
    private final PagingState pageInfo = new PagingState();
    /**
     * Cached proportion limits. The field is null until a fetch succeeds; after that, a
     * user-started requestProportionShares opens the dialog without a network call.
     */
    private ProportionalSharesResp proportionalShares;

    /**
     * searchKeyword is the latest keyword from the search event. appliedKeyword is the keyword the
     * last refresh used, so onResume can spot a keyword that arrived while the fragment was
     * paused.
     */
    private String searchKeyword, appliedKeyword;

    /**
     * The last page request is kept so that a refresh or a search cancel can stop it.
     */
    private Request currentCall;
    private MerchantAdapter merchantAdapter;

    /**
     * These static bridges let PickerClickListener, in the same package, reach the private dialog
     * and request methods.
     */
    public static void callShowCloseDialog(RetailFt retailFt, int position) {
        retailFt.showCloseDialog(position);
    }

    public static void callRequestProportionShares(RetailFt retailFt, int position, boolean showLoading) {
        retailFt.requestProportionShares(position, showLoading);
    }

    /**
     * Returns the mode stored by newInstance, or MODE_ALL when there are no arguments or no key.
     * The value is sent as is_select and compared with the mode carried by edit events.
     */
    private int getSelectType() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getInt("intent_data", MerchantAdapter.MODE_ALL);
        }
        return MerchantAdapter.MODE_ALL;
    }

    public static RetailFt newInstance(int selectType) {
        RetailFt retailFt = new RetailFt();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_data", selectType);
        retailFt.setArguments(bundle);
        return retailFt;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume schedules an auto-refresh 100 ms later. The flag is set inside the
        // runnable, so once it has run, later resumes skip this step.
        if (!autoRefreshed) {
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    autoRefreshed = true;
                    getBinding().refreshLayout.autoRefresh();
                }
            }, 100);
        }

        // 搜索词有变化时重新获取数据
        if (searchKeyword != null && !searchKeyword.equals(appliedKeyword)) {
            // The search observer refreshes only while the fragment is resumed, so a keyword that
            // arrived while it was paused is applied here. A null keyword means no search has
            // happened yet.
            getBinding().refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Order matters here: the bus observers are registered first, the skeleton covers the list
        // until data arrives, and the limits are fetched silently. Position -1 is never used,
        // because with showLoading false no dialog opens.
        registerLiveEvent();
        showSkeleton();
        requestProportionShares(-1, false);
    }

    @Override
    public void initListener(View rootView, Bundle savedInstanceState) {
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_red));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 保证刷新的时候不能触发加载更多
                merchantAdapter.getLoadMoreModule().setEnableLoadMore(false);
                // A page request still running belongs to the old list and is cancelled.
                if (currentCall != null && currentCall.getCall() != null) {
                    currentCall.getCall().cancel();
                }
                // Paging starts over; applyMerchantPage uses isFirstPage to choose between
                // replacing the list and appending to it.
                pageInfo.reset();
                // Marks the keyword as applied, which stops onResume from refreshing a second time
                // for the same keyword.
                appliedKeyword = searchKeyword;
                loadMerchants();
            }
        });
        // The refresh listener above reads merchantAdapter only when a refresh fires, after this
        // assignment has run.
        merchantAdapter = new MerchantAdapter(getSelectType());
        merchantAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // btn_edit opens the picker for closing or adjusting the row; btn_add runs the
                // price check before the proportion dialog.
                if (view.getId() == R.id.btn_edit) {
                    showPickerDialog(position);
                } else if (view.getId() == R.id.btn_add) {
                    openDistribution(position);
                }
            }
        }, true);
        merchantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MerchantListResp.MerchantBean item = merchantAdapter.getItem(position);
                openDetail(item);
            }
        }, true);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final int itemMargin = getResources().getDimensionPixelSize(R.dimen.merchant_center_item_margin);
        final int startMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // getChildAdapterPosition returns a negative value for views with no adapter
                // position, and those views get no offsets.
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    int itemViewType = parent.getAdapter().getItemViewType(position);
                    if (itemViewType == BaseQuickAdapter.FOOTER_VIEW || itemViewType == BaseQuickAdapter.LOAD_MORE_VIEW
                            || itemViewType == BaseQuickAdapter.EMPTY_VIEW || itemViewType == BaseQuickAdapter.HEADER_VIEW) {
                        // 这几种视图类型不设置间距
                        return;
                    }
                    // Data rows get side margins and a bottom margin. Only position 0 also gets a
                    // top margin, so the gap between rows is itemMargin rather than twice that.
                    outRect.set(startMargin, position == 0? itemMargin : 0, startMargin, itemMargin);
                }
            }
        });
        getBinding().recyclerView.setAdapter(merchantAdapter);
        // With this off, load-more does not fire by itself when the first page does not fill the
        // screen.
        merchantAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        merchantAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more uses the same loader as refresh; the page number was already advanced
                // by the previous successful response.
                loadMerchants();
            }
        });

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(merchantAdapter);
    }

    // 骨架屏
    private void showSkeleton() {
        // Clearing the flag lets the next response swap the real list back in.
        contentAttached = false;
        // The skeleton is inflated against the list's parent for its layout params but not
        // attached; setRefreshContent puts it where the list was.
        View root = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView rvLoading = root.findViewById(R.id.rv_loading);
        rvLoading.setLayoutManager(new LinearLayoutManager(getActivity()));
        final int itemMargin = getResources().getDimensionPixelSize(R.dimen.merchant_center_item_margin);
        final int startMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        // Uses the same spacing rules as the real list, so the placeholders line up with the rows
        // that replace them.
        rvLoading.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position>=0) {
                    int itemViewType = parent.getAdapter().getItemViewType(position);
                    if (itemViewType == BaseQuickAdapter.FOOTER_VIEW || itemViewType == BaseQuickAdapter.LOAD_MORE_VIEW
                            || itemViewType == BaseQuickAdapter.EMPTY_VIEW || itemViewType == BaseQuickAdapter.HEADER_VIEW) {
                        // 这几种视图类型不设置间距
                        return;
                    }
                    outRect.set(startMargin, position == 0? itemMargin : 0, startMargin, itemMargin);
                }
            }
        });
        List<MultiItemEntity> loadingList = new ArrayList<>();
        // Twenty placeholder rows fill the screen while the first page loads.
        for (int i = 0; i < 20; ++i) {
            loadingList.add(new SkeletonBean(506));
        }
        rvLoading.setAdapter(new SkeletonAdapter(loadingList));

        getBinding().refreshLayout.setRefreshContent(root);
    }

    /**
     * 用列表替换骨架屏
     */
    private void attachContent() {
        // Both response callbacks call this, so the skeleton goes away whether the first page
        // succeeds or fails; later calls stop here.
        if (contentAttached) {
            // 不需要重复添加
            return;
        }
        contentAttached = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    /**
     * 申请商户列表
     */
    private void loadMerchants() {
        // Drops overlapping work: a load-more that fires during a refresh, or a second refresh, is
        // ignored while a page is in flight.
        if (pageInfo.isLoading()) {
            return;
        }
        pageInfo.setLoading(true);
        RetrofitHelper.RequestBuilder requestBuilder= RetrofitHelper.with(this)
                .get("api/business/distributions")
                .param("page", pageInfo.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .param("is_select", getSelectType());
        // The name filter is added only for a non-empty keyword, so an empty search lists every
        // merchant for this mode.
        if (!TextUtils.isEmpty(searchKeyword)) {
            requestBuilder.param("filter[name]", searchKeyword);
        }
        currentCall = requestBuilder.callback(new BaseResponseCallback<MerchantListResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        attachContent();
                        pageInfo.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        // Load-more is turned back on before loadMoreFail so the footer can offer
                        // a retry. The page number is not advanced, so the retry asks for the same
                        // page.
                        merchantAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        merchantAdapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(MerchantListResp result) {
                        attachContent();
                        pageInfo.setLoading(false);
                        merchantAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                        // A null body clears the list on the first page and ends paging on a later
                        // page.
                        if (result != null) {
                            applyMerchantPage(result);
                        } else if (pageInfo.isFirstPage()) {
                            merchantAdapter.setList(null);
                        } else {
                            merchantAdapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                        // The page number advances after every success, including empty or final
                        // pages; only a refresh resets it.
                        pageInfo.nextPage();
                    }
                }).start();
    }

    /**
     * 获取分销比率配置
     */
    private void requestProportionShares(int position, boolean showLoading) {
        // With the limits cached and the request started by the user, the dialog opens at once. A
        // silent prefetch (showLoading false) always goes to the network.
        if (proportionalShares != null && showLoading) {
            // 非自动更新弹出编辑弹窗
            showEditDialog(position);
            return;
        }
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .get("api/business/proportional-shares");
        if (showLoading) {
            builder.showLoading();
        }
        builder.callback(new BaseResponseCallback<ProportionalSharesResp>() {
            @Override
            public void onFailure(BaseResult result) {
                // Silent prefetch failures are swallowed; only user-started requests pass the
                // failure on to the base callback.
                if (showLoading) {
                    super.onFailure(result);
                }
            }

            @Override
            public void onSuccess(ProportionalSharesResp result) {
                // Every success replaces the cache. A user-started request then opens the dialog
                // for the row it was started from.
                proportionalShares = result;
                if (showLoading) {
                    showEditDialog(position);
                }
            }
        }).start();
    }

    /**
     * 处理一页商户数据
     *
     * @param result 列表
     */
    private void applyMerchantPage(MerchantListResp result) {
        // A non-empty first page replaces the list, and if it is shorter than PAGE_SIZE it ends
        // paging with the footer hidden. A later page is appended: a short one ends paging with
        // the footer shown, and a full one calls loadMoreComplete so another load can fire.
        if (result.data != null && result.data.size() > 0) {
            if (pageInfo.isFirstPage()) {
                merchantAdapter.setList(result.data);
                if (result.data.size() < PagingState.PAGE_SIZE) {
                    merchantAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            } else {
                merchantAdapter.addData(result.data);
                if (result.data.size() < PagingState.PAGE_SIZE) {
                    merchantAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    merchantAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            // An empty page clears the list when it is the first page and ends paging otherwise.
            if (pageInfo.isFirstPage()) {
                merchantAdapter.setList(null);
            } else {
                merchantAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * 搜索更新数据
     */
    private void registerLiveEvent() {
        LiveEventBus.get("event_on_search_merchant_popularize", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String keyword) {
                        // The keyword is stored even while the fragment is paused; onResume
                        // compares it with appliedKeyword and refreshes then.
                        searchKeyword = keyword;
                        if (isResumed()) {
                            getBinding().refreshLayout.autoRefresh();
                            LogUtils.d("RetailFt", "srlCommon.autoRefresh()");
                        }
                    }
                });
        // 取消搜索
        LiveEventBus.get("event_on_cancel_search_merchant_popularize", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // Cancelling the call alone would leave pageInfo marked as loading and
                        // block loadMerchants, so the flag and the refresh spinner are cleared as
                        // well.
                        if (currentCall != null && currentCall.getCall() != null) {
                            currentCall.getCall().cancel();
                        }
                        if (pageInfo.isLoading()) {
                            getBinding().refreshLayout.finishRefresh();
                            pageInfo.setLoading(false);
                            LogUtils.d("RetailFt", "mPageInfo.setLoading(false)");
                        }
                    }
                });
        // 修改列表状态进行刷新
        LiveEventBus.get("event_on_retail_edit", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer selectTypeInt) {
                // 其他列表修改后刷新当前列表
                int sourceType = selectTypeInt;
                // Each edit posts the mode of the fragment that made it. That fragment has already
                // updated its own rows, so only fragments of other modes refresh; for example, a
                // post from a MODE_DISTRIBUTED fragment refreshes the MODE_ALL and
                // MODE_UNDISTRIBUTED lists.
                if (getSelectType() != sourceType) {
                    getBinding().refreshLayout.autoRefresh();
                }
            }
        });
    }

    /**
     * 进行开启或者调整比率
     */
    private void openDistribution(int position) {
        MerchantListResp.MerchantBean bean = merchantAdapter.getItem(position);
        // Rows with a coursePrice below 1 only get a toast. Other rows go on to the proportion
        // dialog, fetching the limits first if they are not cached.
        if (bean.coursePrice < 1) {
            // 检测价格问题
            showToast(getString(R.string.retail_popularize_course_price_not_enough));
            return;
        }
        requestProportionShares(position, true);
    }

    /**
     * 确认关闭分销
     *
     * @param position 位置
     */
    private void showCloseDialog(final int position) {
        // The row position is captured here; closeDistribution looks the row up again by that
        // position after the user confirms.
        final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(getActivity(), R.style.NiujiDialogStyle, inflate(R.layout.dialog_content_confirm))
                .build();
        dialog.setText(R.id.tv_content, "\u60a8\u662f\u5426\u786e\u8ba4\u5173\u95ed\u5206\u9500\uff1f")
                .setText(R.id.tv_confirm, "\u786e\u8ba4")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        closeDistribution(position);
                    }
                })
                .setClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 关闭分销
     *
     * @param position 位置
     */
    private void closeDistribution(final int position) {
        final MerchantListResp.MerchantBean bean = merchantAdapter.getItem(position);
        // Sends status 0 with the row's current proportion string, or 0 when the row has none.
        RetrofitHelper.with(this)
                .put("api/business/distributions/{id}".replace("{id}", bean.id))
                .param("status", 0)
                .param("proportion", bean.distribution != null
                        && !TextUtils.isEmpty(bean.distribution.distributionProportion)
                        ? bean.distribution.distributionProportion
                        : 0)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // The list may have changed while the request ran. The row is removed only
                        // if the same position still holds the same id; otherwise the list is left
                        // as it is.
                        MerchantListResp.MerchantBean item = merchantAdapter.getItemOrNull(position);
                        if (item != null && bean.id != null && bean.id.equals(item.id)) {
                            // 关闭分销数据,则从页面中移除这个数据
                            merchantAdapter.removeAt(position);
                        }
                        // 发送一个刷新的请求
                        LiveEventBus.get("event_on_retail_edit", Integer.class).post(getSelectType());
                    }
                })
                .start();
    }

    /**
     * 打开详情
     *
     * @param item 商户
     */
    private void openDetail(MerchantListResp.MerchantBean item) {
        // Type 1 opens the lesson screen by id. Any other type builds a CourseBean from the row's
        // fields and passes it as a serialized extra.
        if (item.type == 1) {
            Bundle extras = new Bundle();
            extras.putString("intent_data", item.id);
            navigateTo(LessonDetailActivity.class, extras);
        } else {
            CourseListResp.CourseBean data = new CourseListResp.CourseBean();
            data.id = data.courseId = item.id;
            data.courseName = item.courseName;
            data.courseCover = item.courseCover;
            data.expertId = item.expertId;
            data.coursePrice = item.coursePrice;
            data.courseType = item.courseType;
            // The expert name stays null when the row has no expertUser.
            data.exPertName = item.expertUser != null ? item.expertUser.name : null;

            Bundle extras = new Bundle();
            extras.putSerializable("intent_data", data);
            navigateTo(CourseDetailActivity.class, extras);
        }
    }

    /**
     * 展示编辑弹窗
     *
     * @param position 位置
     */
    private void showEditDialog(int position) {
        final MerchantListResp.MerchantBean item = merchantAdapter.getItem(position);
        BigDecimal maxPercent = null;
        // The cap depends on the row type: openProportion for type 1 and shareProportion for type
        // 0, each scaled by 100 to a percentage. Other types or empty values leave no cap.
        // Example: 0.3 gives a cap of 30.
        if (proportionalShares.data != null) {
            if (item.type == 1 && !TextUtils.isEmpty(proportionalShares.data.openProportion)) {
                maxPercent = new BigDecimal(proportionalShares.data.openProportion)
                        .multiply(BigDecimal.valueOf(100));
            } else if (item.type == 0 && !TextUtils.isEmpty(proportionalShares.data.shareProportion)) {
                maxPercent = new BigDecimal(proportionalShares.data.shareProportion)
                        .multiply(BigDecimal.valueOf(100));
            }
        }

        String defaultPercent = "";
        if (item.distribution != null && !TextUtils.isEmpty(item.distribution.distributionProportion)) {
            try {
                // Example: a stored 0.125 becomes 12.500, then 12.50 after setScale, then 12.5. A
                // stored 0.1 becomes 10.00, which stripTrailingZeros turns into 1E+1;
                // toPlainString prints that as 10. A value that cannot be parsed leaves the field
                // empty.
                defaultPercent = new BigDecimal(item.distribution.distributionProportion)
                        .multiply(BigDecimal.valueOf(100))
                        .setScale(2, RoundingMode.HALF_UP)
                        .stripTrailingZeros()
                        .toPlainString();
            } catch (Exception e) {
                defaultPercent = "";
            }
        }
        final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(getActivity(), R.style.NiujiDialogStyle, inflate(R.layout.dialog_edit_retail))
                .build();
        // maxPercent is reassigned above, so the click listener needs this final copy.
        final BigDecimal finalMaxPercent = maxPercent;
        final EditText edtPercent = dialog.getView(R.id.edt_percent);
        // The hint shows the integer part of the cap; with no cap the hint is empty.
        dialog.setText(R.id.tv_course_name, checkEmptyText(item.courseName))
                .setText(R.id.edt_percent, defaultPercent)
                .setTextHint(R.id.edt_percent, maxPercent != null ? getString(R.string.retail_popularize_percent_hint, maxPercent.intValue()) : "")
                .setText(R.id.btn_confirm, R.string.confirm)
                .setClick(R.id.btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String percentStr = edtPercent.getText().toString().trim();
                        if (!TextUtils.isEmpty(percentStr)) {
                            BigDecimal percent;
                            try {
                                // Input that is not a number gets the same toast as a value that
                                // is not above zero.
                                percent = new BigDecimal(percentStr);
                            } catch (NumberFormatException e) {
                                showToast("返佣比率必须大于0");
                                return;
                            }
                            // The percentage is divided by 100 and rounded to two places. Example:
                            // 12.5 becomes 0.13. 0.4 becomes 0.00 and is rejected as not above 0.
                            // 35 with a cap of 30 fails the cap check, which compares the
                            // unrounded input.
                            float value = percent.divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).floatValue();
                            if (value <= 0) {
                                showToast("返佣比率必须大于0");
                            } else if (finalMaxPercent != null && percent.compareTo(finalMaxPercent) > 0) {
                                showToast(getString(R.string.retail_popularize_max_percent, finalMaxPercent.intValue()));
                            } else {
                                // The dialog closes only for a valid value, so invalid input keeps
                                // it open for correction.
                                updateProportion(position, value);
                                dialog.dismiss();
                            }
                        } else {
                            showToast("返佣比率必须大于0");
                        }
                    }
                })
                .setClick(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
        // Keeps the keyboard up for the percent field and places the cursor after the prefilled
        // text.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        edtPercent.setSelection(defaultPercent.length());
    }

    /**
     * 展示选择弹窗
     *
     * @param position 位置
     */
    private void showPickerDialog(int position) {
        // PickerDialogAction fills the bottom dialog and carries this fragment and the row
        // position back to showCloseDialog or requestProportionShares.
        DialogHelper.showBottomDialog(getActivity(), R.layout.dialog_camera, true, new PickerDialogAction(this, position));
    }

    /**
     * 修改数据
     *
     * @param position        位置
     * @param proportionValue 比例
     */
    private void updateProportion(final int position, final float proportionValue) {
        final MerchantListResp.MerchantBean bean = merchantAdapter.getItem(position);
        // Sends status 1 with the rounded fraction from the dialog, for example 0.13.
        RetrofitHelper.with(this)
                .put("api/business/distributions/{id}".replace("{id}", bean.id))
                .param("status", 1)
                .param("proportion", proportionValue)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // In MODE_DISTRIBUTED the row is updated in place, and its stored
                        // proportion becomes the float's string, for example "0.13". In
                        // MODE_UNDISTRIBUTED the row is removed. Both require the same position to
                        // still hold the same id. In MODE_ALL nothing changes locally.
                        MerchantListResp.MerchantBean item = merchantAdapter.getItemOrNull(position);
                        if (getSelectType() == MerchantAdapter.MODE_DISTRIBUTED && bean.id != null
                                && item != null && bean.id.equals(item.id)
                                && item.distribution != null) {
                            item.distribution.distributionProportion = String.valueOf(proportionValue);
                            merchantAdapter.refreshNotifyItemChanged(position);
                        } else if (getSelectType() == MerchantAdapter.MODE_UNDISTRIBUTED && bean.id != null) {
                            if (item != null && bean.id.equals(item.id)) {
                                merchantAdapter.removeAt(position);
                            }
                        }
                        // 发送一个刷新的请求
                        LiveEventBus.get("event_on_retail_edit", Integer.class).post(getSelectType());
                    }
                })
                .start();
    }
}
