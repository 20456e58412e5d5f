/*
 * Shows one studio's morning news as a list under a header, with actions to follow the studio,
 * call it, chat with it and share the news. The studio comes from the launch intent or from saved
 * state. The news comes either with the intent or from a request started by pull-to-refresh. The
 * fields studioDetail, morningNews and options are filled by these intent reads and network
 * callbacks and read later by the presenter and the share code. Sharing loads options once, builds
 * a share URL and offers chat shares or a saved poster. The poster step asks for storage
 * permission, renders every news item off-screen with a QR code of that URL into one bitmap, and
 * saves it to the gallery.
 */
package com.zenvonor.niuji.ui.studio.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.EmptyResp;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.MorningNewsResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.StudioDetailResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.ScreenShotAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcStudioNewsBinding;
import com.zenvonor.niuji.databinding.HeaderNewsBinding;
import com.zenvonor.niuji.ui.adapter.NewsAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.CluesUploader;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.QrCodeUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

public class StudioNewsActivity extends BaseActivity<AcStudioNewsBinding> {
    /**
     * One key serves both the intent extra read by getStudioFromIntent and the bundle written in
     * onSaveInstanceState, so a recreated activity restores the studio the same way it was
     * launched.
     */
    public static final String STUDIO_DATA_KEY = "studio_data";

    private NewsAdapter newsAdapter;
    /**
     * Re-entry guard for loadMorningNews, so repeated refresh gestures start at most one request
     * at a time; both callbacks clear it.
     */
    private final PagingState loadingState = new PagingState();

    private StudioDetailResp studioDetail;
    /**
     * Set from the intent by getMorningNewsFromIntent or by each refresh response, possibly to
     * null; showShareSheet does nothing while it is null.
     */
    private MorningNewsResp morningNews;
    /**
     * Cached share configuration; loadOptionsThenShare fetches it only while it is null, so a
     * failed fetch is retried on the next share tap.
     */
    private OptionsResp options;
    /**
     * Created with this activity so generateAndSaveImage can dispose its poster stream once the
     * activity reaches ON_STOP.
     */
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    @Override
    public int getLayoutId() {
        return R.layout.ac_studio_news;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // After recreation the studio comes from the bundle written in onSaveInstanceState, and
        // otherwise from the launch intent.
        if (savedInstanceState != null) {
            studioDetail = (StudioDetailResp) savedInstanceState.getSerializable(STUDIO_DATA_KEY);
        } else {
            studioDetail = getStudioFromIntent();
        }
        // Without a studio nothing on this screen can be filled, since later code reads
        // studioDetail.studio directly, so the user gets a toast and the activity closes.
        if (studioDetail == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }

        ImageUtils.loadImage(getBinding().sdvStudioHeader,
                checkEmptyText(studioDetail.studio.logoUrl),
                getResources().getDimensionPixelSize(R.dimen.main_community_avatar_size),
                getResources().getDimensionPixelSize(R.dimen.main_community_avatar_size));

        // The transforms run in order: CenterCrop fills the view, then CircleCrop masks it to a
        // circle. The skeleton shows while loading, and the default avatar shows if the load
        // fails.
        Glide.with(this)
                .load(studioDetail.studio.logoUrl)
                .placeholder(R.drawable.bg_avatar_skeleton)
                .error(R.drawable.ic_studio_default_avatar)
                .transform(new CenterCrop(), new CircleCrop())
                .into(getBinding().imgLeftRight);

        getBinding().tvName.setText(checkEmptyText(studioDetail.studio.name));
        updateFollowButton();

        // getMorningNewsFromIntent also stores the result in morningNews, so news passed in by the
        // caller can be shared without any request.
        MorningNewsResp morningNewsFromIntent = getMorningNewsFromIntent();
        if (morningNewsFromIntent != null) {
            // Only news that arrived with the intent is reported to CluesUploader with the
            // studio's user id and the news id. News loaded later by refresh is not reported here.
            CluesUploader.getInstance().bind(getLifecycle()).param("user_id", studioDetail.studio.userId)
                    .param("type", "morning_paper")
                    .param("text_id", morningNewsFromIntent.id);
            addNewsHeader(morningNewsFromIntent);
        } else {
            // autoRefresh shows the spinner and fires the listener set in initIntent, which calls
            // loadMorningNews.
            getBinding().srlNews.autoRefresh();
        }
    }

