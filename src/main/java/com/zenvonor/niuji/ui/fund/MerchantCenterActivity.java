/*
 * Shows a merchant centre: a header with four wallet figures and shortcut links, above a paged
 * list of merchant items loaded from the server. Each pull-to-refresh resets paging and starts two
 * independent requests, one for the wallet header and one for the first list page; scrolling to
 * the end requests later pages through the same list loader. Until the first list response
 * arrives, the refresh layout shows a skeleton list with the same header layout, and that response
 * swaps in the real RecyclerView exactly once. Tapping an item opens a lesson or course detail
 * screen, and the spread button opens a share sheet once the share options have been fetched and
 * cached.
 */
package com.zenvonor.niuji.ui.fund;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.MerchantListResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.response.WalletInfoResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.KwaiShareAction;
import com.zenvonor.niuji.bean.share.TikTokShareAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcMerchantCenterBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.listener.StateScrollListener;
import com.zenvonor.niuji.ui.adapter.MerchantAdapter;
import com.zenvonor.niuji.ui.adapter.ShareAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zenvonor.niuji.utils.PagingState;

public class MerchantCenterActivity extends BaseActivity<AcMerchantCenterBinding> {
    /**
     * Created in initIntent, so the refresh listener, the item decoration and the load-more
     * callback all depend on initIntent running before any refresh fires.
     */
    private MerchantAdapter merchantAdapter;

