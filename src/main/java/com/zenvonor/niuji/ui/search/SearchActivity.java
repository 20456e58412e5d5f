/*
 * Runs the search screen: the user can narrow the search to one content type, types a query, and a
 * search request fills a mixed result list once typing pauses for 600 ms. With no type chosen, one
 * request fetches three items per category, and showAllResults lays them out as titled sections; a
 * section that has more results ends in a footer that switches to that type. With a type chosen,
 * showPagedResults fills the list page by page through the adapter's load-more module. The fields
 * selectedType, paging and searchCall are shared by the text watcher, the debounced runnable,
 * doSearch and the result callbacks, and the loading flag in paging stops doSearch from starting
 * while a request is pending. Fund results pass through a cached independent-fund list, an invite
 * code and cached options, then open either a web page or the native fund detail, while each query
 * is saved as JSON history under a preferences key built from the environment and the user id.
 */
package com.zenvonor.niuji.ui.search;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.SearchFooterBean;
import com.zenvonor.niuji.bean.common.SearchTitleBean;
import com.zenvonor.niuji.bean.common.SearchTypeBean;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.bean.response.CommunityListResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.IndependentFundListResp;
import com.zenvonor.niuji.bean.response.IndependentInviteCodeResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.SearchResp;
import com.zenvonor.niuji.databinding.AcSearchBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.SearchAdapter;
import com.zenvonor.niuji.ui.adapter.SearchTypeAdapter;
import com.zenvonor.niuji.ui.community.activity.DynamicDetailActivity;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.AppEnvironment;
import com.zenvonor.niuji.utils.AppVersionUtil;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.JsonUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.PreferencesUtil;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.utils.ShareUtil;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenvonor.niuji.utils.PagingState;

/**
 * Reads three optional intent extras: an int "intent_data" that preselects a search type, an int
 * "studio_id", and a String "studio_user_id" that limits the search to one studio.
 */
public class SearchActivity extends BaseActivity<AcSearchBinding> {

    /**
     * Holds rows of several kinds: section titles, result items of each type, and "more" footers.
     * It tells them apart by getItemType.
     */
    private SearchAdapter searchAdapter;
    private SearchTypeAdapter typeAdapter;
    /**
     * Null means all-types mode. This value decides the page size, the "type" parameter, the
     * callback's response shape and what the cancel button does.
     */
    private SearchTypeBean selectedType;

    private OptionsResp options;
    /**
     * Null until the invite code request succeeds. Because loadInviteCodeThenOpen skips the
     * request once this is set, the code is fetched at most once per activity.
     */
    private IndependentInviteCodeResp inviteCode;

