/*
 * Shows a paged, pull-to-refresh list of studio items loaded from the home-settings studios
 * endpoint, and opens article, tool, course, dynamic, photo or person pages when items are tapped.
 * On the first resume it shows the cached first page from disk, or a skeleton placeholder if there
 * is none, and then starts a refresh. Refresh and load-more both go through fetchStudios, which
 * uses the shared PagingState to drop overlapping calls and ignore stale responses. Each
 * successful first page is written back to the disk cache. Options needed to build web URLs are
 * fetched once and kept, and a follow-change event on the LiveEventBus triggers a refresh.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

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
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.CommunityListResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.response.UserStudioResp;
import com.zenvonor.niuji.databinding.FtCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.MainUserStudioAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.community.activity.DynamicDetailActivity;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.utils.cache.DiskObjectCache;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zenvonor.niuji.utils.PagingState;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Binds ft_common_refresh, whose refreshLayout hosts either recyclerView or a skeleton view.
 */
public class MainUserStudioFt extends BaseFragment<FtCommonRefreshBinding> {
    private MainUserStudioAdapter adapter;

    /**
     * Shared by refresh, load-more and showStudios; whether the current page is the first decides
     * if results replace the list or are appended.
     */
    private final PagingState paging = new PagingState();
    /**
     * initialized makes the first-resume setup run only once. contentAttached records whether
     * recyclerView is already the refresh layout's content, so the skeleton is swapped out a
     * single time.
     */
    private boolean initialized, contentAttached;

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_refresh;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs on every return to the fragment, but cache restore, skeleton and auto
        // refresh must happen only once.
        if (!initialized) {
            initialized = true;

            // restoreFromCache returns false when there is no cache or it holds an empty list, and
            // the skeleton then fills the screen until the first response.
            if (!restoreFromCache())
                showSkeleton();

            // Triggers the refresh listener after a short delay, so the network fetch runs even
            // when cached data is already on screen.
            getBinding().refreshLayout.autoRefresh(200);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here rather than in onResume, so the observer is added once per view setup.
        registerLiveEvent();
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(
                ContextCompat.getColor(getActivity(), (NiujiApp.getApp().getUserType() == 1) ? R.color.color_red : R.color.colorAccent));
        // With no item animator, setList and single-item change notifications redraw without
        // animations.
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final int marginLeft = getResources().getDimensionPixelSize(R.dimen.main_user_studio_margin_left);
        final int marginTop = getResources().getDimensionPixelSize(R.dimen.main_user_studio_margin_top);
        final int marginBottom = getResources().getDimensionPixelSize(R.dimen.main_user_studio_margin_bottom);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // A view that is not bound to an adapter position reports a negative value and
                // gets no offsets.
                final int adapterPosition = parent.getChildAdapterPosition(view);

                if (adapterPosition < 0)
                    return;

                final int itemViewType = parent.getAdapter().getItemViewType(adapterPosition);

                // 特殊视图类型不设置间距
                if ((itemViewType == BaseQuickAdapter.FOOTER_VIEW) || (itemViewType == BaseQuickAdapter.LOAD_MORE_VIEW) || (itemViewType == BaseQuickAdapter.EMPTY_VIEW) || (itemViewType == BaseQuickAdapter.HEADER_VIEW))
                    return;

                // Left and right both use marginLeft, and only position 0 gets a top margin. For
                // example, with left 16, top 12 and bottom 8, item 0 gets (16, 12, 16, 8) and item
                // 1 gets (16, 0, 16, 8).
                outRect.set(marginLeft, (adapterPosition == 0) ? marginTop : 0, marginLeft, marginBottom);
            }
        });
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more stays off while the list is being reset, so it cannot fire against the
                // old page; both fetch callbacks turn it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                // A request still in flight belongs to the old list; reset() makes it stale, so its
                // result is ignored.
                paging.reset();
                fetchStudios();
            }
        });
        // Created after the refresh listener is set, but the listener reads adapter only when a
        // refresh actually runs, which happens later.
        adapter = new MainUserStudioAdapter();
        // A first page too short to fill the screen does not trigger load-more by itself.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests whatever page paging currently holds, which each successful fetch
                // advances.
                fetchStudios();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the fragment's adapter field because the listener parameter of the
                // same name shadows it.
                final UserStudioResp.ItemBean itemBean = MainUserStudioFt.this.adapter.getItem(position);
                // Types 1, 2 and 4 open their content only when isVisible is set and otherwise
                // fall back to goStudio. Type 3 ignores isVisible, and any other type does
                // nothing.
                final int type = itemBean.type;

                if (type == 1) {
                    // The studio link prefers newUrl when it is non-empty and falls back to url;
                    // it is null when the item has no studio.
                    if (itemBean.isVisible)
                        resolveAndOpenTool(type, itemBean.userId, (itemBean.studio != null) ? (!TextUtils.isEmpty(itemBean.studio.newUrl) ? itemBean.studio.newUrl : itemBean.studio.url) : null, itemBean.text, itemBean.extendId);
                    else
                        goStudio(itemBean);
                } else if (type == 2) {
                    if (itemBean.isVisible) {
                        // A course bean is built from the list item: extendId serves as both id
                        // and courseId, and the first url entry, if any, becomes the cover.
                        final CourseListResp.CourseBean courseBean = new CourseListResp.CourseBean();
                        courseBean.id = courseBean.courseId = itemBean.extendId;
                        courseBean.courseName = itemBean.text;

                        if ((itemBean.url != null) && !itemBean.url.isEmpty())
                            courseBean.courseCover = itemBean.url.get(0);

                        final Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_data", courseBean);
                        bundle.putBoolean("is_studio_course", true);
                        bundle.putString("studio_user_id", itemBean.userId);
                        navigateTo(CourseDetailActivity.class, bundle);
                    } else {
                        goStudio(itemBean);
                    }
                } else if (type == 4) {
                    if (itemBean.isVisible)
                        fetchDynamicDetail(itemBean.extendId);
                    else
                        goStudio(itemBean);
                } else if (type == 3) {
                    // Tools carry no related id, so relId is passed as null.
                    resolveAndOpenTool(type, itemBean.userId, (itemBean.studio != null) ? (!TextUtils.isEmpty(itemBean.studio.newUrl) ? itemBean.studio.newUrl : itemBean.studio.url) : null, itemBean.text, null);
                }
            }
        }, true);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps on the avatar, name or position area open the studio, and the follow button
                // toggles the follow state.
                if (view.getId() == R.id.btn_follow) {
                    toggleFollow(position);
                } else if ((view.getId() == R.id.iv_community_avatar) || (view.getId() == R.id.tv_community_name) || (view.getId() == R.id.ll_position)) {
                    final UserStudioResp.ItemBean itemBean = MainUserStudioFt.this.adapter.getItem(position);
                    goStudio(itemBean);
                } else if (view.getId() == R.id.iv_cover) {
                    // Cover taps on courses behave like an item click; for every other type they
                    // open the photo viewer at the first image.
                    final UserStudioResp.ItemBean itemBean = MainUserStudioFt.this.adapter.getItem(position);
                    if (itemBean.type == 2) {
                        if (itemBean.isVisible) {
                            final CourseListResp.CourseBean courseBean = new CourseListResp.CourseBean();
                            courseBean.id = courseBean.courseId = itemBean.extendId;
                            courseBean.courseName = itemBean.text;

                            if ((itemBean.url != null) && !itemBean.url.isEmpty())
                                courseBean.courseCover = itemBean.url.get(0);

                            final Bundle bundle = new Bundle();
                            bundle.putSerializable("intent_data", courseBean);
                            bundle.putBoolean("is_studio_course", true);
                            bundle.putString("studio_user_id", itemBean.userId);
                            navigateTo(CourseDetailActivity.class, bundle);
                        } else {
                            goStudio(itemBean);
                        }
                    } else {
                        final Bundle bundle = new Bundle();
                        bundle.putStringArrayList("image_path_list", new ArrayList<>(itemBean.url));
                        bundle.putInt("current_position", 0);
                        navigateTo(PhotoActivity.class, bundle);
                    }
                }
            }
        }, true);
        getBinding().recyclerView.setAdapter(adapter);
        // A photo tap opens the viewer at the tapped image index, and a tap on blank space opens
        // the dynamic's detail.
        adapter.setOnPhotoListener(new MainUserStudioAdapter.StudioClickListener() {
            @Override
            public void onPhotoClick(int position, UserStudioResp.ItemBean itemBean) {
                final Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_path_list", new ArrayList<>(itemBean.url));
                bundle.putInt("current_position", position);
                navigateTo(PhotoActivity.class, bundle);
            }

            @Override
            public void onBlankClick(int position, UserStudioResp.ItemBean itemBean) {
                fetchDynamicDetail(itemBean.extendId);
            }
        });
    }

    /**
     * Filled by the first successful options request in resolveAndOpenTool and reused after that;
     * the shown code never clears it.
     */
    private OptionsResp options;

    /**
     * 打开工作室工具（打开H5界面）
     */
    private void openStudioWebPage(int type, OptionsResp data, String userId, String studioUrl, String toolName, String relId) {
        // Type 1 opens an article page: the page URL is built from userId, studioUrl, h5Url and
        // relId, while the share URL uses only h5Url and relId.
        if (type == 1) {
            //打开我的工作室文章H5界面
            String articleUrl = FundToolUtils.getStudioArticleUrl(userId, studioUrl, data.h5Url, relId);
            Bundle b = new Bundle();
            b.putString("title", toolName);
            //转发url
            b.putString("share_url", FundToolUtils.getStudioArticleUrl(data.h5Url, relId));
            b.putString("tool_type", "user_article");
            b.putString("article_id", relId);
            b.putString("studio_user_id", userId);
            b.putString("url", articleUrl);
            navigateTo(X5WebActivity.class, b);
        } else if (type == 3) {
            //打开工具
            String toolModule = FundToolUtils.getToolStrByName(toolName);
            Bundle b = new Bundle();
            String url = FundToolUtils.getStudioToolUrl(userId, studioUrl, data.h5Url, toolModule);
            b.putString("title", toolName);
            b.putString("share_url", FundToolUtils.getStudioToolShareUrl(userId, studioUrl, data.h5Url, toolModule));
            b.putString("tool_type", toolModule);
            b.putString("studio_user_id", userId);
            b.putString("url", url);
            navigateTo(X5WebActivity.class, b);
        }
    }

    /**
     * 打开动态详情
     */
    private void fetchDynamicDetail(String dynamicId) {
        // The detail id is inserted into the path; showLoading covers the request, and nothing
        // opens if it fails.
        RetrofitHelper.with(this).get("api/general/community/{detailId}/details".replace("{detailId}", dynamicId)).showLoading().callback(new BaseResponseCallback<CommunityListResp.DataBean>() {

            @Override
            public void onFailure(BaseResult errorBean) {
                super.onFailure(errorBean);
            }

            @Override
            public void onSuccess(CommunityListResp.DataBean data) {
                final Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", data);
                // The dynamic detail also receives is_studio_course set to true, the same flag the
                // course page gets.
                bundle.putBoolean("is_studio_course", true);
                navigateTo(DynamicDetailActivity.class, bundle);
            }
        }).start();
    }

    /**
     * Puts recyclerView back as the refresh content, replacing the skeleton, at most once while
     * contentAttached stays true.
     */
    private void setRefreshContentOnce() {
        if (contentAttached)
            return;

        contentAttached = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    private void fetchStudios() {
        // Refresh and load-more share this guard. A call made while a request is in flight is
        // dropped, except that a refresh discards the request in flight first.
        if (paging.isLoading())
            return;

        // Captured so the callbacks can tell whether a refresh began after this request was sent.
        final int generation = paging.getGeneration();
        paging.setLoading(true);
        // Sends the current page and PagingState.PAGE_SIZE as query parameters.
        RetrofitHelper.with(this).get("api/general/home-settings/studios").param("page", paging.getPage()).param("page_size", PagingState.PAGE_SIZE).callback(new BaseResponseCallback<UserStudioResp>() {
            @Override
            public void onFailure(BaseResult errorBean) {
                super.onFailure(errorBean);
                // A response from an earlier generation returns here, leaving the list, the
                // loading flag and the refresh indicator to the newer request.
                if (generation != paging.getGeneration())
                    return;
                // A fetch that finishes before the first onResume, such as one started by the
                // follow event, also marks the fragment initialized, so onResume will not lay the
                // skeleton over loaded data or start a second refresh.
                initialized = true;
                setRefreshContentOnce();
                paging.setLoading(false);
                getBinding().refreshLayout.finishRefresh();
                // Load-more is re-enabled before loadMoreFail so its footer can show the failed
                // state.
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(UserStudioResp data) {
                if (generation != paging.getGeneration())
                    return;
                initialized = true;
                setRefreshContentOnce();
                paging.setLoading(false);
                getBinding().refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().setEnableLoadMore(true);

                // Only the first page is cached, under a name built from this class and the
                // endpoint path, the same name restoreFromCache reads.
                if (paging.isFirstPage())
                    DiskObjectCache.writeObject(data, DiskObjectCache.getCacheName(MainUserStudioFt.this.getClass(), "api/general/home-settings/studios"));

                // A null body clears the list on the first page and ends load-more on later pages.
                if (data != null)
                    showStudios(data);
                else if (paging.isFirstPage())
                    adapter.setList(null);
                else
                    adapter.getLoadMoreModule().loadMoreEnd(false);

                // Runs after every successful, current response, including empty ones, so the next
                // load-more asks for the following page.
                paging.nextPage();
            }
        }).start();
    }

    /**
     * Also called by restoreFromCache before any fetch, while paging is still on its first page,
     * so cached data replaces the list.
     */
    private void showStudios(UserStudioResp data) {
        if ((data.data != null) && (data.data.size() > 0)) {
            if (!paging.isFirstPage()) {
                adapter.addData(data.data);

                // A later page with fewer than PAGE_SIZE items is treated as the last one; a full
                // page leaves load-more armed for the next page.
                if (data.data.size() < PagingState.PAGE_SIZE)
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                else
                    adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.setList(data.data);

                // A short first page ends load-more and passes true to hide the end footer, while
                // a full first page leaves load-more available.
                if (data.data.size() < PagingState.PAGE_SIZE)
                    adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else if (paging.isFirstPage()) {
            adapter.setList(null);
        } else {
            adapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    private boolean restoreFromCache() {
        final UserStudioResp cache = DiskObjectCache.readObject(UserStudioResp.class, DiskObjectCache.getCacheName(getClass(), "api/general/home-settings/studios"));
        // A cache counts only when it holds at least one item.
        boolean cached = (cache != null) && (cache.data != null) && !cache.data.isEmpty();

        if (cached)
            showStudios(cache);

        // When cached items are shown, recyclerView stays as the content; otherwise the flag stays
        // false so the skeleton can be swapped out later.
        contentAttached = cached;
        return cached;
    }

    private void showSkeleton() {
        // Clearing the flag makes the first fetch callback put recyclerView back through
        // setRefreshContentOnce.
        contentAttached = false;
        // Inflated against recyclerView's parent for its layout params, but not attached to it.
        final View skeletonView = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().recyclerView.getParent(), false);
        final RecyclerView recyclerView = skeletonView.findViewById(R.id.rv_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final int marginLeft = getResources().getDimensionPixelSize(R.dimen.main_user_studio_margin_left);
        final int marginTop = getResources().getDimensionPixelSize(R.dimen.main_user_studio_margin_top);
        final int marginBottom = getResources().getDimensionPixelSize(R.dimen.main_user_studio_margin_bottom);
        // Uses the same spacing as the real list, so the placeholder rows line up with the content
        // that replaces them.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                final int adapterPosition = parent.getChildAdapterPosition(view);

                if (adapterPosition < 0)
                    return;

                final int itemViewType = parent.getAdapter().getItemViewType(adapterPosition);

                // 特殊视图类型不设置间距
                if ((itemViewType == BaseQuickAdapter.FOOTER_VIEW) || (itemViewType == BaseQuickAdapter.LOAD_MORE_VIEW) || (itemViewType == BaseQuickAdapter.EMPTY_VIEW) || (itemViewType == BaseQuickAdapter.HEADER_VIEW))
                    return;

                outRect.set(marginLeft, (adapterPosition == 0) ? marginTop : 0, marginLeft, marginBottom);
            }
        });
        List<MultiItemEntity> mockData = new ArrayList<>();

        // Ten identical placeholder rows fill the skeleton list.
        for (int i = 0; i < 10; i++)
            mockData.add(new SkeletonBean(208));

        recyclerView.setAdapter(new SkeletonAdapter(mockData));
        getBinding().refreshLayout.setRefreshContent(skeletonView);
    }

    /**
     * 获取配置后打开工作室H5界面
     */
    private void resolveAndOpenTool(int type, String userId, String studioUrl, String toolName, String relId) {
        // Once options are known, the page opens at once with no request.
        if (options != null) {
            openStudioWebPage(type, options, userId, studioUrl, toolName, relId);
        } else {
            // On failure the base callback handles the error and no page opens.
            RetrofitHelper.with(this).get("api/general/options").showLoading().callback(new BaseResponseCallback<OptionsResp>() {
                @Override
                public void onFailure(BaseResult errorBean) {
                    super.onFailure(errorBean);
                }

                @Override
                public void onSuccess(OptionsResp data) {
                    options = data;
                    openStudioWebPage(type, options, userId, studioUrl, toolName, relId);
                }
            }).start();
        }
    }

    /**
     * 进入工作室
     */
    public void goStudio(UserStudioResp.ItemBean itemBean) {
        // Items with no user do nothing.
        if (itemBean.user != null) {
            final Bundle bundle = new Bundle();
            // For user types 1 and 2 with a non-empty studio url, the private fund setting check
            // is run; every other user opens the person page with only the user id filled in.
            if ((itemBean.studio != null)
                    && !TextUtils.isEmpty(itemBean.studio.url)
                    && ((itemBean.user.type == 1) || (itemBean.user.type == 2))) {
                PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(this, itemBean.userId, (itemBean.studio != null) ? itemBean.studio.url : null);
            } else {
                bundle.putSerializable("intent_data", new SimpleUserDataBean(itemBean.userId, null, null, null));
                navigateTo(PersonPageActivity.class, bundle);
            }
        }
    }

    /**
     * 关注,取消关注
     */
    private void toggleFollow(int index) {
        // The bean is captured at tap time, and the callback flips this same object even if the
        // list changes meanwhile.
        final UserStudioResp.ItemBean bean = adapter.getItem(index);
        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this).mediaType(RetrofitHelper.MEDIA_TYPE.JSON);

        // The endpoint depends on the current state: detach when following, attach otherwise.
        if (bean.isFollowing) {
            requestBuilder.post("api/general/users/detach-user");
        } else {
            requestBuilder.post("api/general/users/attach-user");
        }
        // The API takes an array of user ids; here it holds exactly one.
        requestBuilder.param("user_ids", new String[]{bean.userId}).showLoading().callback(new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResult data) {
                // The message is chosen from the state before the flip below.
                if (bean.isFollowing) {
                    showToast("已取消关注");
                } else {
                    showSuccess("关注成功");
                }
                // The local state changes only after the server succeeds, so a failed request
                // leaves the button as it was.
                bean.isFollowing = !bean.isFollowing;

                // A refresh may have replaced the list while the request was in flight. The row is
                // redrawn only if the index still exists and holds the same user; for example,
                // after a refresh down to 5 items, index 7 is skipped.
                if (index < adapter.getData().size()) {
                    final String adapterUserId = adapter.getItem(index).userId;

                    if ((adapterUserId != null) && adapterUserId.equals(bean.userId))
                        adapter.refreshNotifyItemChanged(index);
                }
            }
        }).start();
    }

    /**
     * 注册关注变化的通知
     */
    private void registerLiveEvent() {
        // Observing with the fragment as lifecycle owner limits delivery to the fragment's active
        // lifecycle.
        LiveEventBus.get("event_on_favorite_changed", UserInfoResp.class).observe(this, new Observer<UserInfoResp>() {
            @Override
            public void onChanged(UserInfoResp userInfoResp) {
                // Any follow change elsewhere reloads the whole list from the first page, so
                // follow buttons match the server.
                getBinding().refreshLayout.autoRefresh();
            }
        });
    }
}
