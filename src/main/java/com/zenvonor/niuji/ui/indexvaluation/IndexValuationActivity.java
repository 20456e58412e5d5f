/*
 * Shows a paged, sortable list of index valuations loaded from "api/fund/index-valuations". A
 * skeleton list stands in until the first reply arrives, and all rows share one horizontal scroll
 * offset driven by the header. Pull-to-refresh and re-sorting both reset the PagingState and
 * reload, while load-more asks for the next page. Each reply is checked against the paginator
 * generation captured when it was sent, so a reply for an outdated request is dropped. Sharing
 * first makes sure ShareUtil holds server options, then offers the two WeChat actions and posts a
 * share clue. Public static helpers forward to private members, and the callbacks and listeners
 * call through them.
 */
package com.zenvonor.niuji.ui.indexvaluation;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.EmptyResp;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.IndexValuationResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcIndexValuationBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.FundManagerAdapter;
import com.zenvonor.niuji.ui.adapter.IndexValuationAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.adapter.holder.FundManagerHolder;
import com.zenvonor.niuji.utils.CluesUploader;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.widget.CustomHorizontalScrollView;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Desc：指数估值
 */
public class IndexValuationActivity extends BaseActivity<AcIndexValuationBinding> implements FundManagerAdapter.OnContentScrollListener {
    /**
     * Index into the seven columns handled by getSortParam and getSortColumnView. The default 1
     * maps to "pe" and to filterOption2, which resetFilterIcons marks with the descending icon.
     */
    private int sortColumn = 1;
    /**
     * False sends sort_type "desc". Choosing a new column sets it back to false, and choosing the
     * same column again toggles it.
     */
    private boolean sortAscending = false;
    /**
     * Holds the page number, the in-flight flag and the generation read by loadPage. reset() runs
     * before every refresh or re-sort, so the next request starts on the first page.
     */
    private final PagingState paginator = new PagingState();
    private IndexValuationAdapter adapter;
    /**
     * False while the skeleton adapter fills valuationList; attachAdapter uses it to swap in the
     * real adapter only once per skeleton.
     */
    private boolean adapterAttached;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_index_valuation;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The skeleton goes in before autoRefresh fires the refresh listener, so placeholders show
        // until the first reply replaces them.
        initSkeleton();
        getBinding().refreshLayout.autoRefresh();

