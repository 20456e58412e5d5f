/*
 * Shows one user's personal page: the profile named by the intent's user bean, then that user's
 * posts in pages inside a pull-to-refresh list, with follow, chat, praise and share actions.
 * initIntent builds the state views, adapter and listeners. initData starts loadUserInfo, which
 * shows a skeleton list and fills the real header, then auto-refreshes so loadCommunityPage and
 * bindCommunityList replace the skeleton with posts. userInfo, the lazily fetched options,
 * pageState and pageRequestId are shared across these callbacks; userInfo must be loaded before
 * follow, chat or share run. Sharing can also compose one tall image of header, posts and a QR
 * code and save it to the gallery.
 */
package com.zenvonor.niuji.ui.community.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banzhi.emptylibrary.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.common.ToolsBean;
import com.zenvonor.niuji.bean.response.CommunityListResp;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.HomeResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.ScreenShotAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcPersonPageBinding;
import com.zenvonor.niuji.listener.StateScrollListener;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.MainChildAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.QrCodeUtils;
import com.zenvonor.niuji.utils.LogUtils;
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

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

public class PersonPageActivity extends BaseActivity<AcPersonPageBinding> {
    /**
     * Created in initIntent and read by every list callback; holds the posts plus a header layout
     * that is added once, on the first successful user response.
     */
    private MainChildAdapter adapter;
    /**
     * Wraps srlPerson; it shows the loading view until loadUserInfo reports, then either the
     * content or retryView.
     */
    private EmptyLayout loadingHolder;
    /**
     * Error view of loadingHolder; its retry action and message are rebound on each failure
     * through EmptyViewHelper.
     */
    private View retryView;
    /**
     * Drives the top bar fade. It is reset whenever new user data or a first page arrives, so the
     * fade starts again from the top of the list.
     */
    private StateScrollListener scrollListener;
    /**
     * Null until loadUserInfo succeeds. toggleFollow flips isFollowing on this same object, and
     * refreshFollowButton reads it back.
     */
    private UserInfoResp userInfo;
    /**
     * Filled by the first shareCommunity request and kept for the activity's life; shareUserPage
     * and shareDynamic read h5Url from it.
     */
    private OptionsResp options;

    /**
     * Page number and in-flight flag for the posts list. Pull-to-refresh resets it, and each
     * successful response advances it.
     */
    private final PagingState pageState = new PagingState();
    /**
     * Used only by saveShareImage, so a share image still being built is dropped once the activity
     * stops.
     */
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    /**
     * At most this many posts, the first ones loaded, go into the share image.
     */
    private static final int SHARE_POST_COUNT = 6;

    /**
     * False while the skeleton is the refresh content. showContent sets it when it swaps in
     * rvPerson, and bindUserHeader clears it so the next posts response swaps again.
     */
    private boolean contentBound;

    /**
     * Identifies the latest page request. Responses of older requests are dropped.
     */
    private int pageRequestId;

