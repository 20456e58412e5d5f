/*
 * Shows a paged feed of community posts inside a pull-to-refresh RecyclerView, for one of four
 * feed kinds chosen by the "type" argument. On creation it shows a cached first page or a skeleton
 * placeholder. Pull-to-refresh, load-more and, for studio feeds, a sticky LiveEventBus event all
 * load through loadPage. loadPage uses the shared PagingState to let one request run at a time and
 * to drop stale responses, then hands results to renderList. Taps on a post open detail, profile,
 * label or photo screens. Likes are toggled with a PUT request, and sharing first fetches options
 * once, then opens a share dialog.
 */
package com.zenvonor.niuji.ui.community.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.DrawRefreshEvent;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.common.ToolsBean;
import com.zenvonor.niuji.bean.response.CommunityListResp;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.HomeResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.FtCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.MainChildAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.community.activity.DynamicDetailActivity;
import com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.utils.cache.DiskObjectCache;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

/**
 * <p>
 * explain：动态列表
 * <p>
 */
public class CommunityFt extends BaseFragment<FtCommonRefreshBinding> {

    /**
     * Feed kinds stored under ARG_TYPE. getFeedType falls back to TYPE_DEFAULT when the argument
     * is missing. TYPE_STUDIO turns off pull-to-refresh and the onResume auto-refresh, and it
     * loads only when a refresh event arrives.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_PERSONAL = 1;
    public static final int TYPE_LABEL = 2;
    public static final int TYPE_STUDIO = 501;

    /**
     * Argument keys, written by the newInstance factories and read back by the private getters
     * below.
     */
    private static final String ARG_LABEL = "label";
    private static final String ARG_TYPE = "type";
    private static final String ARG_STUDIO_ID = "studio_id";
    /**
     * True once the refresh layout holds the real RecyclerView rather than the skeleton view.
     * restoreFromCache and showSkeleton set it, and attachRefreshContentOnce swaps the content in
     * exactly once.
     */
    private boolean contentReady;
    /**
     * Guards onResume so the automatic refresh fires only on the first resume of this instance.
     */
    private boolean autoRefreshed;
    /**
     * Page number, loading flag and generation counter, shared by loadPage, its callbacks, the
     * refresh listener and onRefreshEvent.
     */
    private final PagingState pager = new PagingState();
    private MainChildAdapter mainAdapter;
    /**
     * Filled on the first successful options request and reused after that. shareCommunity reads
     * options.h5Url, so it is only reached through shareWithOptions.
     */
    private OptionsResp options;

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
        // Only the first resume triggers this. Studio feeds are skipped because their first load
        // comes from the sticky refresh event.
        if (!autoRefreshed && getFeedType() != TYPE_STUDIO) {
            autoRefreshed = true;
            // The refresh is posted 100 ms later instead of run inline. autoRefresh shows the
            // header and calls the refresh listener, which resets the pager and loads the first
            // page.
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBinding().refreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Observers are registered before any content is shown. Label feeds never use the disk
        // cache, since loadPage never writes one for them, so they always start from the skeleton.
        registerLiveEvent();
        if (getFeedType() == TYPE_LABEL) {
            showSkeleton();
        } else if (!restoreFromCache()) {
            showSkeleton();
        }
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(getActivity(), NiujiApp.getApp().getUserType() == 1 ? R.color.color_red : R.color.colorAccent));
        // With no item animator, in-place row updates such as praise or comment counts redraw
        // without the default change animation.
        getBinding().recyclerView.setItemAnimator(null);
        if (getFeedType() == TYPE_STUDIO) {
            // Studio feeds cannot be pulled to refresh. Reloads arrive only through
            // onRefreshEvent.
            getBinding().refreshLayout.setEnableRefresh(false);
        }
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off while the first page reloads, so a scroll to the
                // bottom cannot queue another page. Both loadPage callbacks switch it back on.
                mainAdapter.getLoadMoreModule().setEnableLoadMore(false);
                pager.reset();
                // A load-more still in flight is superseded, and its response is dropped.
                loadPage();
            }
        });
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final int marginLeft = getResources().getDimensionPixelSize(R.dimen.main_community_margin_left);
        final int marginBottom = getResources().getDimensionPixelSize(R.dimen.main_community_margin_bottom);
        // Post cards (view type 13) get horizontal margins and a bottom gap. The card at position
        // 0 also gets a top gap equal to the bottom one. For example, with marginLeft 16 and
        // marginBottom 10, position 0 gets (16, 10, 16, 10) and position 3 gets (16, 0, 16, 10).
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    int adapterType = parent.getAdapter().getItemViewType(position);
                    if (adapterType == 13) {
                        outRect.set(marginLeft, position == 0 ? marginBottom : 0, marginLeft, marginBottom);
                    }
                }
            }
        });
        // The empty view is inflated against the RecyclerView's parent without being attached.
        // EMPTY_ONLY is returned as the adapter's empty type.
        mainAdapter = new MainChildAdapter(null) {
            @Override
            public View createEmptyView() {
                return LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_small, (ViewGroup) getRecyclerView().getParent(), false);
            }

            @Override
            public CustomMultiItemAdapter.EmptyType getEmptyType() {
                return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
            }
        };
        // A short first page does not trigger load-more automatically. Load-more waits for a
        // scroll that reaches the end.
        mainAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mainAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPage();
            }
        });
        // Only post cards (type 13) open the detail screen. Studio feeds add the is_studio_course
        // flag so the detail screen can tell them apart.
        mainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MultiItemEntity listItem = mainAdapter.getItem(position);
                if (listItem.getItemType() == 13) {
                    CommunityListResp.DataBean dataBean = (CommunityListResp.DataBean) listItem;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", dataBean);
                    if (getFeedType() == TYPE_STUDIO) {
                        bundle.putBoolean("is_studio_course", true);
                    }
                    navigateTo(DynamicDetailActivity.class, bundle);
                }
            }
        }, true);
        mainAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MultiItemEntity listItem = mainAdapter.getItem(position);
                // Both the like text and the like icon toggle praise, and only on post cards.
                if (view.getId() == R.id.tv_community_like || view.getId() == R.id.iv_like) {
                    if (listItem.getItemType() == 13) {
                        togglePraiseAt(position);
                    }
                } else if (view.getId() == R.id.iv_community_share) {
                    // Sharing goes through shareWithOptions, which fetches the options first when
                    // they are not cached yet.
                    shareWithOptions((CommunityListResp.DataBean) mainAdapter.getItem(position));
                } else if (view.getId() == R.id.iv_community_avatar ||
                        view.getId() == R.id.tv_community_name ||
                        view.getId() == R.id.tv_community_time) {
                    if (listItem.getItemType() == 13) {
                        CommunityListResp.DataBean dataBean = (CommunityListResp.DataBean) mainAdapter.getItem(position);
                        Bundle bundle = new Bundle();
                        // A post whose studioUrl is set and whose type is 1 or 2 is handed to
                        // PrivateFundUnlockManager with the author id and studio URL. Any other
                        // post opens the author's person page, built from the user id alone.
                        if (TextUtils.isEmpty(dataBean.studioUrl) == false && (dataBean.type == 1 || dataBean.type == 2)) {
                            PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(CommunityFt.this, dataBean.userId, dataBean.studioUrl);
                        } else {
                            bundle.putSerializable("intent_data", new SimpleUserDataBean(dataBean.userId, null, null, null));
                            navigateTo(PersonPageActivity.class, bundle);
                        }
                    }
                }
            }
        }, true);
        mainAdapter.setOnMainClickListener(new MainChildAdapter.OnMainClickListener() {
            @Override
            public void onBlankClick(int position, CommunityListResp.DataBean dataBean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", dataBean);
                if (getFeedType() == TYPE_STUDIO) {
                    bundle.putBoolean("is_studio_course", true);
                }
                navigateTo(DynamicDetailActivity.class, bundle);
            }

            @Override
            public void onLabelClick(CourseDetailResp.LabelsBean labelsBean) {
                // Tapping the label that this label feed already shows does nothing, so the same
                // collection is not opened on top of itself.
                if (getFeedType() == TYPE_LABEL &&
                        getLabelArgument().id == labelsBean.id) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", labelsBean);
                navigateTo(LabelCollectionActivity.class, bundle);
            }

            @Override
            public void onPhotoClick(int position, CommunityListResp.DataBean dataBean) {
                Bundle bundle = new Bundle();
                // niuboImg is copied into an ArrayList because putStringArrayList needs one. The
                // position passed is the index of the tapped image.
                bundle.putStringArrayList("image_path_list", new ArrayList<>(dataBean.niuboImg));
                bundle.putInt("current_position", position);
                navigateTo(PhotoActivity.class, bundle);
            }

            @Override
            public void onCourseClick(CourseListResp.CourseBean courseBean) {

            }

            @Override
            public void onFundClick(HomeResp.HotFundBean hotFundBean) {

            }

            @Override
            public void onToolClick(ToolsBean toolsBean) {

            }
        });
        getBinding().recyclerView.setAdapter(mainAdapter);
    }

    /**
     * Builds a label feed. The label must be non-null, because loadPage and onLabelClick read its
     * id and secuCode without checking.
     */
    public static CommunityFt newInstance(@NonNull CourseDetailResp.LabelsBean labelsBean) {
        CommunityFt fragment = new CommunityFt();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LABEL, labelsBean);
        args.putInt(ARG_TYPE, TYPE_LABEL);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The studio id is stored as a string. getStudioUrl returns it unchanged, and loadPage uses it
     * as a path segment of the studio endpoint.
     */
    public static CommunityFt newInstance(int type, String studioId) {
        CommunityFt fragment = new CommunityFt();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_STUDIO_ID, studioId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for feeds that need neither a label nor a studio id.
     */
    public static CommunityFt newInstance(int type) {
        CommunityFt fragment = new CommunityFt();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    private CourseDetailResp.LabelsBean getLabelArgument() {
        return (CourseDetailResp.LabelsBean) getArguments().getSerializable(ARG_LABEL);
    }

    private int getFeedType() {
        return getArguments().getInt(ARG_TYPE, TYPE_DEFAULT);
    }

    private String getStudioUrl() {
        return getArguments().getString(ARG_STUDIO_ID);
    }

    /**
     * Called on every response, success or failure. Only the first call replaces the skeleton with
     * the RecyclerView; later pages leave the layout content alone.
     */
    private void attachRefreshContentOnce() {
        if (contentReady) {
            return;
        }
        contentReady = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    /**
     * The cache key is the class-and-path cache name plus "_" and the feed type, so type 1 reads
     * key_1. This is the same key loadPage writes after a first-page success. On a hit,
     * contentReady is set before rendering so the skeleton is never attached.
     */
    private boolean restoreFromCache() {
        String cacheKey = DiskObjectCache.getCacheName(getClass(), "api/general/user/communitys");
        int type = getFeedType();
        CommunityListResp cacheData = DiskObjectCache.readObject(CommunityListResp.class, cacheKey + "_" + type);
        if (cacheData != null) {
            contentReady = true;
            renderList(cacheData);
        } else {
            contentReady = false;
        }
        return contentReady;
    }

    /**
     * Sets contentReady to false so the first response swaps the real list back in through
     * attachRefreshContentOnce.
     */
    private void showSkeleton() {
        contentReady = false;
        View skeletonView = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView skeletonRv = skeletonView.findViewById(R.id.rv_loading);
        skeletonRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<MultiItemEntity> skeletons = new ArrayList<>();
        // Six placeholders use view type 13 and the same margin decoration as real cards, so the
        // skeleton lines up with the list that replaces it.
        for (int i = 0; i < 6; i++) {
            skeletons.add(new SkeletonBean(13));
        }
        skeletonRv.setAdapter(new SkeletonAdapter(skeletons));
        final int marginLeft = getResources().getDimensionPixelSize(R.dimen.main_community_margin_left);
        final int marginBottom = getResources().getDimensionPixelSize(R.dimen.main_community_margin_bottom);
        skeletonRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    int adapterType = parent.getAdapter().getItemViewType(position);
                    if (adapterType == 13) {
                        outRect.set(marginLeft, position == 0 ? marginBottom : 0, marginLeft, marginBottom);
                    }
                }
            }
        });
        getBinding().refreshLayout.setRefreshContent(skeletonView);
    }

    /**
     * The requested status is the opposite of isPraise: 1 becomes 0, and any other value becomes
     * 1. Local state changes only after the server accepts the request. For example, isPraise 0
     * with praiseNum 5 sends status 1, and on success becomes isPraise 1 with praiseNum 6.
     */
    private void togglePraiseAt(int position) {
        CommunityListResp.DataBean dataBean = (CommunityListResp.DataBean) mainAdapter.getItem(position);
        int status = dataBean.isPraise == 1 ? 0 : 1;
        String url = NiujiApp.getApp().getUserType() == 1 ? "api/general/user/{communityId}/community-praise"
                : "api/general/adviser/{communityId}/community-praise";
        RetrofitHelper.with(this).put(url.replace("{communityId}", dataBean.id)).param("status", status).showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // dataBean was captured before the request, so its counts are updated even
                        // if its row has since moved. Only the redraw below depends on the
                        // position still matching.
                        dataBean.isPraise = status;
                        if (status == 1) {
                            dataBean.praiseNum++;
                        } else {
                            dataBean.praiseNum--;
                        }
                        // the list may have changed while the request was running
                        if (position < mainAdapter.getData().size() && dataBean.equals(mainAdapter.getItem(position))) {
                            mainAdapter.refreshNotifyItemChanged(position);
                        }
                    }
                }).start();
    }

    /**
     * The share link is the H5 base URL, the detail page path and the post id. For user type 2
     * with a studio, user_id and the studio URL are appended, with newUrl preferred and url used
     * when it is empty.
     */
    private void shareCommunity(CommunityListResp.DataBean item) {
        List shareActions = new ArrayList<>();
        UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
        String shareUrl = options.h5Url + "/pages/community/detail/detail?id=" + item.id;
        if (NiujiApp.getApp().getUserType() == 2 && userInfoResp != null && userInfoResp.studio != null) {
            shareUrl += "&user_id=" + userInfoResp.studio.id + "&url=" + (TextUtils.isEmpty(userInfoResp.studio.newUrl) ? userInfoResp.studio.url : userInfoResp.studio.newUrl);
        }
        String subTitle = "";
        if (item.niuboCont != null) {
            // The subtitle is at most the first 20 characters of the post text. A 30-character
            // text is cut to 20, and a null text gives an empty subtitle.
            subTitle = item.niuboCont.length() > 20 ? item.niuboCont.substring(0, 20) : item.niuboCont;
        }
        String title = item.name + ":" + subTitle;
        String content = item.name + "发布了一条动态，邀请你来看";
        // The thumbnail is the first post image, or the author's avatar when there are no images.
        // When that is also empty, the bundled share drawable is decoded and used instead.
        String image = item.niuboImg != null && !item.niuboImg.isEmpty() ? item.niuboImg.get(0) : item.avatar;
        if (TextUtils.isEmpty(image)) {
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_dynamic_share);
            shareActions.add(new WxSessionShareAction(getActivity(), shareUrl, title, content, thumb));
            shareActions.add(new WxCircleShareAction(getActivity(), shareUrl, title, content, thumb));
        } else {
            shareActions.add(new WxSessionShareAction(getActivity(), shareUrl, title, content, image));
            shareActions.add(new WxCircleShareAction(getActivity(), shareUrl, title, content, image));
        }
        DialogHelper.showShareDialog(getActivity(), shareActions, position -> onShareSelected(position));
    }

    private static boolean onShareSelected(int position) {
        return false;
    }

    /**
     * The observers are bound to this fragment's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    private void registerLiveEvent() {
        LiveEventBus.get("event_on_post_dynamic", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A newly posted dynamic reloads the feed through the same path as a
                // pull-to-refresh.
                getBinding().refreshLayout.autoRefresh();
            }
        });
        LiveEventBus.get("event_on_comment", CommunityListResp.DataBean.class).observe(this, new Observer<CommunityListResp.DataBean>() {
            @Override
            public void onChanged(CommunityListResp.DataBean dataBean) {
                if (dataBean != null) {
                    // Finds the first post card whose id matches the event's post, copies its
                    // comment count and praise state, and redraws only that row. The loop stops at
                    // the first match.
                    List<MultiItemEntity> listItems = mainAdapter.getData();
                    int length = listItems.size();
                    for (int i = 0; i < length; i++) {
                        MultiItemEntity listItem = listItems.get(i);
                        if (listItem.getItemType() == 13) {
                            CommunityListResp.DataBean bean = (CommunityListResp.DataBean) listItem;
                            if (bean.id != null && bean.id.equals(dataBean.id)) {
                                bean.commentNum = dataBean.commentNum;
                                bean.isPraise = dataBean.isPraise;
                                bean.praiseNum = dataBean.praiseNum;
                                mainAdapter.refreshNotifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            }
        });
        if (getFeedType() == TYPE_STUDIO) {
            // The sticky observer also receives an event posted before this fragment subscribed.
            // It also receives this fragment's own completion posts, which onRefreshEvent ignores.
            LiveEventBus.get("event_on_community_refresh", DrawRefreshEvent.class).observeSticky(this, event -> onRefreshEvent(event));
        }
    }

    /**
     * Reacts only to refresh-start events addressed to this feed type, which for studio feeds is
     * 501. It then repeats the pull-to-refresh steps: load-more is disabled, the pager is reset
     * and the first page is loaded.
     */
    private void onRefreshEvent(DrawRefreshEvent event) {
        if (event != null && event.getTo() == getFeedType() && event.getState() == DrawRefreshEvent.STATE_ON_REFRESH_START) {
            mainAdapter.getLoadMoreModule().setEnableLoadMore(false);
            pager.reset();
            loadPage();
        }
    }

    private void loadPage() {
        // Refresh, load-more and the refresh event all come through here. At most one request runs
        // at a time. A refresh (pager reset) supersedes one in flight; other calls made meanwhile
        // are dropped.
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        // The generation at send time. The callbacks compare it with the current value and ignore
        // a response that a later reset has superseded.
        final int seq = pager.getGeneration();
        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this);
        // Label feeds use the user or adviser endpoint depending on user type. The label id is the
        // path segment unless the label has a secuCode, in which case the secuCode is used with
        // type=1.
        if (getFeedType() == TYPE_LABEL) {
            String url = "api/general/user/{labelId}/community-labels";
            if (NiujiApp.getApp().getUserType() != 1) {
                url = "api/general/adviser/{labelId}/community-labels";
            }
            if (TextUtils.isEmpty(getLabelArgument().secuCode)) {
                requestBuilder.get(url.replace("{labelId}", String.valueOf(getLabelArgument().id)));
            } else {
                requestBuilder.get(url.replace("{labelId}", getLabelArgument().secuCode)).param("type", 1);
            }
        } else if (getFeedType() == TYPE_STUDIO) {
            String url = "api/general/studios/{studioIdOrUrl}/community";
            requestBuilder.get(url.replace("{studioIdOrUrl}", getStudioUrl()));
        } else {
            // Default and personal feeds share one endpoint. Personal feeds add type=2.
            String url = "api/general/user/communitys";
            requestBuilder.get(url);
            if (getFeedType() == TYPE_PERSONAL) {
                requestBuilder.param("type", 2);
            }
        }
        // Studio feeds use STUDIO_PAGE_SIZE and all others use DEFAULT_PAGE_SIZE. renderList
        // compares against the same value to detect the last page.
        requestBuilder.param("page", pager.getPage())
                .param("page_size", getFeedType() == TYPE_STUDIO ? PagingState.STUDIO_PAGE_SIZE : PagingState.DEFAULT_PAGE_SIZE)
                .callback(new BaseResponseCallback<CommunityListResp>() {
                    @Override
                    public void onSuccess(CommunityListResp communityListResp) {
                        if (seq != pager.getGeneration()) {
                            // The stale callback returns before touching the loading flag, because
                            // that flag now belongs to the newer request.
                            return;
                        }
                        pager.setLoading(false);
                        mainAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                        attachRefreshContentOnce();
                        // Only a first page is cached or announced. Default and personal feeds
                        // write the response to the disk cache that restoreFromCache reads. Studio
                        // feeds post a refresh-complete event, and label feeds do neither.
                        if (pager.isFirstPage() && getFeedType() != TYPE_LABEL) {
                            if (getFeedType() == TYPE_STUDIO) {
                                LiveEventBus.get("event_on_community_refresh", DrawRefreshEvent.class).post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE, getFeedType()));
                            } else {
                                DiskObjectCache.writeObject(communityListResp, DiskObjectCache.getCacheName(CommunityFt.this.getClass(), "api/general/user/communitys") + "_" + getFeedType());
                            }
                        }
                        if (communityListResp != null) {
                            CommunityFt.this.renderList(communityListResp);
                        } else {
                            if (pager.isFirstPage()) {
                                // A null first-page response empties the list, so the adapter
                                // shows its empty view. A null later page ends load-more.
                                mainAdapter.setList(null);
                            } else {
                                mainAdapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                        // The page advances after every successful response, including an empty
                        // one, so the next load-more asks for the following page.
                        pager.nextPage();
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        if (seq != pager.getGeneration()) {
                            return;
                        }
                        // Base failure handling runs first. The page is not advanced here, so a
                        // retried load-more requests the same page again.
                        super.onFailure(result);
                        attachRefreshContentOnce();
                        getBinding().refreshLayout.finishRefresh();
                        pager.setLoading(false);
                        // A failed first studio load still posts the completion event, so a failed
                        // load ends the same way as a successful one for whoever posted the start
                        // event.
                        if (pager.isFirstPage() && getFeedType() == TYPE_STUDIO) {
                            LiveEventBus.get("event_on_community_refresh", DrawRefreshEvent.class).post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE, getFeedType()));
                        }
                        mainAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        // The footer shows the failed load-more state, and it can be retried
                        // because load-more was re-enabled just above.
                        mainAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }).start();
    }

    private void shareWithOptions(CommunityListResp.DataBean item) {
        // Options are requested once, with a loading indicator, and then cached for later shares.
        // If the request fails, nothing happens and the share dialog does not open.
        if (options != null) {
            shareCommunity(item);
            return;
        }
        RetrofitHelper.with(this).get("api/general/options").showLoading().callback(new BaseResponseCallback<OptionsResp>() {
            @Override
            public void onSuccess(OptionsResp optionsResp) {
                options = optionsResp;
                shareCommunity(item);
            }

            @Override
            public void onFailure(BaseResult result) {

            }
        }).start();
    }

    private void renderList(CommunityListResp communityListResp) {
        // Later pages are appended. A page shorter than the page size ends load-more; otherwise
        // the footer is reset for the next page. For example, with a page size of 10, a page of 7
        // ends the feed and a page of 10 keeps it open.
        if (communityListResp.data != null && communityListResp.data.size() > 0) {
            if (!pager.isFirstPage()) {
                mainAdapter.addData(communityListResp.data);
                if (communityListResp.data.size() < (getFeedType() == TYPE_STUDIO ? PagingState.STUDIO_PAGE_SIZE : PagingState.DEFAULT_PAGE_SIZE)) {
                    mainAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    mainAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // The first page replaces the whole list with a copy typed as
                // List<MultiItemEntity>. A short first page ends load-more with true, whereas the
                // later-page case passes false.
                List<MultiItemEntity> listItems = new ArrayList<>(communityListResp.data);
                mainAdapter.setList(listItems);
                if (communityListResp.data.size() < (getFeedType() == TYPE_STUDIO ? PagingState.STUDIO_PAGE_SIZE : PagingState.DEFAULT_PAGE_SIZE)) {
                    mainAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // An empty or null data list clears a first page, so the empty view shows. On a later
            // page it ends load-more instead.
            if (pager.isFirstPage()) {
                mainAdapter.setList(null);
            } else {
                mainAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * Annotation with source retention, so the compiler discards it. It declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommunityType {

    }
}