    /**
     * Holds the page number and the loading flag. doSearch reads them, showPagedResults advances
     * the page, and the text watcher and refresh reset them.
     */
    private final PagingState paging = new PagingState();
    /**
     * Handle of the most recent search request. It is cancelled before a refresh or a new input
     * starts another first-page search.
     */
    private Request searchCall;


    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_search;
    }

    @Override
    public void initView() {
    }

    /**
     * Prefetches data while the keyboard opens. Both loaders are called with a null fund code, so
     * they only fill caches and never navigate.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        showSoftInput(this, getBinding().edtSearch);
        // A studio id of 0 means the screen was opened without a studio, so no invite code is
        // requested.
        if (getStudioId() != 0) {
            loadInviteCodeThenOpen(null, null);
        }
        // When the cached list is still fresh, this returns at once; otherwise it refreshes the
        // list silently, without a loading dialog.
        loadIndependentListAndOpen(null, null);

    }

    /**
     * All view setup happens here rather than in initView, including the preselected type taken
     * from the intent.
     */
    @Override
    public void initIntent(Bundle arguments) {
        typeAdapter = new SearchTypeAdapter();
        final SearchTypeBean course = new SearchTypeBean(SearchTypeBean.TYPE_COURSE);
        final SearchTypeBean community = new SearchTypeBean(SearchTypeBean.TYPE_COMMUNITY);
        final SearchTypeBean fund = new SearchTypeBean(SearchTypeBean.TYPE_FUND);
        final SearchTypeBean studio = new SearchTypeBean(SearchTypeBean.TYPE_STUDIO);
        final List<SearchTypeBean> typeData = new ArrayList<>();
        typeData.add(course);
        typeData.add(community);
        // The fund type is hidden when the installed version name equals reviewVersionAndroid from
        // the cached options. If no options are cached, the fund type is shown. showAllResults
        // applies the same check to fund sections.
        if (ShareUtil.INSTANCE.getOptions() == null || !AppVersionUtil.getVersionName(NiujiApp.getApp()).equals(ShareUtil.INSTANCE.getOptions().reviewVersionAndroid)) {
            typeData.add(fund);
        }
        // The studio type is offered only when no studio_user_id extra is present, because a
        // studio-scoped search already belongs to one studio.
        if (TextUtils.isEmpty(getStudioUserId())) {
            typeData.add(studio);
        }
        typeAdapter.setList(typeData);
        // Three columns, so with all four types the studio cell wraps onto a second row.
        getBinding().rvSearchTitle.setLayoutManager(new GridLayoutManager(this, 3));
        final int itemMargin = getResources().getDimensionPixelSize(R.dimen.search_item_margin);
        getBinding().rvSearchTitle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The same margin goes on every side of every cell, so the gap between
                // neighbouring cells is twice the margin.
                outRect.set(itemMargin, itemMargin, itemMargin, itemMargin);
            }
        });
        getBinding().rvSearchTitle.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Choosing a type does not search by itself. applySearchType clears the text; the
                // watcher then runs the debounced runnable with empty input, which empties the
                // list and keeps the type grid hidden because selectedType is now set.
                selectedType = typeAdapter.getItem(position);
                applySearchType(selectedType);
            }
        });

        // The cast assumes the layout gives srlSearch a MaterialHeader as its refresh header.
        final MaterialHeader header = (MaterialHeader) getBinding().srlSearch.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));

        final int commonMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        final int mainCommunityMargin = getResources().getDimensionPixelSize(R.dimen.main_community_margin_bottom);
        getBinding().rvSearch.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvSearch.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Views that are being removed have no adapter position (the result is negative),
                // so they get no offsets.
                final int pos = parent.getChildAdapterPosition(view);
                if (pos < 0) {
                    return;
                }
                // The type is read from the adapter because the same decoration handles both
                // result rows and the adapter's own header, footer, load-more and empty views.
                final int type = parent.getAdapter().getItemViewType(pos);
                // 这几种条目类型不加边距
                if (type == BaseQuickAdapter.FOOTER_VIEW ||
                        type == BaseQuickAdapter.LOAD_MORE_VIEW ||
                        type == BaseQuickAdapter.EMPTY_VIEW ||
                        type == BaseQuickAdapter.HEADER_VIEW) {
                    return;
                }

                // Only real rows (titles, items and footers) get the horizontal start margin on
                // both sides.
                outRect.left = outRect.right = commonMargin;

                // Rows of view type 30 also get a top gap, which separates them from the row
                // above.
                if (type == 30) {
                    outRect.top = mainCommunityMargin;
                }
            }
        });
        // The adapter starts with no data; rows arrive later through setList or addData.
        searchAdapter = new SearchAdapter(null);
        searchAdapter.setOnPhotoClickListener(new SearchAdapter.PhotoClickListener() {
            @Override
            public void onBlankClick(int pos, SearchResp.CommunityDataBean dataBean) {
                // The detail screen takes a CommunityListResp.DataBean, so the search bean is
                // copied field by field. A missing user gives a null name and type 0, and a
                // missing userItem gives a null avatar.
                final CommunityListResp.DataBean bean = new CommunityListResp.DataBean();
                bean.niuboImg = dataBean.niuboImg;
                bean.id = dataBean.id;
                bean.userId = dataBean.userId;
                bean.niuboCont = dataBean.niuboCont;
                bean.commentNum = dataBean.commentNum;
                bean.praiseNum = dataBean.praiseNum;
                bean.updatedAt = dataBean.updatedAt;
                bean.createdAt = dataBean.createdAt;
                bean.name = dataBean.user != null ? dataBean.user.name : null;
                bean.type = dataBean.user != null ? dataBean.user.type : 0;
                bean.avatar = dataBean.userItem != null ? dataBean.userItem.avatar : null;
                bean.isPraise = dataBean.isPraise;
                bean.label = dataBean.labels;

                final Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", bean);
                navigateTo(DynamicDetailActivity.class, bundle);
            }

            @Override
            public void onPhotoClick(int pos, SearchResp.CommunityDataBean dataBean) {
                // Passes the whole image list plus the tapped index so the viewer can open on that
                // photo. The list is copied into an ArrayList because putStringArrayList needs
                // one.
                final Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_path_list", new ArrayList<>(dataBean.niuboImg));
                bundle.putInt("current_position", pos);
                navigateTo(PhotoActivity.class, bundle);
            }
        });
        // Inflated against the list's parent only to get layout params; it is not attached,
        // because the adapter shows it when the data is empty.
        final View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) getBinding().rvSearch.getParent(), false);
        final TextView emptyViewTv = emptyView.findViewById(R.id.tv_empty);
        emptyViewTv.setText("暂无数据");
        emptyViewTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_empty_search, 0, 0);
        searchAdapter.setEmptyView(emptyView);
        getBinding().rvSearch.setAdapter(searchAdapter);

        // The saved history is shown straight away, before any search.
        loadHistoryTags();

        // -1 means no preset type. With a preset, the screen opens in typed mode, and cancelSearch
        // closes the activity instead of going back to all-types mode.
        if (getIntentDataType() != -1) {
            selectedType = new SearchTypeBean(getIntentDataType());
            applySearchType(selectedType);
        }
    }

    /**
     * Wires the input, the data-binding presenter, refresh, load-more and clicks. The listeners
     * read selectedType at the moment they fire, not when they were set.
     */
    @Override
    public void initObserver() {
        getBinding().edtSearch.addTextChangedListener(textWatcher);
        getBinding().setPresenter(new SearchPresenter());

        getBinding().srlSearch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is turned off during a pull-to-refresh so both cannot ask for pages
                // together. showPagedResults or a paged failure turns it back on.
                searchAdapter.getLoadMoreModule().setEnableLoadMore(false);
                searchFromFirstPage();
            }
        });

        searchAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for paging.getPage(), which showPagedResults already advanced after the
                // previous page arrived.
                doSearch(getBinding().edtSearch.getText().toString().trim());
            }
        });

        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Rows are dispatched on item type; each case casts the item to the bean class for
                // that type.
                final MultiItemEntity item = searchAdapter.getItem(position);
                switch (item.getItemType()) {
                    case 33:
                        // The same conversion as onBlankClick, for a tap on the community row
                        // itself rather than its blank area.
                        final SearchResp.CommunityDataBean dataBean = (SearchResp.CommunityDataBean) item;
                        final CommunityListResp.DataBean bean = new CommunityListResp.DataBean();
                        bean.niuboImg = dataBean.niuboImg;
                        bean.id = dataBean.id;
                        bean.userId = dataBean.userId;
                        bean.niuboCont = dataBean.niuboCont;
                        bean.commentNum = dataBean.commentNum;
                        bean.praiseNum = dataBean.praiseNum;
                        bean.updatedAt = dataBean.updatedAt;
                        bean.createdAt = dataBean.createdAt;
                        bean.name = dataBean.user != null ? dataBean.user.name : null;
                        bean.type = dataBean.user != null ? dataBean.user.type : 0;
                        bean.avatar = dataBean.userItem != null ? dataBean.userItem.avatar : null;
                        bean.isPraise = dataBean.isPraise;
                        bean.label = dataBean.labels;

                        final Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_data", bean);
                        navigateTo(DynamicDetailActivity.class, bundle);
                        break;
                    case 34:
                        final SearchResp.FundDataBean fundDataBean = (SearchResp.FundDataBean) item;
                        // A fund tap first makes sure the independent list is current;
                        // checkFundAndOpen then picks the web page or the native detail.
                        loadIndependentListAndOpen(fundDataBean.SecuCode, fundDataBean.ChiNameAbbr);
                        break;
                    case 31:
                        final SearchResp.CourseDataBean courseDataBean = (SearchResp.CourseDataBean) item;
                        // Type 1 courses open the lesson screen with just the id. Other courses
                        // are rebuilt as a CourseBean for CourseDetailActivity.
                        if (courseDataBean.type == 1) {
                            final Bundle courseBundle = new Bundle();
                            courseBundle.putString("intent_data", courseDataBean.id);
                            navigateTo(LessonDetailActivity.class, courseBundle);
                        } else {
                            final CourseListResp.CourseBean courseBean = new CourseListResp.CourseBean();
                            // The search id is written into both id and courseId of the bean.
                            courseBean.id = courseBean.courseId = courseDataBean.id;
                            courseBean.courseName = courseDataBean.courseName;
                            courseBean.courseCover = courseDataBean.courseCover;
                            courseBean.coursePrice = courseDataBean.coursePrice;

                            final Bundle courseBundle = new Bundle();
                            courseBundle.putSerializable("intent_data", courseBean);

                            // In a studio-scoped search, the course screen also gets the studio
                            // flag and both studio ids.
                            if (!TextUtils.isEmpty(getStudioUserId())) {
                                courseBundle.putBoolean("is_studio_course", true);
                                courseBundle.putString("studio_user_id", getStudioUserId());
                                courseBundle.putInt("studio_id", getStudioId());
                            }
                            navigateTo(CourseDetailActivity.class, courseBundle);
                        }
                        break;
                    case 35:
                        final SearchResp.StudioDataBean studioDataBean = (SearchResp.StudioDataBean) item;
                        final Bundle studioBundle = new Bundle();
                        // Studio rows that have a url and a user of type 1 or 2 are handed to
                        // PrivateFundUnlockManager. Every other studio row opens a person page
                        // built from userId alone.
                        if (studioDataBean.user != null && !TextUtils.isEmpty(studioDataBean.url) &&
                                (studioDataBean.user.type == 1 || studioDataBean.user.type == 2)) {
                            PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(SearchActivity.this,
                                    studioDataBean.user.id,
                                    studioDataBean.url);
                        } else {
                            studioBundle.putSerializable("intent_data",
                                    new SimpleUserDataBean(studioDataBean.userId, null, null, null));
                            navigateTo(PersonPageActivity.class, studioBundle);
                        }
                        break;
                    case 36:
                        final SearchFooterBean footerBean = (SearchFooterBean) item;
                        // From here on, selectedType is set, so doSearch takes the paged branch
                        // with PAGE_SIZE and a single-type callback.
                        selectedType = new SearchTypeBean(footerBean.getSearchType());
                        getBinding().tvTag.setText(getString(R.string.search_format_tag, selectedType.getName()));
                        getBinding().tvTag.setVisibility(View.VISIBLE);
                        getBinding().ivSearch.setVisibility(View.GONE);
                        getBinding().gpHistory.setVisibility(View.GONE);
                        getBinding().gpType.setVisibility(View.GONE);
                        // The footer switches to a single type while keeping the typed text, and
                        // the typed list starts at its first page.
                        searchFromFirstPage();
                        break;
                }
            }
        }, true);

        searchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                final MultiItemEntity item = searchAdapter.getItem(position);

                // For community rows, only the avatar, name and time views open the author. For
                // studio rows, only the follow button reacts.
                if (item.getItemType() == 33) {
                    if (view.getId() == R.id.iv_community_avatar || view.getId() == R.id.tv_community_name || view.getId() == R.id.tv_community_time) {
                        final SearchResp.CommunityDataBean dataBean = (SearchResp.CommunityDataBean) item;

                        final Bundle bundle = new Bundle();
                        // The same branching as for studio rows, but here the url comes from the
                        // community item's studio object.
                        if (dataBean.studio != null && !TextUtils.isEmpty(dataBean.studio.url) && dataBean.user != null &&
                                (dataBean.user.type == 1 || dataBean.user.type == 2)) {
                            PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(SearchActivity.this, dataBean.user.id, dataBean.studio.url);
                        } else {
                            bundle.putSerializable("intent_data", new SimpleUserDataBean(dataBean.userId, null, null, null));
                            navigateTo(PersonPageActivity.class, bundle);
                        }
                    }
                } else if (view.getId() == R.id.tv_follow && item.getItemType() == 35) {
                    // The row position is passed on so the row can be redrawn when the follow
                    // request returns.
                    toggleFollow(position);
                }
            }
        }, true);
    }

    /**
     * Removes the stored history and hides the history group at once.
     */
    private void clearSearchHistory() {
        String tag = "{environment}_{user_id}_preference_search_history";
        // The key must match the one built in saveSearchHistory and loadSearchHistory, so each
        // environment and user keeps a separate list.
        tag = tag.replace("{environment}", String.valueOf(AppEnvironment.getCurrentEnvironment())).replace("{user_id}", NiujiApp.getApp().getNiujiUserId());
        PreferencesUtil.removeKey(this, tag);
        getBinding().gpHistory.setVisibility(View.GONE);
    }

    /**
     * Click handlers bound from the layout through data binding. Each one ignores a click that
     * isDoubleClick reports as a repeat.
     */
    public class SearchPresenter {
        public void cancelSearch(View view) {
            if (!isDoubleClick()) {
                // A preset type from the intent, or all-types mode, closes the screen. Otherwise
                // the screen goes back to all-types mode: selectedType becomes null before the
                // text is cleared, so the debounced runnable shows the type grid and history
                // again.
                if (getIntentDataType() != -1 || selectedType == null) {
                    finish();
                } else {
                    // This must be set to null before setText(""), because the runnable that
                    // follows reads selectedType to decide whether to show the grid.
                    selectedType = null;
                    getBinding().tvTag.setVisibility(View.GONE);
                    getBinding().ivSearch.setVisibility(View.VISIBLE);
                    getBinding().edtSearch.setText("");
                    getBinding().edtSearch.clearFocus();
                }
            }
        }

        public void clearInput(View view) {
            if (!isDoubleClick()) {
                // Clearing the text fires the watcher, which empties the results after the 600 ms
                // delay.
                getBinding().edtSearch.setText("");
            }
        }

        public void deleteHistory(View view) {
            if (!isDoubleClick()) {
                clearSearchHistory();
            }
        }

        public void scanCode(View view) {
            if (!isDoubleClick()) {
                // The scanner opens only after the camera permission is granted.
                requestCameraPermission();
            }
        }
    }

    @Override
    public void initListener() {
    }

    // 禁用切换动画
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This is called before super.onCreate so the opening animation is already replaced when
        // the window appears.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        // This comes after super.finish, because a pending transition override applies to the
        // finish that was just requested.
        overridePendingTransition(0, 0);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 行为方法区
    ///////////////////////////////////////////////////////////////////////////
    private void loadOptionsAndOpenShare(String fundCode, String fundName) {
        // If options are cached, this dismisses the loading dialog that an earlier step in the
        // fund chain left open, then opens the page. Otherwise it fetches options with its own
        // loading dialog, caches them in ShareUtil and opens the page.
        if (ShareUtil.INSTANCE.getOptions() != null) {
            dismissLoading();
            openShareWeb(fundCode, fundName);
        } else {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onSuccess(OptionsResp resp) {
                            ShareUtil.INSTANCE.setOptions(resp);
                            openShareWeb(fundCode, fundName);
                        }

                        @Override
                        public void onFailure(BaseResult result) {
                            super.onFailure(result);
                        }
                    })
                    .start();
        }
    }

    /**
     * Looks for fundCode in the cached cjhx list. A match continues through the invite code and
     * options to the share web page. Without a match, the pending loading dialog is closed and the
     * native detail opens. For example, with cjhx ["A","B"] and code "B", loadInviteCodeThenOpen
     * runs. fundCode must not be null, because equals is called on it.
     */
    private void checkFundAndOpen(String fundCode, String fundName) {

        // A response without data gives a null list, which means no fund is matched.
        final List<String> list = ShareUtil.INSTANCE.getIndependentList().data == null ? null : ShareUtil.INSTANCE.getIndependentList().data.cjhx;
        if (list != null) {
            for (String code : list) {
                if (fundCode.equals(code)) {
                    loadInviteCodeThenOpen(fundCode, fundName);
                    return;
                }
            }
        }

        // Reached when the list is missing or the code is not in it.
        dismissLoading();
        openFundDetail(fundCode, fundName);
    }

    /**
     * Makes sure the independent-fund list is current, then checks the fund when a code is given.
     * With a null or empty code, it is only a cache refresh.
     */
    private void loadIndependentListAndOpen(String fundCode, String fundName) {
        // ShareUtil decides whether the cached list is stale. When it is still fresh, no request
        // is made.
        if (!ShareUtil.INSTANCE.needRefreshIndependentList()) {
            if (!TextUtils.isEmpty(fundCode)) {
                checkFundAndOpen(fundCode, fundName);
            }
            return;
        }
        final RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .get("api/v3/general/independent-modules/search-fund");

        // When a fund is being opened, the loading dialog stays up after success, so the later
        // step in the chain can dismiss it before navigating.
        if (!TextUtils.isEmpty(fundCode)) {
            builder.showLoading()
                    .notDismissLoadingWhenSuccess();
        }

        // The response is cached before the check, because checkFundAndOpen reads the list from
        // ShareUtil and not from this response.
        builder.callback(new BaseResponseCallback<IndependentFundListResp>() {
            @Override
            public void onSuccess(IndependentFundListResp resp) {
                ShareUtil.INSTANCE.setIndependentList(resp);
                if (!TextUtils.isEmpty(fundCode)) {
                    checkFundAndOpen(fundCode, fundName);
                }
            }
        }).start();
    }

    /**
     * 0 when the extra is absent, which the callers treat as no studio.
     */
    private int getStudioId() {
        return getIntent().getIntExtra("studio_id", 0);
    }

    /**
     * Null when the extra is absent. TextUtils.isEmpty then reports it as empty, which means the
     * search is not scoped to a studio.
     */
    private String getStudioUserId() {
        return getIntent().getStringExtra("studio_user_id");
    }

    /**
     * Gets the studio invite code once, then moves on to loadOptionsAndOpenShare when a fund code
     * is given. With a null code, it only prefetches the invite code.
     */
    private void loadInviteCodeThenOpen(String fundCode, String fundName) {
        // The request is skipped when the code is already loaded or when there is no studio.
        if (inviteCode == null && getStudioId() != 0) {
            final RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(SearchActivity.this)
                    .get("api/v3/general/independent-modules/{studioId}/code".replace("{studioId}", String.valueOf(getStudioId())));
            // As in loadIndependentListAndOpen, the loading dialog stays up after success only
            // when a fund is being opened.
            if (!TextUtils.isEmpty(fundCode)) {
                builder.showLoading()
                        .notDismissLoadingWhenSuccess();
            }
            builder.callback(new BaseResponseCallback<IndependentInviteCodeResp>() {
                @Override
                public void onSuccess(IndependentInviteCodeResp resp) {
                    inviteCode = resp;
                    if (!TextUtils.isEmpty(fundCode)) {
                        loadOptionsAndOpenShare(fundCode, fundName);
                    }
                }
            }).start();
        } else {
            // With the code already loaded, or with no studio, the chain continues without any
            // request.
            if (!TextUtils.isEmpty(fundCode)) {
                loadOptionsAndOpenShare(fundCode, fundName);
            }
        }
    }

    /**
     * Builds the share url from the cached h5Url and the fund code, then adds "&sc=" plus the
     * invite code when there is one, and "&token=" plus the user token. For example, a base url U
     * becomes U&sc=C&token=T. The options must be cached before this runs; loadOptionsAndOpenShare
     * guarantees that.
     */
    private void openShareWeb(String fundCode, String fundName) {
        String shareUrl = FundToolUtils.getStudioFundShareDetail(null, null, ShareUtil.INSTANCE.getOptions().h5Url, fundCode);
        // Without a studio invite code, or with an empty one, the sc parameter is left out.
        if (inviteCode != null && !TextUtils.isEmpty(inviteCode.data)) {
            shareUrl += "&sc=" + inviteCode.data;
        }
        shareUrl += "&token=" + NiujiApp.getApp().getUserToken();
        final Bundle bundle = new Bundle();
        bundle.putString("title", fundName);
        bundle.putString("url", shareUrl);
        navigateTo(X5WebActivity.class, bundle);
    }

    @Deprecated
    private void openFundDetailLegacy(String fundName, String fundCode) {
        if (options != null) {
            openFundWebPage(options, fundName, fundCode);
        } else {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onSuccess(OptionsResp resp) {
                            options = resp;
                            openFundWebPage(resp, fundName, fundCode);
                        }

                        @Override
                        public void onFailure(BaseResult result) {
                            super.onFailure(result);
                        }
                    })
                    .start();
        }
    }

    /**
     * Opens the native fund screen with a Parcelable that holds the code and the name.
     */
    private void openFundDetail(String fundCode, String fundName) {
        final Bundle bundle = new Bundle();
        final FundDetailActivity.SimpleFundInfo info = new FundDetailActivity.SimpleFundInfo(fundCode, fundName);
        bundle.putParcelable("intent_data", info);
        navigateTo(FundDetailActivity.class, bundle);
    }

    private void openFundWebPage(OptionsResp options, String fundName, String fundCode) {
        final Bundle bundle = new Bundle();
        final String detail = FundToolUtils.getFundDetail(options.h5Url, fundCode);
        bundle.putString("title", fundName);
        bundle.putString("url", detail);
        navigateTo(X5WebActivity.class, bundle);
    }

    /**
     * The history group is visible only when a non-empty list is stored.
     */
    private void loadHistoryTags() {
        final List<String> tagList = loadSearchHistory();
        if (tagList != null && !tagList.isEmpty()) {
            showHistoryTags(tagList);
            getBinding().gpHistory.setVisibility(View.VISIBLE);
        } else {
            getBinding().gpHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the UI into single-type mode: it shows the type tag and hides the search icon, the
     * history and the type grid.
     */
    private void applySearchType(SearchTypeBean type) {
        getBinding().tvTag.setText(getString(R.string.search_format_tag, type.getName()));
        getBinding().tvTag.setVisibility(View.VISIBLE);
        getBinding().ivSearch.setVisibility(View.GONE);
        getBinding().gpHistory.setVisibility(View.GONE);
        getBinding().gpType.setVisibility(View.GONE);
        // Clearing the text fires the watcher, so any results from the previous mode are emptied
        // after the delay.
        getBinding().edtSearch.setText("");
        getBinding().edtSearch.requestFocus();
    }

    /**
     * Shows one page of a single-type search. The first page replaces the list and adds a section
     * title at the top; later pages are appended. A page shorter than PAGE_SIZE, or an empty one,
     * marks the end of the list. The page number moves forward after every successful response.
     */
    private void showPagedResults(int type, SearchResp.ContentBean<? extends MultiItemEntity> respBean, String originInput) {
        getBinding().gpHistory.setVisibility(View.GONE);
        getBinding().gpType.setVisibility(View.GONE);

        getBinding().srlSearch.setVisibility(View.VISIBLE);
        saveSearchHistory(originInput);

        // Clears the flag that doSearch set, so the next load-more can start.
        paging.setLoading(false);
        // Re-enables load-more, which the pull-to-refresh handler had turned off.
        searchAdapter.getLoadMoreModule().setEnableLoadMore(true);
        getBinding().srlSearch.finishRefresh();
        if (respBean != null && respBean.data != null && !respBean.data.isEmpty()) {
            // 更新最后一项标记
            if (!paging.isFirstPage()) {
                // The row that ended the list so far loses its last-item flag, so after the append
                // only the new final row has it.
                if (!searchAdapter.getData().isEmpty()) {
                    final MultiItemEntity lastItem = searchAdapter.getData().get(searchAdapter.getData().size() - 1);
                    if (lastItem instanceof SearchResp.ISearchType) {
                        ((SearchResp.ISearchType) lastItem).setIsLastItem(false);
                        searchAdapter.refreshNotifyItemChanged(searchAdapter.getData().size() - 1);
                    }
                }

                ((SearchResp.ISearchType) respBean.data.get(respBean.data.size() - 1)).setIsLastItem(true);
                searchAdapter.addData(respBean.data);

                // Fewer than PAGE_SIZE items means the server has no more pages. A full page
                // leaves load-more ready for the next page.
                if (respBean.data.size() < PagingState.PAGE_SIZE) {
                    searchAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    searchAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                ((SearchResp.ISearchType) respBean.data.get(respBean.data.size() - 1)).setIsLastItem(true);

                // Copies the data so the title can be put at index 0 without changing the response
                // list.
                final List<MultiItemEntity> data = new ArrayList<>(respBean.data);
                data.add(0, new SearchTitleBean(type));

                searchAdapter.setList(data);
                if (respBean.data.size() < PagingState.PAGE_SIZE) {
                    // On the first page, true is passed for the end state, while later pages pass
                    // false.
                    searchAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // An empty first page clears the list so the empty view appears. An empty later page
            // only ends load-more.
            if (paging.isFirstPage()) {
                searchAdapter.setList(null);
            } else {
                searchAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
        // This also runs for empty responses. It does not run on failure, so a retry asks for the
        // same page again.
        paging.nextPage();
    }

    /**
     * Builds the all-types list in a fixed order: course, community, fund, studio. Each non-empty
     * category adds its title and items, plus a footer when nextPageUrl is set; otherwise its last
     * item is flagged as last. For example, 3 courses with a next url and 2 community items
     * without one give title, 3 courses, footer, title, 2 items, with the second community item
     * flagged. Paging is not advanced here.
     */
    private void showAllResults(SearchResp resp, String originInput) {
        getBinding().gpHistory.setVisibility(View.GONE);
        getBinding().gpType.setVisibility(View.GONE);

        getBinding().srlSearch.setVisibility(View.VISIBLE);
        saveSearchHistory(originInput);

        paging.setLoading(false);
        getBinding().srlSearch.finishRefresh();

        // A category that is null or has no data adds nothing, so an entirely empty response shows
        // the empty view.
        final List<MultiItemEntity> data = new ArrayList<>();
        if (resp.course != null && resp.course.data != null && !resp.course.data.isEmpty()) {
            data.add(new SearchTitleBean(SearchTypeBean.TYPE_COURSE));
            data.addAll(resp.course.data);
            // A footer follows instead of marking the last item, so the last-item flag goes only
            // on sections that end without a footer.
            if (!TextUtils.isEmpty(resp.course.nextPageUrl)) {
                data.add(new SearchFooterBean(SearchTypeBean.TYPE_COURSE));
            } else {
                resp.course.data.get(resp.course.data.size() - 1).setIsLastItem(true);
            }
        }
        if (resp.community != null && resp.community.data != null && !resp.community.data.isEmpty()) {
            data.add(new SearchTitleBean(SearchTypeBean.TYPE_COMMUNITY));
            data.addAll(resp.community.data);
            if (!TextUtils.isEmpty(resp.community.nextPageUrl)) {
                data.add(new SearchFooterBean(SearchTypeBean.TYPE_COMMUNITY));
            } else {
                resp.community.data.get(resp.community.data.size() - 1).setIsLastItem(true);
            }
        }
        // The same review-version check as the type grid, so fund results are dropped whenever the
        // fund type is hidden.
        if (ShareUtil.INSTANCE.getOptions() == null || !AppVersionUtil.getVersionName(NiujiApp.getApp()).equals(ShareUtil.INSTANCE.getOptions().reviewVersionAndroid)) {
            if (resp.fund != null && resp.fund.data != null && !resp.fund.data.isEmpty()) {
                data.add(new SearchTitleBean(SearchTypeBean.TYPE_FUND));
                data.addAll(resp.fund.data);
                if (!TextUtils.isEmpty(resp.fund.nextPageUrl)) {
                    data.add(new SearchFooterBean(SearchTypeBean.TYPE_FUND));
                } else {
                    resp.fund.data.get(resp.fund.data.size() - 1).setIsLastItem(true);
                }
            }
        }
        if (resp.studio != null && resp.studio.data != null && !resp.studio.data.isEmpty()) {
            data.add(new SearchTitleBean(SearchTypeBean.TYPE_STUDIO));
            data.addAll(resp.studio.data);
            if (!TextUtils.isEmpty(resp.studio.nextPageUrl)) {
                data.add(new SearchFooterBean(SearchTypeBean.TYPE_STUDIO));
            } else {
                resp.studio.data.get(resp.studio.data.size() - 1).setIsLastItem(true);
            }
        }

        // The list is replaced in one call. Each section already holds at most the page_size of 3
        // that doSearch requested.
        searchAdapter.setList(data);
        // The all-types view never loads more; further results come from the footers.
        searchAdapter.getLoadMoreModule().loadMoreEnd(true);
    }

    /**
     * Moves newTag to the front of the stored history and removes any earlier copy. For example,
     * ["a","b","c"] plus "b" gives ["b","a","c"]. It then stores the list as JSON and re-renders
     * the tags.
     */
    private void saveSearchHistory(String newTag) {
        String tag = "{environment}_{user_id}_preference_search_history";
        tag = tag.replace("{environment}", String.valueOf(AppEnvironment.getCurrentEnvironment())).replace("{user_id}", NiujiApp.getApp().getNiujiUserId());

        // Null or empty both start a new list that holds just newTag.
        List<String> tagList = loadSearchHistory();
        if (tagList == null || tagList.isEmpty()) {
            if (tagList == null) {
                tagList = new ArrayList<>();
            }
            tagList.add(newTag);
        } else {
            // remove deletes only the first equal entry, which is enough because each save keeps
            // the tags unique.
            tagList.remove(newTag);
            tagList.add(0, newTag);
        }

        // The whole list is written under the same key that loadSearchHistory reads.
        PreferencesUtil.putString(this, tag, JsonUtils.toJsonString(tagList));

        // This redraws the tags but leaves the history group's visibility alone, because the
        // result views keep it hidden.
        showHistoryTags(tagList);
    }

    /**
     * Each call builds a fresh adapter over the given list.
     */
    private void showHistoryTags(List<String> tagList) {
        final TagFlowLayout tagFlowLayout = getBinding().tflHistory;
        // Each tag inflates its own view; the views are not reused.
        final TagAdapter<String> tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                final View convertView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_tag_search_history, parent, false);
                final TextView tagTv = convertView.findViewById(R.id.tv_tag);
                tagTv.setText(item);
                return convertView;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                final String item = tagAdapter.getItem(position);

                // Setting the text fires the watcher, so tapping a tag searches it after the 600
                // ms delay.
                getBinding().edtSearch.setText(item);
                getBinding().edtSearch.requestFocus();
                // Puts the cursor at the end of the tag text.
                getBinding().edtSearch.setSelection(item.length());

                return false;
            }
        });
    }

    /**
     * Returns the stored history as a modifiable list. It returns null when nothing is stored,
     * when reading throws, or when the JSON does not parse into a String array.
     */
    private List<String> loadSearchHistory() {
        List<String> result = null;
        String tag = "{environment}_{user_id}_preference_search_history";
        tag = tag.replace("{environment}", String.valueOf(AppEnvironment.getCurrentEnvironment())).replace("{user_id}", NiujiApp.getApp().getNiujiUserId());

        String listJson = null;
        try {
            // A read failure is treated the same as no history.
            listJson = PreferencesUtil.getString(this, tag);
        } catch (Exception ignore) {

        }
        if (listJson != null && !listJson.isEmpty()) {
            final String[] listBean = JsonUtils.toObject(listJson, String[].class);
            if (listBean != null) {
                // The array is copied into an ArrayList because the fixed-size list from
                // Arrays.asList could not take the add and remove calls made in saveSearchHistory.
                result = new ArrayList<>(Arrays.asList(listBean));
            }
        }
        return result;
    }

    /**
     * Searches the typed text again from the first page. The pending call is cancelled and paging
     * is reset, which also clears the loading flag so the guard in doSearch does not drop this
     * request.
     */
    private void searchFromFirstPage() {
        if (searchCall != null && searchCall.getCall() != null) {
            searchCall.getCall().cancel();
        }
        paging.reset();
        doSearch(getBinding().edtSearch.getText().toString().trim());
    }

    /**
     * Sends one search for the current mode and page. In all-types mode it asks for 3 items per
     * category and uses a callback that takes the full SearchResp. In single-type mode it asks for
     * PAGE_SIZE items and uses a callback typed to that category's ContentBean. Both failure paths
     * still save the query to history.
     */
    private void doSearch(String originInput) {
        // Returns while a request is marked as pending. Callers that need a new search clear or
        // reset the flag first.
        if (paging.isLoading()) {
            return;
        }
        paging.setLoading(true);

        final boolean isAllTabs = selectedType == null;
        // "sort" is fixed at "-play". "type" is TYPE_ALL in all-types mode and the chosen type
        // otherwise.
        final RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .get("api/general/search")
                .param("sort", "-play")
                .param("content", originInput)
                .param("page_size", isAllTabs ? 3 : PagingState.PAGE_SIZE)
                .param("page", paging.getPage())
                .param("type", selectedType == null ? SearchTypeBean.TYPE_ALL : selectedType.getType());
        // A studio-scoped search adds the studio user id as a filter.
        if (!TextUtils.isEmpty(getStudioUserId())) {
            builder.param("user_id", getStudioUserId());
        }
        if (isAllTabs) {
            builder.callback(new BaseResponseCallback<SearchResp>() {
                @Override
                public void onSuccess(SearchResp resp) {
                    showAllResults(resp, originInput);
                }

                @Override
                public void onFailure(BaseResult result) {
                    super.onFailure(result);
                    onSearchFailed(false);
                    saveSearchHistory(originInput);
                }
            });
        } else {
            // A selectedType outside these four cases gets no callback.
            switch (selectedType.getType()) {
                case SearchTypeBean.TYPE_COURSE:
                    builder.callback(new BaseResponseCallback<SearchResp.ContentBean<SearchResp.CourseDataBean>>() {
                        @Override
                        public void onSuccess(SearchResp.ContentBean<SearchResp.CourseDataBean> respBean) {
                            // selectedType is read again when the response arrives and passed on
                            // as the type for the section title.
                            showPagedResults(selectedType.getType(), respBean, originInput);
                        }

                        @Override
                        public void onFailure(BaseResult result) {
                            super.onFailure(result);
                            onSearchFailed(true);
                            saveSearchHistory(originInput);
                        }
                    });
                    break;
                case SearchTypeBean.TYPE_COMMUNITY:
                    builder.callback(new BaseResponseCallback<SearchResp.ContentBean<SearchResp.CommunityDataBean>>() {
                        @Override
                        public void onSuccess(SearchResp.ContentBean<SearchResp.CommunityDataBean> respBean) {
                            showPagedResults(selectedType.getType(), respBean, originInput);
                        }

                        @Override
                        public void onFailure(BaseResult result) {
                            super.onFailure(result);
                            onSearchFailed(true);
                            saveSearchHistory(originInput);
                        }
                    });
                    break;
                case SearchTypeBean.TYPE_FUND:
                    builder.callback(new BaseResponseCallback<SearchResp.ContentBean<SearchResp.FundDataBean>>() {
                        @Override
                        public void onSuccess(SearchResp.ContentBean<SearchResp.FundDataBean> respBean) {
                            showPagedResults(selectedType.getType(), respBean, originInput);
                        }

                        @Override
                        public void onFailure(BaseResult result) {
                            super.onFailure(result);
                            onSearchFailed(true);
                            saveSearchHistory(originInput);
                        }
                    });
                    break;
                case SearchTypeBean.TYPE_STUDIO:
                    builder.callback(new BaseResponseCallback<SearchResp.ContentBean<SearchResp.StudioDataBean>>() {
                        @Override
                        public void onSuccess(SearchResp.ContentBean<SearchResp.StudioDataBean> respBean) {
                            showPagedResults(selectedType.getType(), respBean, originInput);
                        }

                        @Override
                        public void onFailure(BaseResult result) {
                            super.onFailure(result);
                            onSearchFailed(true);
                            saveSearchHistory(originInput);
                        }
                    });
                    break;
            }
        }

        // The handle is kept so that the watcher and refresh can cancel this request.
        searchCall = builder.start();
    }

    /**
     * Clears the loading flag and stops the refresh spinner. For paged searches, it re-enables
     * load-more and, beyond the first page, shows the load-more failure state so the user can
     * retry the same page.
     */
    private void onSearchFailed(boolean paged) {
        paging.setLoading(false);
        getBinding().srlSearch.finishRefresh();
        if (paged) {
            searchAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // The page was not advanced, so a retry asks for the page that failed.
            if (!paging.isFirstPage()) {
                searchAdapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }

    /**
     * Follows or unfollows the studio user on this row, depending on its current isFollowing, with
     * a loading dialog. On success, it flips the flag, redraws the row if it is still at the same
     * position, and posts a follow-changed event.
     */
    private void toggleFollow(int position) {
        final SearchResp.StudioDataBean studioDataBean = (SearchResp.StudioDataBean) searchAdapter.getItem(position);
        final RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON);
        // The endpoint is chosen from the state before the request: detach when following, attach
        // when not.
        if (studioDataBean.isFollowing) {
            builder.post("api/general/users/detach-user");
        } else {
            builder.post("api/general/users/attach-user");
        }
        // The body holds a one-element array with this row's userId.
        builder.param("user_ids", new String[]{studioDataBean.userId})
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (studioDataBean.isFollowing) {
                            showToast("已取消关注");
                        } else {
                            showSuccess("关注成功");
                        }

                        // The flag is flipped after the message, because the message is chosen
                        // from the old state.
                        studioDataBean.isFollowing = !studioDataBean.isFollowing;

                        // 列表未变时才刷新该条目
                        if (position < searchAdapter.getData().size()
                                && ((SearchResp.StudioDataBean) searchAdapter.getItem(position)).id == studioDataBean.id) {
                            searchAdapter.refreshNotifyItemChanged(position);
                        }
                        // The event key and its payload are the same string.
                        LiveEventBus.get("event_on_search_studio_followed_changed", String.class).post("event_on_search_studio_followed_changed");
                    }
                })
                .start();
    }

    /**
     * -1 when no preset type was passed.
     */
    private int getIntentDataType() {
        return getIntent().getIntExtra("intent_data", -1);
    }

    /**
     * Runs on every edit. It shows the clear button for non-empty text, cancels the pending
     * search, and restarts the delay before the next search.
     */
    private final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // The raw text is checked, so spaces alone still show the clear button.
            getBinding().ivClear.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);

            // Cancelling here keeps an older query's response from filling the list after the text
            // has changed.
            if (searchCall != null && searchCall.getCall() != null) {
                searchCall.getCall().cancel();
            }

            // The loading flag is cleared because the cancelled request will no longer clear it,
            // and otherwise the next doSearch would return at once.
            if (paging.isLoading()) {
                paging.setLoading(false);
            }

            // 输入停止 600ms 后再搜索
            getBaseHandler().removeCallbacks(searchRunnable);
            // Each edit removes the pending runnable first. For example, typing "abc" quickly runs
            // a single search, 600 ms after the "c".
            getBaseHandler().postDelayed(searchRunnable, 600);
        }
    };

    /**
     * Runs once the input has been still for 600 ms. It either clears the results or starts a
     * fresh first-page search for the trimmed text.
     */
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            final String input = getBinding().edtSearch.getText().toString().trim();
            // Text that is empty after trimming, spaces included, clears the list and the
            // highlight string.
            if (TextUtils.isEmpty(input)) {
                searchAdapter.setList(null);
                searchAdapter.setSearchStr(null);
                // In all-types mode the type grid and history return. In single-type mode they
                // stay hidden under the tag.
                if (selectedType == null) {
                    getBinding().gpType.setVisibility(View.VISIBLE);
                    loadHistoryTags();
                }
                getBinding().srlSearch.setVisibility(View.GONE);
            } else {
                // The flag is cleared and paging reset so this search starts at the first page
                // even if a load-more was pending.
                paging.setLoading(false);
                paging.reset();
                // The adapter gets the trimmed query, which is the same text doSearch sends.
                searchAdapter.setSearchStr(input);
                doSearch(input);
            }
        }
    };

    /**
     * Asks for the camera permission at runtime and opens the QR code screen when it is granted.
     */
    private void requestCameraPermission() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CAMERA")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        navigateTo(QRCodeActivity.class);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // On denial, the denied permissions are passed to
                        // PermissionUtils.checkAlwaysDenied.
                        PermissionUtils.checkAlwaysDenied(SearchActivity.this, data);
                    }
                })
                .start();
    }
}