    @Override
    public int getLayoutId() {
        return R.layout.ac_person_page;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Binds the data-binding presenter and attaches the scroll listener, which fades viewTop and
     * switches icon tints and status bar font as the list scrolls past alpha_scroll_distance.
     */
    @Override
    public void initObserver() {
        getBinding().setPresenter(new PersonPagePresenter());
        scrollListener = new StateScrollListener(getResources().getDimensionPixelSize(R.dimen.alpha_scroll_distance)) {
            @Override
            public void changeColor(boolean isDark) {
                // Both icons get the same tint: the right icon's ternary is negated with swapped
                // colours, so isDark true gives black for both and false gives white for both.
                getBinding().topBar.setBackImageTintList(ContextCompat.getColorStateList(PersonPageActivity.this, isDark ? R.color.back_icon_color_black : R.color.back_icon_color_white)).setRightImageTintList(ContextCompat.getColorStateList(PersonPageActivity.this, !isDark ? R.color.back_icon_color_white : R.color.back_icon_color_black));
                setStatusBarDarkFont(isDark);
            }

            @Override
            public void setAlpha(float alpha) {
                getBinding().viewTop.setAlpha(alpha);
            }
        };
        getBinding().rvPerson.addOnScrollListener(scrollListener);
    }

    @Override
    public void initListener() {
        // observe(this) ties the subscription to this activity's lifecycle. A post event reloads
        // the list only when the page shows the signed-in user, because only then can the new post
        // belong here.
        LiveEventBus.get("event_on_post_dynamic", String.class).observe(this, s -> {
            if (getUserData().getUserId() != null && getUserData().getUserId().equals(NiujiApp.getApp().getNiujiUserId())) {
                getBinding().srlPerson.autoRefresh();
            }
        });
    }

    @Override
    public void initView() {

    }

    /**
     * Without the intent bean there is no user id to load, so the page shows a toast and closes;
     * otherwise the whole load chain starts from loadUserInfo.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        SimpleUserDataBean data = getUserData();
        if (data == null) {
            showToast(getString(R.string.no_data));
            finish();
        } else {
            loadUserInfo(data.getUserId());
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(R.color.colorPrimary).navigationBarDarkIcon(true).init();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(this, getBinding().topBar);
        // Inflated against the parent of srlPerson for matching layout params, but not attached.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_none, (ViewGroup) getBinding().srlPerson.getParent(), false);
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().srlPerson.getParent(), false);
        // The layout_empty_none view serves as the loading view here. The retry view is the error
        // view, so failures from loadUserInfo land on it.
        loadingHolder = new EmptyLayout.Builder(this, getBinding().srlPerson).setLoadingView(emptyView).setErrorView(retryView).build();
        loadingHolder.init(this);
        // Stays on the loading view until showLoadState is called from a loadUserInfo callback.
        loadingHolder.showLoading();

        // The share button stays hidden until the first page of posts, or an empty first page, has
        // been handled. Tapping it passes null, which means share the user page rather than a
        // post.
        getBinding().topBar.setRightImageVisible(false).setRightImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCommunity(null);
            }
        });

        MaterialHeader header = (MaterialHeader) getBinding().srlPerson.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        // A refresh first disables load-more, so a load-more can't start against the list being
        // reloaded. It then resets paging to the first page and requests it; load-more is enabled
        // again when the response arrives.
        getBinding().srlPerson.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pageState.reset();
                loadCommunityPage();
            }
        });

        getBinding().rvPerson
                .setItemAnimator(null);
        getBinding().rvPerson
                .setLayoutManager(new LinearLayoutManager(this));

        final int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.main_community_margin_left);
        final int verticalMargin = getResources().getDimensionPixelSize(R.dimen.main_community_margin_bottom);
        // Only rows of view type 13 get offsets: side margins on both edges, a bottom gap, and a
        // top gap only at adapter position 0. With a header at position 0, the first post sits at
        // position 1 and gets no top gap.
        getBinding().rvPerson.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // getChildAdapterPosition returns NO_POSITION (-1) for a view that no longer has
                // an adapter position, so no offsets are set for it.
                if (position < 0) {
                    return;
                }

                int viewType = parent.getAdapter().getItemViewType(position);
                if (viewType == 13) {
                    outRect.set(horizontalMargin, position == 0 ? verticalMargin : 0, horizontalMargin, verticalMargin);
                }
            }
        });

        // The adapter starts with no data. Its empty view is inflated against the recycler's
        // parent for matching layout params but not attached, and it uses the EMPTY_ONLY type.
        adapter = new MainChildAdapter(null) {
            @Override
            public View createEmptyView() {
                return LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_small, (ViewGroup) getRecyclerView().getParent(), false);
            }

            @Override
            public CustomMultiItemAdapter.EmptyType getEmptyType() {
                return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
            }
        };
        // With this off, load-more does not fire when the loaded posts don't fill the screen; only
        // a scroll to the end asks for the next page.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadCommunityPage();
            }
        });
        // Only items of type 13 open a detail page. They are cast to CommunityListResp.DataBean
        // and passed under "intent_data".
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MultiItemEntity item = PersonPageActivity.this.adapter.getItem(position);
                if (item.getItemType() == 13) {
                    CommunityListResp.DataBean dataBean = (CommunityListResp.DataBean) item;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", dataBean);
                    navigateTo(DynamicDetailActivity.class, bundle);
                }
            }
        }, true);
        // A tap on the like text or the like icon toggles praise for a type 13 row. A tap on the
        // share icon shares that row's post, which goes through shareCommunity and so may fetch
        // options first.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MultiItemEntity item = PersonPageActivity.this.adapter.getItem(position);
                if (view.getId() == R.id.tv_community_like || view.getId() == R.id.iv_like) {
                    if (item.getItemType() == 13) {
                        togglePraise(position);
                    }
                } else if (view.getId() == R.id.iv_community_share) {
                    shareCommunity((CommunityListResp.DataBean) PersonPageActivity.this.adapter.getItem(position));
                }
            }
        }, true);

        // On this page course, tool and fund taps do nothing. Blank area taps open the post
        // detail, photo taps open the viewer at the tapped index, and label taps open the label
        // collection.
        adapter.setOnMainClickListener(new MainChildAdapter.OnMainClickListener() {
            @Override
            public void onCourseClick(CourseListResp.CourseBean courseBean) {

            }

            @Override
            public void onToolClick(ToolsBean toolsBean) {

            }

            @Override
            public void onFundClick(HomeResp.HotFundBean communityBean) {

            }

            @Override
            public void onBlankClick(int position, CommunityListResp.DataBean communityBean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", communityBean);
                navigateTo(DynamicDetailActivity.class, bundle);
            }

            @Override
            public void onPhotoClick(int position, CommunityListResp.DataBean communityBean) {
                Bundle bundle = new Bundle();
                // The image list is copied into the ArrayList that putStringArrayList needs.
                bundle.putStringArrayList("image_path_list", new ArrayList<>(communityBean.niuboImg));
                bundle.putInt("current_position", position);
                navigateTo(PhotoActivity.class, bundle);
            }

            @Override
            public void onLabelClick(CourseDetailResp.LabelsBean labelsBean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", labelsBean);
                navigateTo(LabelCollectionActivity.class, bundle);
            }

        });
        getBinding().rvPerson
                .setAdapter(adapter);
    }

    /**
     * Handlers called from the layout through data binding. Each first drops repeated taps through
     * isDoubleClick.
     */
    public class PersonPagePresenter {
        public void onFollowClick(View v) {
            if (isDoubleClick()) {
                return;
            }

            toggleFollow();
        }

        public void createDynamic(View view) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(DynamicActivity.class);
        }

        public void startChat(View v) {
            if (isDoubleClick()) {
                return;
            }

            // A chat needs loaded user data with items, a nonzero chatStatus and a non-empty
            // chatName; any miss shows the chat-failure toast. The header's tv_chat handler checks
            // the same conditions.
            if (userInfo == null || userInfo.items == null || userInfo.items.chatStatus == 0
                    || TextUtils.isEmpty(userInfo.items.chatName)) {
                showToast(getString(R.string.customer_manage_customer_chat_fail));
                return;
            }

           PersonPageActivity.this.startSingleChat(userInfo.items.chatName, userInfo.name);
        }
    }