    /**
     * Holds the page number, the in-flight flag and a generation value; loadMerchants reads all
     * three, and the refresh listener resets them.
     */
    private final PagingState pager = new PagingState();
    /**
     * True once the real RecyclerView has replaced the skeleton as refresh content; setupSkeleton
     * clears it so the next response swaps the content again.
     */
    private boolean refreshContentBound;
    /**
     * Set in initObserver and reset by fetchWallets on each wallet response, so a wallet reply
     * must not arrive before initObserver has run.
     */
    private StateScrollListener scrollListener;
    /**
     * Cached share options; null until the first successful options request. showShareDialog reads
     * h5Url from it without a null check, so it is only called once this is set.
     */
    private OptionsResp options;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The skeleton must be the refresh content before autoRefresh shows the spinner, or the
        // empty real list would flash first.
        setupSkeleton();
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(this, getBinding().topBar, getBinding().viewTop);
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader())
                .setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));

        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off while the first page reloads so a scroll to the end
                // cannot start a second page request; both list callbacks turn it back on.
                merchantAdapter.getLoadMoreModule().setEnableLoadMore(false);
                pager.reset();
                fetchWallets();
                // Wallet and list requests run in parallel and do not wait for each other, so the
                // header and the list can update in either order.
                loadMerchants();
            }
        });

        merchantAdapter = new MerchantAdapter(MerchantAdapter.MODE_ALL) {
            @Override
            public View createEmptyView() {
                // Inflated against the RecyclerView's parent with attachToRoot false, so the empty
                // view gets that parent's layout params without being added to it.
                return LayoutInflater.from(getContext())
                        .inflate(R.layout.layout_empty_small, (ViewGroup) getRecyclerView().getParent(), false);
            }
        };

        merchantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // getItem receives the position reported by the adapter listener, and the chosen
                // item is passed on to openMerchantDetail.
                openMerchantDetail(merchantAdapter.getItem(position));
            }
        }, true);
        merchantAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the spread button is handled; other child views with click listeners are
                // ignored.
                if (view.getId() == R.id.btn_spread) {
                    ensureOptionsThenShare(merchantAdapter.getItem(position));
                }
            }
        }, true);
        // The header is added once here and reused across refreshes; showWalletInfo finds its
        // views again on each wallet response.
        View header = getLayoutInflater().inflate(R.layout.header_merchant_center,
                (ViewGroup) getBinding().recyclerView.getParent(), false);
        merchantAdapter.addHeaderView(header);

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int spacingHeight = getResources().getDimensionPixelSize(R.dimen.merchant_center_item_margin);
        int marginSize = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // A view being removed or not yet bound reports a negative position, and it gets
                // no offsets.
                int childPos = parent.getChildAdapterPosition(view);
                if (childPos < 0) return;
                int itemType = parent.getAdapter().getItemViewType(childPos);
                // no offsets for the adapter's footer, load-more, empty and header views
                if (itemType == BaseQuickAdapter.FOOTER_VIEW ||
                        itemType == BaseQuickAdapter.LOAD_MORE_VIEW ||
                        itemType == BaseQuickAdapter.EMPTY_VIEW ||
                        itemType == BaseQuickAdapter.HEADER_VIEW) {
                    ;
                } else {
                    // Ordinary rows are inset by the start margin on both sides and separated by
                    // the item spacing below.
                    outRect.set(marginSize, 0, marginSize, spacingHeight);
                }
            }
        });
        getBinding().recyclerView.setAdapter(merchantAdapter);

        // With this off, load-more does not start when the first page is too short to fill the
        // screen.
        merchantAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        merchantAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMerchants();
            }
        });
    }

    @Override
    public void initObserver() {
        // The scroll distance resource is the range over which the top bar is faded in.
        scrollListener = new StateScrollListener(getResources().getDimensionPixelSize(R.dimen.alpha_scroll_distance)) {
            @Override
            public void changeColor(boolean canScroll) {
                // When scrolled past the threshold the bar turns opaque, so the title, back icon
                // and status bar switch to dark; otherwise they stay white over the header.
                if (canScroll) {
                    getBinding().topBar.setTitleColor(ContextCompat.getColor(MerchantCenterActivity.this, R.color.color_main_text))
                            .setBackImageTintList(ContextCompat.getColorStateList(MerchantCenterActivity.this, R.color.back_icon_color_black));
                    setStatusBarDarkFont(true);
                } else {
                    getBinding().topBar.setTitleColor(ContextCompat.getColor(MerchantCenterActivity.this, R.color.app_color_white))
                            .setBackImageTintList(ContextCompat.getColorStateList(MerchantCenterActivity.this, R.color.back_icon_color_white));
                    setStatusBarDarkFont(false);
                }
            }

            @Override
            public void setAlpha(float alpha) {
                // Only viewTop fades; the title bar itself stays transparent, and its text colour
                // is switched in changeColor.
                getBinding().viewTop.setAlpha(alpha);
            }
        };
        getBinding().recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void initListener() {
        // An edit elsewhere in the app posts this event, and any Integer value triggers a full
        // refresh; the observer is bound to this activity's lifecycle.
        LiveEventBus.get("event_on_retail_edit", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer o) {
                getBinding().refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_merchant_center;
    }

    private void loadMerchants() {
        // A call while a page request runs is dropped; a refresh supersedes it, and the older
        // response is ignored. Both callbacks clear the flag, so neither a failure nor a success
        // can leave it stuck.
        if (pager.isLoading()) return;
        pager.setLoading(true);
        // Captured now and compared in both callbacks, so a response from before a later refresh
        // is discarded instead of overwriting the new page.
        final int generation = pager.getGeneration();

        RetrofitHelper.with(this).get("api/general/high-distributions")
                .param("page", pager.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .param("type", 1)
                .callback(new BaseResponseCallback<MerchantListResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // A discarded response returns before clearing the loading flag or
                        // finishing the refresh, and leaves those to the request that replaced it.
                        if (generation != pager.getGeneration()) {
                            return;
                        }
                        super.onFailure(result);
                        // A failure also swaps out the skeleton, so the user sees the real list,
                        // with its empty view or earlier rows, rather than the placeholders.
                        bindRefreshContentView();
                        pager.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        merchantAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        // The page is not advanced on failure, so the next load-more retries the
                        // same page.
                        merchantAdapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(MerchantListResp result) {
                        if (generation != pager.getGeneration()) {
                            return;
                        }
                        bindRefreshContentView();
                        pager.setLoading(false);
                        merchantAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                        if (result != null) {
                            showMerchantList(result);
                        } else {
                            // A null body on page one clears the list to show the empty view; on a
                            // later page it ends loading with the end footer shown.
                            if (pager.isFirstPage()) {
                                merchantAdapter.setList(null);
                            } else {
                                merchantAdapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                        // The page advances after every accepted success, including null or empty
                        // results.
                        pager.nextPage();
                    }
                }).start();
    }

    private void ensureOptionsThenShare(MerchantListResp.MerchantBean item) {
        // Options are fetched at most once per successful response; later taps reuse the cached
        // value.
        if (options != null) {
            showShareDialog(item);
            return;
        }
        RetrofitHelper.with(this).get("api/general/options").showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // On failure options stays null, so the next tap on a spread button tries
                        // the request again.
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(OptionsResp result) {
                        options = result;
                        showShareDialog(item);
                    }
                }).start();
    }

    private void fetchWallets() {
        RetrofitHelper.with(this).get("api/business/wallets").callback(new BaseResponseCallback<WalletInfoResp>() {
            @Override
            public void onSuccess(WalletInfoResp result) {
                // The scroll listener is reset before the header values change, because the
                // refreshed header returns the list toward its top.
                scrollListener.reset();
                showWalletInfo(result);
            }
        }).start();
    }

    private void openMerchantDetail(MerchantListResp.MerchantBean item) {
        // Type 1 items open the lesson screen with only their id; every other type opens the
        // course screen with a course object built from the item.
        if (item.type == 1) {
            Bundle data = new Bundle();
            data.putString("intent_data", item.id);
            navigateTo(LessonDetailActivity.class, data);
        } else {
            CourseListResp.CourseBean course = new CourseListResp.CourseBean();
            // Both id and courseId are set to the item id, and the expert name is null when the
            // item has no expertUser.
            course.id = course.courseId = item.id;
            course.courseName = item.courseName;
            course.courseCover = item.courseCover;
            course.expertId = item.expertId;
            course.coursePrice = item.coursePrice;
            course.courseType = item.courseType;
            course.exPertName = item.expertUser != null ? item.expertUser.name : null;
            Bundle data = new Bundle();
            data.putSerializable("intent_data", course);
            navigateTo(CourseDetailActivity.class, data);
        }
    }

    private void bindRefreshContentView() {
        // Guards against calling setRefreshContent again on each later response, which would
        // replace the content view repeatedly.
        if (refreshContentBound) return;
        refreshContentBound = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    private void showWalletInfo(WalletInfoResp data) {
        // Returns without binding if the adapter has no header yet, so there is nothing to fill.
        if (merchantAdapter.getHeaderLayoutCount() <= 0 || merchantAdapter.getHeaderLayout() == null)
            return;
        LinearLayout headerLayout = merchantAdapter.getHeaderLayout();
        TextView tvIncome = headerLayout.findViewById(R.id.tv_amount);
        TextView tvInComm = headerLayout.findViewById(R.id.tv_income);
        TextView tvCount = headerLayout.findViewById(R.id.tv_total);
        TextView tvNotSettle = headerLayout.findViewById(R.id.tv_unsettled);

        // A new debounced listener is built and attached on each wallet response, replacing the
        // previous one on the same five views; the debounce limits repeat taps on the header
        // links.
        DebouncedClickListener clickListener = new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_retail_detail) {
                    navigateTo(RetailDetailActivity.class);
                } else if (v.getId() == R.id.tv_set_commission) {
                    navigateTo(MerchantPopularizeActivity.class);
                } else if (v.getId() == R.id.tv_more) {
                    navigateTo(AllRetailActivity.class);
                } else if (v.getId() == R.id.tv_note) {
                    showDescDialogView();
                } else if (v.getId() == R.id.tv_withdraw) {
                    showWithdrawDialog();
                }
            }
        });
        headerLayout.findViewById(R.id.tv_retail_detail).setOnClickListener(clickListener);
        headerLayout.findViewById(R.id.tv_set_commission).setOnClickListener(clickListener);
        headerLayout.findViewById(R.id.tv_more).setOnClickListener(clickListener);
        headerLayout.findViewById(R.id.tv_note).setOnClickListener(clickListener);
        headerLayout.findViewById(R.id.tv_withdraw).setOnClickListener(clickListener);

        // Each of the four amounts is formatted with two decimal places; a missing body or data
        // object shows 0.00 in all four.
        if (data != null && data.data != null) {
            tvIncome.setText(TextHelper.formatDecimal(BigDecimal.valueOf(data.data.allowWithdraw), 2));
            tvInComm.setText(TextHelper.formatDecimal(BigDecimal.valueOf(data.data.todayCount), 2));
            tvCount.setText(TextHelper.formatDecimal(BigDecimal.valueOf(data.data.count), 2));
            tvNotSettle.setText(TextHelper.formatDecimal(BigDecimal.valueOf(data.data.toBeSettled), 2));
        } else {
            tvIncome.setText("0.00");
            tvInComm.setText("0.00");
            tvCount.setText("0.00");
            tvNotSettle.setText("0.00");
        }
    }

    /**
     * Builds a stand-alone placeholder list with the same header layout and item insets as the
     * real list, so the swap to real content keeps the layout steady.
     */
    private void setupSkeleton() {
        refreshContentBound = false;
        View loadingView = getLayoutInflater().inflate(R.layout.layout_skeleton,
                (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView recyclerView = loadingView.findViewById(R.id.rv_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int spacingHeight = getResources().getDimensionPixelSize(R.dimen.merchant_center_item_margin);
        int marginSize = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int childPos = parent.getChildAdapterPosition(view);
                if (childPos < 0) return;
                int itemType = parent.getAdapter().getItemViewType(childPos);
                // no offsets for the adapter's footer, load-more, empty and header views
                if (itemType == BaseQuickAdapter.FOOTER_VIEW ||
                        itemType == BaseQuickAdapter.LOAD_MORE_VIEW ||
                        itemType == BaseQuickAdapter.EMPTY_VIEW ||
                        itemType == BaseQuickAdapter.HEADER_VIEW) {
                    return;
                }
                outRect.set(marginSize, 0, marginSize, spacingHeight);
            }
        });

        List<MultiItemEntity> loadingData = new ArrayList<>();
        // Ten placeholder rows are created, enough to fill a typical screen below the header.
        for (int i = 0; i < 10; i++) {
            loadingData.add(new SkeletonBean(506));
        }
        BaseQuickAdapter<MultiItemEntity, CustomViewHolder> loadingAdapter = new SkeletonAdapter(loadingData);

        View header = getLayoutInflater().inflate(R.layout.header_merchant_center,
                (ViewGroup) getBinding().recyclerView.getParent(), false);
        loadingAdapter.addHeaderView(header);
        recyclerView.setAdapter(loadingAdapter);

        getBinding().refreshLayout.setRefreshContent(loadingView);
    }

    private void showMerchantList(MerchantListResp resp) {
        // Example with PAGE_SIZE 20: a first page of 7 rows replaces the list and ends load-more
        // with the end footer hidden; a later page of 7 is appended and ends with the footer
        // shown; a later page of 20 is appended and leaves load-more open.
        if (resp.data != null && resp.data.size() > 0) {
            if (pager.isFirstPage()) {
                merchantAdapter.setList(resp.data);
                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    merchantAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            } else {
                merchantAdapter.addData(resp.data);
                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    merchantAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    merchantAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            // An empty first page clears the list so the empty view shows; an empty later page
            // just ends loading.
            if (pager.isFirstPage()) {
                merchantAdapter.setList(null);
            } else {
                merchantAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    private void showDescDialogView() {
        // The dialog is final so the close handler can dismiss the dialog it belongs to.
        final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle,
                inflate(R.layout.dialog_merchant_desc))
                .build();
        dialog.setClick(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }

    private void showShareDialog(MerchantListResp.MerchantBean item) {
        final List<IShareAction> shareActions = new ArrayList<>();
        UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
        String programPath;
        String shareUrl;
        // Type 1 items share the open-class pages, and other items share the course pages; both
        // paths put the item id and the current user's id into the mini-program path and into the
        // web link.
        if (item.type == 1) {
            programPath = "/pages/openDetail/openDetail?id={courseId}&shareUserId={userId}"
                    .replace("{courseId}", item.id)
                    .replace("{userId}", NiujiApp.getApp().getNiujiUserId());
            // options.h5Url is used as the base of the web link, which is why callers ensure
            // options is loaded first.
            shareUrl = options.h5Url + "/pages/openClass/index?id=" + item.id + "&share_user_id=" + NiujiApp.getApp().getNiujiUserId();
        } else {
            programPath = "/pages/courseDetail/courseDetail?id={courseId}&shareUserId={userId}"
                    .replace("{courseId}", item.id)
                    .replace("{userId}", NiujiApp.getApp().getNiujiUserId());
            shareUrl = options.h5Url + "/pages/courseMain/detail/detail?courseId=" + item.id + "&shareUserId=" + NiujiApp.getApp().getNiujiUserId();
        }

        // Only user type 2 with a studio gets the studio's user id and URL appended; newUrl is
        // preferred, and url is used when newUrl is null or empty.
        if (NiujiApp.getApp().getUserType() == 2 && userInfoResp != null && userInfoResp.studio != null) {
            shareUrl = shareUrl + "&user_id=" + userInfoResp.studio.userId + "&url=" + (TextUtils.isEmpty(userInfoResp.studio.newUrl) ? userInfoResp.studio.url : userInfoResp.studio.newUrl);
        }

        // The chat-session action shares the mini-program path, and the moments action shares the
        // web link; the last two actions get only the activity.
        shareActions.add(new WxSessionShareAction(this, programPath, "YOUR_MINI_PROGRAM_ID", item.courseName, item.courseDescription, item.courseCover));
        shareActions.add(new WxCircleShareAction(this, shareUrl, item.courseName, item.courseDescription, item.courseCover));
        shareActions.add(new KwaiShareAction(this));
        shareActions.add(new TikTokShareAction(this));
        IShareAction.ShareClick shareClick = new IShareAction.ShareClick() {
            @Override
            public boolean onAction(int actionType) {
                return handleShareAction(actionType);
            }
        };

        DialogHelper.showBottomDialog(this, R.layout.dialog_share_merchant, ViewGroup.LayoutParams.WRAP_CONTENT, true, new DialogHelper.DialogInitializer() {
            @Override
            public void setAction(Dialog dialog, View root) {
                RecyclerView rvShare = root.findViewById(R.id.rv_share);
                // Four columns match the four actions added above, so they fit on one row.
                rvShare.setLayoutManager(new GridLayoutManager(MerchantCenterActivity.this, 4));
                ShareAdapter adapter = new ShareAdapter();
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> clickedAdapter, @NonNull View view, int position) {
                        // The sheet is dismissed before the action runs, so any screen the action
                        // opens is not placed under it.
                        dialog.dismiss();
                        IShareAction action = adapter.getItem(position);
                        // An action runs its own doAction only when the click handler returns
                        // false.
                        if (!shareClick.onAction(action.getActionType())) {
                            action.doAction();
                        }
                    }
                });
                rvShare.setAdapter(adapter);
                adapter.setList(shareActions);
            }
        });
    }

    private void showWithdrawDialog() {
        final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle,
                inflate(R.layout.dialog_withdraw_note))
                .build();
        dialog.setClick(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }

    private static boolean handleShareAction(int actionType) {
        // Returning false lets every share action run its own doAction.
        return false;
    }
}