    /**
     * Creates newsAdapter and the refresh listener. addNewsHeader and autoRefresh in initData
     * depend on both, so this must run before initData.
     */
    @Override
    public void initIntent(Bundle intent) {
        ((MaterialHeader) getBinding().srlNews.getRefreshHeader())
                .setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));
        getBinding().rvNews.setLayoutManager(new LinearLayoutManager(this));
        newsAdapter = new NewsAdapter();
        newsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the detail button inside an item reacts. It opens the item's URL in the web
                // activity and uses the item's subtitle as the page title.
                if (view.getId() == R.id.tv_detail) {
                    MorningNewsResp.SubContentBean item = newsAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", item.subTitle);
                    bundle.putString("url", item.url);
                    navigateTo(X5WebActivity.class, bundle);
                }
            }
        }, true);
        getBinding().rvNews.setAdapter(newsAdapter);

        getBinding().srlNews.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMorningNews();
            }
        });
    }

    @Override
    public void initObserver() {
        // The layout calls the presenter's methods through data binding, so each public method
        // here takes the clicked View.
        getBinding().setPresenter(new StudioNewsPresenter());
    }

    private StudioDetailResp getStudioFromIntent() {
        return (StudioDetailResp) getIntent().getSerializableExtra(STUDIO_DATA_KEY);
    }

    /**
     * Click handlers for the layout. Each one first drops a repeated tap through isDoubleClick.
     */
    public class StudioNewsPresenter {

        public void onCall(View v) {
            if (isDoubleClick()) {
                return;
            }
            if (null == studioDetail) {
                return;
            }
            // Only the first business card is used. With no cards the tap does nothing, and with a
            // card but no phone number the user gets a toast.
            if (studioDetail.businessCard == null || studioDetail.businessCard.isEmpty()) {
                return;
            }
            if (!TextUtils.isEmpty(studioDetail.businessCard.get(0).phoneNumber)) {
                // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
                // call permission is requested here.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + studioDetail.businessCard.get(0).phoneNumber);
                intent.setData(data);
                startActivity(intent);
            } else {
                showToast(getString(R.string.studio_no_phone));
            }
        }

        public void onClose(View v) {
            if (isDoubleClick()) {
                return;
            }
            finish();
        }

        public void onShareClick(View v) {
            if (isDoubleClick()) {
                return;
            }
            loadOptionsThenShare();
        }


        /**
         * Closes the screen the same way onClose does.
         */
        public void goStudio(View v) {
            if (isDoubleClick()) {
                return;
            }
            finish();
        }
        public void startChat(View v) {
            if (isDoubleClick()){
                return;
            }

            // Chatting with your own studio is refused first, by comparing the studio owner's id
            // with the signed-in user's id.
            if (!TextUtils.isEmpty(studioDetail.studio.userId) && studioDetail.studio.userId.equals(NiujiApp.getApp().getNiujiUserId())){
                String content = getString(R.string.customer_manage_customer_chat_self_fail);
                showToast(content);
                return;
            }

            // Chat needs an item with a non-zero chatStatus and a non-empty chatName. Any missing
            // piece leads to the same failure toast.
            if (studioDetail == null
                    || studioDetail.studio == null
                    || studioDetail.studio.item== null
                    || studioDetail.studio.item.chatStatus == 0
                    || TextUtils.isEmpty(studioDetail.studio.item.chatName)){
                String content = getString(R.string.customer_manage_customer_chat_fail);
                showToast(content);
                return;
            }

            startChatWithAdviser(studioDetail.studio.item.chatName, checkEmptyText(studioDetail.studio.name));
        }
        /**
         * Before opening the chat, fetches the home settings of the signed-in user (not of this
         * studio). The chat opens only when a setting is returned and inquiringEntranceStatus is
         * not 1.
         */
        private void startChatWithAdviser(String chatName, String chatRealName){
            RetrofitHelper.with(StudioNewsActivity.this)
                    .get("api/v3/general/studios/{userId}/home-setting".replace("{userId}",NiujiApp.getApp().getNiujiUserId()))
                    .showLoading()
                    .callback(new BaseResponseCallback<NewStudioSettingsResp>() {
                        @Override
                        public void onSuccess(NewStudioSettingsResp data) {
                            if (data != null&& data.data != null) {
                                // MainActivity.sPendingFlag is static and shared with other
                                // screens. It is reset to false on every valid response and set to
                                // true only in the blocked case, which also shows a toast instead
                                // of opening the chat.
                                MainActivity.sPendingFlag = false;
                                if (data.data.inquiringEntranceStatus == 1) {
                                    MainActivity.sPendingFlag = true;
                                    showToast(getString(R.string.studio_disable_chat_diagnose_open));
                                }else {
                                    IMHelper.INSTANCE.startSingleChat(StudioNewsActivity.this,chatName, checkEmptyText(chatRealName));

                                }
                            }else {
                                // A null body or null data counts as a network error, and no chat
                                // opens.
                                showToast(getString(R.string.network_net_error));
                            }
                        }
                    }).start();
        }
        public void followStudio(View v) {
            if (isDoubleClick()) {
                return;
            }
            toggleFollow();
        }

        public void onHeaderClick(View v) {
            if (isDoubleClick()) {
                return;
            }
            openStudioInfo();
        }
    }


    /**
     * Requires options to be non-null and does nothing while morningNews is null. Builds h5Url +
     * "/pages/new/new?news_id=<id>" and, when the intent holds a studio, appends domain, user_id
     * and url, where url prefers the studio's newUrl over its url.
     */
    private void showShareSheet() {
        if (morningNews == null) {
            return;
        }
        List<IShareAction> shares = new ArrayList<>();
        StudioDetailResp studioFromIntent = getStudioFromIntent();
        // options must be non-null here. loadOptionsThenShare is the only caller and assigns it
        // first.
        String shareUrl = options.h5Url + "/pages/new/new";
        shareUrl += "?news_id=" + morningNews.id;
        if (studioFromIntent != null && studioFromIntent.studio != null) {
            // domain and user_id come from the intent's studio, but url prefers studioDetail's
            // newUrl and falls back to the intent studio's url only when newUrl is empty.
            shareUrl += "&domain=" + studioFromIntent.studio.id + "&user_id=" + studioFromIntent.studio.userId + "&url=" + (!TextUtils.isEmpty(this.studioDetail.studio.newUrl) ? this.studioDetail.studio.newUrl : studioFromIntent.studio.url);
        }

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_news_share);
        // Both chat shares use the same URL, title and bitmap. The description is
        // morningNews.share, or the title when share is empty.
        shares.add(new WxSessionShareAction(this, shareUrl, morningNews.title, !TextUtils.isEmpty(morningNews.share) ? morningNews.share : morningNews.title, bitmap));
        shares.add(new WxCircleShareAction(this, shareUrl, morningNews.title, !TextUtils.isEmpty(morningNews.share) ? morningNews.share : morningNews.title, bitmap));
        shares.add(new ScreenShotAction());

        // The listener is an inner class, so it needs an effectively final copy of the URL built
        // up above.
        String finalShareUrl = shareUrl;
        DialogHelper.showShareDialog(this, shares, new IShareAction.ShareClick() {
            @SuppressLint("CheckResult")
            @Override
            public boolean onAction(int action) {
                // 26: save screenshot, 21 / 20: share to WeChat
                if (action == ScreenShotAction.TYPE_SCREEN_SHOT) {
                    requestSaveWithPermission(finalShareUrl);
                } else if (action == WxSessionShareAction.TYPE_SESSION_SHARE || action == WxCircleShareAction.TYPE_CIRCLE_SHARE) {
                    reportShare(morningNews.id);
                }
                // Returns false for every action, including the screenshot action.
                return false;
            }
        });
    }

    /**
     * Records a chat share of the given news under type morning_paper. onFailure is overridden
     * without calling super, so whatever the base callback does on failure is skipped and the user
     * sees nothing either way.
     */
    private void reportShare(String newsId) {
        RetrofitHelper.with(this)
                .post("api/general/clues/shares")
                .param("content_id", newsId)
                .param("type", "morning_paper")
                .callback(new BaseResponseCallback<EmptyResp>() {
                    @Override
                    public void onSuccess(EmptyResp data) {
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                    }
                })
                .start();
    }

    @SuppressLint("CheckResult")
    private void generateAndSaveImage(String shareUrl) {
        // The loading dialog is dismissed in onPosterReady or onSaveError. If the stream is
        // disposed at ON_STOP before either one runs, neither is called.
        showLoading("\u6b63\u5728\u751f\u6210\u56fe\u7247");

        // fromCallable builds the poster on subscription, on the main thread where the list and
        // its adapter live; a null poster or a throw goes to onSaveError.
        Observable.fromCallable(() -> createPosterBitmap(getBinding().rvNews, shareUrl))
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPosterReady, this::onSaveError);
    }
    /**
     * Draws the header, every news item, the bottom border and the QR code into one bitmap.
     *
     */
    private Bitmap createPosterBitmap(RecyclerView recyclerView, String content) {
        Bitmap cancelBitmap = null;

        // Only the adapter's data list is rendered. Header views are not drawn, and the painted
        // band and logo take their place.
        NewsAdapter adapter = (NewsAdapter) recyclerView.getAdapter();

        if (adapter != null) {
            int totalItemCount = adapter.getData().size();
            // top is the height of the painted header band on the left edge, and top2 its height
            // on the right edge.
            int top = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_top_height);
            int top2 = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_top_height2);
            int courseIdViewWidth = recyclerView.getWidth();

            Paint paint = new Paint();
            //\u5E94\u7528\u53EF\u7528\u7684\u6700\u5927\u5185\u5B58\uFF08KB\uFF09
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            // LruCache's default sizeOf counts each entry as 1, so this limit is a number of
            // entries, not kilobytes. For example, 256 MB max memory gives 262144 KB, so up to
            // 32768 item bitmaps are kept.
            int maxSize = maxMemory / 8;
            LruCache<String, Bitmap> mSavedList = new LruCache<>(maxSize);

            int leftSpacing = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
            int width = courseIdViewWidth;
            // Items are rendered leftSpacing narrower on each side. The poster keeps the list's
            // full width, so each item later sits at x = leftSpacing with equal margins.
            int realWidth = width - leftSpacing * 2;

            //\u6B65\u9AA41\uFF1A\u62FC\u88C5bitmap
            //\u6574\u4F53\u9AD8\u5EA6
            int mTotalHeight = top;//\u521BaBitmap\u7528
            // For example, with top = 100 and two items measuring 300 and 200 pixels high,
            // mTotalHeight ends at 600, and the poster is 600 + bottom pixels tall.
            for (int i = 0; i < totalItemCount; i++) {
                // Adapter positions count header views before data, so data index i maps to
                // position headerLayoutCount + i when looking up its view type.
                int viewType = adapter.getItemViewType(adapter.getHeaderLayoutCount() + i);
                // Each item gets a fresh holder that is bound synchronously and never attached to
                // the list. This lets items that are off screen be drawn too.
                CustomViewHolder viewHolder = adapter.createViewHolder(recyclerView, viewType);
                adapter.convertSync(viewHolder, adapter.getData().get(i));

                // EXACTLY fixes the width at realWidth, and UNSPECIFIED lets the height grow to
                // fit the content. The layout call at the origin is needed before the drawing
                // cache holds a picture of the view.
                viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(realWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                viewHolder.itemView.layout(0, 0,
                        viewHolder.itemView.getMeasuredWidth(),
                        viewHolder.itemView.getMeasuredHeight());

                viewHolder.itemView.setDrawingCacheEnabled(true);
                viewHolder.itemView.buildDrawingCache();
                Bitmap itemViewBitmap = viewHolder.itemView.getDrawingCache();
                // An item whose cache is null adds its measured height to the total but is skipped
                // when drawing, which leaves blank space at the bottom.
                if (itemViewBitmap != null) {
                    mSavedList.put(String.valueOf(i), itemViewBitmap);
                }

                mTotalHeight += viewHolder.itemView.getMeasuredHeight();
            }

            int bottom = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height);
            int bottom2 = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height2);
            // RGB_565 has no alpha channel, so the white fill drawn next is the background of
            // every pixel.
            Bitmap resultBitmap = Bitmap.createBitmap(
                    getResources().getDisplayMetrics(),
                    recyclerView.getMeasuredWidth(),
                    mTotalHeight + bottom,
                    Bitmap.Config.RGB_565
                    );
            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawColor(ContextCompat.getColor(this, R.color.app_color_white));

            //\u7ED8\u5236\u5934\u90E8
            Path poly = new Path();
            // The quadrilateral runs along the top edge, down the right side to top2, then back to
            // the left side at top. This gives the band a slanted lower edge when the two heights
            // differ.
            poly.moveTo(0, 0);
            poly.lineTo(courseIdViewWidth, 0);
            poly.lineTo(courseIdViewWidth, top2);
            poly.lineTo(0, top);
            poly.close();
            paint.setColor(ContextCompat.getColor(this, R.color.course_detail_save_img_top));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(poly, paint);
            //\u7ED8\u5236\u5934\u90E8\u7684logo
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.logo_splash);
            int leftMargin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_logo_margin_left);
            int topMargin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_logo_margin_top);
            canvas.drawBitmap(
                    logo,
                    leftMargin,
                    topMargin,
                    paint
            );

            //\u7ED8\u5236\u5176\u5B83
            int offsetY = top;
            // Items are stacked in data order. offsetY advances by each drawn bitmap's height, so
            // after the loop it marks where the footer starts.
            for (int i = 0; i < totalItemCount; i++) {
                Bitmap subBitmap = mSavedList.get(String.valueOf(i));
                if (subBitmap != null) {
                    canvas.drawBitmap(
                            subBitmap,
                            leftSpacing,
                            offsetY,
                            paint
                    );
                    offsetY += subBitmap.getHeight();
                    // Each snapshot is recycled right after it is copied onto the canvas.
                    subBitmap.recycle();
                }
            }

            //\u7ED8\u5236\u5E95\u90E8\u8FB9\u7EBF
            Path footerPath = new Path();
            // With offsetY = 600, bottom = 80 and bottom2 = 30, the shape goes from (width, 600)
            // to (width, 680), (0, 680) and (0, 650). This fills the lower strip with a slanted
            // top edge, mirroring the header.
            footerPath.moveTo(courseIdViewWidth, offsetY);
            footerPath.lineTo(courseIdViewWidth, offsetY + bottom);
            footerPath.lineTo(0, offsetY + bottom);
            footerPath.lineTo(0, offsetY + bottom - bottom2);
            footerPath.close();
            paint.setColor(ContextCompat.getColor(this, R.color.course_detail_save_img_top));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(footerPath, paint);
            int codeSize = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_code_size);
            // The QR code encodes the share URL built in showShareSheet, at the lowest
            // error-correction level.
            Bitmap qrCode = QrCodeUtils.createQRCode(
                    content,
                    codeSize,
                    ErrorCorrectionLevel.L
            );
            int qrCodeRightMargin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_right);
            int qrCodeTopMargin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_top);
            int descRightMargin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_margin_right);
            float qrCodeScale = 0.5f;
            Matrix qrCodeMatrix = new Matrix();
            qrCodeMatrix.postScale(qrCodeScale, qrCodeScale);
            // Scaling by 0.5 makes a codeSize-wide code codeSize/2 wide, which is why the x
            // position below subtracts codeSize/2f to keep its right edge qrCodeRightMargin from
            // the poster's edge.
            qrCode = Bitmap.createBitmap( qrCode, 0, 0, qrCode.getWidth(), qrCode.getHeight(), qrCodeMatrix, true );
            //\u4E8C\u7EF4\u7801\u5750\u6807\u53D6\u5DE6\u4E0A\u70B9
            canvas.drawBitmap(
                    qrCode,
                    width - qrCodeRightMargin - codeSize/2f,
                    offsetY + qrCodeTopMargin,
                    paint
            );

            String descText = getString(R.string.course_detail_save_img_text_desc);
            String descText2 = getString(R.string.course_detail_save_img_text_desc2);
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s12));
            paint.setColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
            float descTextWidth =  paint.measureText(descText);
            float descTextWidth2 =  paint.measureText(descText2);
            int descTxtTopMargin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc_margin_top);
            int descTxtTopMargin2 = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc2_margin_top);
            //\u6587\u6848\u5750\u6807\u53D6\u5DE6\u4E0A\u70B9
            canvas.drawText(
                    descText,
                    courseIdViewWidth - descTextWidth - descRightMargin,
                    offsetY+ descTxtTopMargin,
                    paint
            );
            canvas.drawText(
                    descText2,
                    courseIdViewWidth - descTextWidth2 - descRightMargin,
                    offsetY + descTxtTopMargin2,
                    paint
            );

            cancelBitmap = resultBitmap;
        }
        return cancelBitmap;
    }

    private void loadMorningNews() {
        // Returns at once while a request is in flight. The refresh spinner started by that
        // gesture still stops when the first request finishes.
        if (loadingState.isLoading()) {
            return;
        }

        loadingState.setLoading(true);
        RetrofitHelper.with(this)
                .get("api/general/adviser/{id}/morning-news".replace("{id}", String.valueOf(getStudioFromIntent().studio.url)))
                .callback(new BaseResponseCallback<MorningNewsResp>() {
                    @Override
                    public void onSuccess(MorningNewsResp data) {
                        // morningNews is replaced even by a null response. A null response or one
                        // with an empty id clears the list, and sharing then does nothing.
                        morningNews = data;
                        loadingState.setLoading(false);
                        getBinding().srlNews.finishRefresh();
                        if (data == null || TextUtils.isEmpty(data.id)) {
                            newsAdapter.setList(null);
                            return;
                        }
                        addNewsHeader(data);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        // The loading flag and the spinner must be reset on failure as well, or
                        // later refreshes would all be ignored and the spinner would keep turning.
                        super.onFailure(result);
                        loadingState.setLoading(false);
                        getBinding().srlNews.finishRefresh();
                    }
                })
                .start();
    }

    /**
     * Has the side effect of overwriting morningNews with the intent's news, which may be null.
     */
    private MorningNewsResp getMorningNewsFromIntent() {
        morningNews = (MorningNewsResp) getIntent().getSerializableExtra("intent_data");
        return morningNews;
    }

    private void loadOptionsThenShare() {
        if (options != null) {
            showShareSheet();
            return;
        }

        RetrofitHelper.with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onSuccess(OptionsResp data) {
                        options = data;
                        showShareSheet();
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);

                    }
                }).start();
    }

    private void toggleFollow() {
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this).mediaType(RetrofitHelper.MEDIA_TYPE.JSON);
        // The endpoint follows the current state: detach when following, attach otherwise. The
        // user id is sent as a one-element array in a JSON body.
        if (studioDetail.studio.isFollowing) {
            builder.post("api/general/users/detach-user");
        } else {
            builder.post("api/general/users/attach-user");
        }
        builder.param("user_ids", new String[]{studioDetail.studio.userId})
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // The toast is chosen from the state before the flip. The local flag
                        // changes only after the server accepts the request, and then both events
                        // are posted and the button is redrawn.
                        if (studioDetail.studio.isFollowing) {
                            showToast("\u5DF2\u53D6\u6D88\u5173\u6CE8");
                        } else {
                            showSuccess("\u5173\u6CE8\u6210\u529F");
                        }
                        studioDetail.studio.isFollowing = !studioDetail.studio.isFollowing;
                        LiveEventBus.get("event_on_studio_followed_state_changed", Boolean.class).post(studioDetail.studio.isFollowing);
                        LiveEventBus.get("event_on_search_studio_followed_changed",String.class).post("event_on_search_studio_followed_changed");
                        updateFollowButton();
                    }
                }).start();
    }

    private void openStudioInfo() {
        if (studioDetail.studio == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // StudioInfoActivity receives the studio owner's user id under the key intent_data.
        bundle.putString("intent_data", studioDetail.studio.userId);
        navigateTo(StudioInfoActivity.class, bundle);
    }

    private void updateFollowButton() {
        // The second argument of the relative setter is the top drawable, so the follow icon sits
        // above the label.
        getBinding().tvStudioStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                studioDetail.studio.isFollowing ? R.drawable.ic_studio_followed :
                        R.drawable.ic_studio_follow, 0, 0);
        getBinding().tvStudioStatus.setText(studioDetail.studio.isFollowing ? "\u5DF2\u5173\u6CE8" :
                "\u52A0\u5173\u6CE8");
    }

    private void onPosterReady(Bitmap bitmap) throws Exception {
        dismissLoading();
        // Below Android 10 (API 29, Q) the first gallery helper is used, and from Q upward the
        // second.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ImageUtils.saveImageToGallery(StudioNewsActivity.this, bitmap);
        } else {
            ImageUtils.saveImageToGallery2(StudioNewsActivity.this, bitmap);
        }
    }

    private void onSaveError(Throwable throwable) throws Exception {
        dismissLoading();
        showToast(getString(R.string.save_file_failed));
        // Save failures, including a null poster from createPosterBitmap, end here with a toast
        // and a logged message.
        LogUtils.e("Throwable", throwable.getMessage());
    }

    private void addNewsHeader(MorningNewsResp news) {
        // Clears any earlier header before adding the new one, so repeated refreshes leave exactly
        // one header above the items.
        newsAdapter.removeAllHeaderView();
        // The list's parent is passed only so the header gets layout params. false keeps it
        // unattached until addHeaderView places it.
        HeaderNewsBinding headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_news, (ViewGroup) getBinding().rvNews.getParent(), false);
        headerBinding.setData(news);
        newsAdapter.addHeaderView(headerBinding.getRoot());
        newsAdapter.setList(news.subContent);
    }


    @Override
    public void onDestroy() {
        // Recycles the header's drawing cache, if one exists, before the base class tears down.
        LinearLayout headerLayout = newsAdapter.getHeaderLayout();
        if (null != headerLayout) {
            Bitmap bitmap = headerLayout.getDrawingCache();
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        super.onDestroy();
    }

    private void requestSaveWithPermission(String shareUrl) {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        generateAndSaveImage(shareUrl);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PermissionUtils.checkAlwaysDenied(StudioNewsActivity.this, permissions);
                    }
                })
                .start();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the studio is saved. The news is read again from the intent, which outlives
        // recreation, or fetched again by refresh.
        outState.putSerializable(STUDIO_DATA_KEY, studioDetail);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean useDataBinding() {
        return true;
    }
}