    /**
     * Fetches the home settings of the signed-in user's studio, not of the page owner, before a
     * chat starts. When inquiringEntranceStatus is 1 it shows a toast and opens no chat; otherwise
     * it opens a single chat with chatName as the peer. The 1-or-not result is also stored in
     * MainActivity.sPendingFlag. A null result or data shows the network error toast.
     */
    private void startSingleChat(String userId, String userName) {
        RetrofitHelper.with(this)
                .get("api/v3/general/studios/{userId}/home-setting".replace("{userId}", NiujiApp.getApp().getNiujiUserId()))
                .showLoading()
                .callback(new BaseResponseCallback<NewStudioSettingsResp>() {

                    @Override
                    public void onSuccess(NewStudioSettingsResp result) {
                        if (result != null && result.data != null) {
                            MainActivity.sPendingFlag = result.data.inquiringEntranceStatus == 1;
                            if (result.data.inquiringEntranceStatus == 1) {
                                showToast(getString(R.string.studio_disable_chat_diagnose_open));
                            } else {
                                IMHelper.INSTANCE.startSingleChat(PersonPageActivity.this, userId, checkEmptyText(userName));
                            }
                        } else {
                            showToast(getString(R.string.network_net_error));
                        }
                    }
                }).start();
    }

    /**
     * The loading dialog opened here is closed by saveBitmapToGallery on success or by
     * onSaveFailed on error.
     */
    @SuppressLint("CheckResult")
    private void saveShareImage(String url) {
        showLoading("正在生成图片");
        // The posts that may go into the image are picked here, on the main thread that owns the
        // adapter data. Their avatars and photos are loaded first on the io scheduler, because
        // Glide's blocking get may not run on the main thread. map then composes on the main
        // thread where the views live; a null bitmap or a throw goes to the failure path.
        // bindUntilEvent drops the result once the activity reaches ON_STOP.
        List<MultiItemEntity> sharePosts = new ArrayList<>(adapter.getData().subList(0, Math.min(adapter.getData().size(), SHARE_POST_COUNT)));
        Observable.fromCallable(() -> loadShareBitmaps(sharePosts))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(shareBitmaps -> composeShareBitmap(getBinding().rvPerson, url, shareBitmaps))
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .subscribe(bitmap -> {
            saveBitmapToGallery(bitmap);
        }, throwable -> {
            onSaveFailed(throwable);
        });
    }

    /**
     * Runs on the io scheduler and blocks on Glide: for each post, the bitmaps
     * MainChildAdapter.convertSync shows (see MainChildAdapter.loadSyncBitmaps). They are keyed by
     * the post object, so composeShareBitmap matches them to the posts it finds even if the list
     * changed meanwhile.
     */
    private Map<MultiItemEntity, Bitmap[]> loadShareBitmaps(List<MultiItemEntity> posts) {
        // An identity map compares keys by reference. Two posts that are equal but distinct keep
        // separate entries, and composeShareBitmap must look up the very same objects.
        Map<MultiItemEntity, Bitmap[]> shareBitmaps = new IdentityHashMap<>();
        for (MultiItemEntity post : posts) {
            shareBitmaps.put(post, adapter.loadSyncBitmaps(post));
        }
        return shareBitmaps;
    }

    /**
     * Returns the header layout's drawing cache as a bitmap, or null when no header has been
     * added, in which case composeShareBitmap leaves out the header strip.
     */
    private Bitmap captureHeaderBitmap() {
        LinearLayout header = adapter.getHeaderLayout();
        if (header != null) {
            header.buildDrawingCache();
            return header.getDrawingCache();
        }
        return null;
    }