        // Clue parameters are registered only when the launching intent carried a non-empty
        // "studio_user_id".
        if (!TextUtils.isEmpty(getStudioUserId())) {
            CluesUploader.getInstance().bind(getLifecycle())
                    .param("user_id", getStudioUserId())
                    .param("type", "fund_tool")
                    .param("text_id", FundToolUtils.getStudioToolIndex(getToolKey()));
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initIntent(Bundle bundle) {
        getBinding().topBar.setRightImageClick(v -> startShareFlow(this));

        // set loading theme
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader())
                .setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));

        // The real adapter is created below but not attached here; valuationList keeps the
        // skeleton adapter until loadPage gets a reply.
        getBinding().valuationList.setLayoutManager(new LinearLayoutManager(this));

        // Load-more is switched off first so the load-more module does not start a page while the
        // refresh runs. reset() returns paging to page one, and true lets the reply restore the
        // default sort icons.
        getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> {
            getAdapter(this).getLoadMoreModule().setEnableLoadMore(false);
            getPaginator(this).reset();
            requestPage(this, true);
        });

        adapter = new IndexValuationAdapter();
        // A short first page does not start load-more by itself; applyResult ends it with
        // loadMoreEnd when fewer than PAGE_SIZE rows arrive.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Load-more passes false, so the sort icons the user picked are not reset.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> requestPage(this, false));
        // Tapping a row opens the detail screen with that row's DataBean serialized under
        // "intent_data".
        adapter.setOnItemClickListener((adapter, view, position) -> {
                    IndexValuationResp.DataBean valuationBean = getAdapter(this).getItem(position);
                    Bundle args = new Bundle();
                    args.putSerializable("intent_data", valuationBean);
                    navigateToTask(this, IndexValuationDetailActivity.class, args);
                },
                true
        );
    }

    @Override
    public void initObserver() {
        // Relies on adapter already having been created in initIntent; with a null adapter,
        // setOnContentScrollListener below would throw.
        getBinding().setPresenter(new ActionPresenter());
        adapter.setOnContentScrollListener(this);
        // As vertical scrolling binds or reuses rows, each cached holder's inner hor_scrollview is
        // moved to the adapter's stored offset. This keeps newly shown rows lined up with the
        // header's horizontal position.
        getBinding().valuationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //滚动
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List cacheList = getAdapter(IndexValuationActivity.this).getViewHolderCacheList();
                if (null != cacheList) {
                    int count = cacheList.size();
                    for (int i = 0; i < count; i++) {
                        ((FundManagerHolder) cacheList.get(i)).getView(R.id.hor_scrollview).scrollTo(getAdapter(IndexValuationActivity.this).getOffestX(), 0);
                    }
                }
            }
        });

        // The header's horizontal scroll drives every row. Its left offset l is stored in offsetX,
        // which the vertical listener above reads, and is applied to each cached row holder.
        getBinding().horScrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.ScrollChangeListener() {
            private boolean canScroll;
            private boolean pending;

            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView view, int l, int t, int oldl, int oldt) {
                // canScroll caches whether the header can still scroll right and is refreshed only
                // when that answer changes. pending is set here and cleared when the loop below
                // reaches the last cached holder.
                if (canScroll != ((AcIndexValuationBinding) getBindingForScroll(IndexValuationActivity.this)).horScrollView.canScrollHorizontally(1)) {
                    canScroll = ((AcIndexValuationBinding) getBindingForScrollCheck(IndexValuationActivity.this)).horScrollView.canScrollHorizontally(1);
                    pending = true;
                }
                // Example: the header is dragged to l = 240, so offsetX becomes 240, and rows
                // bound later by vertical scrolling are also scrolled to x = 240.
                getAdapter(IndexValuationActivity.this).offsetX = l;
                List cacheList = getAdapter(IndexValuationActivity.this).getViewHolderCacheList();
                //遍历cacheList 统一设置他们的scroll
                if (null == cacheList) return;
                int count = cacheList.size();
                for (int i = 0; i < count; i++) {
                    ((FundManagerHolder) cacheList.get(i)).getView(R.id.hor_scrollview).scrollTo(l, 0);
                    if (i == count - 1) {
                        pending = false;
                    }
                }
            }
        });

        // Clicks reported from a row's inner content open the same detail screen with the same
        // "intent_data" payload as the plain item click.
        adapter.setOnCustomClickListener(new FundManagerAdapter.OnItemClickListener2() {
            @Override
            public void onClick(int position) {
                IndexValuationResp.DataBean valuationBean = getAdapter(IndexValuationActivity.this).getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", valuationBean);
                openDetailPage(IndexValuationActivity.this, IndexValuationDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onScroll(MotionEvent event) {
        // Touches from a row's content are fed to the header scroll view. Dragging any row
        // therefore scrolls the header, which passes the offset to all rows through the listener
        // above.
        getBinding().horScrollView.onTouchEvent(event);
    }

    private void loadPage(final boolean resetIcons) {
        // Only one request runs at a time. A load-more that arrives while a page is loading is
        // dropped, not queued; a refresh or sort resets the paginator and replaces it.
        if (this.paginator.isLoading()) {
            return;
        }
        this.paginator.setLoading(true);
        // Both callbacks compare this value with the paginator's current generation. If it has
        // changed, they return at once without touching the loading flag, the list or the refresh
        // header.
        final int generation = this.paginator.getGeneration();
        RetrofitHelper.with(this)
                .get("api/fund/index-valuations")
                .param("sort", getSortParam(sortColumn))
                .param("sort_type", sortAscending ? "asc" : "desc")
                .param("page", this.paginator.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<IndexValuationResp>() {
                    @Override
                    public void onFailure(BaseResult failureResult) {
                        if (generation != getPaginator(IndexValuationActivity.this).getGeneration()) {
                            return;
                        }
                        super.onFailure(failureResult);
                        // The real adapter replaces the skeleton even on failure, so the
                        // placeholders do not stay on screen.
                        attachAdapterDeferred(IndexValuationActivity.this);
                        IndexValuationActivity.this.dismissLoading();
                        // nextPage is not called on failure, so a retry asks for the same page
                        // again.
                        getPaginator(IndexValuationActivity.this).setLoading(false);
                        ((AcIndexValuationBinding) getBindingForFailure(IndexValuationActivity.this)).refreshLayout.finishRefresh();
                        if (getPaginator(IndexValuationActivity.this).isFirstPage()) {
                            // 重置筛选条件
                            resetFilterIconsTask(IndexValuationActivity.this, resetIcons);
                            getAdapter(IndexValuationActivity.this).setList(null);
                        }

                        // Load-more is enabled again and then marked failed, so the end of the
                        // list offers a retry instead of staying disabled.
                        getAdapter(IndexValuationActivity.this).getLoadMoreModule().setEnableLoadMore(true);
                        getAdapter(IndexValuationActivity.this).getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(IndexValuationResp response) {
                        if (generation != getPaginator(IndexValuationActivity.this).getGeneration()) {
                            return;
                        }
                        // The loading flag is cleared before applyResult runs, so a load-more
                        // started by the newly added rows is not dropped.
                        IndexValuationActivity.this.dismissLoading();
                        attachAdapterDeferred(IndexValuationActivity.this);
                        getPaginator(IndexValuationActivity.this).setLoading(false);
                        getAdapter(IndexValuationActivity.this).getLoadMoreModule().setEnableLoadMore(true);
                        ((AcIndexValuationBinding) getBindingForSuccess(IndexValuationActivity.this)).refreshLayout.finishRefresh();
                        // A non-null body goes to applyResult. A null body empties the list on the
                        // first page, or ends load-more on a later page.
                        if (null != response) {
                            applyResultTask(IndexValuationActivity.this, response, resetIcons);
                        } else if (getPaginator(IndexValuationActivity.this).isFirstPage()) {
                            //重置筛选条件
                            resetFilterIconsTask(IndexValuationActivity.this, resetIcons);
                            getAdapter(IndexValuationActivity.this).setList(null);
                        } else {
                            getAdapter(IndexValuationActivity.this).getLoadMoreModule().loadMoreEnd(false);
                        }
                        // This has to run after applyResult and the branches above, because they
                        // call isFirstPage to choose between replacing and appending. It also runs
                        // for empty replies.
                        getPaginator(IndexValuationActivity.this).nextPage();
                    }
                }).start();
    }

    /**
     * On the first page the list is replaced and the date header is set. On later pages rows are
     * appended. Example: a later page returning fewer than PAGE_SIZE rows calls
     * loadMoreEnd(false), and a full page calls loadMoreComplete so another can be requested.
     */
    private void applyResult(IndexValuationResp response, boolean resetIcons) {
        if (response.data != null && response.data.size() > 0) {
            if (!this.paginator.isFirstPage()) {
                this.adapter.addData(response.data);
                if (response.data.size() < PagingState.PAGE_SIZE) {
                    this.adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    this.adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // The date header is taken only from the first row's tradingDay.
                IndexValuationResp.DataBean bean = response.data.get(0);
                String date = checkEmptyText(DateUtils2.formatTime(
                        bean.tradingDay,
                        getString(R.string.format_source_date_time),
                        getString(R.string.format_source_year))
                );
                getBinding().dateText.setText(getString(R.string.index_valuation_format_date, date));
                // 重置筛选条件
                resetFilterIcons(resetIcons);
                this.adapter.setList(response.data);

                if (response.data.size() < PagingState.PAGE_SIZE) {
                    // In this adapter library, true hides the end footer, so a short first page
                    // shows no end-of-list footer.
                    this.adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            if (this.paginator.isFirstPage()) {
                // 重置筛选条件
                resetFilterIcons(resetIcons);
                this.adapter.setList(null);
            } else {
                this.adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    private void resetFilterIcons(boolean resetIcons) {
        // Only the icons change; sortColumn and sortAscending keep their values. The state drawn
        // is column 1 descending, the fields' initial values.
        if (!resetIcons) return;
        getBinding().filterOption1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_fund_manager_sort_normal, 0);
        getBinding().filterOption2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_fund_manager_sort_dec, 0);
        getBinding().filterOption3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_fund_manager_sort_normal, 0);
        getBinding().filterOption4.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_fund_manager_sort_normal, 0);
        getBinding().filterOption5.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_fund_manager_sort_normal, 0);
        getBinding().filterOption6.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_fund_manager_sort_normal, 0);
        getBinding().filterOption7.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_fund_manager_sort_normal, 0);
    }

    private TextView getSortColumnView(final int selectedColumn) {
        // Maps column index 0–6 to filterOption1–7. Any other index yields null, which
        // sortByColumn checks before setting an icon.
        switch (selectedColumn) {
            case 0:
                return getBinding().filterOption1;
            case 1:
                return getBinding().filterOption2;
            case 2:
                return getBinding().filterOption3;
            case 3:
                return getBinding().filterOption4;
            case 4:
                return getBinding().filterOption5;
            case 5:
                return getBinding().filterOption6;
            case 6:
                return getBinding().filterOption7;
            default:
                return null;
        }
    }

    /**
     * Bound through data binding in initObserver. Both handlers ignore a click that isDoubleClick
     * reports as a repeat.
     */
    public class ActionPresenter {
        public void onFilterClick(View view, int column) {
            if (isBusyState(IndexValuationActivity.this)) {
                return;
            }
            onSortColumnSelected(IndexValuationActivity.this, column);
        }

        public void onInfoClick(View view) {
            if (isBusy(IndexValuationActivity.this)) {
                return;
            }
            showInfoDialogTask(IndexValuationActivity.this);
        }
    }

    private void showInfoDialog() {
        DialogHelper.showBottomDialog(this, R.layout.dialog_index_valuation_info, true, (dialog, view) -> {
            View ivClose = view.findViewById(R.id.iv_close);
            ivClose.setOnClickListener(new DebouncedClickListener(v -> dialog.dismiss()));
        });
    }

    private String getSortParam(int selectedColumn) {
        // Column index to server sort key; an unknown index falls back to "pe", the same key as
        // the default column 1.
        switch (selectedColumn) {
            case 0:
                return "type";
            case 1:
                return "pe";
            case 2:
                return "peperc";
            case 3:
                return "pb";
            case 4:
                return "pbperc";
            case 5:
                return "dividendratio";
            case 6:
                return "roe";
            default:
                return "pe";
        }
    }

    /**
     * Example: from column 1 descending, tapping 1 again gives ascending with the asc icon.
     * Tapping 3 instead resets column 1's icon to neutral, sets sortColumn to 3 and shows the
     * descending icon. Both paths reset paging and reload.
     */
    private void sortByColumn(final int selectedColumn) {
        if (selectedColumn == sortColumn) {
            sortAscending = !sortAscending;
            int iconRes = sortAscending ? R.drawable.ic_fund_manager_sort_asc : R.drawable.ic_fund_manager_sort_dec;
            TextView preTextView = getSortColumnView(sortColumn);
            if (preTextView != null) {
                preTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconRes, 0);
            }
        } else {
            sortAscending = false;
            TextView preTextView = getSortColumnView(sortColumn);
            if (preTextView != null) {
                preTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_fund_manager_sort_normal, 0);
            }
            sortColumn = selectedColumn;
            TextView curTextView = getSortColumnView(sortColumn);
            if (curTextView != null) {
                curTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_fund_manager_sort_dec, 0);
            }
        }
        paginator.reset();
        showLoading();
        // False keeps the icons just set instead of restoring the defaults.
        loadPage(false);
    }

    private void initSkeleton() {
        // Marks the real adapter as detached so the next reply in loadPage swaps it in.
        adapterAttached = false;

        View rootView = getLayoutInflater().inflate(R.layout.layout_skeleton,
                (ViewGroup) getBinding().valuationList.getParent(), false);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<MultiItemEntity> skeletonBeans = new ArrayList<>();
        // Twenty placeholder rows fill the list while the first page loads.
        for (int i = 0; i < 20; i++) {
            skeletonBeans.add(new SkeletonBean(516));
        }
        SkeletonAdapter adapter = new SkeletonAdapter(skeletonBeans);
        getBinding().valuationList.setAdapter(adapter);
    }

    private void attachAdapter() {
        // Both loadPage callbacks call this on every reply, but only the first call after
        // initSkeleton replaces the adapter.
        if (adapterAttached) return;
        adapterAttached = true;
        getBinding().valuationList.setAdapter(adapter);
    }

    private void submitShareClue(String itemName) {
        // Posts the shared tool's name as a "fund_tool" clue. Both callbacks are empty, so the
        // result has no effect on the screen.
        RetrofitHelper.with(this)
                .post("api/general/clues/shares")
                .param("type", "fund_tool")
                .param("content", itemName)
                .callback(new BaseResponseCallback<EmptyResp>() {
                    @Override
                    public void onFailure(BaseResult failureResult) {

                    }

                    @Override
                    public void onSuccess(EmptyResp response) {

                    }
                })
                .start();
    }

    /**
     * Needs ShareUtil options to be set, because buildShareUrl reads h5Url from them;
     * ensureOptionsAndShare checks this before calling it. Both WeChat actions get the same URL,
     * title, message and icon bitmap.
     */
    private void showShareDialog() {
        List<IShareAction> shareActions = new ArrayList<>();

        String url = buildShareUrl();
        String key = getToolKey();
        String desc = FundToolUtils.getToolDesc(key);
        String name = FundToolUtils.getToolName(key);
        String message = desc + "，赶紧来体验下";
        int drawable = FundToolUtils.getToolImgRes(key);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawable);

        // wechat
        shareActions.add(new WxSessionShareAction(this, url, name, message, bitmap));
        shareActions.add(new WxCircleShareAction(this, url, name, message, bitmap));

        // The button label depends on whether a studio user id was passed in.
        String shareText = TextUtils.isEmpty(getStudioUserId()) ? "分享" : "分享获客";
        DialogHelper.showShareDialog(this, shareActions, shareText, new IShareAction.ShareClick() {
            @SuppressLint("CheckResult")
            @Override
            public boolean onAction(int actionType) {
                // Only the two WeChat action types post a share clue.
                if (actionType == WxSessionShareAction.TYPE_SESSION_SHARE || actionType == WxCircleShareAction.TYPE_CIRCLE_SHARE) {
                    submitShareClue(FundToolUtils.getToolName(key));
                }

                return false;
            }
        });
    }

    private String buildShareUrl() {
        String studioUrl = getStudioUrl();
        String userId = getStudioUserId();
        // The studio-specific URL is used only when both the "studio_url" and "studio_user_id"
        // extras are non-empty; otherwise the generic tool URL is built.
        if (TextUtils.isEmpty(studioUrl) || TextUtils.isEmpty(userId)) {
            return FundToolUtils.getToolShareUrl(ShareUtil.INSTANCE.getOptions().h5Url,
                    getToolKey());
        } else {
            return FundToolUtils.getStudioToolShareUrl(
                    userId,
                    studioUrl,
                    ShareUtil.INSTANCE.getOptions().h5Url,
                    getToolKey());
        }
    }

    private void ensureOptionsAndShare() {
        // Options are cached in ShareUtil after the first fetch, so later shares skip the request.
        // If the fetch fails, no share dialog is shown.
        if (ShareUtil.INSTANCE.getOptions() != null) {
            showShareDialog();
            return;
        }

        RetrofitHelper.with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onFailure(BaseResult failureResult) {
                        super.onFailure(failureResult);
                    }

                    @Override
                    public void onSuccess(OptionsResp response) {
                        ShareUtil.INSTANCE.setOptions(response);
                        showShareDialogTask(IndexValuationActivity.this);
                    }
                })
                .start();
    }

    private String getToolKey() {
        // This key drives the tool's name, description, image and share URL lookups.
        return FundToolUtils.getToolStringByToolId(14);
    }

    private String getStudioUrl() {
        return getIntent().getStringExtra("studio_url");
    }

    private String getStudioUserId() {
        return getIntent().getStringExtra("studio_user_id");
    }

    /**
     * The static helpers from here on forward to private members or the binding. isBusy and
     * isBusyState both return isDoubleClick, and each getBindingFor helper returns the same
     * binding.
     */
    public static void startShareFlow(IndexValuationActivity activity) {
        activity.ensureOptionsAndShare();
    }

    public static IndexValuationAdapter getAdapter(IndexValuationActivity activity) {
        return activity.adapter;
    }

    public static void attachAdapterDeferred(IndexValuationActivity activity) {
        activity.attachAdapter();
    }

    public static ViewDataBinding getBindingForSuccess(IndexValuationActivity activity) {
        return activity.getBinding();
    }

    public static void applyResultTask(IndexValuationActivity activity, IndexValuationResp response, boolean resetIcons) {
        activity.applyResult(response, resetIcons);
    }

    public static void resetFilterIconsTask(IndexValuationActivity activity, boolean resetIcons) {
        activity.resetFilterIcons(resetIcons);
    }

    public static ViewDataBinding getBindingForFailure(IndexValuationActivity activity) {
        return activity.getBinding();
    }

    public static boolean isBusy(IndexValuationActivity activity) {
        return activity.isDoubleClick();
    }

    public static void showInfoDialogTask(IndexValuationActivity activity) {
        activity.showInfoDialog();
    }

    public static boolean isBusyState(IndexValuationActivity activity) {
        return activity.isDoubleClick();
    }

    public static void onSortColumnSelected(IndexValuationActivity activity, int selectedColumn) {
        activity.sortByColumn(selectedColumn);
    }

    public static PagingState getPaginator(IndexValuationActivity activity) {
        return activity.paginator;
    }

    /**
     * resetIcons is true from pull-to-refresh and false from load-more.
     */
    public static void requestPage(IndexValuationActivity activity, boolean resetIcons) {
        activity.loadPage(resetIcons);
    }

    public static void navigateToTask(IndexValuationActivity activity, Class clazz, Bundle bundle) {
        activity.navigateTo(clazz, bundle);
    }

    public static void showShareDialogTask(IndexValuationActivity activity) {
        activity.showShareDialog();
    }

    public static void submitShareClueTask(IndexValuationActivity activity, String itemName) {
        activity.submitShareClue(itemName);
    }

    public static ViewDataBinding getBindingForScroll(IndexValuationActivity activity) {
        return activity.getBinding();
    }

    public static ViewDataBinding getBindingForScrollCheck(IndexValuationActivity activity) {
        return activity.getBinding();
    }

    public static void openDetailPage(IndexValuationActivity activity, Class clazz, Bundle bundle) {
        activity.navigateTo(clazz, bundle);
    }
}
