/*
 * Shows one morning-news item as a header above a list of its sub-items, inside a pull-to-refresh
 * list. The item comes from the launching intent, or from the network when that is absent or the
 * user pulls to refresh. The `news` field holds the item on screen and is read by the copy, share
 * and share-record paths. Sharing fetches the options once, builds a share link, and offers two
 * WeChat actions plus a screenshot. The screenshot asks for storage permission, renders every list
 * item off screen into one long image with decorated bands and a QR code of the link, then saves
 * it to the gallery.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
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

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.EmptyResp;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.MorningNewsResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.ScreenShotAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcNewsBinding;
import com.zenvonor.niuji.databinding.HeaderNewsBinding;
import com.zenvonor.niuji.ui.adapter.NewsAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.DialogHelper;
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
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.zenvonor.niuji.utils.PagingState;

public class NewsActivity extends BaseActivity<AcNewsBinding> {

    /**
     * Blocks a second overlapping news request: it is set before the request starts and cleared in
     * both callbacks.
     */
    private final PagingState loadState = new PagingState();
    /**
     * Used by createAndSaveImage so the image pipeline is disposed at ON_STOP, and its result
     * handlers are not called after the activity stops.
     */
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    /**
     * Written by readNewsFromIntent and by every successful load, including an empty response;
     * read by copy, share dialog and share record.
     */
    private MorningNewsResp news;
    private NewsAdapter adapter;
    /**
     * Cached after the first successful options request; supplies the h5Url base of the share
     * link.
     */
    private OptionsResp options;

    /**
     * Puts the share text on the clipboard as a plain-text clip labelled "share_tip", then
     * confirms with a toast.
     */
    private void copyToClipboard(String content) {
        ClipData clipData = ClipData.newPlainText("share_tip", content);
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(clipData);
        showToast("分享语已复制");
    }

    /**
     * The loading dialog shown here is dismissed by either onImageReady or onImageError, whichever
     * the pipeline delivers on the main thread.
     */
    @SuppressLint("CheckResult")
    private void createAndSaveImage(String shareUrl) {
        showLoading("正在生成图片");

        // fromCallable draws the bitmap only at subscription, so it is drawn on the computation
        // thread rather than on the caller's thread.
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return drawShareBitmap(getBinding().recyclerView, shareUrl);
            }
        }).compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> onImageReady(bitmap),
                        throwable -> onImageError(throwable));
    }

    /**
     * Builds the endpoint from the studio url, e.g. "abc" gives
     * "api/general/adviser/abc/morning-news", and with no studio ".../0/morning-news".
     */
    private void loadMorningNews() {
        if (loadState.isLoading()) {
            return;
        }

        loadState.setLoading(true);

        String url = "api/general/adviser/{id}/morning-news".replace("{id}", getStudioUrl());
        RetrofitHelper.with(this).get(url).callback(new BaseResponseCallback<MorningNewsResp>() {
            @Override
            public void onFailure(BaseResult result) {
                super.onFailure(result);

                // Clearing the flag on failure matters too: otherwise loadState would stay loading
                // and every later refresh would return early.
                loadState.setLoading(false);
                getBinding().refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(MorningNewsResp data) {
                // Assigned before the emptiness check, so news always mirrors the latest response.
                news = data;
                loadState.setLoading(false);
                getBinding().refreshLayout.finishRefresh();

                // An empty response clears the list rows but leaves any existing header and the
                // card view as they were.
                if (data == null || TextUtils.isEmpty(data.id)) {
                    adapter.setList(null);
                    return;
                }

                showHeaderAndList(data);

            }
        }).start();
    }

    /**
     * Stores the extra into the field as a side effect; getSerializableExtra returns null when
     * "intent_data" is absent.
     */
    private MorningNewsResp readNewsFromIntent() {
        news = (MorningNewsResp) getIntent().getSerializableExtra("intent_data");
        return news;
    }

    /**
     * After one successful fetch, later share clicks go straight to the dialog; a failed fetch
     * leaves options null, so the next click tries again.
     */
    private void fetchOptionsThenShare() {
        if (options != null) {
            buildShareDialog();
            return;
        }

        RetrofitHelper.with(this).get("api/general/options").showLoading().callback(new BaseResponseCallback<OptionsResp>() {
            @Override
            public void onFailure(BaseResult result) {
                super.onFailure(result);
            }

            @Override
            public void onSuccess(OptionsResp data) {
                options = data;
                buildShareDialog();
            }
        }).start();
    }

    /**
     * Works in two passes: the first binds and measures each data item off screen and snapshots
     * it, summing heights to size the bitmap; the second draws the bands, logo, snapshots, QR code
     * and text. Returns null when the list has no adapter.
     */
    private Bitmap drawShareBitmap(RecyclerView rcvParent, String shareUrl) {
        Bitmap bitmap = null;
        NewsAdapter adapter = (NewsAdapter) rcvParent.getAdapter();
        if (adapter != null) {
            int itemCount = adapter.getData().size();
            int topHeight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_top_height);
            int topHeight2 = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_top_height2);
            int bmpWidth = rcvParent.getWidth();
            Paint paint = new Paint();
            Bitmap bmp;

            // maxMemory is in kilobytes, e.g. a 256 MB heap gives 262144 and a limit of 32768;
            // since sizeOf is not overridden each entry counts as one, so the limit is an entry
            // count. Keys are item indexes as strings.
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            final int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> lruCache = new LruCache<>(cacheSize);

            int pageMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
            int itemWidth = bmpWidth - pageMargin * 2;
            int itemTempTop = topHeight;
            for (int i = 0; i < itemCount; i++) {
                // Adapter positions include header rows, so data index i maps to position
                // headerCount + i for the view type.
                int itemViewType = adapter.getItemViewType(adapter.getHeaderLayoutCount() + i);
                CustomViewHolder holder = adapter.createViewHolder(rcvParent, itemViewType);
                adapter.convertSync(holder, adapter.getData().get(i));
                // Exact width and unspecified height let each item grow to its content; layout
                // must follow so the view has a size before its drawing cache is built.
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());

                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                // An item whose snapshot is null is skipped when drawing, but its measured height
                // was still added to itemTempTop.
                bmp = holder.itemView.getDrawingCache();
                if (bmp != null) {
                    lruCache.put(String.valueOf(i), bmp);
                }
                itemTempTop += holder.itemView.getMeasuredHeight();
            }

            int bottomHeight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height);
            int bottomHeight2 = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height2);
            // Image height is the top band plus all item heights plus the bottom band, e.g. 200 +
            // 300 + 400 + 250 = 1150.
            int totalHeight = itemTempTop + bottomHeight;

            // RGB_565 has no alpha channel and uses two bytes per pixel; the white fill below
            // gives the background.
            bitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), rcvParent.getMeasuredWidth(), totalHeight, Bitmap.Config.RGB_565);
            Canvas tempCanvas = new Canvas(bitmap);
            tempCanvas.drawColor(ContextCompat.getColor(this, R.color.app_color_white));

            // Quadrilateral from both top corners down to topHeight2 on the right and topHeight on
            // the left, giving the top band a slanted lower edge.
            Path topPath = new Path();
            topPath.moveTo(0, 0);
            topPath.lineTo(bmpWidth, 0);
            topPath.lineTo(bmpWidth, topHeight2);
            topPath.lineTo(0, topHeight);
            topPath.close();
            paint.setColor(ContextCompat.getColor(this, R.color.course_detail_save_img_top));
            paint.setStyle(Paint.Style.FILL);
            tempCanvas.drawPath(topPath, paint);

            // The logo is drawn over the top band at offsets given by dimension resources.
            bmp = BitmapFactory.decodeResource(getResources(), R.drawable.logo_splash);
            tempCanvas.drawBitmap(bmp, getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_logo_margin_left), getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_logo_margin_top), paint);

            // topHeight now serves as a running y cursor. Each snapshot is drawn at x = pageMargin
            // and the cursor moves down by its height, e.g. 200 → 500 → 900, leaving the cursor
            // where the bottom band starts.
            for (int i = 0; i < itemCount; i++) {
                bmp = lruCache.get(String.valueOf(i));
                if (bmp != null) {
                    tempCanvas.drawBitmap(bmp, pageMargin, topHeight, paint);
                    topHeight += bmp.getHeight();
                    bmp.recycle();
                }
            }

            // Bottom band starts at the final y offset. Its left edge begins bottomHeight2 lower
            // than the right edge, giving a slanted top.
            Path bottomPath = new Path();
            bottomPath.moveTo(bmpWidth, topHeight);
            bottomPath.lineTo(bmpWidth, topHeight + bottomHeight);
            bottomPath.lineTo(0, topHeight + bottomHeight);
            bottomPath.lineTo(0, bottomHeight - bottomHeight2 + topHeight);
            bottomPath.close();
            paint.setColor(ContextCompat.getColor(this, R.color.course_detail_save_img_top));
            paint.setStyle(Paint.Style.FILL);
            tempCanvas.drawPath(bottomPath, paint);

            int qrCodeSize = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_code_size);
            // The QR code encodes the full share link at error-correction level L.
            Bitmap qrCode = QrCodeUtils.createQRCode(shareUrl, qrCodeSize, ErrorCorrectionLevel.L);
            int qrMarginRight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_right);
            int qrMarginTop = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_top);
            int qrTextMarginRight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_margin_right);

            Matrix matrix = new Matrix();
            matrix.postScale(0.5f, 0.5f);   //长和宽放大缩小的比例
            // Scaled to half size; the x position assumes the drawn code is qrCodeSize / 2 wide,
            // e.g. width 1080, margin 40, size 300 gives x = 890, placing its right edge 40 px
            // from the image edge.
            Bitmap resizeBmp = Bitmap.createBitmap(qrCode, 0, 0, qrCode.getWidth(), qrCode.getHeight(), matrix, true);
            tempCanvas.drawBitmap(resizeBmp, bmpWidth - qrMarginRight - qrCodeSize / 2f, qrMarginTop + topHeight, paint);

            String text = getString(R.string.course_detail_save_img_text_desc);
            String text2 = getString(R.string.course_detail_save_img_text_desc2);

            // Text size and colour are set on the shared paint only after the shapes and bitmaps
            // are drawn.
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s12));
            paint.setColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
            float textWidth = paint.measureText(text);
            float textWidth2 = paint.measureText(text2);

            int textMarginTop = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc_margin_top);
            int textMarginTop2 = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc2_margin_top);

            // Both lines are right-aligned: x = bmpWidth − text width − qrTextMarginRight, and y
            // is a baseline measured from the top of the bottom band.
            tempCanvas.drawText(text, bmpWidth - textWidth - qrTextMarginRight, textMarginTop + topHeight, paint);
            tempCanvas.drawText(text2, bmpWidth - textWidth2 - qrTextMarginRight, textMarginTop2 + topHeight, paint);
        }
        return bitmap;
    }

    @Override
    public void onDestroy() {
        // Recycles the header's drawing-cache bitmap, if one exists, before the base class tears
        // down.
        LinearLayout headLayout = adapter.getHeaderLayout();

        if (headLayout != null) {
            Bitmap headBitmap = headLayout.getDrawingCache();
            if (headBitmap != null) {
                headBitmap.recycle();
            }
        }

        super.onDestroy();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_news;
    }

    @Override
    public void initView() {

    }

    /**
     * Creates the adapter that showHeaderAndList and the load callbacks use, so this setup has to
     * run before either of them.
     */
    @Override
    public void initIntent(Bundle bundle) {
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));
        //recyclerView的基本设置
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsAdapter();
        // The lambda's own parameter shadows the field, so this.adapter reads the item. Only taps
        // on tv_detail open the web page, passing the sub-item's title and url.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_detail) {
                MorningNewsResp.SubContentBean bean = this.adapter.getItem(position);
                Bundle jsonBundle = new Bundle();
                jsonBundle.putString("title", bean.subTitle);
                jsonBundle.putString("url", bean.url);
                navigateTo(X5WebActivity.class, jsonBundle);
            }
        }, true);
        getBinding().recyclerView.setAdapter(adapter);
        //设置刷新
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMorningNews();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {
        // The layout's copy and share buttons call into this presenter.
        getBinding().setPresenter(new ClickPresenter());
    }

    @Override
    public void initData(Bundle bundle) {
        // Intent data is shown without any network call; otherwise autoRefresh shows the spinner
        // and fires onRefresh, which loads from the network.
        MorningNewsResp news = readNewsFromIntent();
        if (news != null) {
            showHeaderAndList(news);
        } else {
            getBinding().refreshLayout.autoRefresh();
        }
    }

    /**
     * Falls back to "0" when the user has no studio, so the path placeholder is always replaced.
     */
    private String getStudioUrl() {
        UserInfoResp.StudioBean studio = NiujiApp.getApp().getUserInfo().studio;
        if (studio != null) {
            return studio.url;
        }
        return "0";
    }

    private void onImageReady(Bitmap bitmap) throws Exception {
        dismissLoading();

        // Devices below Android 10 (API 29) use one gallery-save routine, and Q and later use the
        // other.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ImageUtils.saveImageToGallery(this, bitmap);
        } else {
            ImageUtils.saveImageToGallery2(this, bitmap);
        }
    }

    /**
     * Dismisses loading, shows a save-failed toast and logs the throwable's message.
     */
    private void onImageError(Throwable throwable) throws Exception {
        dismissLoading();
        showToast(getString(R.string.save_file_failed));
        LogUtils.e("Throwable", throwable.getMessage());
    }

    private void showHeaderAndList(MorningNewsResp news) {
        // Removes the previous header first so repeated refreshes replace the header instead of
        // stacking another.
        adapter.removeAllHeaderView();
        // Inflated against the list's parent for layout parameters but not attached; the adapter
        // adds it as its header.
        HeaderNewsBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_news, (ViewGroup) getBinding().recyclerView.getParent(), false);
        binding.setData(news);
        adapter.addHeaderView(binding.getRoot());
        adapter.setList(news.subContent);

        getBinding().cardView.setVisibility(View.VISIBLE);
    }

    /**
     * Requests write and read storage together. When granted it renders and saves the image; when
     * denied PermissionUtils handles the refusal.
     */
    private void requestStoragePermission(String shareUrl) {
        AndPermission.with(this).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                createAndSaveImage(shareUrl);
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                PermissionUtils.checkAlwaysDenied(NewsActivity.this, data);
            }
        }).start();
    }

    private void buildShareDialog() {
        // Returns without a dialog while no item is loaded.
        if (news == null) {
            return;
        }
        List<IShareAction> itemList = new ArrayList<>();
        UserInfoResp userInfo = NiujiApp.getApp().getUserInfo();
        // Example link: base H gives "H/pages/new/new?news_id=7", and with a studio
        // "&domain=3&user_id=9&url=u" is appended, where u is newUrl if it is non-empty and url
        // otherwise.
        String shareUrl = options.h5Url + "/pages/new/new";
        shareUrl += "?news_id=" + news.id;
        if (userInfo != null && userInfo.studio != null) {
            shareUrl += "&domain=" + userInfo.studio.id + "&user_id=" + userInfo.studio.userId + "&url=" + (TextUtils.isEmpty(userInfo.studio.newUrl) ? userInfo.studio.url : userInfo.studio.newUrl);
        }
        Bitmap shareIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_news_share);
        // Both WeChat actions use the title as heading and the share text as description, falling
        // back to the title when the share text is empty.
        itemList.add(new WxSessionShareAction(this, shareUrl, news.title, TextUtils.isEmpty(news.share) ? news.title : news.share, shareIcon));
        itemList.add(new WxCircleShareAction(this, shareUrl, news.title, TextUtils.isEmpty(news.share) ? news.title : news.share, shareIcon));
        itemList.add(new ScreenShotAction());
        // A copy is needed because shareUrl is reassigned above, and the anonymous class can only
        // capture an effectively final variable.
        String finalShareUrl = shareUrl;
        DialogHelper.showShareDialog(this, itemList, new IShareAction.ShareClick() {
            @SuppressLint("CheckResult")
            @Override
            public boolean onAction(int flag) {
                // The screenshot action goes through the permission request; either WeChat action
                // records the share on the server.
                if (flag == ScreenShotAction.TYPE_SCREEN_SHOT) {
                    requestStoragePermission(finalShareUrl);
                } else if (flag == WxSessionShareAction.TYPE_SESSION_SHARE || flag == WxCircleShareAction.TYPE_CIRCLE_SHARE) {
                    postShareRecord(news.id);
                }
                return false;
            }
        });
    }

    /**
     * Posts the item id with type "morning_paper". Both callbacks are overridden with empty bodies
     * and call no super, unlike the other requests here, so the outcome is ignored.
     */
    private void postShareRecord(String id) {
        RetrofitHelper.with(this).post("api/general/clues/shares").param("content_id", id)
                .param("type", "morning_paper")
                .callback(new BaseResponseCallback<EmptyResp>() {
                    @Override
                    public void onSuccess(EmptyResp data) {
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                    }
                }).start();
    }

    /**
     * An inner class, so it reads the activity's news and calls its methods directly; each handler
     * first returns on isDoubleClick.
     */
    public class ClickPresenter {
        public void onCopyClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            // Copying needs a loaded item with non-empty share text; otherwise only the failure
            // toast is shown.
            if (news == null || TextUtils.isEmpty(news.share)) {
                showToast("复制失败");
            } else {
                copyToClipboard(news.share);
            }
        }

        /**
         * Share goes through the options fetch, which opens the dialog once options are available.
         */
        public void onShareClick(View view) {
            if (isDoubleClick()) {
                return;
            }

            fetchOptionsThenShare();
        }
    }

}