    /**
     * Builds one tall share bitmap. From top to bottom it holds a band with the logo, a snapshot
     * of the list header, up to six posts, and a bottom band with a QR code for url and two lines
     * of text. It returns null when the recycler has no adapter. It runs on the main thread;
     * shareBitmaps holds the posts' avatars and photos, loaded beforehand by loadShareBitmaps.
     */
    private Bitmap composeShareBitmap(RecyclerView recyclerView, String url, Map<MultiItemEntity, Bitmap[]> shareBitmaps) {
        MainChildAdapter adapter = (MainChildAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            Bitmap headBmp = null;
            headBmp = captureHeaderBitmap();

            // Counts from the adapter's current data, not from the posts loaded earlier. With 3
            // posts all 3 are drawn, and with 15 only 6.
            final int commentCount = Math.min(adapter.getData().size(), SHARE_POST_COUNT);
            // top img_logo
            int height = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_top_height);

            // The height starts at the logo band and grows by the header snapshot; the item loop
            // adds each post below.
            if (headBmp != null) {
                height += headBmp.getHeight();
            }
            final int width = recyclerView.getWidth();
            Paint paint = new Paint();
            // sizeOf is not overridden, so each entry counts as one and the bound is an entry
            // count. With a 256 MiB heap that is 262144 / 8 = 32768 entries, far above the six
            // items keyed here by index.
            LruCache<String, Bitmap> cacheMap = new LruCache<>((int) (Runtime.getRuntime().maxMemory() / 1024) / 8);
            final int commonMarginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
            // The shift doubles the margin, one on each side: width 1080 with margin 30 gives a
            // content width of 1020.
            int contentWidth = width - (commonMarginStart << 1);
            final int replyHeight = getResources().getDimensionPixelSize(R.dimen.course_item_comment_layout_height);
            final int replyMarginStart = getResources().getDimensionPixelSize(R.dimen.main_community_margin_bottom);
            final int replyMarginTop = getResources().getDimensionPixelSize(R.dimen.common_margin_top);
            // 预载Item
            for (int i = 0; i < commentCount; i++) {
                // getItemViewType takes adapter positions, which include the header. Data index i
                // is at position i + headerCount, so with one header post 0 is read at position 1.
                CustomViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i + adapter.getHeaderLayoutCount()));
                // convertSync binds the holder synchronously, without waiting on Glide, using the
                // post's loaded bitmaps; a post missing from shareBitmaps shows the default avatar
                // and img_failure. It may return an extra bitmap. When present, that bitmap is
                // painted onto the item's cache and then recycled.
                MultiItemEntity post = adapter.getData().get(i);
                Bitmap img = adapter.convertSync(holder, post, shareBitmaps.get(post));
                // Exact content width and unspecified height let each detached item take its
                // natural height. Laying it out at the origin gives it bounds so its drawing cache
                // can be built without attaching it.
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap cache = holder.itemView.getDrawingCache();

                if (cache != null) {
                    if (img != null) {
                        Canvas canvas = new Canvas(cache);
                        // The extra bitmap is placed at x = replyMarginStart, with its bottom
                        // replyMarginTop above the reply area. A 600 px cache, 80 px reply area,
                        // 200 px image and 20 px margin give y = 600 − 80 − 200 − 20 = 300.
                        canvas.drawBitmap(img, replyMarginStart, cache.getHeight() - replyHeight - img.getHeight() - replyMarginTop, paint);
                        img.recycle();
                    }
                    cacheMap.put(String.valueOf(i), cache);
                }

