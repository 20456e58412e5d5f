/*
 * Shows a web article page in a WebView built in code, where the user can annotate it, show or
 * hide a business card, add products and share it. Button handlers in the presenter drive the page
 * by calling its JavaScript through loadUrl("javascript:..."). The page calls back through
 * JsBridge, storing the article id, title and content width in fields that the share and
 * screenshot flows read later. Sharing builds a forward URL from the cached options' h5Url, or
 * from a history bean passed in the intent, and shows a dialog. The dialog's screenshot choice
 * requests storage permission, then draws a header, the captured page and a QR footer into one
 * saved image. initData, initListener and every handler use the webView field that initIntent
 * creates, so initIntent must run before them.
 */
package com.zenvonor.niuji.ui.tools.activity;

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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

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
import com.zenvonor.niuji.databinding.AcArticleEditBinding;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.QrCodeUtils;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs in one of two modes chosen by IS_HISTORY_KEY. In history mode the "intent_data" extra holds
 * a TransmissionHistoryResp.TransmissionBean; otherwise it holds the URL string to load.
 */
public class ArticleEditActivity extends BaseActivity<AcArticleEditBinding> {

    /**
     * Boolean intent extra. When true, "intent_data" must be a Serializable TransmissionBean
     * rather than a URL string.
     */
    public static final String IS_HISTORY_KEY = "is_history";
    /**
     * Disposes the screenshot Observable in saveScreenshot when the activity reaches ON_STOP.
     */
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    /**
     * Name under which the JsBridge instance is registered with the WebView in initData; page
     * script reaches the bridge methods through it.
     */
    private static final String JS_INTERFACE_NAME = "jsInterface";
    private WebView webView;
    /**
     * Set only by the JsBridge callbacks. While this or articleTitle is empty, shareCurrentArticle
     * asks the page for them instead of sharing directly.
     */
    private String articleId;
    private String articleTitle;
    /**
     * Cached response of api/general/options. It stays null until the first successful fetch in
     * shareCurrentArticle, and its h5Url is the base of the share URL outside history mode.
     */
    private OptionsResp options;
    /**
     * Ratio of the page's reported content width to 360, used to capture and rescale the
     * screenshot. For example, a reported width of 720 gives 2.0; it stays 1.0 until a positive
     * width arrives.
     */
    private float webScale = 1.0f;

    /**
     * Click handlers bound through data binding in initObserver. Each one returns early when
     * isDoubleClick reports a repeated tap.
     */
    public class ArticleEditPresenter {

        public void addFund(View view) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(EditVisitingCardActivity.class);
        }

        public void addCard(View view) {
            if (isDoubleClick()) {
                return;
            }
            // Sends the opposite of the toggle's selected state, so while the card shows (selected
            // true) the page receives false. The page then reports the resulting state through
            // onVisitingCardShow, which updates the toggle.
            webView.loadUrl("javascript:switchCardAPP("
                    + !getBinding().subtitleText.isSelected() + ")");
        }

