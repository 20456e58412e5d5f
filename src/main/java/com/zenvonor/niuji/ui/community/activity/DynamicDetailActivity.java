/*
 * Shows one community post with its comment list, and lets the user like, comment on and share it.
 * The post arrives as the "intent_data" extra or from saved state and is drawn at once by
 * bindDetail; loadDetail then replaces it with the server copy and redraws. Comments are paged
 * through the shared PagingState, and a pull-to-refresh resets paging and reloads both the post
 * and page one. The field detail is shared by every handler: praise and sendComment change its
 * counters, and the result is posted on the "event_on_comment" bus.
 */
package com.zenvonor.niuji.ui.community.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CluesUtilInfo;
import com.zenvonor.niuji.bean.common.MainPhotoBean;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.bean.response.CommentResp;
import com.zenvonor.niuji.bean.response.CommunityListResp;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcDynamicDetailBinding;
import com.zenvonor.niuji.ui.adapter.CourseLabelAdapter;
import com.zenvonor.niuji.ui.adapter.DynamicDetailAdapter;
import com.zenvonor.niuji.ui.adapter.MainCommunityPhotoAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.utils.CluesUploader;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.utils.StudioUtil;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.utils.AvatarLoader;
import com.zenvonor.niuji.widget.dialog.CommentInputDialog2;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.zenvonor.niuji.base.ActivityLifecycleView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DynamicDetailActivity extends BaseActivity<AcDynamicDetailBinding> implements ActivityLifecycleView {

    /**
     * Public intent extra key; when true, initData starts clue reporting for this post.
     */
    public static final String STUDIO_COURSE_KEY = "is_studio_course";
    /**
     * Bundle key for the unsent comment draft, paired with the "intent_data" key used for the post
     * itself.
     */
    private static final String SAVED_EDIT_DATA_KEY = "saved_edit_data";
    private DynamicDetailAdapter adapter;
    private final PagingState paging = new PagingState();
    /**
     * The most recently created comment dialog; showCommentDialog builds a new one on each open.
     */
    private CommentInputDialog2 commentDialog;
    /**
     * Unsent comment text, kept when the dialog closes and passed back in when it is reopened.
     */
    private String editData;
    /**
     * The last like request, kept so that a new tap can cancel its call if it is still pending.
     */
    private Request praiseRequest;
    /**
     * The post currently displayed: first from the intent or saved state, later the server copy
     * from loadDetail.
     */
    private CommunityListResp.DataBean detail;
    /**
     * Share settings fetched on the first share and reused afterwards; showShareDialog reads h5Url
     * from it.
     */
    private OptionsResp options;

    /**
     * Click handlers set on the data binding in initObserver, which lets the layout call them
     * directly; each one returns early when isDoubleClick reports a repeated tap.
     */
    public class DetailPresenter {

        /**
         * Opens the fund page for the post's trend value, with clue info of type "product" and the
         * post author as retail user.
         */
        public void onTrendChartClick(View view) {
            if (isDoubleClick()) {
                return;
            }

            Bundle bundle = new Bundle();
            FundDetailActivity.SimpleFundInfo simpleFundInfo = new FundDetailActivity.SimpleFundInfo(detail.trend, "");
            CluesUtilInfo cluesInfo = new CluesUtilInfo(detail.userId,"product",detail.trend);
            bundle.putParcelable("clues_info", cluesInfo);

            bundle.putParcelable("intent_data", simpleFundInfo);
            bundle.putString("retail_user_id", detail.userId);
            navigateTo(FundDetailActivity.class, bundle);
        }

        /**
         * Same flow as onTrendChartClick, but uses the post's dryingTray value for both the fund
         * info and the clue info.
         */
        public void onDryingTrayClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            FundDetailActivity.SimpleFundInfo simpleFundInfo = new FundDetailActivity.SimpleFundInfo(detail.dryingTray, "");
            CluesUtilInfo cluesInfo = new CluesUtilInfo(detail.userId,"product",detail.dryingTray);
            bundle.putParcelable("clues_info", cluesInfo);

            bundle.putParcelable("intent_data", simpleFundInfo);
            bundle.putString("retail_user_id", detail.userId);
            navigateTo(FundDetailActivity.class, bundle);
        }

        /**
         * Uses the private-fund route only when the post has a studio URL and an author type of 1
         * or 2. Any other author, including type 1 without a URL, opens the plain person page.
         */
        public void onHeaderClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            openUserPage(detail.userId, detail.studioUrl, !TextUtils.isEmpty(detail.studioUrl) && (detail.type == 1 || detail.type == 2));
        }

        public void likeClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            praise();
        }

        public void commentClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            showCommentDialog();
        }

        public void shareClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            // If detail is null, the post from the intent is shared instead.
            shareDetail(detail != null ? detail : getIntentDetail());
        }
    }

    /**
     * The dialog opens with the saved draft. While it is showing, the bottom input bar and its
     * shadow are hidden so that only the dialog's input is seen, and they come back when input
     * finishes.
     */
    private void showCommentDialog() {
        commentDialog = new CommentInputDialog2(this, editData, new CommentInputDialog2.CommentInputListener() {
            @Override
            public void OnCommentSend(CharSequence content, CommentInputDialog2 dialog) {
                sendComment(content.toString(), dialog);
            }

            @Override
            public void OnInputFinish(CharSequence content) {
                // Stores the draft so that reopening the dialog, or a state save, keeps the typed
                // text.
                editData = content.toString();
                getBinding().llInput.setVisibility(View.VISIBLE);
                getBinding().viewShadow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDialogShow() {
                getBinding().llInput.setVisibility(View.GONE);
                getBinding().viewShadow.setVisibility(View.GONE);
            }
        });
        commentDialog.show();
    }

    /**
     * Builds the share link from options.h5Url plus the post id. For user type 2 with a studio, it
     * appends the studio id and URL, preferring newUrl over url. The title is "name:content" with
     * content cut to its first 20 characters, so a 35-character text keeps characters 0 to 19.
     * Requires options to be loaded, which shareDetail arranges.
     */
    private void showShareDialog(CommunityListResp.DataBean detail) {
        List<IShareAction> shareActions = new ArrayList<>();
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        String url = options.h5Url + "/pages/community/detail/detail?id=" + detail.id;
        if (NiujiApp.getApp().getUserType() == 2 && user != null && user.studio != null) {
            url += "&user_id=" + user.studio.id + "&url=" + (!TextUtils.isEmpty(user.studio.newUrl) ? user.studio.newUrl : user.studio.url);
        }
        String userName = detail.name;
        String content = detail.niuboCont != null ? detail.niuboCont.length() > 20 ? detail.niuboCont.substring(0, 20) : detail.niuboCont : "";
        String title = userName + ":" + content;
        String target = userName + "发布了一条动态，邀请你来看";
        // The icon is the first post image, else the author avatar. If both are empty, the bundled
        // share drawable is decoded and passed as a bitmap instead of a URL.
        String iconUrl = detail.niuboImg != null && !detail.niuboImg.isEmpty() ? detail.niuboImg.get(0) : detail.avatar;
        if (TextUtils.isEmpty(iconUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_dynamic_share);
            shareActions.add(new WxSessionShareAction(this, url, title, target, bitmap));
            shareActions.add(new WxCircleShareAction(this, url, title, target, bitmap));
        } else {
            shareActions.add(new WxSessionShareAction(this, url, title, target, iconUrl));
            shareActions.add(new WxCircleShareAction(this, url, title, target, iconUrl));
        }
        // Returning false from onAction leaves the handling of the tapped action to DialogHelper.
        DialogHelper.showShareDialog(this, shareActions, new IShareAction.ShareClick() {
            @Override
            public boolean onAction(int index) {
                return false;
            }
        });
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_dynamic_detail;
    }

    @Override
    public void initObserver() {
        getBinding().setPresenter(new DetailPresenter());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // The adapter, empty view and refresh listeners are all set up here, before initData
        // starts the first loads.
        adapter = new DynamicDetailAdapter();
        // The empty view is inflated against the list's parent for its layout params, but not
        // attached, because the adapter places it itself.
        View empty = getLayoutInflater().inflate(R.layout.layout_empty_community, (ViewGroup) getBinding().rvDynamic.getParent(), false);
        adapter.setEmptyView(empty);
        getBinding().rvDynamic.setAdapter(adapter);
        getBinding().rvDynamic.setLayoutManager(new LinearLayoutManager(this));
        MaterialHeader materialHeader = (MaterialHeader) getBinding().srlDynamic.getRefreshHeader();
        materialHeader.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));
        // A refresh turns load-more off, so a page request cannot start while page one is
        // reloading; loadComments turns it back on in both callbacks.
        getBinding().srlDynamic.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                paging.reset();
                // The id comes from the intent extra rather than from detail, so the intent must
                // keep "intent_data" for refresh to work.
                loadDetail(getIntentDetail().id);
                loadComments();
            }
        });
        // Stops load-more from firing on its own when the first page is too short to fill the
        // screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadComments();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only taps on a comment's avatar, name or time open the commenter's page, using
                // the same type 1 or 2 plus studio URL rule as onHeaderClick.
                if (view.getId() == R.id.sdv_community_avatar || view.getId() == R.id.tv_community_name || view.getId() == R.id.tv_community_time) {
                    // The outer adapter field is used here, because the lambda parameter of the
                    // same name is typed with wildcards.
                    CommentResp.CommentBean commentBean = DynamicDetailActivity.this.adapter.getItem(position);
                    String url = commentBean.studioUrl;
                    boolean isPrivateFund = !TextUtils.isEmpty(url) && (commentBean.type == 1 || commentBean.type == 2);
                    openUserPage(commentBean.userId, commentBean.studioUrl, isPrivateFund);
                }
            }
        }, true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // After recreation, the post saved in onSaveInstanceState is used, so a like or refresh
        // made earlier is kept; the draft comes back too.
        if (savedInstanceState != null) {
            detail = (CommunityListResp.DataBean) savedInstanceState.getSerializable("intent_data");
            editData = savedInstanceState.getString(SAVED_EDIT_DATA_KEY);
        } else {
            detail = getIntentDetail();
        }

        // With no post from either source there is nothing to show or request, so the screen
        // closes.
        if (detail == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }

        // Draws the cached post at once, so content shows before the network reply arrives.
        bindDetail();

        if (isStudioCourse()) {
            // Clue reporting is tied to this activity's lifecycle and tagged with the author id,
            // type "community" and the post id.
            CluesUploader.getInstance().bind(getLifecycle()).param("user_id", getIntentDetail().userId).param("type", "community").param("text_id", getIntentDetail().id);
        }

        // The loading indicator is dismissed by loadComments' callbacks, not by loadDetail's.
        showLoading();
        loadDetail(getIntentDetail().id);
        loadComments();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("intent_data", detail);
        outState.putString(SAVED_EDIT_DATA_KEY, editData);
    }

    /**
     * Fetches the post by id and redraws it. A null reply keeps the current data, and failures are
     * left to the base callback.
     */
    private void loadDetail(String id) {
        RetrofitHelper.with(this)
                .get("api/general/community/{detailId}/details".replace("{detailId}", id))
                .callback(new BaseResponseCallback<CommunityListResp.DataBean>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(CommunityListResp.DataBean resp) {
                        if (resp != null) {
                            detail = resp;
                            bindDetail();
                        }
                    }
                }).start();
    }

    /**
     * Requests the current page of comments. The loading flag blocks overlapping calls from
     * refresh and load-more, and both callbacks clear it, end the refresh and turn load-more back
     * on.
     */
    private void loadComments() {
        if (paging.isLoading()) {
            return;
        }
        paging.setLoading(true);
        RetrofitHelper.with(this)
                .get("api/general/community/{detailId}/comments".replace("{detailId}", getIntentDetail().id))
                .param("page", paging.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<CommentResp>() {

                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        dismissLoading();
                        paging.setLoading(false);
                        getBinding().srlDynamic.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Marks the load as failed so the footer can offer a retry. The page
                        // number is not advanced, so a retry asks for the same page.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(CommentResp resp) {
                        dismissLoading();
                        paging.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().srlDynamic.finishRefresh();
                        if (resp != null) {
                            renderComments(resp);
                        } else {
                            // With no body, page one is cleared so the empty view shows; a later
                            // page just ends loading.
                            if (paging.isFirstPage()) {
                                adapter.setList(null);
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                        // The page is advanced after every successful reply, even an empty one.
                        paging.nextPage();
                    }
                }).start();
    }

    /**
     * Reads the post passed by the caller; this is the fixed source of the post id for every
     * request.
     */
    private CommunityListResp.DataBean getIntentDetail() {
        return (CommunityListResp.DataBean) getIntent().getSerializableExtra("intent_data");
    }

    /**
     * Private-fund users go through PrivateFundUnlockManager with their id and URL. All others
     * open PersonPageActivity with only the user id filled in.
     */
    private void openUserPage(String userId, String userUrl, boolean isPrivateFund) {
        Bundle bundle = new Bundle();
        if (isPrivateFund) {
            PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(this,userId,userUrl);
        } else {
            bundle.putSerializable("intent_data", new SimpleUserDataBean(userId, null, null, null));
            navigateTo(PersonPageActivity.class, bundle);
        }
    }


    /**
     * Redraws every header view from detail. It runs on create and again after each loadDetail
     * reply, so each step must be safe to repeat.
     */
    private void bindDetail() {
        // Two format strings from resources are passed to DateUtils2 to turn createdAt into the
        // shown time.
        String time = DateUtils2.formatTime(detail.createdAt, getString(R.string.format_source_date_time), getString(R.string.format_source_date_time_new));
        AvatarLoader.loadNormalAvatar(this, getBinding().headerImage, checkEmptyText(detail.avatar));
        StudioUtil.INSTANCE.setVipStatus(detail.type, getBinding().ivAuth);
        getBinding().tvHeader.setText(checkEmptyText(detail.name));
        getBinding().tvCommunityTime.setText(checkEmptyText(time));
        getBinding().tvDynamicContent.setText(checkEmptyText(detail.niuboCont));
        getBinding().tvDynamicContent.setVisibility(TextUtils.isEmpty(detail.niuboCont) ? View.GONE : View.VISIBLE);
        getBinding().tvCommentNum.setText(TextHelper.formatNum(detail.commentNum));
        // A count of 0 shows the word "点赞" in place of a number. A praise state of 1 picks the
        // filled red icon and colour; any other value picks the outline icon and grey colour.
        getBinding().likeText.setText(detail.praiseNum == 0 ? "点赞" : TextHelper.formatNum(detail.praiseNum));
        getBinding().likeText.setCompoundDrawablesRelativeWithIntrinsicBounds(detail.isPraise == 1 ? R.drawable.ic_community_liked : R.drawable.ic_community_like, 0, 0, 0);
        getBinding().likeText.setTextColor(ContextCompat.getColor(this, detail.isPraise == 1 ? R.color.color_red : R.color.color_sub_text_secondary));

        // The label row is shown only when the post has labels. Tapping a label opens its
        // collection page with that label.
        if (detail.label != null && !detail.label.isEmpty()) {
            getBinding().tflCommunity.setVisibility(View.VISIBLE);
            CourseLabelAdapter labelAdapter = new CourseLabelAdapter(this, detail.label);
            getBinding().tflCommunity.setAdapter(labelAdapter);
            getBinding().tflCommunity.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    CourseDetailResp.LabelsBean label = labelAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", label);
                    navigateTo(LabelCollectionActivity.class, bundle);
                    return false;
                }
            });
        } else {
            getBinding().tflCommunity.setVisibility(View.GONE);
        }

        // Each chart image is shown only when its URL is not empty.
        if (!TextUtils.isEmpty(detail.trendImg)) {
            getBinding().trendChartView.setImageURI(detail.trendImg);
            getBinding().trendChartView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(detail.dryingTrayImg)) {
            getBinding().dryingTrayView.setImageURI(detail.dryingTrayImg);
            getBinding().dryingTrayView.setVisibility(View.VISIBLE);
        }

        if (detail.niuboImg != null && detail.niuboImg.size() > 0) {
            getBinding().rvPhotos.setVisibility(View.VISIBLE);
            getBinding().rvPhotos.setNestedScrollingEnabled(false);
            // The decoration is added only once, because bindDetail can run more than once; adding
            // it again would stack the top margin on every photo.
            if (getBinding().rvPhotos.getItemDecorationCount() == 0) {
                int margin = getResources().getDimensionPixelSize(R.dimen.dynamic_photo_margin);
                getBinding().rvPhotos.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // Every photo gets the same top gap, taken from the dynamic_photo_margin
                        // dimension.
                        outRect.top = margin;
                    }
                });
            }
            // The layout manager and photo adapter are rebuilt on each bind, so the photo list
            // always matches the latest detail.niuboImg.
            getBinding().rvPhotos.setLayoutManager(new LinearLayoutManager(this));
            List<MultiItemEntity> images = new ArrayList<>();
            for (String url : detail.niuboImg) {
                images.add(new MainPhotoBean(url, 0));
            }
            CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> adapter = new MainCommunityPhotoAdapter(images, 5);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    Bundle bundle = new Bundle();
                    // The viewer gets the full image list and the tapped index, so it opens on
                    // that photo.
                    bundle.putStringArrayList("image_path_list", new ArrayList<>(detail.niuboImg));
                    bundle.putInt("current_position", position);
                    navigateTo(PhotoActivity.class, bundle);
                }
            }, true);
            getBinding().rvPhotos.setAdapter(adapter);
        } else {
            getBinding().rvPhotos.setVisibility(View.GONE);
        }
    }

    private boolean isStudioCourse() {
        return getIntent().getBooleanExtra(STUDIO_COURSE_KEY, false);
    }

    /**
     * Page one replaces the list. Later pages are appended, and the item that was last before them
     * is re-notified; for example, with 20 shown items, position 19 is refreshed. A page shorter
     * than PAGE_SIZE ends load-more: with the end footer shown after later pages, and hidden when
     * page one is already short.
     */
    private void renderComments(CommentResp resp) {
        List<CommentResp.CommentBean> vipCourses = resp.data;
        if (vipCourses != null && vipCourses.size() > 0) {
            if (!paging.isFirstPage()) {
                int position = adapter.getData().size() - 1;
                adapter.addData(resp.data);
                adapter.refreshNotifyItemChanged(position);
                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(resp.data);
                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // An empty page one clears the list so the empty view appears. An empty later page
            // just ends load-more.
            if (paging.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * Sends the comment URL-encoded as UTF-8, so "a b" is sent as "a+b". UTF-8 is always
     * supported, so the catch never runs. User type 1 posts to the user path; other types post to
     * the community path.
     */
    private void sendComment(String comment, CommentInputDialog2 dialog) {
        try {
            comment = URLEncoder.encode(comment, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException ignored) {
        }
        showLoading();
        String address = NiujiApp.getApp().getUserType() == 1 ? "api/general/user/{detailId}/comment-send" : "api/general/community/{detailId}/comment-send";
        RetrofitHelper.with(this)
                .put(address.replace("{detailId}", getIntentDetail().id))
                .param("comment", comment)
                .showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(BaseResult resp) {
                        // After success, the dialog is told to finish, and autoRefresh runs the
                        // refresh listener, which reloads the post and page one of the comments.
                        dialog.onCommentSuccess();
                        showSuccess("评论成功");
                        getBinding().srlDynamic.autoRefresh();
                        // The count is raised locally at once, so the header and any bus listeners
                        // update before the reload. For example, 3 comments become 3 + 1 = 4.
                        detail.commentNum++;
                        getBinding().tvCommentNum.setText(TextHelper.formatNum(detail.commentNum));
                        LiveEventBus.get("event_on_comment", CommunityListResp.DataBean.class).post(detail);
                    }
                }).start();
    }

    /**
     * Uses the cached options if they are present. Otherwise it fetches them once, stores them and
     * then shows the dialog; a failed fetch shows nothing.
     */
    private void shareDetail(CommunityListResp.DataBean bean) {
        if (options != null) {
            showShareDialog(bean);
            return;
        }
        RetrofitHelper.with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onFailure(BaseResult result) {

                    }

                    @Override
                    public void onSuccess(OptionsResp resp) {
                        options = resp;
                        showShareDialog(bean);
                    }
                }).start();
    }

    /**
     * Toggles the like. Any pending like call is cancelled first, so only the newest tap's request
     * is left running. Local state changes only after the server accepts the request.
     */
    private void praise() {
        if (praiseRequest != null && praiseRequest.getCall() != null) {
            praiseRequest.getCall().cancel();
        }
        // Toggle the praise state: 1 = praised, 0 = not praised
        int status = detail.isPraise == 1 ? 0 : 1;
        // User type 1 posts to the user path; other types post to the adviser path.
        String url = NiujiApp.getApp().getUserType() == 1 ? "api/general/user/{communityId}/community-praise" : "api/general/adviser/{communityId}/community-praise";
        praiseRequest = RetrofitHelper.with(this)
                .put(url.replace("{communityId}", detail.id))
                .param("status", status)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult resp) {
                        // For example, state 0 with a count of 4 becomes state 1 with a count of 4
                        // + 1 = 5, and the label shows the formatted 5. Un-liking a count of 1
                        // gives 0, and the label shows "点赞".
                        detail.isPraise = status;
                        if (detail.isPraise == 1) {
                            detail.praiseNum++;
                        } else {
                            detail.praiseNum--;
                        }
                        getBinding().likeText.setCompoundDrawablesRelativeWithIntrinsicBounds(detail.isPraise == 1 ? R.drawable.ic_community_liked : R.drawable.ic_community_like, 0, 0, 0);
                        getBinding().likeText.setText(detail.praiseNum == 0 ? "点赞" : TextHelper.formatNum(detail.praiseNum));
                        getBinding().likeText.setTextColor(ContextCompat.getColor(DynamicDetailActivity.this, detail.isPraise == 1 ? R.color.color_red : R.color.color_sub_text_secondary));
                        // The changed post is sent on the same "event_on_comment" bus that
                        // sendComment uses, so listeners get like changes there too.
                        LiveEventBus.get("event_on_comment", CommunityListResp.DataBean.class).post(detail);
                    }
                }).start();
    }
}
