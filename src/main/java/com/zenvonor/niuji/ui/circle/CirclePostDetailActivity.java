/*
 * Shows one circle post with its author header, text, photos and a paged comment list, and lets
 * the user like it, comment on it, open linked funds or products, and share it. It first binds a
 * detail bean converted from the list bean passed in the intent, then replaces it with the
 * server's detail and appends comment pages as they arrive. postDetail is the state that every
 * handler reads and updates. Sharing either hands a link to share actions or composes a long image
 * from off-screen and on-screen views, then shows it in an animated panel. On destroy, the changed
 * like and comment counts are copied back to the intent bean and posted on an event bus.
 */
package com.zenvonor.niuji.ui.circle;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.MainPhotoBean;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.bean.response.CircleDetailListResp;
import com.zenvonor.niuji.bean.response.CirclePostDetailResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.PostCommentResp;
import com.zenvonor.niuji.bean.response.PromotionUrlResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.ScreenShotAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcCirclePostDetailBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.CirclePostDetailAdapter;
import com.zenvonor.niuji.ui.adapter.MainCommunityPhotoAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.BorderTransformation;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.utils.QrCodeUtils;
import com.zenvonor.niuji.utils.ScreenUtils2;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.utils.WeChatShareUtils;
import com.zenvonor.niuji.utils.post.CircleContentSpanner;
import com.zenvonor.niuji.widget.dialog.CommentInputDialog2;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Future;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 圈子帖子详情页
 */
public class CirclePostDetailActivity extends BaseActivity<AcCirclePostDetailBinding> {
    /**
     * Holds the latest like request so togglePraise can cancel it before sending another one.
     */
    private Request request;

    /**
     * Bundle key under which the unsent comment draft survives when the system recreates the
     * activity.
     */
    private static final String savedEditDataKey = "saved_edit_data";

    /**
     * Result of api/general/options, fetched on the first share and reused after that; its h5Url
     * is the base of every share link.
     */
    private OptionsResp options;

    // 帖子详情
    private CirclePostDetailResp.CirclePostDetailBean postDetail;

    // 评论列表
    private CirclePostDetailAdapter adapter;
    /**
     * Paging cursor and in-flight flag for comments. It is reset on pull-to-refresh and advanced
     * after each successful page.
     */
    private final PagingState commentPage = new PagingState();

