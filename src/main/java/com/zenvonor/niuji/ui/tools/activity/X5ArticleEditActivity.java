/*
 * Hosts a Tencent SDK WebView that loads an article editing page and links it to native controls:
 * the URL comes either from a serialized history record or from a plain string extra. Bottom-bar
 * handlers in ArticleActionPresenter call JavaScript functions in the page, and the page calls
 * back through JsBridge to report the article id and title, card visibility, phone numbers and
 * product additions. articleId, articleTitle and options are shared state, filled by the page or
 * by an options request and read when sharing. Sharing offers two WeChat actions and a screenshot
 * action. The screenshot action asks for storage permission, renders the page into a framed bitmap
 * with a QR code and saves it to the gallery.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.EmptyResp;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.BusinessCardResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.TransmissionHistoryResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.ScreenShotAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcX5ArticleEditBinding;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.QrCodeUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class X5ArticleEditActivity extends BaseActivity<AcX5ArticleEditBinding> {
    /**
     * Name under which JsBridge is exposed to page scripts, which reach its methods through this
     * object.
     */
    private static final String JS_INTERFACE_NAME = "jsInterface";
    /**
     * Intent boolean extra key; when true, "intent_data" holds a serialized TransmissionBean
     * instead of a URL string.
     */
    public static final String IS_HISTORY = "is_history";
    /**
     * Filled by the page through JsBridge; while articleId or articleTitle is empty, sharing asks
     * the page for them first.
     */
    private String articleId;
    private String articleTitle;
    /**
     * Cached result of api/general/options, null until the first options request succeeds; its
     * h5Url is the base of share links.
     */
    private OptionsResp options;

    /**
     * Used to dispose the image-generation stream once the activity reaches ON_STOP.
     */
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider =
            AndroidLifecycle.createLifecycleProvider(this);

    /**
     * Reads the content height on the calling thread, then builds the share image inside an
     * Observable and saves it. A null bitmap becomes onError, which shows the failure toast. The
     * loading dialog opens on subscribe and closes on complete or error.
     */
    private void saveArticleImage(String url) {
        int contentHeight = webView.getContentHeight();
        // Both subscription and observation run on the main thread, where the WebView is captured
        // and drawn.
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            Bitmap bitmap = buildShareImage(url, contentHeight);
            if (null != bitmap) {
                emitter.onNext(bitmap);
                emitter.onComplete();
            } else {
                emitter.onError(new Exception("bitmap is null"));
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                showLoading("正在生成图片");
            }

            @Override
            public void onNext(@NonNull Bitmap bitmap) {
                // Below Android 10 (API 29) the first gallery helper is used, otherwise the
                // second.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    ImageUtils.saveImageToGallery(X5ArticleEditActivity.this, bitmap);
                } else {
                    ImageUtils.saveImageToGallery2(X5ArticleEditActivity.this, bitmap);
                }
                // The bitmap is recycled once saved and must not be touched afterwards.
                bitmap.recycle();
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                // Needed here because onComplete is not called after an error, so the dialog would
                // stay open.
                dismissLoading();
                showToast(getString(R.string.save_file_failed));
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String url;
        boolean initCardShow = true;
        if (isHistoryMode()) {
            TransmissionHistoryResp.TransmissionBean transmissionBean = readTransmissionBean();
            initCardShow = transmissionBean.isBusinessCard == 1;
            url = transmissionBean.h5Url + "/pages/forward/forward?"
                    + "id=" + transmissionBean.id + "&state=app&token=" + NiujiApp.getApp().getUserToken() + "&showcard=" + (initCardShow ? "true" : "false");
        } else {
            url = getIntent().getStringExtra("intent_data");
        }
        // Cache is cleared here as well as in initIntent, so the page is fetched fresh.
        webView.clearCache(true);
        webView.getSettings().setBuiltInZoomControls(true); // 缩放
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new ArticleWebViewClient());
        // JsBridge is registered before loadUrl so page scripts can find jsInterface as soon as
        // the page runs.
        webView.addJavascriptInterface(new JsBridge(), JS_INTERFACE_NAME);

        webView.setVerticalScrollBarEnabled(false);
        webView.setBackgroundColor(getResources().getColor(R.color.app_background_gray));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        // Appends an app marker to the default user agent, so the page can tell it runs inside the
        // app.
        settings.setUserAgentString(settings.getUserAgentString() + ";Niuji-Android");
        webView.loadUrl(url);
        // Replaces the WebChromeClient set above, so this progress listener is the one in effect.
        // At 100 it hides the bar and reveals the bottom bar and shadow that initIntent hid; any
        // lower value shows the bar with that progress.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // The field check skips the view updates once onDestroy has nulled webView.
                if (newProgress == 100 && X5ArticleEditActivity.this.webView != null) {
                    getBinding().progressBar.setVisibility(View.GONE);
                    getBinding().llBottom.setVisibility(View.VISIBLE);
                    getBinding().viewShadow.setVisibility(View.VISIBLE);
                } else {
                    getBinding().progressBar.setVisibility(View.VISIBLE);
                    getBinding().progressBar.setProgress(newProgress);
                }
            }
        });
        // Resets the card button that initIntent left selected, matching the initial showcard
        // state.
        updateVisitingCardButton(initCardShow);
    }

    /**
     * Records the whole page with capturePicture and replays it into a bitmap of the picture's
     * intrinsic size, which can exceed the visible view. RGB_565 has no alpha and uses 2 bytes per
     * pixel. Returns null when no picture is available.
     */
    private Bitmap captureWebViewBitmap() {
        Picture p = webView.capturePicture();
        if (null != p) {
            PictureDrawable pd = new PictureDrawable(p);
            Bitmap bitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), pd.getIntrinsicWidth(), pd.getIntrinsicHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawPicture(pd.getPicture());
            return bitmap;
        }
        return null;
    }

    /**
     * There are three cases. If options and the id and title are known, it shares directly. If
     * options is known but the id or title is missing, it calls shareAPP() and getWidthToApp() in
     * the page; onGetArticleId is the bridge method that stores the page's reply and opens the
     * share dialog. If options is unknown, it first fetches options with a loading dialog, then
     * shares or asks the page.
     */
    private void shareCurrentArticle() {
        if (null != options) {
            if (TextUtils.isEmpty(articleId) || TextUtils.isEmpty(articleTitle)) {
                webView.loadUrl("javascript:shareAPP()");
                webView.loadUrl("javascript:getWidthToApp()");
            } else {
                shareArticle(options.h5Url, articleId, articleTitle);
            }
        } else {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {

                        @Override
                        public void onFailure(BaseResult error) {
                            // Failures get only the base callback's default handling.
                            super.onFailure(error);
                        }

                        @Override
                        public void onSuccess(OptionsResp data) {
                            // Cached so later shares skip this request.
                            X5ArticleEditActivity.this.options = data;
                            if (!TextUtils.isEmpty(articleId) && !TextUtils.isEmpty(articleTitle)) {
                                shareArticle(options.h5Url, articleId, articleTitle);
                            } else {
                                webView.loadUrl("javascript:shareAPP()");
                            }
                        }
                    }).start();
        }
    }

    /**
     * The output width is the WebView's width. Page content is scaled to that width and its height
     * is capped at three times the width, framed by a top band and a bottom band. Example: width
     * 1080 and content 1080x5000 give imageHeight 3240 and a canvas 1080 wide and 3240 + topHeight
     * + bottomHeight tall. Any exception makes the result null.
     */
    private Bitmap buildShareImage(String qrContent, int webHeight) {
        final int topHeight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_top_height);
        final int topHeight2 = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_top_height2);
        int imageWidth = webView.getWidth();
        Bitmap result = null;
        Paint paint = new Paint();
        try {
            Bitmap contentBitmap = captureWebViewBitmap();
            if (null == contentBitmap) {
                return null;
            } else {
                // Scaling keeps the aspect ratio. For example, a 2160x4000 capture and width 1080
                // give scale 0.5 and a 1080x2000 bitmap. The unscaled source is recycled once it
                // is replaced.
                if (contentBitmap.getWidth() != imageWidth) {
                    float scale = (float) imageWidth / contentBitmap.getWidth();
                    Bitmap filledBm = Bitmap.createScaledBitmap(contentBitmap,
                            imageWidth,
                            (int) (contentBitmap.getHeight() * scale),
                            true);
                    contentBitmap.recycle();
                    contentBitmap = filledBm;
                }
            }
            // Caps the content area at three times the width; this height alone is reserved
            // between the two bands.
            final int imageHeight = Math.min(contentBitmap.getHeight(), contentBitmap.getWidth() * 3);
            final int bottomHeight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height);
            final int bottomHeight2 = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height2);
            // Total height is the content area plus both band heights, all in pixels from
            // dimension resources.
            result = Bitmap.createBitmap(getResources().getDisplayMetrics(), imageWidth, imageHeight + topHeight + bottomHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(result);
            canvas.drawColor(ContextCompat.getColor(this, R.color.app_color_white));
            // 绘制顶部(左上到右下)
            Path pathTop = new Path();
            pathTop.moveTo(0, 0);
            pathTop.lineTo(imageWidth, 0);
            pathTop.lineTo(imageWidth, topHeight2);
            pathTop.lineTo(0, topHeight);
            pathTop.close();
            paint.setColor(ContextCompat.getColor(this, R.color.course_detail_save_img_top));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(pathTop, paint);
            // 画logo
            Bitmap logoBm = BitmapFactory.decodeResource(getResources(), R.drawable.logo_splash);
            // The logo is drawn over the band at margins taken from dimens.
            canvas.drawBitmap(logoBm, getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_logo_margin_left), getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_logo_margin_top), paint);

            // Content starts directly under the full topHeight.
            canvas.drawBitmap(contentBitmap, 0, topHeight, paint);

            // 底部(右上到左下)
            Path pathBottom = new Path();
            pathBottom.moveTo(imageWidth, topHeight + imageHeight);
            pathBottom.lineTo(imageWidth, topHeight + imageHeight + bottomHeight);
            pathBottom.lineTo(0, topHeight + imageHeight + bottomHeight);
            pathBottom.lineTo(0, topHeight + imageHeight + bottomHeight - bottomHeight2);
            pathBottom.close();
            paint.setColor(ContextCompat.getColor(this, R.color.course_detail_save_img_top));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(pathBottom, paint);
            int qrSize = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_code_size);
            // Encodes the share URL at qrSize with low error correction, then halves it with the
            // matrix, so the x position uses qrSize / 2. Example: width 1080, right margin 40 and
            // qrSize 200 put the left edge at 1080 - 40 - 100 = 940.
            Bitmap qrBitmap = QrCodeUtils.createQRCode(qrContent, qrSize, ErrorCorrectionLevel.L);
            final int qrMarginRight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_right);
            final int qrMarginTop = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_top);
            final int qrTextMarginRight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_margin_right);
            Matrix matrix = new Matrix();
            matrix.postScale(0.5f, 0.5f); //长和宽放大缩小的比例
            Bitmap scaledQrBitmap = Bitmap.createBitmap(qrBitmap, 0, 0, qrBitmap.getWidth(), qrBitmap.getHeight(), matrix, true);
            canvas.drawBitmap(scaledQrBitmap, imageWidth - qrMarginRight - qrSize / 2.0f, topHeight + imageHeight + qrMarginTop, paint);
            // 画文本说明
            String text = getString(R.string.course_detail_save_img_text_desc);
            String text2 = getString(R.string.course_detail_save_img_text_desc2);
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s12));
            paint.setColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
            float textWidth = paint.measureText(text);
            float textWidth2 = paint.measureText(text2);
            final int descTextMarginTop = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc_margin_top);
            final int descText2MarginTop = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc2_margin_top);
            // Each description line is right-aligned: x is the width minus its measured width
            // minus the text margin, and the baseline sits a fixed margin below the content area.
            canvas.drawText(text, imageWidth - textWidth - qrTextMarginRight, topHeight + imageHeight + descTextMarginTop, paint);
            canvas.drawText(text2, imageWidth - textWidth2 - qrTextMarginRight, topHeight + imageHeight + descText2MarginTop, paint);
            // Source bitmaps are recycled here; only result goes back to the caller.
            qrBitmap.recycle();
            logoBm.recycle();
            contentBitmap.recycle();
        } catch (Exception ignore) {
            result = null;
        }
        return result;
    }

    private TransmissionHistoryResp.TransmissionBean readTransmissionBean() {
        // Valid only in history mode; otherwise the same extra holds a String and this cast
        // throws.
        return (TransmissionHistoryResp.TransmissionBean) getIntent().getSerializableExtra("intent_data");
    }

    private boolean isHistoryMode() {
        // Missing extra means normal (non-history) mode.
        return getIntent().getBooleanExtra(IS_HISTORY, false);
    }

    /**
     * Asks for both storage permissions at runtime. On grant it generates and saves the image with
     * the given QR content; on denial the denied list goes to PermissionUtils.checkAlwaysDenied.
     */
    private void requestStoragePermissionAndSave(String qrContent) {
        AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE").onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                saveArticleImage(qrContent);
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                PermissionUtils.checkAlwaysDenied(X5ArticleEditActivity.this, permissions);
            }
        }).start();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // The WebView is built on the application context, not the activity, and fills
        // flContainer. Every other use of webView depends on this method having created it.
        webView = new WebView(NiujiApp.getApp());
        webView.clearCache(true);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getBinding().flContainer.addView(webView, layoutParams);
        // The back arrow steps back through page history before finishing the activity.
        getBinding().topBar.setBack(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
        getBinding().tvAddCard.setSelected(true);
        // The bottom bar and shadow stay hidden until the progress listener sees load reach 100.
        getBinding().llBottom.setVisibility(View.GONE);
        getBinding().viewShadow.setVisibility(View.GONE);
    }

    @Override
    public void initObserver() {
        // Binds the presenter so the layout's click handlers call its methods.
        getBinding().setPresenter(new ArticleActionPresenter());
    }

    @Override
    public void initListener() {
        // When the card editor or product editor posts these events, the page is told to refresh
        // through its JavaScript functions; observe(this) ties both subscriptions to this
        // activity's lifecycle.
        LiveEventBus.get("event_on_visiting_card_edit", BusinessCardResp.class)
                .observe(this, businessCard -> webView.loadUrl("javascript:refCardAPP()"));
        LiveEventBus.get("event_on_transfer_product_edit",
                String.class).observe(this, event -> webView.loadUrl("javascript:refProductList()"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_x5_article_edit;
    }

    @Override
    public void onDestroy() {
        if (null != webView) {
            webView.clearHistory();
            webView.destroy();
            webView = null;
            WebStorage.getInstance().deleteAllData();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                onBackPressed();
            }
        }
        return false;
    }

    /**
     * Created in initIntent and nulled in onDestroy.
     */
    private WebView webView;

    /**
     * Click targets bound through data binding; each handler ignores rapid repeats via
     * isDoubleClick.
     */
    public class ArticleActionPresenter {

        public void addCard(View view) {
            if (isDoubleClick()) return;
            // Requests the opposite of the button's current state. The button itself changes only
            // when the page reports back through onVisitingCardShow.
            boolean isShow = !getBinding().tvAddCard.isSelected();
            webView.loadUrl("javascript:switchCardAPP(" + isShow + ")");
        }

        public void addProduct(View view) {
            if (isDoubleClick()) return;
            Bundle bundle = new Bundle();
            // Uses the history bean's id in history mode, else the id the page reported; with no
            // id nothing opens.
            String id = isHistoryMode() ? readTransmissionBean().id : articleId;
            if (TextUtils.isEmpty(id)) return;
            bundle.putString("intent_data", id);
            navigateTo(AddProductActivity.class, bundle);
        }

        public void editCard(View view) {
            if (isDoubleClick()) return;
            navigateTo(EditVisitingCardActivity.class);
        }

        public void reset(View view) {
            if (isDoubleClick()) return;
            // Asks the page to clear all annotations through clearAllPostilAPP.
            webView.loadUrl("javascript:clearAllPostilAPP()");
        }

        /**
         * History mode shares straight from the bean's h5Url, id and title with no options
         * request; otherwise shareCurrentArticle decides whether to fetch options or ask the page.
         */
        public void share(View view) {
            if (isDoubleClick()) return;
            if (isHistoryMode()) {
                TransmissionHistoryResp.TransmissionBean transmissionBean = readTransmissionBean();
                shareArticle(transmissionBean.h5Url, transmissionBean.id, transmissionBean.title);
            } else {
                shareCurrentArticle();
            }
        }
    }

    /**
     * The selected state mirrors whether the card is shown; when it is, the label and top icon
     * offer hiding, otherwise adding.
     */
    private void updateVisitingCardButton(boolean isShow) {
        getBinding().tvAddCard.setSelected(isShow);
        getBinding().tvAddCard.setText(isShow ? "隐藏名片" : "添加名片");
        getBinding().tvAddCard.setCompoundDrawablesRelativeWithIntrinsicBounds(0, isShow ? R.drawable.ic_edit_article_add_visiting_card_hide
                : R.drawable.ic_edit_article_add_visiting_card_show, 0, 0);
    }

    /**
     * Builds the link from h5Url plus the forward page and id; for example, base H and id 7 give
     * H/pages/forward/forward?id=7. With a studio it also adds user_id and url, preferring newUrl
     * when non-empty. The title is the studio name plus a fixed suffix, or the suffix alone. The
     * cover is the studio logo URL, or the bundled bitmap when that is empty.
     */
    private void shareArticle(String h5Url, String articleId, String articleTitle) {
        List<IShareAction> actions = new ArrayList<>();
        UserInfoResp userInfo = NiujiApp.getApp().getUserInfo();
        String shareUrl = h5Url + "/pages/forward/forward?id=" + articleId;
        if (null != userInfo && null != userInfo.studio) {
            shareUrl += "&user_id=" + userInfo.studio.id + "&url=" + (!TextUtils.isEmpty(userInfo.studio.newUrl) ? userInfo.studio.newUrl : userInfo.studio.url);
        }
        String shareTitle = (null != userInfo && null != userInfo.studio && null != userInfo.studio.name ? userInfo.studio.name : "") + "工作室分享";
        String shareCover = null != userInfo && null != userInfo.studio ? userInfo.studio.logoUrl : null;
        if (TextUtils.isEmpty(shareCover)) {
            Bitmap bitmapCover = BitmapFactory.decodeResource(getResources(), R.drawable.ic_article_share);
            actions.add(new WxSessionShareAction(this, shareUrl, articleTitle, shareTitle,
                    bitmapCover));
            actions.add(new WxCircleShareAction(this, shareUrl, articleTitle, shareTitle,
                    bitmapCover));
        } else {
            actions.add(new WxSessionShareAction(this, shareUrl, articleTitle, shareTitle,
                    shareCover));
            actions.add(new WxCircleShareAction(this, shareUrl, articleTitle, shareTitle,
                    shareCover));
        }
        actions.add(new ScreenShotAction());
        // Copied into an effectively final local for the dialog lambda.
        String finalShareUrl = shareUrl;
        DialogHelper.showShareDialog(this, actions, type -> {
            // 26: save the screenshot image; 20/21: report the share
            if (type == ScreenShotAction.TYPE_SCREEN_SHOT) {
                requestStoragePermissionAndSave(finalShareUrl);
            } else if (type == WxSessionShareAction.TYPE_SESSION_SHARE || type == WxCircleShareAction.TYPE_CIRCLE_SHARE) {
                reportShare(articleId);
            }
            return false;
        });
    }

    /**
     * Posts content_id and type "article". Both callbacks are empty, so the outcome does not
     * change the screen.
     */
    private void reportShare(String id) {
        RetrofitHelper.with(this)
                .post("api/general/clues/shares")
                .param("content_id", id)
                .param("type", "article")
                .callback(new BaseResponseCallback<EmptyResp>() {
                    @Override
                    public void onFailure(BaseResult error) {

                    }

                    @Override
                    public void onSuccess(EmptyResp data) {

                    }
                }).start();
    }

    /**
     * Methods the page calls through jsInterface; those that touch views post their work to the
     * main handler from getBaseHandler. The private constructor means only this activity creates
     * it.
     */
    public class JsBridge {

        private JsBridge() {
        }

        @JavascriptInterface
        public void onGetArticleId(String articleId, String articleTitle) {
            X5ArticleEditActivity.this.articleId = articleId;
            X5ArticleEditActivity.this.articleTitle = articleTitle;
            getBaseHandler().post(new Runnable() {
                @Override
                public void run() {
                    shareArticle(options.h5Url, articleId, articleTitle);
                }
            });
        }

        @JavascriptInterface
        public void editVisitingCard() {
            // Opens the card editor like the editCard button does, but without the double-click
            // guard.
            navigateTo(EditVisitingCardActivity.class);
        }

        @JavascriptInterface
        public void onAddProduct(String articleId, String articleTitle) {
            X5ArticleEditActivity.this.articleId = articleId;
            X5ArticleEditActivity.this.articleTitle = articleTitle;
            getBaseHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(X5ArticleEditActivity.this.articleId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_data", X5ArticleEditActivity.this.articleId);
                        navigateTo(AddProductActivity.class, bundle);
                    }
                }
            });
        }

        @JavascriptInterface
        public void onCall(String callData) {
            if (!TextUtils.isEmpty(callData)) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + callData));
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void onVisitingCardShow(boolean isShow) {
            getBaseHandler().post(new Runnable() {
                @Override
                public void run() {
                    updateVisitingCardButton(isShow);
                }
            });
        }

        @JavascriptInterface
        public void invokeMethod(String method, String data) {
        }
    }

    /**
     * Keeps every navigation inside this WebView: shouldOverrideUrlLoading loads the URL itself
     * and returns true.
     */
    public class ArticleWebViewClient extends WebViewClient {

        private ArticleWebViewClient() {
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

    }
}
