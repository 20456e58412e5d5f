/*
 * Shows a studio user's account books as a list whose header holds the book tabs, a totals block
 * and a row of studio tools, all built from the settings passed in the fragment arguments.
 * Selecting a tab resets the shared paging state and relabels the header through applyTabLayout.
 * It then starts two requests: one for the totals of that book and one for its rows. The totals
 * requests share one cancellable Request field. The list requests are numbered through listLoadId
 * so that late callbacks are dropped, and pageHelper's loading flag stops two from overlapping.
 * Refresh and add events from LiveEventBus reload the first tab, and a reload without the loading
 * dialog answers with a refresh-complete event on the refresh channel. Only the insurance list
 * pages through load-more; the fund and share lists arrive whole in one response.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CluesUtilInfo;
import com.zenvonor.niuji.bean.common.CommonTabBean;
import com.zenvonor.niuji.bean.common.DrawRefreshEvent;
import com.zenvonor.niuji.bean.common.ToolsBean;
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseInsureResp;
import com.zenvonor.niuji.bean.response.DiagnoseInsureHeaderResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.StudioFundBooksResp;
import com.zenvonor.niuji.bean.response.TrayFundBooksResp;
import com.zenvonor.niuji.databinding.FtCommonPaddingBinding;
import com.zenvonor.niuji.databinding.HeaderNewStudioAccountBookBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.AccountBookAdapter;
import com.zenvonor.niuji.ui.adapter.MainChildUserToolAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.bullstock.activity.BullStockActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.PrivateFundDetailActivity;
import com.zenvonor.niuji.ui.indexvaluation.IndexValuationActivity;
import com.zenvonor.niuji.ui.studio.activity.AccountBookEditActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.ShareUtil;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.zenvonor.niuji.utils.PagingState;

public class AccountBookFt extends BaseFragment<FtCommonPaddingBinding> {


    /**
     * Holds the latest totals request. Each load*Total method cancels this call before replacing
     * it, so a slow totals response for a tab the user has left is cut off instead of overwriting
     * the header.
     */
    private Request request;
    /**
     * While tabSwitching is true, onTabSelect returns at once. refreshCurrentTab sets it, and the
     * current list request's success or failure callback clears it.
     */
    private boolean hasLoadedOnce, needsRefresh, tabSwitching;

    /**
     * Inflated in initListener and written by every loader and binder below, so it must exist
     * before any load or initFundTools runs.
     */
    private HeaderNewStudioAccountBookBinding headerBinding;
    /**
     * Tab entries in the fixed order share, fund, insurance, holding only the books enabled in the
     * settings. The index in this list equals the position in headerBinding.tabLayout, which
     * onTabSelect, loadTrayBooks and refreshCurrentTab rely on.
     */
    private ArrayList<CustomTabEntity> tabItems;
    /**
     * One paging state shared by all tabs. Its loading flag keeps a second list request from
     * starting while one is in flight, unless a tab selection supersedes it.
     */
    private final PagingState pageHelper = new PagingState();
    /**
     * Incremented for every list request started. A callback whose number is no longer current
     * belongs to a superseded request and is ignored.
     */
    private int listLoadId;

    /**
     * Drives the main list. The header, the empty view and the load-more row all belong to this
     * adapter.
     */
    private AccountBookAdapter accountAdapter;
    /**
     * Created on the first setupFundTools call that finds a usable tool, then reused; later calls
     * only replace its list.
     */
    private MainChildUserToolAdapter toolAdapter;

    /**
     * Sent in every refresh-complete event this fragment posts, so receivers can tell which
     * refresh finished.
     */
    public static final int REFRESH_REQUEST_CODE = 505;

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_padding;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView(Bundle bundle) {
        // Registers the bus observers before filling the tool row. The refresh observer is sticky,
        // so a refresh-start event posted before this fragment existed is delivered as soon as it
        // registers.
        LogUtils.d("initData", getClass().getSimpleName());
        registerLiveEvent();
        initFundTools();
    }

    /**
     * Puts the user id, studio url and settings under the keys that getUserId, getStudioUrl and
     * getStudioSetting read back. The settings object must be Serializable because it travels
     * through putSerializable.
     */
    public static AccountBookFt newInstance(String userId, String studioUrl, NewStudioSettingsResp newStudioSettingsResp) {

        AccountBookFt fragment = new AccountBookFt();

        Bundle bundle = new Bundle();

        bundle.putString("studio_user_id", userId);
        bundle.putString("studio_url", studioUrl);
        bundle.putSerializable("studio_setting", newStudioSettingsResp);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initListener(View view, Bundle bundle) {
        // Builds the adapter with its empty-state rules, adds the header, sets the margins, the
        // row click and load-more, and then creates the tabs. No list load starts here: loads
        // begin on a tab selection, a refresh or add event, or load-more.
        NewStudioSettingsResp settingsResp = getStudioSetting();

        // An anonymous subclass, so the empty-state methods can read settingsResp and this
        // fragment's user id.
        accountAdapter = new AccountBookAdapter(null) {
            @Override
            public CustomMultiItemAdapter.EmptyType getEmptyType() {
                // Returns HEADER when at least one of the three book flags is set, or when the
                // fundTool map is non-empty; in those cases the header stays visible with the
                // empty state. Null settings, or no books and no tools, give EMPTY_ONLY. A
                // fundTool map whose entries are all false or unsupported still counts as
                // non-empty here, unlike in hasFundTools.
                if (settingsResp == null) {
                    return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
                } else if (settingsResp.data.accountBook == null) {
                    if (settingsResp.data.fundTool != null && !settingsResp.data.fundTool.isEmpty()) {
                        return CustomMultiItemAdapter.EmptyType.HEADER;
                    } else {
                        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
                    }
                } else if (settingsResp.data.accountBook.insuranceBook || settingsResp
                        .data.accountBook.shareBook || settingsResp.data.accountBook.fundBook) {
                    return CustomMultiItemAdapter.EmptyType.HEADER;
                } else {
                    if (settingsResp.data.fundTool != null && !settingsResp.data.fundTool.isEmpty()) {
                        return CustomMultiItemAdapter.EmptyType.HEADER;
                    } else {
                        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
                    }
                }
            }

            @Override
            public View createEmptyView() {

                // True when the logged-in app user is this studio's user. It decides both whether
                // the empty view appears and which text and button it carries.
                boolean isCurrentUser = NiujiApp.getApp().getNiujiUserId().equals(AccountBookFt.this.getUserId());

                // Null settings keep this true, so an empty view is always built when there are no
                // settings.
                boolean showEmptyView = true;

                if (settingsResp != null) {
                    // Without enabled books, a studio that has usable tools shows the empty view
                    // only to its owner; a visitor then sees just the header with its tools. For
                    // example, with all three flags false, one supported tool set to true and a
                    // visitor, this ends false and the method returns null.
                    if (settingsResp.data.accountBook == null) {
                        if (hasFundTools()) {
                            showEmptyView = isCurrentUser;
                        }
                    } else if (!settingsResp.data.accountBook.insuranceBook && !settingsResp.data.accountBook.shareBook && !settingsResp
                            .data.accountBook.fundBook) {
                        if (hasFundTools()) {
                            showEmptyView = isCurrentUser;
                        }
                    } else {
                        // At least one book is enabled, so the tabs and their lists take the space
                        // and no empty view is built.
                        showEmptyView = false;
                    }
                }
                if (showEmptyView) {
                    // Inflated against the RecyclerView's parent only to get matching layout
                    // params; attachToRoot is false because the adapter places the view itself.
                    View emptyView = LayoutInflater.from(getContext())
                            .inflate(R.layout.layout_empty_cart,
                                    ((ViewGroup) getRecyclerView().getParent()), false);
                    TextView emptyNotice = emptyView.findViewById(R.id.tv_empty);
                    // The owner gets a prompt to set up the books, and everyone else gets a plain
                    // no-data text.
                    if (isCurrentUser) {
                        emptyNotice.setText("\u521b\u5efa\u8d22\u5bcc\u8d26\u672c\n\u8d26\u672c\u4fe1\u606f\u53ef\u540c\u6b65\u5230\u5de5\u4f5c\u5ba4\n\u63d0\u9ad8\u7c89\u4e1d\u7c98\u5ea6");
                    } else {
                        emptyNotice.setText("\u6682\u65e0\u8d26\u672c\u6570\u636e");
                    }

                    Button btn = emptyView.findViewById(R.id.btn_empty_retry);

                    // Only the owner can configure books, so the button is hidden for visitors.
                    btn.setVisibility(isCurrentUser ? View.VISIBLE : View.GONE);
                    btn.setText("\u53bb\u914d\u7f6e");

                    // The click is debounced, and checkUserAuth must pass before the book editor
                    // opens.
                    btn.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (checkUserAuth()) {
                                navigateTo(AccountBookEditActivity.class);
                            }
                        }
                    }));
                    return emptyView;
                } else {
                    return null;
                }
            }
        };
        // Inflated with the RecyclerView's parent for layout params, not attached, and then handed
        // to the adapter as its header view.
        headerBinding = DataBindingUtil
                .inflate(getLayoutInflater(), R.layout.header_new_studio_account_book, ((ViewGroup) getBinding().recyclerView
                        .getParent()), false);
        accountAdapter.addHeaderView(headerBinding.getRoot());
        // Reads common_margin_start once as pixels and adds it as a left and right inset to
        // ordinary rows.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        int adapterDividerWidth = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView
                    parent, @NonNull RecyclerView.State state) {
                // A view that is being removed reports a negative adapter position, so no offsets
                // are set for it.
                int position = parent.getChildAdapterPosition(view);
                if (position < 0) {
                    return;
                }
                int viewType = parent.getAdapter().getItemViewType(position);
                // These view types get no horizontal margin
                if (viewType == BaseQuickAdapter.FOOTER_VIEW || viewType == BaseQuickAdapter.LOAD_MORE_VIEW ||
                        viewType == BaseQuickAdapter.EMPTY_VIEW || viewType == BaseQuickAdapter.HEADER_VIEW) {
                    return;
                }
                outRect.left = adapterDividerWidth;
                outRect.right = adapterDividerWidth;
            }
        });

        accountAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position here indexes the adapter's data, so the header is not counted. Rows
                // of item type 12 are fund or share book rows of type TrayFundBooksBean.
                MultiItemEntity listItem = accountAdapter.getItem(position);
                if (listItem.getItemType() == 12) {
                    // On the share-book tab, a row click does nothing.
                    if (tabItems.get(headerBinding.tabLayout.getCurrentTab()).getTabTitle().equals
                            ("\u80a1\u7968\u8d26\u672c")) {
                        return;
                    }
                    TrayFundBooksResp.TrayFundBooksBean trayFundBooksBean = (TrayFundBooksResp.TrayFundBooksBean) listItem;
                    // Fund detail opens only when the row has a security code; the name passed
                    // along may be null.
                    if (trayFundBooksBean.secuMain != null && !TextUtils.isEmpty(trayFundBooksBean
                            .secuMain.SecuCode)) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(trayFundBooksBean
                                .secuMain.SecuCode, trayFundBooksBean.secuMain
                                .ChiNameAbbr));
                        // The studio user's id is passed as retail_user_id so the detail screen
                        // knows whose book the fund came from.
                        bundle.putString("retail_user_id", getUserId());
                        navigateTo(FundDetailActivity.class, bundle);
                    }
                }
            }
        }, true);
        // Only the insurance book is paged; the fund and share loads keep load more off.
        accountAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            // Passes false, so no loading dialog appears; the request asks for pageHelper's
            // current page, which a successful earlier load has already moved forward.
            @Override
            public void onLoadMore() {
                loadInsureBooks(false);
            }
        });
        getBinding().recyclerView.setAdapter(accountAdapter);
        // Tab order is fixed: share, then fund, then insurance. For example, shareBook false with
        // fundBook and insuranceBook true gives [fund, insurance], and position 0 is the fund
        // book.
        tabItems = new ArrayList<>();
        if (settingsResp != null && settingsResp.data != null && settingsResp.data.accountBook != null) {
            if (settingsResp.data.accountBook.shareBook) {
                tabItems.add(new CommonTabBean("\u80a1\u7968\u8d26\u672c"));
            }
            if (settingsResp.data.accountBook.fundBook) {
                tabItems.add(new CommonTabBean("\u57fa\u91d1\u8d26\u672c"));
            }
            if (settingsResp.data.accountBook.insuranceBook) {
                tabItems.add(new CommonTabBean("\u4fdd\u9669\u8d26\u672c"));
            }
            if (!tabItems.isEmpty()) {
                // The tab selection listener below does all the per-tab loading; setting the tab
                // data does not load anything by itself.
                headerBinding.tabLayout.setTabData(tabItems);
                headerBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        // Skips the selection while refreshCurrentTab is switching to the first
                        // tab; that method already starts its own loads.
                        if (tabSwitching) {
                            return;
                        }
                        CustomTabEntity selectedTab = tabItems.get(position);
                        // Load-more stays off until an insurance page succeeds and turns it on
                        // again. The fund and share loads leave it off.
                        accountAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        // Clears the list and relabels the header before the new requests start,
                        // so rows and labels from the old tab are not left on screen.
                        applyTabLayout(selectedTab.getTabTitle());
                        // A list request still running for the previous tab is superseded, and
                        // the new tab starts from the first page.
                        pageHelper.reset();

                        // Compared against the same titles that were added above. Anything that is
                        // neither the insurance title nor the share title is the fund book, and
                        // loadTrayBooks then chooses its endpoint from the current tab's title.
                        // withLoading is true, so a loading dialog covers a selection the user
                        // made.
                        if (selectedTab.getTabTitle().equals("\u4fdd\u9669\u8d26\u672c")) {
                            loadInsureBookTotal();
                            loadInsureBooks(true);
                        } else if (selectedTab.getTabTitle().equals("\u80a1\u7968\u8d26\u672c")) {
                            loadShareBookTotal();
                            loadTrayBooks(true);
                        } else {
                            loadFundBookTotal();
                            loadTrayBooks(true);
                        }
                    }

                    @Override
                    public void onTabReselect(int position) {
                    }
                });
            } else {
                headerBinding.layoutTabs.setVisibility(View.GONE);
            }
        } else {
            headerBinding.layoutTabs.setVisibility(View.GONE);
        }
    }

    // Intentionally does nothing.
    private void clearPendingFlags() {
    }

    /**
     * Whatever tab is showing, this selects the first tab and reloads it, so at least one tab must
     * exist. The loads pass withLoading false, so each list callback posts a refresh-complete
     * event instead of closing a dialog.
     */
    private void refreshCurrentTab() {
        // Set before setCurrentTab, so the selection listener ignores any callback until the list
        // request finishes.
        tabSwitching = true;
        // Starts paging again from the first page and lets the new list request run even if an
        // older one is pending; listLoadId then drops the older callback.
        pageHelper.reset();
        headerBinding.tabLayout.setCurrentTab(0);
        String title = tabItems.get(0).getTabTitle();
        if (title.equals("\u80a1\u7968\u8d26\u672c")) {
            loadShareBookTotal();
            loadTrayBooks(false);
        } else if (title.equals("\u57fa\u91d1\u8d26\u672c")) {
            loadFundBookTotal();
            loadTrayBooks(false);
        } else {
            loadInsureBookTotal();
            loadInsureBooks(false);
        }
        // Relabels the header for the reloaded book and clears the rows; the requests started
        // above fill them again.
        applyTabLayout(title);
    }

    /**
     * True puts the "- -" placeholder into all six profit fields, and false blanks them.
     * tvAllValue is not touched here.
     */
    private void setHeaderPlaceholders(boolean isPlaceholder) {
        headerBinding.tvYesProfitValue.setText(isPlaceholder ? "- -" : "");
        headerBinding.tvHoldProfitValue.setText(isPlaceholder ? "- -" : "");
        headerBinding.tvTotalProfitValue.setText(isPlaceholder ? "- -" : "");
        headerBinding.tvYesProfitPercentValue.setText(isPlaceholder ? "- -" : "");
        headerBinding.tvHoldProfitPercentValue.setText(isPlaceholder ? "- -" : "");
        headerBinding.tvTotalProfitPercentValue.setText(isPlaceholder ? "- -" : "");
    }

    /**
     * Puts the three amount fields back to the normal size after bindFundTotalValues may have
     * shrunk long values; the percent fields keep their size.
     */
    private void resetHeaderTextSizes() {
        applyValueTextSize(headerBinding.tvYesProfitValue, false);
        applyValueTextSize(headerBinding.tvHoldProfitValue, false);
        applyValueTextSize(headerBinding.tvTotalProfitValue, false);
    }

    /**
     * getDimensionPixelSize already gives pixels, so the size is set with COMPLEX_UNIT_PX to keep
     * the text from being scaled twice. compact picks s11 and otherwise s14.
     */
    private void applyValueTextSize(TextView textView, boolean compact) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(compact ? R.dimen.s11 : R.dimen.s14));
    }

    /**
     * Fills the tool row from the settings' fundTool map, or hides the row when the map is missing
     * or empty.
     */
    private void initFundTools() {
        NewStudioSettingsResp settingsResp = getStudioSetting();
        if (settingsResp.data != null && settingsResp.data.fundTool != null &&
                !settingsResp.data.fundTool.isEmpty()) {
            setupFundTools(settingsResp.data.fundTool);
        } else {
            headerBinding.layoutTools.setVisibility(View.GONE);
        }

    }

    /**
     * True only when at least one entry both passes isSupportUserTool and maps to Boolean TRUE; a
     * null or false value skips the entry. For example, {unsupported:true, supported:false}
     * returns false. The ToolsBean list is built only to test whether it is empty.
     */
    private boolean hasFundTools() {
        NewStudioSettingsResp settingsResp = getStudioSetting();
        if (settingsResp.data != null && settingsResp.data.fundTool != null &&
                !settingsResp.data.fundTool.isEmpty()) {
            List<ToolsBean> fundToolsBean = new ArrayList<>();
            for (Map.Entry<String, Boolean> fTools : settingsResp.data.fundTool.entrySet()) {
                if (FundToolUtils.isSupportUserTool(fTools.getKey()) && fTools.getValue() != null && fTools.getValue()) {
                    ToolsBean fundTool = new ToolsBean(FundToolUtils.getFundToolIdByToolName(fTools.getKey()),
                            FundToolUtils.getToolName(fTools.getKey()), true);
                    fundToolsBean.add(fundTool);
                }
            }
            return !fundToolsBean.isEmpty();
        } else {
            return false;
        }
    }

    /**
     * Uses the same filter as hasFundTools and keeps the map's insertion order, so the tools
     * appear in the order the settings list them. The row is hidden when nothing passes the
     * filter.
     */
    private void setupFundTools(LinkedHashMap<String, Boolean> fundTool) {
        if (fundTool == null || fundTool.isEmpty()) {
            headerBinding.layoutTools.setVisibility(View.GONE);
            return;
        }
        List<ToolsBean> fundToolsBean = new ArrayList<>();
        for (Map.Entry<String, Boolean> fTools : fundTool.entrySet()) {
            if (FundToolUtils.isSupportUserTool(fTools.getKey()) && fTools.getValue() != null && fTools.getValue()) {
                ToolsBean fTool = new ToolsBean(FundToolUtils.getFundToolIdByToolName(fTools.getKey()),
                        FundToolUtils.getToolName(fTools.getKey()), true);
                fundToolsBean.add(fTool);
            }
        }
        if (fundToolsBean.isEmpty()) {
            headerBinding.layoutTools.setVisibility(View.GONE);
            return;
        }
        if (toolAdapter == null) {
            toolAdapter = new MainChildUserToolAdapter(R.layout.item_tools_new_studio, null);
            toolAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    ToolsBean tool = toolAdapter.getItem(position);
                    // Only tools that pass isSupportFundToolByToolId respond to a click. Tool ids
                    // 13 and 14 open their own native screens with the studio user id and url, and
                    // every other id opens a web page through openToolPageLoaded.
                    if (FundToolUtils.isSupportFundToolByToolId(tool.getToolId())) {
                        if (tool.getToolId() == 13) {
                            Bundle bullStockBundle = new Bundle();
                            bullStockBundle.putString("studio_user_id", getUserId());
                            bullStockBundle.putString("studio_url", getStudioUrl());
                            navigateTo(BullStockActivity.class, bullStockBundle);
                        } else if (tool.getToolId() == 14) {
                            Bundle valuationBundle = new Bundle();
                            valuationBundle.putString("studio_user_id", getUserId());
                            valuationBundle.putString("studio_url", getStudioUrl());
                            navigateTo(IndexValuationActivity.class, valuationBundle);
                        } else {
                            // No fund code, fund name or web tool name is passed for a plain tool,
                            // so openToolWeb builds the page from the tool id alone.
                            openToolPageLoaded(tool.getToolId(), tool.getName(), null, null, null);
                        }
                    }
                }
            }, true);
        }
        // Horizontal, so tools beyond the screen width scroll sideways under the indicator.
        headerBinding.rvTools.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        toolAdapter.setList(fundToolsBean);
        headerBinding.rvTools.setAdapter(toolAdapter);
        headerBinding.layoutTools.setVisibility(View.VISIBLE);
        // The scroll indicator is only needed when the tools do not fit
        headerBinding.toolsIndicator.setVisibility(fundToolsBean.size() > 4 ? View.VISIBLE : View.GONE);
        // Ties the indicator to rvTools' scrolling; it is wired up even when hidden for four tools
        // or fewer.
        headerBinding.toolsIndicator.setWithRecyclerView(headerBinding.rvTools, 0);
    }

    /**
     * Opens a studio tool page, loading the options first when they are not cached yet.
     */
    private void openToolPageLoaded(int toolId, String toolName, String fundCode, String fundName, String
            webToolName) {
        // The options come from the ShareUtil cache when they are present. Otherwise they are
        // fetched once with a loading dialog, stored in the cache, and the page opens from the
        // fetched copy. On failure only the base failure handling runs and nothing opens.
        if (ShareUtil.INSTANCE.getOptions() != null) {
            openToolWeb(ShareUtil.INSTANCE.getOptions(), toolId, toolName, fundCode, fundName, webToolName);
        } else {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onFailure(BaseResult baseResult) {
                            super.onFailure(baseResult);
                        }

                        @Override
                        public void onSuccess(OptionsResp resp) {
                            ShareUtil.INSTANCE.setOptions(resp);
                            openToolWeb(resp, toolId, toolName, fundCode, fundName, webToolName);
                        }
                    }).start();
        }
    }

    private void openToolWeb(OptionsResp optionsResp, int toolId, String toolName, String fundCode, String fundName,
                             String webToolName) {
        // A toolId of -1 means a fund was picked and opens the fund detail screen with the code
        // and name. Any other id opens X5WebActivity with a url and share url built from the
        // studio user id, the studio url and the options' h5Url.
        Bundle bundle = new Bundle();
        if (toolId == -1) {
            openFundDetail(fundCode, fundName);
        } else {
            String absoluteUrl = FundToolUtils.getStudioToolUrlByToolId(getUserId(), getStudioUrl()
                    , optionsResp.h5Url, toolId);

            bundle.putString("title", toolName);
            bundle.putString("share_url", FundToolUtils.getStudioToolShareUrl(getUserId(), getStudioUrl(), optionsResp
                    .h5Url, FundToolUtils.getToolStringByToolId(toolId)));
            // tool_type and the share url both use the tool's string form from
            // getToolStringByToolId, so the web page and its share link name the same tool.
            bundle.putString("tool_type", FundToolUtils.getToolStringByToolId(toolId));
            bundle.putString("url", absoluteUrl);
            bundle.putString("studio_user_id", getUserId());
            navigateTo(X5WebActivity.class, bundle);
        }
    }

    /**
     * Each getter reads the arguments set by newInstance and returns null when the fragment has no
     * arguments.
     */
    public NewStudioSettingsResp getStudioSetting() {
        return getArguments() != null ? (NewStudioSettingsResp) getArguments().getSerializable("studio_setting") : null;
    }

    public String getStudioUrl() {
        return getArguments() != null ? getArguments().getString("studio_url") : null;
    }

    public String getUserId() {
        return getArguments() != null ? getArguments().getString("studio_user_id") : null;
    }

    private void loadFundBookTotal() {
        // Cancels the previous totals request, whichever book it was for, so only the newest one
        // fills the header.
        if (request != null && request.getCall() != null) {
            request.getCall().cancel();
        }
        // The studio url fills the path segment. Fund and share totals share StudioFundBooksResp
        // and the same binding.
        request = RetrofitHelper.with(this)
                .get("api/v3/general/fund-books/{url}/total".replace("{url}", getStudioUrl()))
                .callback(new BaseResponseCallback<StudioFundBooksResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        // A failure shows the "- -" placeholder in the total and all six profit
                        // fields at the normal size.
                        headerBinding.tvAllValue.setText("- -");
                        setHeaderPlaceholders(true);
                        resetHeaderTextSizes();
                    }

                    @Override
                    public void onSuccess(StudioFundBooksResp resp) {
                        // A missing body or missing data counts as zero holdings: the total shows
                        // 0.00 and the profit fields show placeholders.
                        if (resp == null || resp.data == null) {
                            headerBinding.tvAllValue.setText("0.00");
                            setHeaderPlaceholders(true);
                            resetHeaderTextSizes();
                        } else {
                            bindFundTotalValues(resp);
                        }
                    }
                }).start();
    }

    private void loadShareBookTotal() {
        // Works like loadFundBookTotal but against the share-books totals path; the two share the
        // request field, so one cancels the other.
        if (request != null && request.getCall() != null) {
            request.getCall().cancel();
        }
        request = RetrofitHelper.with(this)
                .get("api/v3/general/share-books/{url}/total".replace("{url}", getStudioUrl()))
                .callback(new BaseResponseCallback<StudioFundBooksResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        headerBinding.tvAllValue.setText("- -");
                        setHeaderPlaceholders(true);
                        resetHeaderTextSizes();
                    }

                    @Override
                    public void onSuccess(StudioFundBooksResp resp) {
                        if (resp == null || resp.data == null) {
                            headerBinding.tvAllValue.setText("0.00");
                            setHeaderPlaceholders(true);
                            resetHeaderTextSizes();
                        } else {
                            bindFundTotalValues(resp);
                        }
                    }
                }).start();
    }

    /**
     * Formats each value to two decimal places through FundFormatUtils. A null result shows "- -"
     * in the neutral sub-text colour. Otherwise a negative value is green, a positive one is red
     * with a leading "+", and zero is neutral.
     */
    private void bindFundTotalValues(StudioFundBooksResp resp) {
        BigDecimal count = FundFormatUtils.formatFund(resp.data.count, 2);

        if (count != null) {
            // A null count falls back to 0.00 instead of a placeholder.
            headerBinding.tvAllValue.setText(count.toPlainString());
        } else {
            headerBinding.tvAllValue.setText("0.00");
        }

        String salesValue;

        BigDecimal sale = FundFormatUtils.formatFund(resp.data.yesReturn, 2);

        if (sale != null) {
            salesValue = sale.toPlainString();

            // Negative values already carry their own minus sign from toPlainString, so only
            // positive values get a prefix.
            if (sale.compareTo(BigDecimal.ZERO) < 0) {
                headerBinding.tvYesProfitValue.setTextColor(ContextCompat
                        .getColor(getActivity(), R.color.color_green));
            } else if (sale.compareTo(BigDecimal.ZERO) > 0) {
                salesValue = "+" + salesValue;
                headerBinding.tvYesProfitValue.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_red));
            } else {
                headerBinding.tvYesProfitValue.setTextColor(ContextCompat
                        .getColor(getActivity(), R.color.color_sub_text));
            }
        } else {
            salesValue = "- -";
            headerBinding.tvYesProfitValue.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
        }

        String salesPercentValue;

        BigDecimal salePercent = FundFormatUtils.formatFundPercent(resp.data.yesReturnRR, 2);

        if (salePercent != null) {
            // The percent sign is added before the "+" prefix, so a formatted 5.20 ends up as
            // "+5.20%".
            salesPercentValue = salePercent.toPlainString() + "%";
            if (salePercent.compareTo(BigDecimal.ZERO) < 0) {
                headerBinding.tvYesProfitPercentValue.setTextColor(ContextCompat
                        .getColor(getActivity(), R.color.color_green));
            } else if (salePercent.compareTo(BigDecimal.ZERO) > 0) {
                salesPercentValue = "+" + salesPercentValue;
                headerBinding.tvYesProfitPercentValue.setTextColor(ContextCompat
                        .getColor(getActivity(), R.color.color_red));
            } else {
                headerBinding.tvYesProfitPercentValue.setTextColor(ContextCompat
                        .getColor(getActivity(), R.color.color_sub_text));
            }
        } else {
            salesPercentValue = "- -";
            headerBinding.tvYesProfitPercentValue.setTextColor(ContextCompat
                    .getColor(getActivity(), R.color.color_sub_text));
        }
        headerBinding.tvYesProfitValue.setText(salesValue);
        // Amount strings longer than 12 characters switch to the compact size. For example,
        // "+12345678.90" is 12 characters and stays at s14, while "+123456789.00" is 13 and drops
        // to s11.
        applyValueTextSize(headerBinding.tvYesProfitValue, salesValue.length() > 12);
        headerBinding.tvYesProfitPercentValue.setText(salesPercentValue);

        String yesValue;

        // inReturn is the holding profit; the same sign, colour and size rules apply to it.
        BigDecimal holdReturn = FundFormatUtils.formatFund(resp.data.inReturn, 2);

        if (holdReturn != null) {
            yesValue = holdReturn.toPlainString();
            if (holdReturn.compareTo(BigDecimal.ZERO) < 0) {
                headerBinding.tvHoldProfitValue.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_green));
            } else if (holdReturn.compareTo(BigDecimal.ZERO) > 0) {
                yesValue = "+" + yesValue;
                headerBinding.tvHoldProfitValue.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_red));
            } else {
                headerBinding.tvHoldProfitValue.setTextColor(ContextCompat
                        .getColor(getActivity(), R.color.color_sub_text));
            }
        } else {
            headerBinding.tvHoldProfitValue.setTextColor(ContextCompat
                    .getColor(getActivity(), R.color.color_sub_text));
            yesValue = "- -";
        }

        String yesPercentValue;

        BigDecimal holdReturnPercent = FundFormatUtils.formatFundPercent(resp.data.inReturnRR, 2);

        if (holdReturnPercent != null) {
            yesPercentValue = holdReturnPercent.toPlainString() + "%";

            if (holdReturnPercent.compareTo(BigDecimal.ZERO) < 0) {
                headerBinding.tvHoldProfitPercentValue.setTextColor(ContextCompat
                        .getColor(getActivity(), R.color.color_green));
            } else if (holdReturnPercent.compareTo(BigDecimal.ZERO) > 0) {
                yesPercentValue = "+" + yesPercentValue;
                headerBinding.tvHoldProfitPercentValue.setTextColor(ContextCompat
                        .getColor(getActivity(), R.color.color_red));
            } else {
                headerBinding.tvHoldProfitPercentValue.setTextColor(ContextCompat
                        .getColor(getActivity(), R.color.color_sub_text));
            }
        } else {
            headerBinding.tvHoldProfitPercentValue.setTextColor(ContextCompat
                    .getColor(getActivity(), R.color.color_sub_text));
            yesPercentValue = "- -";
        }
        headerBinding.tvHoldProfitValue.setText(yesValue);
        applyValueTextSize(headerBinding.tvHoldProfitValue, yesValue.length() > 12);
        headerBinding.tvHoldProfitPercentValue.setText(yesPercentValue);

        String totalValue;

        // allReturn is the cumulative profit; as with the other two amounts, its text size follows
        // its length.
        BigDecimal total = FundFormatUtils.formatFund(resp.data.allReturn, 2);

        if (total != null) {
            totalValue = total.toPlainString();
            if (total.compareTo(BigDecimal.ZERO) < 0) {
                headerBinding.tvTotalProfitValue.setTextColor(ContextCompat
                        .getColor(getActivity(), R.color.color_green));
            } else if (total.compareTo(BigDecimal.ZERO) > 0) {
                totalValue = "+" + totalValue;
                headerBinding.tvTotalProfitValue.setTextColor(ContextCompat
                        .getColor(getActivity(), R.color.color_red));
            } else {
                headerBinding.tvTotalProfitValue.setTextColor(ContextCompat
                        .getColor(getActivity(), R.color.color_sub_text));
            }
        } else {
            totalValue = "- -";
            headerBinding.tvTotalProfitValue.setTextColor(ContextCompat
                    .getColor(getActivity(), R.color.color_sub_text));
        }

        String totalPercentValue;

        BigDecimal totalPercent = FundFormatUtils.formatFundPercent(resp.data.allReturnRR, 2);

        if (totalPercent != null) {
            totalPercentValue = totalPercent.toPlainString() + "%";
            if (totalPercent.compareTo(BigDecimal.ZERO) < 0) {
                headerBinding.tvTotalProfitPercentValue.setTextColor(ContextCompat
                        .getColor(getActivity(), R.color.color_green));
            } else if (totalPercent.compareTo(BigDecimal.ZERO) > 0) {
                totalPercentValue = "+" + totalPercentValue;
                headerBinding.tvTotalProfitPercentValue.setTextColor(ContextCompat
                        .getColor(getActivity(), R.color.color_red));
            } else {
                headerBinding.tvTotalProfitPercentValue.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
            }

        } else {
            totalPercentValue = "- -";
            headerBinding.tvTotalProfitPercentValue.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
        }
        applyValueTextSize(headerBinding.tvTotalProfitValue, totalValue.length() > 12);
        headerBinding.tvTotalProfitValue.setText(totalValue);
        headerBinding.tvTotalProfitPercentValue.setText(totalPercentValue);

    }

    private void loadInsureBookTotal() {
        // Shares the request field with the fund and share totals, so switching tabs cancels any
        // totals call still running.
        if (request != null && request.getCall() != null) {
            request.getCall().cancel();
        }

        // The insurance totals path uses the studio user id, not the studio url.
        request = RetrofitHelper.with(this)
                .get("api/v3/general/insurance-books/{userId}/total"
                        .replace("{userId}", getUserId()))
                .callback(new BaseResponseCallback<DiagnoseInsureHeaderResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        // A failure puts "- -" into the policy count and the insured amount; the
                        // profit fields are hidden on this tab and stay as they are.
                        headerBinding.tvAllValue.setText("- -");
                        headerBinding.tvInsureMoneyValue.setText("- -");
                    }

                    @Override
                    public void onSuccess(DiagnoseInsureHeaderResp resp) {
                        if (resp == null || resp.data == null) {
                            // A missing body or missing data shows a zero count and an insured
                            // amount of 0.00.
                            headerBinding.tvAllValue.setText("0");
                            headerBinding.tvInsureMoneyValue.setText("0.00");
                        } else {
                            bindInsureHeaderValues(resp);

                        }
                    }
                }).start();
    }

    private void bindInsureHeaderValues(DiagnoseInsureHeaderResp resp) {
        // The count is shown as a plain number with no formatting. A null insured amount from
        // formatFund falls back to 0.00.
        headerBinding.tvAllValue.setText(String.valueOf(resp.data.count));
        BigDecimal sumInsured = FundFormatUtils.formatFund(resp.data.allSumInsured, 2);
        if (sumInsured != null) {
            headerBinding.tvInsureMoneyValue.setText(sumInsured.toPlainString());
        } else {
            headerBinding.tvInsureMoneyValue.setText("0.00");
        }
    }


    private void loadInsureBooks(final boolean withLoading) {
        // The loading dialog is shown before the in-flight check, and later the dialog is closed
        // only by the callback of the request that did start.
        if (withLoading) {
            showLoading();
        }
        // Only one list request runs at a time. A tab selection or refresh clears the flag through
        // pageHelper.reset, so the new request can start anyway.
        if (pageHelper.isLoading()) {
            return;
        } else {
            pageHelper.setLoading(true);
        }

        // Each request takes a new number. A callback whose number is no longer listLoadId was
        // superseded by a tab switch or refresh and leaves all state alone.
        final int loadId = ++listLoadId;
        // Asks for pageHelper's current page with PAGE_SIZE groups; the page is advanced only
        // after a success.
        RetrofitHelper.with(this)
                .param("custom_page", pageHelper.getPage())
                .param("custom_page_size", PagingState.PAGE_SIZE)
                .get("api/v3/general/insurance-books/{userId}".replace("{userId}", getUserId()))
                .callback(new BaseResponseCallback<DiagnoseAnalyseInsureResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        if (loadId != listLoadId) {
                            return;
                        }
                        // Failure still ends the switch and the loading flag, so a later selection
                        // or retry can run.
                        tabSwitching = false;
                        super.onFailure(baseResult);
                        pageHelper.setLoading(false);
                        // A failed later page can be asked for again from the load-more row.
                        accountAdapter.getLoadMoreModule().loadMoreFail();
                        // A request with the dialog closes it. A background first-page request, as
                        // from a refresh, instead reports the refresh as complete; later pages
                        // report nothing.
                        if (withLoading) {
                            dismissLoading();
                        } else if (pageHelper.isFirstPage()) {
                            LiveEventBus
                                    .get("event_on_fund_book_refresh",
                                            DrawRefreshEvent.class)
                                    .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE, REFRESH_REQUEST_CODE,
                                            null, getUserId()));
                        }
                    }

                    @Override
                    public void onSuccess(DiagnoseAnalyseInsureResp diagnoseAnalyseInsureResp) {
                        if (loadId != listLoadId) {
                            return;
                        }
                        tabSwitching = false;
                        clearPendingFlags();
                        pageHelper.setLoading(false);
                        // Turned back on because onTabSelect disabled it. If a short first page
                        // has already ended paging, handleInsureResponse has taken care of that.
                        accountAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (diagnoseAnalyseInsureResp == null) {
                            // A null body empties the list and hides the column titles.
                            accountAdapter.setList(null);
                            headerBinding.layoutListTitle.setVisibility(View.GONE);
                        } else {
                            List<DiagnoseAnalyseInsureResp.DiagnoseAnalyseInsureTotalBean> diagnoseInsureDataList = diagnoseAnalyseInsureResp
                                    .data;
                            if (diagnoseInsureDataList != null && diagnoseInsureDataList.size() > 0) {
                                // Non-empty data shows the column titles and switches the header
                                // background to the variant used when rows follow.
                                headerBinding.layoutListTitle.setVisibility(View.VISIBLE);
                                headerBinding.layoutHeader
                                        .setBackgroundResource(R.drawable.bg_new_studio_insure_book_header);
                                handleInsureResponse(diagnoseAnalyseInsureResp);
                            } else if (pageHelper.isFirstPage()) {
                                // An empty first page hides the titles; the rows were already
                                // cleared by applyTabLayout, so the empty view shows.
                                headerBinding.layoutListTitle.setVisibility(View.GONE);
                            } else {
                                // An empty later page ends paging and keeps the rows shown.
                                accountAdapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                        if (withLoading) {
                            dismissLoading();
                        } else if (pageHelper.isFirstPage()) {
                            LiveEventBus
                                    .get("event_on_fund_book_refresh",
                                            DrawRefreshEvent.class)
                                    .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE, REFRESH_REQUEST_CODE,
                                            null, getUserId()));
                        }
                        // The next load-more asks for the page after this one.
                        pageHelper.nextPage();
                    }
                }).start();
    }

    private void handleInsureResponse(DiagnoseAnalyseInsureResp diagnoseAnalyseInsureResp) {
        // Flattens each group's detail rows into one list and copies the group's company short
        // name onto every detail row; a null item or company gives null. Groups with no details
        // are skipped.
        List<DiagnoseAnalyseInsureResp.DiagnoseAnalyseInsureTotalBean> diagnoseInsureDataList = diagnoseAnalyseInsureResp
                .data;
        if (diagnoseInsureDataList != null && diagnoseInsureDataList.size() > 0) {
            // The index of the last row before the append, or -1 when the list is empty. For
            // example, with 5 rows this is 4, and that row is refreshed after the new rows go in
            // at index 5 and on.
            int position = accountAdapter.getData().size() - 1;
            List listItems = new ArrayList<>();
            // Page one replaces the list and later pages append to it.
            if (pageHelper.isFirstPage()) {
                for (DiagnoseAnalyseInsureResp.DiagnoseAnalyseInsureTotalBean totalBean : diagnoseAnalyseInsureResp
                        .data) {
                    if (totalBean.data == null || totalBean.data.isEmpty()) {
                        continue;
                    }
                    for (DiagnoseAnalyseInsureResp.DiagnoseInsureDetailBean detailBean : totalBean.data) {
                        detailBean.AbbrChiName = totalBean.item == null || totalBean.item.company == null ? null : totalBean
                                .item.company.abbrChiName;
                    }
                    listItems.addAll(totalBean.data);
                }
                accountAdapter.setList(listItems);
                // The end check counts groups, not flattened rows. A first page with fewer than
                // PAGE_SIZE groups ends paging with the end row hidden, and a short later page
                // ends it with the end row shown. A full later page only completes this load, so
                // load-more can fire again.
                if (diagnoseAnalyseInsureResp.data.size() < PagingState.PAGE_SIZE) {
                    accountAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            } else {
                for (DiagnoseAnalyseInsureResp.DiagnoseAnalyseInsureTotalBean totalBean : diagnoseAnalyseInsureResp
                        .data) {
                    if (totalBean.data == null || totalBean.data.isEmpty()) {
                        continue;
                    }
                    for (DiagnoseAnalyseInsureResp.DiagnoseInsureDetailBean detailBean : totalBean.data) {
                        detailBean.AbbrChiName = totalBean.item == null || totalBean.item.company == null ? null : totalBean
                                .item.company.abbrChiName;
                    }
                    listItems.addAll(totalBean.data);
                }
                accountAdapter.addData(listItems);
                if (position >= 0) {
                    accountAdapter.refreshNotifyItemChanged(position);
                }

                if (diagnoseAnalyseInsureResp.data.size() < PagingState.PAGE_SIZE) {
                    accountAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    accountAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            // With no groups, page one clears the list and a later page ends paging, keeping the
            // rows already shown.
            if (pageHelper.isFirstPage()) {
                accountAdapter.setList(null);
            } else {
                accountAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * Loads the whole fund or share book in one request, with no page parameters. It follows the
     * same single-flight and listLoadId rules as loadInsureBooks.
     */
    private void loadTrayBooks(final boolean withLoading) {
        LogUtils.d("getData", getClass().getSimpleName());
        if (withLoading) {
            showLoading();
        }
        if (pageHelper.isLoading()) {
            return;
        } else {
            pageHelper.setLoading(true);
        }

        final int loadId = ++listLoadId;
        String url;
        // The current tab picks the endpoint: the fund title asks for fund books, and anything
        // else asks for share books. That is why the tab must already be selected when this runs.
        if (tabItems.get(headerBinding.tabLayout.getCurrentTab()).getTabTitle().equals("\u57fa\u91d1\u8d26\u672c")) {
            url = "api/v3/general/data-tray-fund-books/{userId}";
        } else {
            url = "api/v3/general/data-tray-share-books/{userId}";
        }
        RetrofitHelper.with(this)
                .get(url.replace("{userId}", getUserId()))
                .callback(new BaseResponseCallback<TrayFundBooksResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        if (loadId != listLoadId) {
                            return;
                        }
                        super.onFailure(baseResult);
                        tabSwitching = false;
                        clearPendingFlags();
                        pageHelper.setLoading(false);
                        // These books are never paged, so without the dialog every completion is
                        // reported as the end of a refresh.
                        if (withLoading) {
                            dismissLoading();
                        } else {
                            LiveEventBus
                                    .get("event_on_fund_book_refresh",
                                            DrawRefreshEvent.class)
                                    .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE, REFRESH_REQUEST_CODE,
                                            null, getUserId()));
                        }

                    }

                    @Override
                    public void onSuccess(TrayFundBooksResp trayFundBooksResp) {
                        if (loadId != listLoadId) {
                            return;
                        }
                        tabSwitching = false;
                        clearPendingFlags();
                        pageHelper.setLoading(false);
                        // A null body empties the list and hides the column titles. With a body,
                        // the titles are shown only when rows exist, and the header takes the
                        // variant background used when rows follow.
                        if (trayFundBooksResp == null) {
                            accountAdapter.setList(null);
                            headerBinding.layoutListTitle.setVisibility(View.GONE);
                        } else {
                            if (trayFundBooksResp.data == null || trayFundBooksResp.data.isEmpty()) {
                                headerBinding.layoutListTitle.setVisibility(View.GONE);
                            } else {
                                headerBinding.layoutListTitle.setVisibility(View.VISIBLE);
                            }
                            headerBinding.layoutHeader.setBackgroundResource(R.drawable.bg_new_studio_account_book_header);
                            accountAdapter.setList(trayFundBooksResp.data);
                            // setList turns load more back on, but these books come whole, so the
                            // insurance pager must not run under them.
                            accountAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                        if (withLoading) {
                            dismissLoading();
                        } else {
                            LiveEventBus
                                    .get("event_on_fund_book_refresh",
                                            DrawRefreshEvent.class)
                                    .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE, REFRESH_REQUEST_CODE,
                                            null, getUserId()));
                        }
                    }
                }).start();
    }


    private void openFundDetail(String fundCode, String fundName) {
        // Unlike the row-click path, this passes clues_info with the studio user id, the fixed
        // "product" label and the fund code instead of retail_user_id.
        Bundle params = new Bundle();
        params.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(fundCode,
                fundName));
        params.putParcelable("clues_info", new CluesUtilInfo(getUserId(), "product",
                fundCode));
        navigateTo(FundDetailActivity.class, params);
    }

    private void openPrivateFundDetail(String fundCode, String fundName) {
        // Opens the private fund screen with only the code and name, and no user or clue
        // information.
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_data",
                new FundDetailActivity.SimpleFundInfo(fundCode, fundName));
        navigateTo(PrivateFundDetailActivity.class, bundle);
    }

    /**
     * Reloads the books when a refresh request for this studio user arrives.
     *
     * @param event event
     */
    private void onRefreshEvent(DrawRefreshEvent event) {
        // This fragment posts its own refresh-complete events on the channel it observes, so only
        // start events are acted on. The sticky replay of a complete event is ignored as well.
        if (event == null) {
            return;
        }
        // The studio user id must match, so a refresh meant for another studio's books does
        // nothing here.
        if (event.getState() == DrawRefreshEvent.STATE_ON_REFRESH_START && event.getStudioUserId() != null && event.getStudioUserId().equals(getUserId())) {
            // Without any tab there is nothing to load, so report the refresh as finished
            if (tabItems.size() == 0) {
                LiveEventBus.get("event_on_fund_book_refresh",
                        DrawRefreshEvent.class)
                        .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE, REFRESH_REQUEST_CODE, null, getUserId()));
                return;
            }

            // Reloads the first tab without the dialog; its list callback posts the completion
            // event.
            refreshCurrentTab();
        }
    }

    private void registerLiveEvent() {
        // Observed sticky, so the last refresh event is replayed when this registers. Every
        // observer is tied to this fragment's lifecycle.
        LiveEventBus
                .get("event_on_fund_book_refresh",
                        DrawRefreshEvent.class).observeSticky(this, event -> onRefreshEvent(event));
        // The three add events each reload the first tab. Their fund code payload is not used.
        LiveEventBus
                .get("event_on_account_fund_add", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String fundCode) {
                refreshCurrentTab();
            }
        });
        LiveEventBus
                .get("event_on_account_fund_share_add", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String fundCode) {
                refreshCurrentTab();
            }
        });
        LiveEventBus
                .get("event_on_account_fund_insure_add", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String fundCode) {
                refreshCurrentTab();
            }
        });
    }

    /**
     * Clears the rows, sets the sub titles, and hides the column titles until rows arrive. It then
     * swaps the header between the insurance layout (policy count and insured amount, no profit
     * block) and the fund or share layout (total amount and profit block). The fund and share tabs
     * differ only in their column labels.
     */
    private void applyTabLayout(String title) {
        accountAdapter.setList(null);
        applyTabHeaders(title);
        headerBinding.layoutListTitle.setVisibility(View.GONE);
        if (title.equals("\u4fdd\u9669\u8d26\u672c")) {
            headerBinding.layoutHeader.setBackgroundResource(R.drawable.bg_new_studio_insure_book_header_none);
            headerBinding.layoutProfit.setVisibility(View.GONE);
            headerBinding.tvInsureMoneyValue.setVisibility(View.VISIBLE);
            headerBinding.tvInsureMoneyTitle.setVisibility(View.VISIBLE);
            headerBinding.tvAllTitle.setText("\u5168\u90e8\u4fdd\u5355(\u5f20)");
            headerBinding.tvInsureMoneyTitle.setText("\u4fdd\u9669\u91d1\u989d(\u5143)");
            headerBinding.tvNameTitle.setText("\u4ea7\u54c1\u540d\u79f0");
            headerBinding.tvAmountTitle.setText("\u4fdd\u989d(\u4e07\u5143)");
            headerBinding.tvCodeTitle.setText("\u4fdd\u8d39(\u5143)");
        } else {
            headerBinding.layoutHeader.setBackgroundResource(R.drawable.bg_new_studio_account_book_header_none);
            headerBinding.layoutProfit.setVisibility(View.VISIBLE);
            headerBinding.tvInsureMoneyValue.setVisibility(View.GONE);
            headerBinding.tvInsureMoneyTitle.setVisibility(View.GONE);
            headerBinding.tvAllTitle.setText("\u603b\u91d1\u989d(\u5143)");
            if (title.equals("\u57fa\u91d1\u8d26\u672c")) {
                headerBinding.tvNameTitle.setText("\u57fa\u91d1\u7b80\u79f0");
                headerBinding.tvAmountTitle.setText("\u91d1\u989d/\u6628\u65e5\u6536\u76ca");
                headerBinding.tvCodeTitle.setText("\u57fa\u91d1\u4ee3\u7801");
            } else {
                headerBinding.tvNameTitle.setText("\u80a1\u7968\u7b80\u79f0");
                headerBinding.tvAmountTitle.setText("\u5e02\u503c/\u6628\u65e5\u6536\u76ca");
                headerBinding.tvCodeTitle.setText("\u80a1\u7968\u4ee3\u7801");
            }
            // Blanks the profit fields so values from the previous tab do not show until the new
            // totals arrive.
            setHeaderPlaceholders(false);
        }
        // Long values from an earlier bindFundTotalValues may have shrunk the amount fields, so
        // each tab starts at the normal size.
        resetHeaderTextSizes();
    }

    private void applyTabHeaders(String title) {
        // The insurance tab uses fixed sub titles. The other tabs show yesterday's date, formatted
        // with the format_source_only_date pattern, in both sub titles.
        if (title.equals("\u4fdd\u9669\u8d26\u672c")) {
            headerBinding.tvFirstSubTitle.setText("\u4fdd\u9669\u671f\u9650");
            headerBinding.tvSecondSubTitle.setText("\u7f34\u8d39\u65b9\u5f0f");
        } else {
            Calendar calendar = Calendar.getInstance();
            // Calendar rolls across month and year ends, so on the first of March this gives the
            // last day of February.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            String theDay = DateUtils2.formatTime(calendar.getTimeInMillis(), getString(R.string.format_source_only_date));
            headerBinding.tvFirstSubTitle.setText(checkEmptyText(theDay));
            headerBinding.tvSecondSubTitle.setText(checkEmptyText(theDay));
        }
        // Blanks both header values until the totals request for the new tab fills them.
        headerBinding.tvAllValue.setText("");
        headerBinding.tvInsureMoneyValue.setText("");
    }

}