    // 生命周期绑定
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    // 评论对话框
    private String commentDraft;
    /**
     * A new dialog is created on each comment tap; it starts from commentDraft, which
     * OnInputFinish keeps up to date.
     */
    private CommentInputDialog2 commentDialog;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_circle_post_detail;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // After the system recreates the activity, the last bound detail and draft come from the
        // saved bundle. Otherwise the detail is built from the intent's list bean, so the header
        // can show before the network returns.
        if (savedInstanceState != null) {
            // 系统回收
            postDetail = (CirclePostDetailResp.CirclePostDetailBean) savedInstanceState.getSerializable("intent_data");
            commentDraft = savedInstanceState.getString(savedEditDataKey);
        } else {
            // 外部
            postDetail = convertCircleDetail();
        }
        // Both sources can yield null, either no saved detail or no intent bean; the page then
        // closes instead of binding.
        if (postDetail == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        bindPostDetailView();

        // 请求详情页数据
        showLoading();
        // The id comes from the intent bean rather than postDetail; Android delivers the intent
        // again after a restore, so it is still available.
        fetchPostDetail(getIntentCircleDetail().id);

        // 请求评论
        loadComments();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2F)
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .init();
    }

    public static final String studioCourseKey = "is_studio_course";

    /**
     * 初始化view
     */
    @Override
    public void initView() {

    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {

    }

    /**
     * 绑定点击事件处理
     */
    @Override
    public void initObserver() {
        // Hands the data-binding layout a PostDetailClickHandler as its presenter; the handler's
        // methods take the clicked View.
        getBinding().setPresenter(new PostDetailClickHandler());
    }

    /**
     * 初始化评论列表与刷新
     *
     * @param bundle
     */
    @Override
    public void initIntent(Bundle bundle) {
        // ImmersionBar pads the top bar by the status bar height, so the bar does not sit under
        // the system icons.
        ImmersionBar.setTitleBar(this, getBinding().topBar);

        adapter = new CirclePostDetailAdapter();
        // The empty view is inflated against the list's parent only to get layout params, and is
        // not attached (false). The adapter shows it when the comment list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_community, (ViewGroup) getBinding().rvDynamic.getParent(), false);
        adapter.setEmptyView(emptyView);
        getBinding().rvDynamic.setAdapter(adapter);

        getBinding().rvDynamic.setLayoutManager(new LinearLayoutManager(this));
        ((MaterialHeader) getBinding().srlDynamic.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        // Pull-to-refresh reloads both the post detail and the first page of comments.
        getBinding().srlDynamic.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off during a refresh so reaching the bottom cannot request
                // a later page while the list is being replaced; loadComments' callbacks switch it
                // back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                // The reset comes before loadComments so the request asks for the first page and
                // bindComments replaces the list instead of appending to it.
                commentPage.reset();
                fetchPostDetail(convertCircleDetail().id);
                loadComments();
            }
        });
        // Load-more does not trigger when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadComments();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Only the avatar, name and time in a comment row open the author; clicks on other
                // child views are ignored.
                if (view.getId() == R.id.iv_community_avatar ||
                        view.getId() == R.id.tv_community_name ||
                        view.getId() == R.id.tv_community_time) {
                    PostCommentResp.CommentBean bean = adapter.getItem(position);
                    // A comment author counts as a studio only with a non-empty studio URL, a user
                    // object and user type 1 or 2; otherwise their person page opens.
                    openPersonOrCheckFund(bean.userId, bean.studioUrl,
                            !TextUtils.isEmpty(bean.studioUrl) &&
                                    bean.user != null &&
                                    (bean.user.type == 1 || bean.user.type == 2));
                }
            }
        }, true);
    }

    /**
     * Presenter for the data-binding layout. Each method returns early when isDoubleClick reports
     * a repeated tap.
     */
    public class PostDetailClickHandler {
        public void likeClick(View view) {
            // 防止连点
            if (isDoubleClick()) {
                return;
            }
            togglePraise();
        }

        // 评论
        public void commentClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            showCommentDialog();
        }

        // 分享
        public void shareClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            // Sharing uses the intent's list bean rather than postDetail, because
            // buildAndShowShare reads list-bean fields such as user, userItem and picture.
            loadOptionsAndShare(getIntentCircleDetail());
        }

        // 作者信息
        public void onHeaderClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            // For the post author, the studio check reads postDetail.type, which
            // convertCircleDetail copied from the list bean's user.
            openPersonOrCheckFund(
                    postDetail.userId,
                    postDetail.studioUrl,
                    !TextUtils.isEmpty(postDetail.studioUrl) && (postDetail.type == 1 || postDetail.type == 2)
            );
        }
    }

    /**
     * 请求帖子详情
     *
     * @param postId
     */
    private void fetchPostDetail(int postId) {
        RetrofitHelper.with(this)
                .get("api/general/chat-circles-post/{postId}".replace("{postId}", String.valueOf(postId)))
                .callback(new BaseResponseCallback<CirclePostDetailResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        // A not-found status means the post cannot be shown, so the page shows a
                        // message and closes; any other failure gets the base callback's handling.
                        if (baseResult.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            showToast("该圈子不存在或暂时无法访问");
                            finish();
                        } else {
                            super.onFailure(baseResult);
                        }
                    }

                    @Override
                    public void onSuccess(CirclePostDetailResp response) {
                        // A null body or null data leaves the previously bound detail in place.
                        if (response != null && response.data != null) {
                            postDetail = response.data;

                            // Rebinding redraws every view, including a fresh photo grid adapter.
                            bindPostDetailView();
                        }
                    }
                })
                .start();
    }

    /**
     * 为帖子详情中的view赋值
     */
    private void bindPostDetailView() {
        // createdAt is parsed with the app's source format. When parsing returns null, the raw
        // string is shown instead of a relative time.
        Date date = DateUtils2.parseTime(postDetail.createdAt, getString(R.string.format_source_date_time));
        String time = date == null ? postDetail.createdAt : DateUtils2.formatFriendlyTimeSpanByNow(this, date.getTime());

        // The builder is finished further down, once the owner check has chosen its transforms.
        RequestBuilder<Drawable> avatarBuilder = Glide.with(this)
                .load(checkEmptyText(postDetail.avatar))
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar);

        // 如果是圈主的帖子，显示不一样样式
        if (postDetail.circleUserId != null && postDetail.circleUserId.equals(postDetail.userId)) {
            // When the circle owner wrote the post, the manager tag shows, the avatar gets a brown
            // border and the nickname turns brown; the else branch restores the plain look so a
            // rebind of another post does not keep the owner style.
            getBinding().tvTagManager.setVisibility(View.VISIBLE);

            // Glide applies these in order: center-crop to fill, clip to a circle, then
            // BorderTransformation on that circle.
            avatarBuilder.transform(new CenterCrop(), new CircleCrop(),
                    new BorderTransformation(
                            getResources().getDimensionPixelSize(R.dimen.avatar_border_normal),
                            ContextCompat.getColor(this, R.color.color_brown)));
            getBinding().tvNickname.setTextColor(ContextCompat.getColor(this, R.color.color_brown));
        } else {
            getBinding().tvTagManager.setVisibility(View.GONE);
            avatarBuilder.transform(new CenterCrop(), new CircleCrop());
            getBinding().tvNickname.setTextColor(ContextCompat.getColor(this, R.color.color_main_text));
        }

        avatarBuilder.into(getBinding().ivAvatar);

        getBinding().tvNickname.setText(checkEmptyText(postDetail.name));
        getBinding().tvCommunityTime.setText(checkEmptyText(time));

        // Spans are built from content plus extend. A fund tap records the click before opening
        // the fund page, and a product tap fetches a promotion URL.
        CharSequence content = CircleContentSpanner.getInstance().getSpannableContent(postDetail.content, postDetail.extend, new CircleContentSpanner.ContentClickListener() {
            @Override
            public void onContentFundClick(String code, String name) {
                recordClick(code, name);
            }

            @Override
            public void onContentProductClick(String id, String name) {
                requestPromotionUrl(id);
            }
        });
        getBinding().tvDynamicContent.setText(content == null ? "" : content);

        // LinkMovementMethod lets the clickable spans receive taps; without it the links would
        // render but do nothing.
        getBinding().tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvDynamicContent.setVisibility(TextUtils.isEmpty(postDetail.content) ? View.GONE : View.VISIBLE);

        // A count of zero shows the label text instead of a number; other counts go through
        // TextHelper.formatNum.
        getBinding().tvLike.setText(postDetail.praiseCount == 0 ? "点赞" : TextHelper.formatNum(postDetail.praiseCount));
        getBinding().tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(postDetail.isPraise ?
                R.drawable.ic_community_liked : R.drawable.ic_community_like, 0, 0, 0);
        getBinding().tvLike.setTextColor(ContextCompat.getColor(this, postDetail.isPraise ? R.color.color_red : R.color.color_sub_text_secondary));

        if (postDetail.picture != null && postDetail.picture.size() > 0) {
            getBinding().flPhotos.setVisibility(View.VISIBLE);
            getBinding().rvPhotos.setNestedScrollingEnabled(false);
            // The decoration is added only once, because each rebind would otherwise add another
            // and the margins would stack.
            if (getBinding().rvPhotos.getItemDecorationCount() == 0) {
                int photoMargin = getResources().getDimensionPixelSize(R.dimen.dynamic_photos_margin);
                getBinding().rvPhotos.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.set(photoMargin, photoMargin, photoMargin, photoMargin);
                    }
                });
            }
            // Photos sit in a three-column grid with nested scrolling off, so the grid scrolls
            // with the page rather than on its own.
            getBinding().rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
            List<MultiItemEntity> photoBeans = new ArrayList<>();
            for (String path : postDetail.picture) {
                photoBeans.add(new MainPhotoBean(path, 0));
            }
            CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> adapter = new MainCommunityPhotoAdapter(photoBeans, 1);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // 点击图片跳转到大图页
                    Bundle bundle = new Bundle();
                    // The paths are copied into an ArrayList because Bundle.putStringArrayList
                    // needs that type. The tapped index tells PhotoActivity which image to show
                    // first.
                    bundle.putStringArrayList("image_path_list", new ArrayList<>(postDetail.picture));
                    bundle.putInt("current_position", i);
                    navigateTo(PhotoActivity.class, bundle);
                }
            }, true);

            getBinding().rvPhotos.setAdapter(adapter);
        } else {
            getBinding().flPhotos.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定评论列表数据
     *
     * @param response
     */
    private void bindComments(PostCommentResp response) {
        // The server total overwrites the local comment count, including the increment postComment
        // made a moment earlier.
        postDetail.commentCount = response.total;

        getBinding().tvCommentNum.setText(TextHelper.formatNum(postDetail.commentCount));

        if (response.data != null && response.data.size() > 0) {
            // isFirstPage is read before loadComments advances the page, so it refers to the page
            // just received.
            if (!commentPage.isFirstPage()) {
                // This is the index of the last row before the append; that row is notified again
                // after the new rows are added.
                int loadMoreIndex = adapter.getData().size() - 1;
                adapter.addData(response.data);
                adapter.refreshNotifyItemChanged(loadMoreIndex);

                // A page shorter than PAGE_SIZE is the last one, so loadMoreEnd(false) shows the
                // end footer. A full page completes and allows another load.
                if (response.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(response.data);
                if (response.data.size() < PagingState.PAGE_SIZE) {
                    // A short first page ends paging with loadMoreEnd(true), which hides the end
                    // footer for a list that fits in one page.
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // An empty first page clears the list so the empty view shows; an empty later page
            // only ends paging.
            if (commentPage.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * 加载评论
     */
    private void loadComments() {
        // The in-flight flag makes overlapping triggers, such as a load-more during a refresh,
        // send a single request for a page.
        if (commentPage.isLoading()) {
            return;
        }
        commentPage.setLoading(true);

        RetrofitHelper.with(this)
                .get("api/general/chat-circles-post/{postId}/comment".replace("{postId}", String.valueOf(convertCircleDetail().id)))
                .param("page", commentPage.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<PostCommentResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        // The page number is not advanced on failure, so the retry that
                        // loadMoreFail offers asks for the same page again.
                        super.onFailure(baseResult);

                        dismissLoading();

                        commentPage.setLoading(false);
                        getBinding().srlDynamic.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(PostCommentResp response) {
                        dismissLoading();

                        commentPage.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().srlDynamic.finishRefresh();

                        // A null response is treated like an empty page.
                        if (response != null) {
                            bindComments(response);
                        } else {
                            if (commentPage.isFirstPage()) {
                                adapter.setList(null);
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }

                        // The page advances after every successful response, including an empty
                        // one.
                        commentPage.nextPage();
                    }
                })
                .start();
    }

    /**
     * Returns the list bean the opening screen passed under intent_data, or null when none was
     * given.
     */
    private CircleDetailListResp.CircleDetailBean getIntentCircleDetail() {
        return (CircleDetailListResp.CircleDetailBean) getIntent().getSerializableExtra("intent_data");
    }

    /**
     * 点赞
     */
    private void togglePraise() {
        // A still-running like request is cancelled so that only the newest tap's result reaches
        // the views.
        if (request != null && request.getCall() != null) {
            request.getCall().cancel();
        }
        // status is the opposite of the current state: 1 likes and 0 unlikes. isPraise changes
        // only in onSuccess, so a cancelled request leaves it as it was. Example: isPraise false
        // and count 5 send status 1, and success makes it true and 6.
        final int status = postDetail.isPraise ? 0 : 1;
        request = RetrofitHelper.with(this)
                .post("api/general/chat-circles-post/{postId}/praise".replace("{postId}", String.valueOf(postDetail.id)))
                .param("status", status)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        postDetail.isPraise = status == 1;
                        if (status == 1) {
                            postDetail.praiseCount++;
                        } else {
                            postDetail.praiseCount--;
                        }
                        // These are the same three like-view updates as in bindPostDetailView,
                        // applied after the local count change.
                        getBinding().tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(postDetail.isPraise ?
                                R.drawable.ic_community_liked : R.drawable.ic_community_like, 0, 0, 0);
                        getBinding().tvLike.setText(postDetail.praiseCount == 0 ? "点赞" : TextHelper.formatNum(postDetail.praiseCount));
                        getBinding().tvLike.setTextColor(ContextCompat.getColor(CirclePostDetailActivity.this, postDetail.isPraise ? R.color.color_red : R.color.color_sub_text_secondary));
                    }
                })
                .start();
    }

    //
    // 评论
    //

    private void showCommentDialog() {
        // The dialog is prefilled with commentDraft. The bottom input bar and its shadow hide
        // while the dialog shows and come back when input finishes.
        commentDialog = new CommentInputDialog2(this, commentDraft, new CommentInputDialog2.CommentInputListener() {
            @Override
            public void onDialogShow() {
                getBinding().llInput.setVisibility(View.GONE);
                getBinding().viewShadow.setVisibility(View.GONE);
            }

            @Override
            public void OnCommentSend(CharSequence commentContent, CommentInputDialog2 dialog) {
                postComment(commentContent.toString(), dialog);
            }

            @Override
            public void OnInputFinish(CharSequence inputedText) {
                // Whatever text remains when input ends becomes the draft, so reopening the dialog
                // or restoring the activity brings it back.
                commentDraft = inputedText.toString();

                getBinding().llInput.setVisibility(View.VISIBLE);
                getBinding().viewShadow.setVisibility(View.VISIBLE);
            }
        });
        commentDialog.show();
    }

    /**
     * 发表评论
     *
     * @param text
     */
    private void postComment(String text, final CommentInputDialog2 dialog) {
        // The comment is sent URL-encoded as UTF-8; if encoding throws, the raw text is sent
        // instead.
        String encodeText = text;
        try {
            encodeText = URLEncoder.encode(text, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException ignored) {
        }
        showLoading();
        RetrofitHelper.with(this)
                .post("api/general/chat-circles-post/{postId}/comment".replace("{postId}", String.valueOf(convertCircleDetail().id)))
                .param("comment", encodeText)
                .showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                    }

                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        // The count is bumped at once for the sync in onDestroy. autoRefresh then
                        // fires the refresh listener, which reloads the post and the first comment
                        // page, and bindComments sets the count from the server total.
                        postDetail.commentCount++;

                        dialog.onCommentSuccess();

                        showSuccess("评论成功");

                        getBinding().srlDynamic.autoRefresh();
                    }
                })
                .start();
    }

    //
    // 分享
    //

    /**
     * Loads the current user's avatar for the share image. Glide's future.get() blocks until the
     * avatar loads and throws on the main thread unless the image is already in memory, so
     * generateShareImage calls this on the io scheduler. The one-element array holds null when
     * there is no avatar or the load fails; createHeadShareBitmap then shows the default avatar.
     */
    private Bitmap[] loadShareAvatar(String avatarUrl) {
        // A one-element array lets fromCallable return a non-null value even when there is no
        // bitmap, since RxJava 2 rejects a null result from a Callable.
        Bitmap[] avatar = new Bitmap[1];
        if (!TextUtils.isEmpty(avatarUrl)) {
            RequestBuilder<Bitmap> builder = Glide.with(CirclePostDetailActivity.this)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .transform(new CenterCrop(), new CircleCrop())
                            .placeholder(R.drawable.ic_default_avatar)
                            .error(R.drawable.ic_default_avatar))
                    .asBitmap()
                    .load(checkEmptyText(avatarUrl));
            Future<Bitmap> future = builder.submit();
            try {
                avatar[0] = future.get();
            } catch (Exception ignored) {
                // null: the default avatar is shown
            }
        }
        return avatar;
    }

    /**
     * Builds the top strip of the share image from a layout inflated without a parent, showing the
     * current user's name and avatar. With no logged-in user, only the default avatar is set and
     * the name stays as the layout has it.
     */
    private Bitmap createHeadShareBitmap(Bitmap avatarBitmap) {
        View headView = getLayoutInflater().inflate(R.layout.layout_head_circle_detail_share, null, false);

        ImageView iv_avatar = headView.findViewById(R.id.iv_avatar);
        TextView tv_name = headView.findViewById(R.id.tv_name);

        // 当前用户
        UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
        if (userInfoResp != null) {
            tv_name.setText(checkEmptyText(userInfoResp.name));
            // avatarBitmap was loaded beforehand by loadShareAvatar, off the main thread; null
            // means no avatar or a failed load.
            if (avatarBitmap != null) {
                iv_avatar.setImageBitmap(avatarBitmap);
            } else {
                iv_avatar.setImageResource(R.drawable.ic_default_avatar);
            }
        } else {
            iv_avatar.setImageResource(R.drawable.ic_default_avatar);
        }

        // A view that is never attached has zero size, so it is measured at the exact screen width
        // with unbounded height and laid out at that size before the drawing cache is built.
        int width = ScreenUtils2.getScreenWidth();
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        headView.measure(widthSpec, height);
        headView.layout(0, 0, headView.getMeasuredWidth(), headView.getMeasuredHeight());
        headView.setDrawingCacheEnabled(true);
        headView.buildDrawingCache();
        // The returned bitmap is the view's drawing cache, which belongs to that view.
        return headView.getDrawingCache();
    }

    /**
     * Builds the footer off-screen in the same way, with a margin-free QR code of the share URL,
     * sized by circle_detail_circle_cover_size and encoded at error-correction level L.
     */
    private Bitmap createQrCodeView(String shareUrl) {
        View footView = getLayoutInflater().inflate(R.layout.layout_foot_circle_detail_share, null, false);

        ImageView qrCode = footView.findViewById(R.id.iv_code);
        Bitmap codeBitmap = QrCodeUtils.createQRCodeNoMargin(shareUrl, getResources().getDimensionPixelSize(R.dimen.circle_detail_circle_cover_size), ErrorCorrectionLevel.L);
        qrCode.setImageBitmap(codeBitmap);

        int width = ScreenUtils2.getScreenWidth();
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        footView.measure(widthSpec, height);
        footView.layout(0, 0, footView.getMeasuredWidth(), footView.getMeasuredHeight());
        footView.setDrawingCacheEnabled(true);
        footView.buildDrawingCache();
        return footView.getDrawingCache();
    }

    @SuppressLint("CheckResult")
    private void generateShareImage(String shareUrl) {
        showLoading("正在生成图片");
        UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
        // The avatar URL is null when there is no user or the user has no items, and
        // loadShareAvatar then skips loading.
        String avatarUrl = userInfoResp != null && userInfoResp.items != null ? userInfoResp.items.avatar : null;
        // The avatar is loaded first on the io scheduler, because Glide's blocking get may not run
        // on the main thread. map then builds the bitmap on the main thread where the views live;
        // a null bitmap or a throw goes to onSaveFailure.
        Observable.fromCallable(() -> loadShareAvatar(avatarUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(avatar -> createShareBitmap(shareUrl, avatar[0]))
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .subscribe(bitmap -> onShareImageReady(bitmap), e -> onSaveFailure(e));
    }

    /**
     * Stacks the share image on one screen-wide bitmap from top to bottom: the current user's
     * header, the on-screen author header, the post text, the photo grid, and the QR footer. It
     * runs on the main thread because it measures and draws live views.
     */
    private Bitmap createShareBitmap(String shareUrl, Bitmap avatarBitmap) {
        Bitmap headBitmap = createHeadShareBitmap(avatarBitmap);
        Bitmap qrCodeBitmap = createQrCodeView(shareUrl);

        // The author header and the photo grid are captured from the views on screen, so they show
        // what bindPostDetailView last drew.
        getBinding().flHeader.setDrawingCacheEnabled(true);
        getBinding().flHeader.buildDrawingCache();
        Bitmap topBitmap = getBinding().flHeader.getDrawingCache();

        int paddingStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        int headTopMargin = getResources().getDimensionPixelSize(R.dimen.circle_post_detail_top_margin);
        int photoTopMargin = getResources().getDimensionPixelSize(R.dimen.circle_post_detail_photo_top_margin);
        int photoMarginStart = getResources().getDimensionPixelSize(R.dimen.circle_post_detail_photo_left_margin);

        // Example: head 200, headTopMargin 30, top 150 and QR 250 give 630. Content of 120 plus
        // paddingStart 16 adds 136, and photos of 300 plus photoTopMargin 10 add 310, for 1076.
        // Drawing places top at 230, content at 396, photos at 526 and the QR at 826, ending at
        // 1076.
        int height = headBitmap.getHeight() + headTopMargin + topBitmap.getHeight() + qrCodeBitmap.getHeight();

        Bitmap contentBitmap = null;
        if (!TextUtils.isEmpty(postDetail.content)) {
            // The content bitmap takes tvDynamicContent's current size. A zero width or height
            // makes createBitmap throw, which the Rx chain passes to onSaveFailure.
            contentBitmap = Bitmap.createBitmap(
                    getResources().getDisplayMetrics(),
                    getBinding().tvDynamicContent.getWidth(),
                    getBinding().tvDynamicContent.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas contentCanvas = new Canvas(contentBitmap);
            // On API 11 and up the text view is measured again at exactly its current size, so the
            // drawing matches the screen; the older branch measures it unbounded and lays it out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getBinding().tvDynamicContent.measure(
                        View.MeasureSpec.makeMeasureSpec(getBinding().tvDynamicContent.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(getBinding().tvDynamicContent.getHeight(), View.MeasureSpec.EXACTLY)
                );
            } else {
                getBinding().tvDynamicContent.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                getBinding().tvDynamicContent.layout(
                        0, 0,
                        getBinding().tvDynamicContent.getMeasuredWidth(),
                        getBinding().tvDynamicContent.getMeasuredHeight()
                );
            }

            // Draws the text view, with its spans, into the content bitmap.
            getBinding().tvDynamicContent.draw(contentCanvas);

            // 加上距离
            height += contentBitmap.getHeight() + paddingStart;
        }

        Bitmap photosBitmap = null;
        if (postDetail.picture != null && !postDetail.picture.isEmpty()) {
            getBinding().flPhotos.setDrawingCacheEnabled(true);
            getBinding().flPhotos.buildDrawingCache();
            photosBitmap = getBinding().flPhotos.getDrawingCache();

            height += photosBitmap.getHeight() + photoTopMargin;
        }

        // RGB_565 has no alpha channel, so the canvas is filled with white before anything is
        // drawn.
        Bitmap resultBitmap = Bitmap.createBitmap(
                getResources().getDisplayMetrics(),
                ScreenUtils2.getScreenWidth(),
                height,
                Bitmap.Config.RGB_565
        );

        Paint paint = new Paint();
        Canvas resultCanvas = new Canvas(resultBitmap);
        resultCanvas.drawColor(ContextCompat.getColor(this, R.color.app_color_white));

        // 当前用户头部
        resultCanvas.drawBitmap(headBitmap, 0, 0, paint);
        // 帖子作者信息
        int paddingTop = 0 + headBitmap.getHeight() + headTopMargin;
        // The author header and the text are indented by paddingStart, the photos by
        // photoMarginStart; the user header and the QR footer span the full width from x 0.
        resultCanvas.drawBitmap(topBitmap, paddingStart, paddingTop, paint);
        // 内容
        paddingTop += topBitmap.getHeight() + paddingStart;
        if (contentBitmap != null) {
            resultCanvas.drawBitmap(contentBitmap, paddingStart, paddingTop, paint);
            paddingTop += contentBitmap.getHeight() + photoTopMargin;
        }
        // 图片
        if (photosBitmap != null) {
            resultCanvas.drawBitmap(photosBitmap, photoMarginStart, paddingTop, paint);
            paddingTop += photosBitmap.getHeight();
        }
        // 二维码
        resultCanvas.drawBitmap(qrCodeBitmap, 0, paddingTop, paint);

        return resultBitmap;
    }

    private void onShareImageReady(Bitmap bitmap) throws Exception {
        dismissLoading();

        showSharePanel(bitmap);
    }

    /**
     * Receives any error from building the share image, not only from saving, and logs its
     * message.
     */
    private void onSaveFailure(Throwable e) throws Exception {
        dismissLoading();

        showToast(getString(R.string.save_file_failed));
        LogUtils.e("Throwable", e.getMessage());
    }

    /**
     * Options are fetched once and cached. On failure options stays null, no share dialog appears
     * and the base failure handling is skipped, so the next tap fetches again.
     */
    private void loadOptionsAndShare(CircleDetailListResp.CircleDetailBean bean) {
        if (options != null) {
            buildAndShowShare(bean);
        } else {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onSuccess(OptionsResp response) {
                            options = response;
                            buildAndShowShare(bean);
                        }

                        @Override
                        public void onFailure(BaseResult baseResult) {

                        }
                    })
                    .start();
        }
    }

    private void buildAndShowShare(CircleDetailListResp.CircleDetailBean bean) {
        List<IShareAction> shareActions = new ArrayList<>();

        // Example: id 42 and user id 7 give h5Url followed by
        // /pages/faction/questionDetail?id=42&share_user_id=7.
        String url = options.h5Url + "/pages/faction/questionDetail" +
                "?id=" + bean.id +
                "&share_user_id=" + NiujiApp.getApp().getNiujiUserId();
        String contentText = bean.content;
        // The excerpt is at most 20 chars: 35-char content gives its first 20, 12-char content
        // gives all 12, and null gives an empty string. The title is name, a colon, then the
        // excerpt, or just the colon and excerpt with no user.
        String sub = contentText != null ? contentText.length() > 20 ?
                bean.content.substring(0, 20) : bean.content : "";
        String shareTitle = (bean.user != null ? bean.user.name : "") + ":" + sub;

        String description = (bean.user != null ? bean.user.name : "") + "发布了一条帖子，邀请你来看";

        String thumbBitmap = null;

        // The thumbnail is the first post picture, else the author avatar, else the bundled icon
        // decoded as a bitmap.
        if (bean.picture != null && !bean.picture.isEmpty()) {
            thumbBitmap = bean.picture.get(0);
        } else if (bean.userItem != null) {
            thumbBitmap = bean.userItem.avatar;
        }

        if (TextUtils.isEmpty(thumbBitmap)) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_circle_share);
            shareActions.add(new WxSessionShareAction(this, url, shareTitle, description, icon));
            shareActions.add(new WxCircleShareAction(this, url, shareTitle, description, icon));
        } else {
            shareActions.add(new WxSessionShareAction(this, url, shareTitle, description, thumbBitmap));
            shareActions.add(new WxCircleShareAction(this, url, shareTitle, description, thumbBitmap));
        }

        shareActions.add(new ScreenShotAction());

        DialogHelper.showShareDialog(this, shareActions, new IShareAction.ShareClick() {
            @Override
            public boolean onAction(int type) {
                // Only the screenshot type gets extra work here: a storage permission request,
                // then the long image.
                if (type == ScreenShotAction.TYPE_SCREEN_SHOT) {
                    // 生成截图分享图片
                    requestStoragePermission(url);
                }
                return false;
            }
        });
    }

    /**
     * Storage read and write permissions are requested before the image is built; a denial goes to
     * PermissionUtils.checkAlwaysDenied.
     */
    private void requestStoragePermission(String shareUrl) {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        generateShareImage(shareUrl);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PermissionUtils.checkAlwaysDenied(CirclePostDetailActivity.this, permissions);
                    }
                })
                .start();
    }

    /**
     * 分享面板
     *
     * @param bitmap
     */
    private void showSharePanel(final Bitmap bitmap) {
        // Toggles the panel. When it is hidden, it slides in showing the bitmap; when it is
        // visible, it fades out and hides.
        DebouncedClickListener listener = new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_share_wx) {
                    share2Session(bitmap);
                    showSharePanel(bitmap);
                } else if (v.getId() == R.id.tv_share_circle) {
                    share2Circle(bitmap);
                    showSharePanel(bitmap);
                } else if (v.getId() == R.id.tv_share_save) {
                    saveToGallery(bitmap);
                    showSharePanel(bitmap);
                } else if (v.getId() == R.id.bg_share || v.getId() == R.id.tv_cancel) {
                    showSharePanel(bitmap);
                }
            }
        });
        getBinding().layoutShare.tvShareWx.setOnClickListener(listener);
        getBinding().layoutShare.bgShare.setOnClickListener(listener);
        // sdvShare and flShare take the listener but match no branch, so taps on them are consumed
        // without action.
        getBinding().layoutShare.sdvShare.setOnClickListener(listener);
        getBinding().layoutShare.flShare.setOnClickListener(listener);
        getBinding().layoutShare.tvShareWx.setOnClickListener(listener);
        getBinding().layoutShare.tvShareSave.setOnClickListener(listener);
        getBinding().layoutShare.tvShareCircle.setOnClickListener(listener);
        getBinding().layoutShare.tvCancel.setOnClickListener(listener);
        // Hiding fades the backdrop and preview out while the sheet slides down by its own height.
        // The layout is set to GONE only when the animation stops, so it stays drawn during the
        // fade.
        if (getBinding().layoutShare.shareLayout.getVisibility() == View.VISIBLE) {
            setStatusBarDarkFont(true);
            ViewAnimator
                    .animate(getBinding().layoutShare.bgShare).alpha(1f, 0f).duration(300)
                    .andAnimate(getBinding().layoutShare.flShare).translationY(0f, getBinding().layoutShare.flShare.getHeight())
                    .andAnimate(getBinding().layoutShare.sdvShare).alpha(1f, 0f)
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {

                        }
                    })
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            getBinding().layoutShare.shareLayout.setVisibility(View.GONE);
                        }
                    })
                    .start();
        } else {
            setStatusBarDarkFont(false);
            // A GONE sheet has no laid-out height, so it is measured unbounded to get the distance
            // it slides up from.
            getBinding().layoutShare.flShare.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            ViewAnimator
                    .animate(getBinding().layoutShare.bgShare).alpha(0f, 1f)
                    .andAnimate(getBinding().layoutShare.flShare).translationY(getBinding().layoutShare.flShare.getMeasuredHeight(), 0f)
                    .andAnimate(getBinding().layoutShare.sdvShare).alpha(0f, 1f).duration(300)
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {
                            // At animation start, the preview scrolls to the top, the layout
                            // becomes visible and the preview's aspect ratio is set from the
                            // bitmap; a 1080 by 2160 image gives 0.5.
                            getBinding().layoutShare.svShare.scrollTo(0, 0);
                            getBinding().layoutShare.shareLayout.setVisibility(View.VISIBLE);
                            float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
                            getBinding().layoutShare.sdvShare.setAspectRatio(ratio);
                            getBinding().layoutShare.sdvShare.setImageBitmap(bitmap);
                        }
                    })
                    .start();
        }
    }

    /**
     * 将分享图片保存到缓存文件
     *
     * @param bitmap 分享的完整图片
     */
    private String saveShareImageFile(Bitmap bitmap) {
        // The file name is fixed in the image cache directory, so each share overwrites the
        // previous image. PNG is lossless, so the quality value 100 has no effect.
        File f = new File(ImageUtils.getImageCachePath(), "circle_share_img.png");

        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            FileOutputStream stream = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
        } catch (Exception e) {
        }

        return f.getAbsolutePath();
    }

    /**
     * The boolean passed to shareBitmap picks the share target: false here, true in share2Session.
     */
    public void share2Circle(Bitmap bitmap) {
        String path = saveShareImageFile(bitmap);

        if (!TextUtils.isEmpty(path)) {
            WeChatShareUtils.shareBitmap(this, new File(path), false);
        } else {
            showToast("分享失败");
        }

        showSharePanel(bitmap);
    }

    public void share2Session(Bitmap bitmap) {
        String path = saveShareImageFile(bitmap);

        if (!TextUtils.isEmpty(path)) {
            WeChatShareUtils.shareBitmap(this, new File(path), true);
        } else {
            showToast("分享失败");
        }

        showSharePanel(bitmap);
    }

    private void saveToGallery(Bitmap bitmap) {
        // Below Android Q the older gallery save helper is used; from Q on, saveImageToGallery2 is
        // used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ImageUtils.saveImageToGallery(this, bitmap);
        } else {
            ImageUtils.saveImageToGallery2(this, bitmap);
        }
        showSharePanel(bitmap);
    }

    @Override
    public void onBackPressed() {
        // While the share panel is visible, back does nothing; the panel closes through its cancel
        // button or backdrop.
        if (getBinding().layoutShare.shareLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The counts are synced before super.onDestroy, so observers get the final values as the
        // page closes.
        publishBeanUpdate();

        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The detail is saved under the same key name as the intent extra, but in the state
        // bundle, where initData looks for it after a restore.
        outState.putSerializable("intent_data", postDetail);

        outState.putString(savedEditDataKey, commentDraft);
    }

    /**
     * Copies the like state, like count and comment count onto the intent's list bean and posts it
     * under event_on_circle_comment, so observers of that key get the updated bean.
     */
    private void publishBeanUpdate() {
        CircleDetailListResp.CircleDetailBean bean = getIntentCircleDetail();
        // 无数据时页面已直接关闭，无需同步
        if (bean == null || postDetail == null) {
            return;
        }
        bean.praiseCount = postDetail.praiseCount;
        bean.isPraise = postDetail.isPraise;
        bean.commentCount = postDetail.commentCount;
        LiveEventBus.get("event_on_circle_comment", CircleDetailListResp.CircleDetailBean.class).post(bean);
    }

    /**
     * Records the fund click with type 1 and the circle owner as product_user_id. The fund page
     * opens only after the record succeeds.
     */
    private void recordClick(String code, String name) {
        RetrofitHelper.with(this)
                .post("api/general/record-clicks")
                .showLoading()
                .param("product_id", code)
                .param("product_user_id", postDetail.circleUserId)
                .param("type", 1)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        openFundDetail(code, name);
                    }
                })
                .start();
    }

    private void openFundDetail(String code, String name) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(code, name));
        navigateTo(FundDetailActivity.class, bundle);
    }

    /**
     * Studio authors go through PrivateFundUnlockManager's check with their studio URL; everyone
     * else opens PersonPageActivity with only the user id set.
     */
    private void openPersonOrCheckFund(String userId, String studioUrl, boolean isStudio) {
        Bundle bundle = new Bundle();

        if (isStudio) {
            PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(this, userId, studioUrl);
        } else {
            bundle.putSerializable("intent_data", new SimpleUserDataBean(userId, null, null, null));
            navigateTo(PersonPageActivity.class, bundle);
        }
    }

    /**
     * Maps the list bean onto a detail bean so the page can draw before the detail request
     * returns. circleUserId, studioUrl, name, type and avatar are copied from nested chatCircle,
     * studio, user and userItem objects only when those exist. commentCount is not copied and
     * keeps the new bean's value until bindComments sets it.
     */
    private CirclePostDetailResp.CirclePostDetailBean convertCircleDetail() {
        CircleDetailListResp.CircleDetailBean circleDetailBean = getIntentCircleDetail();
        if (circleDetailBean != null) {
            CirclePostDetailResp.CirclePostDetailBean postDetailBean = new CirclePostDetailResp.CirclePostDetailBean();
            postDetailBean.id = circleDetailBean.id;
            postDetailBean.userId = circleDetailBean.userId;
            postDetailBean.chatCircleId = circleDetailBean.chatCircleId;
            postDetailBean.content = circleDetailBean.content;
            postDetailBean.isDigest = circleDetailBean.isDigest;
            postDetailBean.isReply = circleDetailBean.isReply;
            postDetailBean.createdAt = circleDetailBean.createdAt;
            postDetailBean.updatedAt = circleDetailBean.updatedAt;
            postDetailBean.digestAt = circleDetailBean.digestAt;
            postDetailBean.praiseCount = circleDetailBean.praiseCount;
            postDetailBean.isPraise = circleDetailBean.isPraise;
            postDetailBean.picture = circleDetailBean.picture;

            if (circleDetailBean.chatCircle != null) {
                postDetailBean.circleUserId = circleDetailBean.chatCircle.userId;
            }
            if (circleDetailBean.studio != null) {
                postDetailBean.studioUrl = circleDetailBean.studio.url;
            }
            if (circleDetailBean.user != null) {
                postDetailBean.name = circleDetailBean.user.name;
                postDetailBean.type = circleDetailBean.user.type;
            }
            if (circleDetailBean.userItem != null) {
                postDetailBean.avatar = circleDetailBean.userItem.avatar;
            }

            return postDetailBean;
        } else {
            return null;
        }
    }

    /**
     * Asks for the product's promotion URL. notDismissLoadingWhenSuccess keeps the loading dialog
     * up into requestAccountOpen, so every branch that stops here dismisses it itself: a missing
     * body shows a network error and an empty URL shows the feature-closed message.
     */
    private void requestPromotionUrl(String codeId) {
        RetrofitHelper.with(this)
                .get("api/general/promotion-url")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .param("code_id", codeId)
                .callback(new BaseResponseCallback<PromotionUrlResp>() {
                    @Override
                    public void onSuccess(PromotionUrlResp response) {
                        if (response == null || response.data == null) {
                            dismissLoading();
                            showToast(getString(R.string.network_net_error));
                        } else {
                            if (!TextUtils.isEmpty(response.data.promotionUrl)) {
                                requestAccountOpen(codeId, response.data.promotionUrl);
                            } else {
                                dismissLoading();
                                showToast("功能已关闭，暂时无法跳转");
                            }
                        }
                    }
                })
                .start();
    }

    /**
     * 请求开户
     *
     * @param codeId
     * @param url
     */
    private void requestAccountOpen(String codeId, String url) {
        // Posts the account-open record with type 4. The web page opens whether the record
        // succeeds or fails, so a failed record does not block navigation.
        RetrofitHelper.with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", codeId)
                .param("type", 4)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        openAccountWebPage(url);
                    }

                    @Override
                    public void onFailure(BaseResult baseResult) {
                        openAccountWebPage(url);
                    }
                })
                .start();
    }

    /**
     * Opens the promotion URL in X5WebActivity with a fixed page title.
     */
    private void openAccountWebPage(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "开户");
        bundle.putString("url", url);
        navigateTo(X5WebActivity.class, bundle);
    }
}