                // Each item adds its measured height plus a commonMarginStart gap, the same step
                // the drawing loop below moves its cursor by. This happens even when the cache was
                // null.
                height += holder.itemView.getMeasuredHeight() + commonMarginStart;
            }
            int bottomHeight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height);
            // final bmp
            Bitmap shotImg = Bitmap.createBitmap(getResources().getDisplayMetrics(), recyclerView.getMeasuredWidth(), height + bottomHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shotImg);
            // The whole canvas is filled grey first; the top band, logo and the bottom band are
            // then drawn over it.
            canvas.drawColor(ContextCompat.getColor(this, R.color.app_background_gray));
            paint.setColor(ContextCompat.getColor(this, R.color.course_detail_save_img_top));
            canvas.drawRect(0f, 0f, width, getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_top_height), paint);

            Bitmap logoImg = BitmapFactory.decodeResource(getResources(), R.drawable.logo_splash);
            canvas.drawBitmap(logoImg, getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_logo_margin_left), getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_logo_margin_top), paint);

            // top is the vertical cursor; every strip drawn below moves it down by that strip's
            // height.
            int top = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_top_height);

            if (headBmp != null) {
                canvas.drawBitmap(headBmp, 0, top, paint);
                top += headBmp.getHeight();
            }

            // Reads caches by the same index keys used when they were built, drawing each at the
            // start margin and then recycling it.
            for (int i = 0; i < commentCount; i++) {
                Bitmap bmp = cacheMap.get(String.valueOf(i));
                if (bmp != null) {
                    canvas.drawBitmap(bmp, commonMarginStart, top, paint);
                    top += bmp.getHeight() + commonMarginStart;
                    bmp.recycle();
                }
            }

            paint.setColor(ContextCompat.getColor(this, R.color.course_detail_save_img_top));
            paint.setStyle(Paint.Style.FILL);
            // This dimen is used as the QR size. The code is generated at that size and then drawn
            // at half scale.
            final int qrCodeMargin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_code_size);
            // The bottom band starts at the cursor and is bottomHeight tall, which is the exact
            // remainder of the bitmap's height + bottomHeight.
            canvas.drawRect(0, top, width, top + bottomHeight, paint); // 绘制底部背景

            // 生成二维码
            Bitmap qrBitmap = QrCodeUtils.createQRCode(url, qrCodeMargin, ErrorCorrectionLevel.L);
            final int qrMarginLeft = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_right);
            final int qrMarginTop = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_top);
            final int textStart = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_margin_right);

            Matrix matrix = new Matrix();
            matrix.postScale(0.5f, 0.5f);
            Bitmap newQr = Bitmap.createBitmap(qrBitmap, 0, 0, qrBitmap.getWidth(), qrBitmap.getHeight(), matrix, true);

            // x subtracts half the QR size, the drawn width after scaling. Width 1080, margin 40
            // and size 200 give x = 1080 − 40 − 100 = 940.
            canvas.drawBitmap(newQr, width - qrMarginLeft - qrCodeMargin / 2f, top + qrMarginTop, paint);

            newQr.recycle();

            String desc1 = getString(R.string.course_detail_save_img_text_desc);
            String desc2 = getString(R.string.course_detail_save_img_text_desc2);

            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s12));
            paint.setColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
            // Both lines are right-aligned at width − textStart by subtracting their measured
            // widths. Width 1080, text 300 and start 160 give x = 620.
            float textLength1 = paint.measureText(desc1);
            float textLength2 = paint.measureText(desc2);

            final int descMarginTop1 = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc_margin_top);
            final int descMarginTop2 = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc2_margin_top);

            // drawText takes the baseline as y, so the two margin-top dimens place the baselines
            // within the bottom band.
            canvas.drawText(desc1, width - textLength1 - textStart, top + descMarginTop1, paint);
            canvas.drawText(desc2, width - textLength2 - textStart, top + descMarginTop2, paint);
            return shotImg;
        }
        return null;
    }

    /**
     * The user bean passed under "intent_data"; it is null when the extra is absent, which
     * initData handles by closing.
     */
    private SimpleUserDataBean getUserData() {
        return (SimpleUserDataBean) getIntent().getSerializableExtra("intent_data");
    }

    /**
     * Loads the profile for userId. On data it resets the top fade, stores userInfo, shows content
     * with a skeleton, fills the real header and auto-refreshes to load posts. A null body shows
     * the server-error state, and a failure shows the error state with its status code.
     */
    private void loadUserInfo(String userId) {
        RetrofitHelper.with(this).get("api/general/users/" + userId).showLoading().callback(new BaseResponseCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp result) {
                if (result != null) {
                    getBinding().viewTop.setAlpha(0);
                    scrollListener.reset();

                    userInfo = result;
                    showLoadState(true, 0);
                    bindUserHeader(result);

                    // The real header is inflated only once. A retry or reload reuses the existing
                    // header and only rebinds its views and listeners.
                    if (adapter.getHeaderLayoutCount() == 0) {
                        View header = getLayoutInflater().inflate(R.layout.header_ac_person, (ViewGroup) getBinding().rvPerson.getParent(), false);
                        // Keeps the header visible while the empty view is shown, so a user with
                        // no posts still sees the profile.
                        adapter.setHeaderWithEmptyEnable(true);
                        adapter.addHeaderView(header);
                    }

                    final LinearLayout headerView = adapter.getHeaderLayout();
                    TextView introduction = headerView.findViewById(R.id.tv_introduction);
                    // The introduction falls back to a fixed text when items is null or the
                    // introduction is empty.
                    introduction.setText(getString(R.string.my_follow_format_introduction, TextUtils.isEmpty(userInfo.items != null ? userInfo.items.introduction : null) ? "TA什么都没留下" : userInfo.items.introduction));
                    SimpleDraweeView avatar = headerView.findViewById(R.id.sdv_avatar);
                    ImageUtils.loadImage(avatar, userInfo.items != null && userInfo.items.avatar != null ? userInfo.items.avatar : "", getResources().getDimensionPixelSize(R.dimen.person_page_avatar_size), getResources().getDimensionPixelSize(R.dimen.person_page_avatar_size));

                    // Hides the chat button when the page shows the signed-in user.
                    if (userInfo.id != null && userInfo.id.equals(NiujiApp.getApp().getNiujiUserId())) {
                        headerView.findViewById(R.id.tv_chat).setVisibility(View.GONE);
                    }

                    // One debounced listener serves both header buttons and tells them apart by
                    // view id. The chat branch repeats the presenter's chat preconditions.
                    DebouncedClickListener clickListener = new DebouncedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.tv_chat) {
                                if (userInfo == null || userInfo.items == null || userInfo.items.chatStatus == 0
                                        || TextUtils.isEmpty(userInfo.items.chatName)) {
                                    showToast(getString(R.string.customer_manage_customer_chat_fail));
                                    return;
                                }
                                PersonPageActivity.this.startSingleChat(userInfo.items.chatName, userInfo.name);
                            } else if (v.getId() == R.id.tv_follow) {
                                toggleFollow();
                            }
                        }
                    });

                    headerView.findViewById(R.id.tv_chat).setOnClickListener(clickListener);
                    headerView.findViewById(R.id.tv_follow).setOnClickListener(clickListener);

                    TextView name = headerView.findViewById(R.id.tv_name);
                    name.setText(checkEmptyText(userInfo.name));
                    // Runs after the header exists, since refreshFollowButton returns early when
                    // there is none.
                    refreshFollowButton();
                    ImageView attestation = headerView.findViewById(R.id.iv_attestation);
                    // The badge shows only for type 1 or 2. Type 1 picks the person icon, and
                    // every other type, so 2 among visible ones, picks the company icon.
                    attestation.setVisibility(userInfo.type == 1 || userInfo.type == 2 ? View.VISIBLE : View.GONE);
                    attestation.setImageResource(userInfo.type == 1 ? R.drawable.ic_attestation_person_l : R.drawable.ic_attestation_company_l);

                    // Starts the refresh listener, which calls loadCommunityPage. The skeleton
                    // stays until that response calls showContent.
                    getBinding().srlPerson.autoRefresh();
                } else {
                    showLoadState(false, ErrorCodes.HTTP_SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(BaseResult result) {
                showLoadState(false, result.getStatusCode());
                // The error state is shown first; the base callback then does its own failure
                // handling.
                super.onFailure(result);
            }
        }).start();
    }

    /**
     * Swaps srlPerson's content from the skeleton to rvPerson at most once per bindUserHeader,
     * since both success and failure of every page call it.
     */
    private void showContent() {
        if (contentBound) {
            return;
        }
        contentBound = true;
        getBinding().srlPerson.setRefreshContent(getBinding().rvPerson);
    }

    private void showLoadState(boolean isSuccess, int errorCode) {
        if (isSuccess) {
            loadingHolder.showContent();
        } else {
            // Rebinds the retry action each time so the view reflects the latest error code.
            EmptyViewHelper.setRetryState(retryView, errorCode, v -> retryLoadUser(v));
            loadingHolder.showError();
        }
    }


    /**
     * Drops repeated taps, then reloads the profile for the intent's user id from the start.
     */
    private void retryLoadUser(View view) {
        if (isDoubleClick()) {
            return;
        }

        loadUserInfo(getUserData().getUserId());
    }


    /**
     * Shows a skeleton list as the content of srlPerson until the first posts response arrives.
     * The skeleton has its own header copy and ten placeholder rows of type 13 with the same
     * decoration. It reads userInfo, so userInfo must be assigned before this is called.
     */
    private void bindUserHeader(UserInfoResp data) {
        // Cleared so that the next posts response, success or failure, swaps the skeleton out
        // again.
        contentBound = false;
        View loadingView = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().rvPerson.getParent(), false);
        RecyclerView loadingRecycler = loadingView.findViewById(R.id.rv_loading);
        final int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.main_community_margin_left);
        final int verticalMargin = getResources().getDimensionPixelSize(R.dimen.main_community_margin_bottom);
        loadingRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position < 0) {
                    return;
                }

                int viewType = parent.getAdapter().getItemViewType(position);
                if (viewType == 13) {
                    outRect.set(horizontalMargin, position == 0 ? verticalMargin : 0, horizontalMargin, verticalMargin);
                }
            }
        });
        loadingRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Ten placeholder rows of type 13 pick up the same side and bottom offsets that real posts
        // get.
        List<MultiItemEntity> datas = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            datas.add(new SkeletonBean(13));
        }

        // A separate header copy is inflated because a view can have only one parent, and the
        // adapter's header belongs to rvPerson.
        View header = getLayoutInflater().inflate(R.layout.header_ac_person, (ViewGroup) getBinding().rvPerson.getParent(), false);

        TextView introduction = header.findViewById(R.id.tv_introduction);
        introduction.setText(getString(R.string.my_follow_format_introduction, TextUtils.isEmpty(data.items != null ? data.items.introduction : null) ? "TA什么都没留下" : data.items.introduction));
        SimpleDraweeView avatar = header.findViewById(R.id.sdv_avatar);
        ImageUtils.loadImage(avatar, data.items != null && data.items.avatar != null ? data.items.avatar : "", getResources().getDimensionPixelSize(R.dimen.person_page_avatar_size), getResources().getDimensionPixelSize(R.dimen.person_page_avatar_size));
        if (userInfo.id != null && userInfo.id.equals(NiujiApp.getApp().getNiujiUserId())) {
            header.findViewById(R.id.tv_chat).setVisibility(View.GONE);
        }
        TextView name = header.findViewById(R.id.tv_name);
        name.setText(checkEmptyText(userInfo.name));
        TextView followBtn = header.findViewById(R.id.tv_follow);
        // The follow button is styled the same way refreshFollowButton styles the real header.
        followBtn.setText(userInfo.isFollowing ? "已关注" : "+ 关注");
        followBtn.setBackgroundTintList(ContextCompat.getColorStateList(this, userInfo.isFollowing ? R.color.app_background_gray : R.color.color_red));
        followBtn.setTextColor(ContextCompat.getColor(this, userInfo.isFollowing ? R.color.color_sub_text_secondary : R.color.app_color_white));
        ImageView attestation = header.findViewById(R.id.iv_attestation);
        attestation.setVisibility(userInfo.type == 1 || userInfo.type == 2 ? View.VISIBLE : View.GONE);
        attestation.setImageResource(userInfo.type == 1 ? R.drawable.ic_attestation_person_l : R.drawable.ic_attestation_company_l);

        BaseQuickAdapter<MultiItemEntity, CustomViewHolder> skeletonAdapter = new SkeletonAdapter(datas);
        skeletonAdapter.addHeaderView(header);
        loadingRecycler.setAdapter(skeletonAdapter);

        // Replaces srlPerson's content with the skeleton until showContent puts rvPerson back.
        getBinding().srlPerson.setRefreshContent(loadingView);
    }

    /**
     * Flips praise: an isPraise of 1 sends 0, and any other value sends 1. The path depends on
     * whether the user type is 1. Only after the server answers are isPraise and praiseNum
     * updated: isPraise 1 with 5 praises becomes 0 with 4.
     */
    private void togglePraise(int position) {
        CommunityListResp.DataBean item = (CommunityListResp.DataBean) adapter.getItem(position);
        int status = item.isPraise == 1 ? 0 : 1;

        String url;
        if (NiujiApp.getApp().getUserType() == 1) {
            url = "api/general/user/{communityId}/community-praise";
        } else {
            url = "api/general/adviser/{communityId}/community-praise";
        }

        RetrofitHelper.with(this)
                .put(url.replace("{communityId}", item.id))
                .param("status", status)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if ((item.isPraise = status) == 1) {
                            item.praiseNum += 1;
                        } else {
                            item.praiseNum -= 1;
                        }
                        // The list may have changed while the request ran, so the row is redrawn
                        // only if the position is still in range and still holds this item.
                        if (position < adapter.getData().size() && item.equals(adapter.getItem(position))) {
                            adapter.refreshNotifyItemChanged(position);
                        }
                    }
                }).start();
    }


    /**
     * The in-flight flag blocks a second request. Each request takes a new id, and its callbacks
     * return early when a later request has replaced it: if request 4 starts while 3 is pending,
     * 3's response is ignored.
     */
    private void loadCommunityPage() {
        if (pageState.isLoading()) {
            return;
        }

        pageState.setLoading(true);
        final int requestId = ++pageRequestId;
        RetrofitHelper.with(this)
                .get("api/general/user/community/{userId}/me".replace("{userId}", getUserData().getUserId()))
                .param("page", pageState.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<CommunityListResp>() {
                    @Override
                    public void onSuccess(CommunityListResp result) {
                        if (requestId != pageRequestId) {
                            return;
                        }
                        // The first posts response, success or failure, is what replaces the
                        // skeleton with the real list.
                        showContent();
                        pageState.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().srlPerson.finishRefresh();

                        // isFirstPage is read before nextPage at the end of this callback, so it
                        // describes the page just received.
                        if (pageState.isFirstPage()) {
                            scrollListener.reset();
                        }

                        if (result != null) {
                            bindCommunityList(result);
                        } else {
                            // A null body on the first page clears the list to its empty view and
                            // shows the share button; on a later page it ends load-more.
                            if (pageState.isFirstPage()) {
                                adapter.setList(null);
                                getBinding().topBar.setRightImageVisible(true);
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }

                        // The page advances after any accepted success, including empty or null
                        // bodies.
                        pageState.nextPage();
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        if (requestId != pageRequestId) {
                            return;
                        }
                        // After the base failure handling, the refresh spinner stops and load-more
                        // is marked failed so the user can retry it.
                        super.onFailure(result);
                        showContent();
                        getBinding().srlPerson.finishRefresh();
                        pageState.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }).start();
    }

    /**
     * The first page replaces the list and later pages append. A page shorter than PAGE_SIZE ends
     * load-more: with a page size of 20, a page of 12 ends it.
     */
    private void bindCommunityList(CommunityListResp result) {
        if (result.data != null && result.data.size() > 0) {
            if (!pageState.isFirstPage()) {
                adapter.addData(result.data);

                if (result.data.size() < PagingState.PAGE_SIZE) {
                    // On later pages the end footer stays visible, since false is passed for gone.
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // 首页需要设置一下头布局状态
                getBinding().topBar.setRightImageVisible(true);
                scrollListener.reset();
                // Copies into the element type setList takes, because a list of DataBean is not
                // assignable to a list of MultiItemEntity.
                List<MultiItemEntity> dataList = new ArrayList<>(result.data);
                adapter.setList(dataList);
                if (result.data.size() < PagingState.PAGE_SIZE) {
                    // A short first page ends load-more with the footer hidden; a full first page
                    // leaves load-more enabled for the next page.
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            if (pageState.isFirstPage()) {
                getBinding().topBar.setRightImageVisible(true);
                scrollListener.reset();
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * Restyles the real header's follow button from userInfo.isFollowing, and does nothing while
     * no header has been added.
     */
    private void refreshFollowButton() {
        LinearLayout header = adapter.getHeaderLayout();
        if (header == null || adapter.getHeaderLayoutCount() <= 0) {
            return;
        }
        TextView followBtn = header.findViewById(R.id.tv_follow);
        followBtn.setText(userInfo.isFollowing ? "已关注" : "+ 关注");
        followBtn.setBackgroundTintList(ContextCompat.getColorStateList(this, userInfo.isFollowing ? R.color.app_background_gray : R.color.color_red));
        followBtn.setTextColor(ContextCompat.getColor(this, userInfo.isFollowing ? R.color.color_sub_text_secondary : R.color.app_color_white));
    }

    /**
     * Needs loaded userInfo. It posts a JSON body with a one-element user_ids array to detach or
     * attach, chosen by the current state. On success the toast reflects the old state, and only
     * then is isFollowing flipped and the button restyled.
     */
    private void toggleFollow() {
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this).mediaType(RetrofitHelper.MEDIA_TYPE.JSON);
        if (userInfo.isFollowing) {
            builder.post("api/general/users/detach-user");
        } else {
            builder.post("api/general/users/attach-user");
        }
        builder.param("user_ids", new String[]{userInfo.id})
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (userInfo.isFollowing) {
                            showToast("已取消关注");
                        } else {
                            showSuccess("关注成功");
                        }
                        userInfo.isFollowing = !userInfo.isFollowing;
                        refreshFollowButton();
                    }
                }).start();
    }

    /**
     * Needs options and userInfo. It builds the profile page link from h5Url and the intent's user
     * id, uses the avatar as the thumbnail or a bundled bitmap when there is none, and adds a
     * screenshot action after the two Wx actions.
     */
    private void shareUserPage() {
        List<IShareAction> shareActions = new ArrayList<>();
        String url = options.h5Url + "/pages/personalCenter/personalCenter?id=" + getUserData().getUserId();
        String title = userInfo.name + "的个人主页";
        String desc = getString(R.string.my_follow_format_introduction, TextUtils.isEmpty(userInfo.items != null ? userInfo.items.introduction : null) ? "TA什么都没留下" : userInfo.items.introduction);

        if (userInfo.items == null || TextUtils.isEmpty(userInfo.items.avatar)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_person_page_share);

            shareActions.add(new WxSessionShareAction(this, url, title, desc, bitmap));
            shareActions.add(new WxCircleShareAction(this, url, title, desc, bitmap));
        } else {
            shareActions.add(new WxSessionShareAction(this, url, title, desc, userInfo.items.avatar));
            shareActions.add(new WxCircleShareAction(this, url, title, desc, userInfo.items.avatar));
        }
        shareActions.add(new ScreenShotAction());


        IShareAction.ShareClick shareClick = new IShareAction.ShareClick() {
            @SuppressLint("CheckResult")
            @Override
            public boolean onAction(int action) {
                // 26: 保存图片到本地
                if (action == ScreenShotAction.TYPE_SCREEN_SHOT) {
                    // The screenshot action asks for storage permission and then composes the
                    // share image, whose QR code encodes this same page link.
                    requestStoragePermission(url);
                }
                return false;
            }
        };

        DialogHelper.showShareDialog(this, shareActions, shareClick);
    }

    /**
     * Requests both storage permissions. If granted, the share image is built and saved; if
     * denied, PermissionUtils.checkAlwaysDenied gets the denied list.
     */
    private void requestStoragePermission(String url) {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        saveShareImage(url);
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                PermissionUtils.checkAlwaysDenied(PersonPageActivity.this, data);
            }
        }).start();
    }

    /**
     * 保存图片到系统相册
     */
    private void saveBitmapToGallery(Bitmap finalBitmap) throws Exception {
        // Closes the dialog opened by saveShareImage before writing the file.
        dismissLoading();

        // Chooses the gallery writer by API level: saveImageToGallery below Q (API 29),
        // saveImageToGallery2 from Q on.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            ImageUtils.saveImageToGallery(this, finalBitmap);
        } else {
            ImageUtils.saveImageToGallery2(this, finalBitmap);
        }
    }

    /**
     * Error path of the share image stream: closes the dialog, shows the save-failed toast and
     * logs the message.
     */
    private void onSaveFailed(Throwable throwable) throws Exception {
        dismissLoading();
        showToast(getString(R.string.save_file_failed));
        LogUtils.e("Throwable", throwable.getMessage());
    }

    /**
     * Needs options. It builds the post's link, and for user type 2 with a studio it appends
     * user_id and the studio url, using newUrl when it is non-empty.
     */
    private void shareDynamic(CommunityListResp.DataBean item) {
        List<IShareAction> shareActions = new ArrayList<>();
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        String url = options.h5Url + "/pages/community/detail/detail?id=" + item.id;
        if (NiujiApp.getApp().getUserType() == 2 && user != null && user.studio != null) {
            url = url + "&user_id=" + user.studio.id + "&url=" + (TextUtils.isEmpty(user.studio.newUrl) ? user.studio.url : user.studio.newUrl);

        }

        String content = item.niuboCont;
        if (content != null) {
            // The title keeps at most the first 20 chars of the text: a 35-char post gives 20, and
            // a null text gives an empty string.
            if (content.length() > 20) {
                content = item.niuboCont.substring(0, 20);
            }
        } else {
            content = "";
        }

        String title = item.name + ":" + content;
        String desc = item.name + "发布了一条动态，邀请你来看";

        // The thumbnail is the post's first image, else the author avatar, else a bundled bitmap
        // when both are empty.
        String src = null;
        if (item.niuboImg != null && !item.niuboImg.isEmpty()) {
            src = item.niuboImg.get(0);
        } else {
            src = item.avatar;
        }


        if (TextUtils.isEmpty(src)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_dynamic_share);

            shareActions.add(new WxSessionShareAction(this, url, title, desc, bitmap));
            shareActions.add(new WxCircleShareAction(this, url, title, desc, bitmap));
        } else {
            shareActions.add(new WxSessionShareAction(this, url, title, desc, src));
            shareActions.add(new WxCircleShareAction(this, url, title, desc, src));
        }

        // Post shares have no screenshot action, and clicks go to a handler that does nothing.
        DialogHelper.showShareDialog(this, shareActions, action -> ignoreShareClick(action));
    }

    /**
     * Returns false for every action, so no share action gets extra handling here.
     */
    private static boolean ignoreShareClick(int action) {
        return false;
    }

    /**
     * 分享动态，item 为空时分享用户主页；首次分享前先获取配置
     */
    private void shareCommunity(CommunityListResp.DataBean item) {
        if (options != null) {
            if (item != null) {
                shareDynamic(item);
            } else {
                shareUserPage();
            }
            return;
        }
        // On the first share the options are fetched, stored, and the share is resumed with the
        // same item, so later shares skip this request.
        RetrofitHelper.with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onSuccess(OptionsResp result) {
                        options = result;
                        if (item != null) {

                            shareDynamic(item);
                        } else {
                            shareUserPage();
                        }

                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }
                }).start();
    }
}