        public void editCard(View view) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(EditVisitingCardActivity.class);
        }

        public void reset(View view) {
            if (isDoubleClick()) {
                return;
            }
            // Only asks the page to clear its annotations; no field on the Java side changes.
            webView.loadUrl("javascript:clearAllPostilAPP()");
        }

        public void addProduct(View view) {
            if (isDoubleClick()) {
                return;
            }
            // Picks the product target in order: the history bean's id, then an id the page
            // reported earlier. Failing both, it calls shareAPP(1); AddProductActivity then opens
            // only if the page calls onAddProduct back with a non-empty id.
            if (isHistoryMode()) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_data", getHistoryBean().id);
                navigateTo(AddProductActivity.class, bundle);
            } else if (articleId != null) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_data", articleId);
                navigateTo(AddProductActivity.class, bundle);
            } else {
                webView.loadUrl("javascript:shareAPP(1)");
            }
        }

        public void share(View view) {
            if (isDoubleClick()) {
                return;
            }
            // History mode shares with the bean's own h5Url, id and title, so no options fetch is
            // needed.
            if (isHistoryMode()) {
                TransmissionHistoryResp.TransmissionBean article = getHistoryBean();
                shareArticle(article.h5Url, article.id, article.title);
            } else {
                shareCurrentArticle();
            }
        }
    }

    /**
     * With options cached, it either shares at once or, if id or title is still empty, asks the
     * page for them and for its width. The page's onGetArticleId reply then opens the dialog.
     * options is assigned before these page calls, so onGetArticleId can read options.h5Url.
     */
    private void shareCurrentArticle() {
        if (options != null) {
            if (TextUtils.isEmpty(articleId) || TextUtils.isEmpty(articleTitle)) {
                webView.loadUrl("javascript:shareAPP()");
                webView.loadUrl("javascript:getWidthToApp()");
            } else {
                shareArticle(options.h5Url, articleId, articleTitle);
            }
            return;
        }
        // Without cached options, it fetches them under a loading indicator and then takes the
        // same two branches. On failure options stays null, so the next tap fetches again.
        RetrofitHelper.with(this).get("api/general/options").showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(OptionsResp data) {
                        options = data;
                        if (TextUtils.isEmpty(articleId) || TextUtils.isEmpty(articleTitle)) {
                            webView.loadUrl("javascript:shareAPP()");
                            webView.loadUrl("javascript:getWidthToApp()");
                        } else {
                            shareArticle(options.h5Url, articleId, articleTitle);
                        }
                    }
                }).start();
    }

    public class JsBridge {

        /**
         * The private constructor means only this activity creates the bridge, once, in initData.
         */
        private JsBridge() {
        }

        @JavascriptInterface
        public void onVisitingCardShow(boolean isShow) {
            getBaseHandler().post(new Runnable() {
                @Override
                public void run() {
                    setVisitingCardVisible(isShow);
                }
            });
        }

        @JavascriptInterface
        public void editVisitingCard() {
            navigateTo(EditVisitingCardActivity.class);
        }

        @JavascriptInterface
        public void invokeMethod(String methodName, String param) {
        }

        @JavascriptInterface
        public void getContentWidth(float contentWidth) {
            if (contentWidth > 0) {
                webScale = contentWidth / 360f;
            }
        }

        @JavascriptInterface
        public void onCall(String mobile) {
            if (!TextUtils.isEmpty(mobile)) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mobile);
                intent.setData(data);
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void onAddProduct(String articleId, String title) {
            ArticleEditActivity.this.articleId = articleId;
            ArticleEditActivity.this.articleTitle = title;
            getBaseHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(ArticleEditActivity.this.articleId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_data", ArticleEditActivity.this.articleId);
                        navigateTo(AddProductActivity.class, bundle);
                    }
                }
            });
        }

        @JavascriptInterface
        public void onGetArticleId(String articleId, String title) {
            ArticleEditActivity.this.articleId = articleId;
            ArticleEditActivity.this.articleTitle = title;
            getBaseHandler().post(new Runnable() {
                @Override
                public void run() {
                    shareArticle(options.h5Url, articleId, title);
                }
            });
        }
    }

    /**
     * Reads the content height on the calling thread, then builds the composite bitmap inside the
     * Observable. A null result becomes an error that shows a failure toast. The loading dialog
     * appears on subscribe and closes on completion or error.
     */
    private void saveScreenshot(final String url) {
        final int contentHeight = webView.getContentHeight();
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmap = captureScreenBitmap(url, contentHeight);
                if (bitmap != null) {
                    emitter.onNext(bitmap);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception("bitmap is null"));
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Bitmap>() {
                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        showToast(getString(R.string.save_file_failed));
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        showLoading("正在生成图片");
                    }

                    @Override
                    public void onNext(@NonNull Bitmap bitmap) {
                        // Below Android 10 (Q) it saves with saveImageToGallery, otherwise with
                        // saveImageToGallery2.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            ImageUtils.saveImageToGallery(ArticleEditActivity.this, bitmap);
                        } else {
                            ImageUtils.saveImageToGallery2(ArticleEditActivity.this, bitmap);
                        }
                        // Recycled only after the save call returns, because this bitmap is the
                        // one captureScreenBitmap allocated.
                        bitmap.recycle();
                    }
                });
    }

    // Composes the header with logo, the captured page and a footer with QR code into one image
    private Bitmap captureScreenBitmap(final String url, int height) {
        // The result is as wide as the WebView, and its height is topHeight plus the content
        // height plus bottomHeight. Any exception while drawing makes the method return null.
        Bitmap bitmap = null;
        final int topHeight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_top_height);
        final int topHeight2 = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_top_height2);
        int headWidth = webView.getWidth();
        try {
            Paint paint = new Paint();

            // Captures the full page at webScale. A capture wider than the view is scaled to the
            // view width, with its height divided by webScale. For example, 1620x3000 with scale
            // 1.5 in a 1080-wide view becomes 1080x2000.
            Bitmap contentBitmap = ImageUtils.captureScreenForWebView(webView, webScale, height);
            if (contentBitmap.getWidth() > headWidth) {
                contentBitmap = Bitmap.createScaledBitmap(contentBitmap, headWidth
                        , (int) (contentBitmap.getHeight() / webScale), true);
            }
            int bottomHeight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height);
            int bottomHeight2 = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height2);

            int bitmapHeight = topHeight + contentBitmap.getHeight() + bottomHeight;
            // Uses RGB_565, which has no alpha, so the canvas is filled with the white app color
            // before anything is drawn.
            bitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), headWidth, bitmapHeight, Bitmap.Config.RGB_565);

            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(ContextCompat.getColor(this, R.color.app_color_white));

            // Header band: the right edge runs down to topHeight2 and the left edge to topHeight,
            // giving a slanted lower edge when they differ. The page content is drawn from y =
            // topHeight.
            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(headWidth, 0);
            path.lineTo(headWidth, topHeight2);

            path.lineTo(0, topHeight);
            path.close();

            paint.setColor(ContextCompat.getColor(this, R.color.course_detail_save_img_top));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);

            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_splash);
            canvas.drawBitmap(logoBitmap,
                    getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_logo_margin_left),
                    getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_logo_margin_top), paint);

            canvas.drawBitmap(contentBitmap, 0, topHeight, paint);

            int contentBottom = topHeight + contentBitmap.getHeight();
            // Footer band: it spans the full bottomHeight on the right, while on the left it
            // starts bottomHeight2 above the bottom. For example, with bottomHeight 200 and
            // bottomHeight2 150, the left side starts at contentBottom + 50.
            Path pathBottom = new Path();
            pathBottom.moveTo(headWidth, contentBottom);
            pathBottom.lineTo(headWidth, contentBottom + bottomHeight);
            pathBottom.lineTo(0, contentBottom + bottomHeight);
            pathBottom.lineTo(0, contentBottom + (bottomHeight - bottomHeight2));
            pathBottom.close();
            paint.setColor(ContextCompat.getColor(this, R.color.course_detail_save_img_top));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(pathBottom, paint);

            int qrCodeSize = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_code_size);
            // Encodes the share URL at qrCodeSize with level L error correction. The matrix then
            // halves it, which is why the x position subtracts qrCodeSize / 2 to keep the code
            // qrMarginRight from the right edge.
            Bitmap qrBitmap = QrCodeUtils.createQRCode(url, qrCodeSize, ErrorCorrectionLevel.L);
            int qrMarginRight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_right);
            int qrMarginTop = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_top);
            int qrTextMarginRight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_margin_right);

            Matrix matrix = new Matrix();
            matrix.postScale(0.5f, 0.5f);

            canvas.drawBitmap(Bitmap.createBitmap(qrBitmap, 0, 0, qrBitmap.getWidth(), qrBitmap.getHeight(), matrix, true),
                    headWidth - qrMarginRight - qrCodeSize / 2f,
                    contentBottom + qrMarginTop, paint);

            String qrTextDesc = getString(R.string.course_detail_save_img_text_desc);
            String qrTextDesc2 = getString(R.string.course_detail_save_img_text_desc2);
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s12));
            paint.setColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
            float qrTextWidth = paint.measureText(qrTextDesc);
            float qrTextWidth2 = paint.measureText(qrTextDesc2);
            int qrTextDescMarginTop = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc_margin_top);
            int qrTextDesc2MarginTop = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc2_margin_top);
            // Both caption lines are right-aligned qrTextMarginRight from the edge, by measuring
            // each line with the same 12-size paint.
            canvas.drawText(qrTextDesc,
                    headWidth - qrTextWidth - qrTextMarginRight,
                    contentBottom + qrTextDescMarginTop, paint);
            canvas.drawText(qrTextDesc2,
                    headWidth - qrTextWidth2 - qrTextMarginRight,
                    contentBottom + qrTextDesc2MarginTop, paint);

            // Frees the intermediate bitmaps; the composed bitmap is returned and recycled by
            // saveScreenshot after saving.
            qrBitmap.recycle();
            logoBitmap.recycle();
            contentBitmap.recycle();

        } catch (Exception e) {
            bitmap = null;
        }
        return bitmap;
    }

    public class CustomWebViewClient extends WebViewClient {

        private CustomWebViewClient() {
        }

        /**
         * Loads every navigation inside this WebView and returns true to mark it handled, so links
         * never leave the activity.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    /**
     * Read from the intent on every call; a missing extra counts as false.
     */
    private boolean isHistoryMode() {
        return getIntent().getBooleanExtra(IS_HISTORY_KEY, false);
    }

    /**
     * Casts the "intent_data" extra to a TransmissionBean. It is valid only in history mode, which
     * is the only mode in which initData, addProduct and share call it.
     */
    private TransmissionHistoryResp.TransmissionBean getHistoryBean() {
        return (TransmissionHistoryResp.TransmissionBean) getIntent().getSerializableExtra("intent_data");
    }

    /**
     * Requests the runtime storage permissions. If granted, it saves the screenshot with the given
     * URL in its QR code; if denied, PermissionUtils.checkAlwaysDenied handles the refusal.
     */
    private void requestSavePermission(final String url) {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        saveScreenshot(url);
                    }
                }).onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                PermissionUtils.checkAlwaysDenied(ArticleEditActivity.this, permissions);
            }
        }).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_article_edit;
    }

    @Override
    public void initView() {

    }

    /**
     * In history mode it builds the page URL from the bean's h5Url, id, the user token and
     * showcard. cardVisible is true only when isBusinessCard == 1, so 0 gives showcard=false and
     * the toggle starts unselected. Otherwise the extra is the URL and the card starts visible.
     */
    @Override
    public void initData(Bundle extra) {
        String content;
        boolean cardVisible = true;
        if (isHistoryMode()) {
            TransmissionHistoryResp.TransmissionBean article = getHistoryBean();
            cardVisible = (article.isBusinessCard == 1);
            content = article.h5Url + "/pages/forward/forward?id=" + article.id
                    + "&state=app&token=" + NiujiApp.getApp().getUserToken() + "&showcard=" + cardVisible;
        } else {
            content = getIntent().getStringExtra("intent_data");
        }
        // Clears the WebView cache first, so the page is fetched fresh instead of served from
        // cache.
        webView.clearCache(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        // This plain WebChromeClient is replaced after loadUrl by the progress-tracking client
        // below, and only that later client stays in effect.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new CustomWebViewClient());
        webView.addJavascriptInterface(new JsBridge(), JS_INTERFACE_NAME);
        webView.setVerticalScrollBarEnabled(false);
        int backgroundColor = getResources().getColor(R.color.app_background_gray);
        webView.setBackgroundColor(backgroundColor);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//允许使用js
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setAllowContentAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Appends ";Niuji-Android" to the existing user agent, so requests from this WebView carry
        // an app marker.
        String ua = settings.getUserAgentString();
        settings.setUserAgentString(ua + ";Niuji-Android");

        webView.loadUrl(content);
        // At 100 percent it hides the progress bar and reveals the content controls and divider
        // that initIntent hid. Below 100 it shows the bar with the current progress.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100 && webView != null) {
                    getBinding().progressBar.setVisibility(View.GONE);
                    getBinding().contentLayout.setVisibility(View.VISIBLE);
                    getBinding().divider.setVisibility(View.VISIBLE);
                } else {
                    getBinding().progressBar.setVisibility(View.VISIBLE);
                    getBinding().progressBar.setProgress(newProgress);
                }
            }
        });
        // Sets the toggle to match the showcard value used in the URL; outside history mode that
        // is true.
        setVisitingCardVisible(cardVisible);
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // enableSlowWholeDocumentDraw must be called before any WebView is created, so that the
        // whole document, not only the visible part, can be drawn for the screenshot.
        WebView.enableSlowWholeDocumentDraw();
        // Created with the application context and added to frameContainer to fill it.
        webView = new WebView(NiujiApp.getApp());
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getBinding().frameContainer.addView(webView, params);
        // The top bar's back button steps back through WebView history first and finishes the
        // activity only when there is no history left.
        getBinding().topBar.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        // Starts with the card toggle selected and hides the content controls and divider until
        // the page reports full progress.
        getBinding().subtitleText.setSelected(true);
        getBinding().contentLayout.setVisibility(View.GONE);
        getBinding().divider.setVisibility(View.GONE);
    }

    @Override
    public void initObserver() {
        getBinding().setPresenter(new ArticleEditPresenter());
    }

    /**
     * Blanks the page, stops loading, detaches the WebView from its parent, clears history,
     * destroys it and nulls the field. It also wipes all WebStorage data before the superclass
     * teardown.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.stopLoading();
            ViewGroup group = ((ViewGroup) webView.getParent());
            if (group != null) {
                group.removeView(webView);
            }
            webView.clearHistory();
            webView.destroy();
            webView = null;
            WebStorage.getInstance().deleteAllData();
        }
        super.onDestroy();
    }

    /**
     * The selected state set here is what addCard reads to choose the next state. The label and
     * top icon switch between their hide and show variants.
     */
    private void setVisitingCardVisible(boolean isShow) {
        getBinding().subtitleText.setSelected(isShow);
        getBinding().subtitleText.setText(isShow ? "隐藏名片" : "添加名片");
        getBinding().subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0
                , isShow ? R.drawable.ic_edit_article_add_visiting_card_hide
                : R.drawable.ic_edit_article_add_visiting_card_show, 0, 0);
    }

    /**
     * Events posted from other screens refresh the page through JavaScript: a card edit calls
     * refCardAPP, and a product edit calls refProductList. Observing with this activity ties both
     * observers to its lifecycle.
     */
    @Override
    public void initListener() {
        LiveEventBus.get("event_on_visiting_card_edit", BusinessCardResp.class)
                .observe(this, new Observer<BusinessCardResp>() {
                    @Override
                    public void onChanged(BusinessCardResp resp) {
                        webView.loadUrl("javascript:refCardAPP()");
                    }
                });

        LiveEventBus.get("event_on_transfer_product_edit", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String event) {
                webView.loadUrl("javascript:refProductList()");
            }
        });
    }

    /**
     * The back key steps back through WebView history and consumes the event. With no history left
     * it calls onBackPressed; every other key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (webView.canGoBack()) {

                webView.goBack();//返回上个页面
                return true;
            } else {
                onBackPressed();
            }
        }
        return false;
    }

    /**
     * Pauses the WebView along with the activity; onResume resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Builds the forward URL from h5Url and the id. When the user has a studio, it adds user_id
     * and url, preferring newUrl over url. The title is the studio name, or an empty prefix,
     * followed by a fixed suffix. The studio logo URL is the thumbnail, or the bundled share
     * drawable when the logo is empty.
     */
    private void shareArticle(String h5Url, final String articleId, String title) {
        String url2 = h5Url + "/pages/forward/forward?id=" + articleId;
        List<IShareAction> shareActions = new ArrayList<>();
        String shareTitle;
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        if (user != null && user.studio != null) {
            url2 += "&user_id=" + user.studio.id + "&url=" + (!TextUtils.isEmpty(user.studio.newUrl) ? user.studio.newUrl : user.studio.url);
        }
        shareTitle = (user != null && user.studio != null && user.studio.name != null ? user.studio.name : "") + "工作室分享";
        String imgUrl = (user != null && user.studio != null) ? user.studio.logoUrl : null;
        final String url = url2;
        if (TextUtils.isEmpty(imgUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_article_share);
            shareActions.add(new WxSessionShareAction(this, url, title, shareTitle, bitmap));
            shareActions.add(new WxCircleShareAction(this, url, title, shareTitle, bitmap));
        } else {
            shareActions.add(new WxSessionShareAction(this, url, title, shareTitle, imgUrl));
            shareActions.add(new WxCircleShareAction(this, url, title, shareTitle, imgUrl));
        }
        shareActions.add(new ScreenShotAction());
        // Choosing the screenshot action saves an image whose QR code carries this same URL.
        // Either WeChat action reports the share for articleId.
        DialogHelper.showShareDialog(this, shareActions, new IShareAction.ShareClick() {
            @Override
            public boolean onAction(int action) {
                if (action == ScreenShotAction.TYPE_SCREEN_SHOT) {
                    requestSavePermission(url);
                } else if (action == WxSessionShareAction.TYPE_SESSION_SHARE || action == WxCircleShareAction.TYPE_CIRCLE_SHARE) {
                    reportShare(articleId);
                }
                return false;
            }
        });
    }

    /**
     * Posts content_id and type "article" to the share-clue endpoint. Both callbacks are empty, so
     * the outcome is ignored.
     */
    private void reportShare(String articleId) {
        RetrofitHelper.with(this).post("api/general/clues/shares")
                .param("content_id", articleId)
                .param("type", "article")
                .callback(new BaseResponseCallback<EmptyResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                    }

                    @Override
                    public void onSuccess(EmptyResp resp) {

                    }
                }).start();
    }
}
