/*
 * Hosts a WebView screen that loads a URL or HTML string taken from the intent, exposes a
 * JavaScript bridge, and turns share actions into WeChat shares, saved page images and studio or
 * back-end calls. initIntent builds the WebView, initData configures and loads it, and the tool
 * type extra decides which share card, share icon and clue upload apply. A share starts in
 * shareWebPage, which asks the page for its width (stored in mWebScale via JsBridge) and opens a
 * dialog whose ShareActionCallback calls back into the package-private methods here. Image saving
 * asks for storage permission first, then builds a bitmap in an RxJava chain bound to ON_STOP.
 */
package com.zenvonor.niuji.ui.web;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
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
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.EmptyResp;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CommitDiagnoseBean;
import com.zenvonor.niuji.bean.common.ProductEditBean;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.FundToolsResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.ScreenShotAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcWebBinding;
import com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.PrivateFundDetailActivity;
import com.zenvonor.niuji.ui.main.activity.NewStudioActivity;
import com.zenvonor.niuji.utils.CluesUploader;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.GlideEngineFactory;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.ImageCompressEngine;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.QrCodeUtils;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.widget.TopBar;
import com.tencent.qcloud.tuikit.tuichat.bean.diagnose.DiagnoseInfo;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data binding is enabled; the bound layout supplies topBar, progressBar and containerLayout, and
 * the WebView is added to the container at runtime.
 */
public class WebActivity extends BaseActivity<AcWebBinding> {

    /**
     * Intent extra keys read by the getIntent helpers; studio_user_id, studio_url and intent_data
     * are read under literal keys instead.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String TOOL_TYPE = "tool_type";
    public static final String FUND_TOOL_TYPE = "fund_tool_type";
    public static final String SHARE_URL = "share_url";
    public static final String FUND_DATA = "fund_data";
    public static final String FUND_CODE = "fund_code";
    public static final String ARTICLE_ID = "article_id";
    public static final String DIAGNOSE_DATA = "diagnose_data";
    /**
     * Name under which page JavaScript reaches JsBridge, e.g. jsInterface.getContentWidth(720).
     */
    private static final String JS_INTERFACE_NAME = "jsInterface";
    /**
     * Binds both image-save RxJava chains so they are disposed when the activity reaches ON_STOP.
     */
    private final LifecycleProvider<Lifecycle.Event> mLifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    /**
     * Package-private so SaveWebPageRunnable can run JavaScript on it; set to null in onDestroy.
     */
    WebView mWebView;
    private ProgressBar mProgressBar;
    private TopBar mTitleBar;
    /**
     * Cached fund-tools response, filled by the first addToolToStudio call that fetches it and
     * reused by later calls.
     */
    private FundToolsResp mFundToolsResp;
    /**
     * Ratio of the page's reported content width to 360, used to scale captures; stays 1 until the
     * page reports a positive width.
     */
    private float mWebScale = 1f;

    @Override
    public int getLayoutId() {
        return R.layout.ac_web;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    /**
     * Set as the binding's presenter in initObserver; share drops double clicks before starting a
     * share.
     */
    public class ShareEventHandler {
        public void share(View view) {
            if (isDoubleClick()) {
                return;
            }
            shareWebPage();
        }
    }

    /**
     * User type 2 must pass checkUserAuth before sharing; every other user type shares directly.
     */
    private void shareWebPage() {
        if (NiujiApp.getApp().getUserType() == 2) {
            if (!checkUserAuth()) {
                return;
            }
        }
        mWebView.loadUrl("javascript:getWidthToApp()");//让网页回传宽度，用于截图缩放
        // The dialog opens at once; any width the page sends back lands in mWebScale through
        // JsBridge and is only read later, when a screenshot is captured.
        showShareDialog();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses mWebView, which initIntent creates; all settings below are applied before the first
        // load call.
        String url = getIntentUrl();
        String title = getIntentTitle();

        getBinding().topBar.setTitle(title);
        mWebView.clearCache(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.setWebViewClient(new CustomWebViewClient());
        mWebView.addJavascriptInterface(new JsBridge(), JS_INTERFACE_NAME);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setBackgroundColor(getResources().getColor(R.color.app_background_gray));
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//android 5.0以上默认不支持加载http与https混合内容-加上支持
        }
        // Appends to the default user agent instead of replacing it, so pages see the usual
        // browser string plus the app marker.
        String userAgentStr = webSettings.getUserAgentString();
        String newUserAgent = userAgentStr + ";Niuji-Android";
        webSettings.setUserAgentString(newUserAgent);

        // Anything not starting with http (https included) is treated as HTML: e.g. "<p>hi</p>"
        // goes through TextHelper.formatHtml and is loaded with a null base URL; a null URL also
        // takes this path.
        if (url == null || !url.startsWith("http")) {
            url = TextHelper.formatHtml(url);
            mWebView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        } else {
            mWebView.loadUrl(url);
        }
        // The chrome client is attached after the load call; progress, title, file chooser and
        // permission callbacks all go through it.
        mWebView.setWebChromeClient(new CustomWebChromeClient());

        // A clue upload is bound to this lifecycle only for tool types other than fund_tools,
        // fund_manager, fund_company and more, and only when a studio user id was passed.
        if (!TextUtils.isEmpty(getIntentToolType()) && !getIntentToolType().equals("fund_tools")
                && !"fund_manager".equals(getIntentToolType())
                && !"fund_company".equals(getIntentToolType())
                && !"more".equals(getIntentToolType())
                && !TextUtils.isEmpty(getIntentStudioUserId())) {
            // text_id is the fund code for fund, the article id for user_article and the studio
            // tool index for any other tool type; e.g. a fund page sends type product with its
            // fund code.
            if (getIntentToolType().equals("fund")) {
                CluesUploader.getInstance().bind(getLifecycle()).param("user_id", getIntentStudioUserId()).param("type", "product").param("text_id", getIntentFundCode());
            } else {
                if ("user_article".equals(getIntentToolType())) {
                    CluesUploader.getInstance().bind(getLifecycle()).param("user_id", getIntentStudioUserId()).param("type", "article").param("text_id", getIntentArticleId());
                } else {
                    CluesUploader.getInstance().bind(getLifecycle()).param("user_id", getIntentStudioUserId()).param("type", "fund_tool").param("text_id", FundToolUtils.getStudioToolIndex(getIntentToolType()));
                }
            }
        }
    }


    @Override
    public void initIntent(Bundle savedInstanceState) {
        // The share icon starts hidden and onProgressChanged shows it once loading finishes;
        // tapping it shares without the double-click check used by ShareEventHandler.
        mTitleBar = getBinding().topBar;
        mTitleBar.setRightImageVisible(false).setRightImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWebPage();
            }
        });

        mProgressBar = getBinding().progressBar;
        // User type 1 gets its own progress drawable; every other type uses the default one.
        mProgressBar.setProgressDrawable(ContextCompat.getDrawable(this, NiujiApp.getApp().getUserType() == 1 ? R.drawable.bg_progress_web_user : R.drawable.bg_progress_web));
        // The WebView is built from the application context rather than the activity and added to
        // the container in code, filling it in both directions.
        mWebView = new WebView(NiujiApp.getApp());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        getBinding().containerLayout.addView(mWebView, params);
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initObserver() {
        getBinding().setPresenter(new ShareEventHandler());
    }

    @Override
    public void onDestroy() {
        // Teardown order: blank the page and stop loading, detach it from its parent, then clear
        // history and destroy, so destroy runs on a WebView that is no longer in the view tree.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.stopLoading();
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
            // Clears Web Storage data for every origin in the app's WebView storage, not just this
            // page's.
            WebStorage.getInstance().deleteAllData();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView along with the activity; onResume below resumes it.
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    /**
     * Package-private so ShareActionCallback can read it; null when no TITLE extra was passed,
     * which lets onProgressChanged fall back to the page title.
     */
    String getIntentTitle() {
        return getIntent().getStringExtra(TITLE);
    }

    private String getIntentUrl() {
        return getIntent().getStringExtra(URL);
    }

    /**
     * Calls the talk-over endpoint with the security code first; the label collection screen opens
     * only when that call succeeds, carrying a LabelsBean whose title is the label.
     */
    private void openLabelCollection(String label, String secuCode) {
        RetrofitHelper.with(this)
                .post("api/general/talk-over")
                .param("secucode", secuCode)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(BaseResult resp) {
                        CourseDetailResp.LabelsBean bean = new CourseDetailResp.LabelsBean();
                        bean.secuCode = secuCode;
                        bean.title = label;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_data", bean);
                        navigateTo(LabelCollectionActivity.class, bundle);
                    }
                }).start();
    }

    /**
     * Builds the share card (title, description and thumbnail bitmap) from the tool type, then
     * offers session share, moments share and screenshot in that order.
     */
    private void showShareDialog() {
        List<IShareAction> shareActions = new ArrayList<IShareAction>();
        String url = getIntentShareUrl();
        String toolType = getIntent().getStringExtra(TOOL_TYPE);

        String desc;
        String title;
        Bitmap bitmap;
        // Fund pages get a generated thumbnail, fund_tools pages use the index-based lookups keyed
        // by FUND_TOOL_TYPE, and every other type uses the string-based FundToolUtils lookups.
        if (toolType.equals("fund")) {
            UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
            title = getIntent().getStringExtra(TITLE);
            // User type 1 gets a fixed sentence; other users get their studio name, or an empty
            // prefix when the user info, studio or name is missing, followed by the studio-share
            // suffix.
            if (NiujiApp.getApp().getUserType() == 1) {
                desc = "我在关注这只基金，一起来看看~";
            } else {
                desc = (userInfoResp == null || userInfoResp.studio == null || userInfoResp.studio.name == null ? "" : userInfoResp.studio.name) + "工作室分享";
            }
            //获取分享的bitmap对象
            Bitmap fundImgBitmap;
            int growthColor = 0;
            String growRatePercent = null;
            String fundDailyData = getIntentFundData();
            // A negative daily growth rate picks the negative background and green text; a zero or
            // positive rate picks the positive background and red text.
            if (!TextUtils.isEmpty(fundDailyData)) {
                try {
                    BigDecimal growthRate = FundFormatUtils.formatDailyGrowthRatePercent(fundDailyData, true);
                    if (growthRate != null) {
                        growRatePercent = growthRate.toPlainString();
                    }
                    if (growthRate != null && growthRate.signum() == -1) {
                        fundImgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_bg_share_fund_negative);
                        growthColor = ContextCompat.getColor(this, R.color.color_green);
                    } else {
                        fundImgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_bg_share_fund_positive);
                        growthColor = ContextCompat.getColor(this, R.color.color_red);
                    }
                } catch (Exception e) {
                    // If the format call throws, growRatePercent is still null, so only the
                    // positive background is drawn and no number is written.
                    fundImgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_bg_share_fund_positive);
                }
            } else {
                fundImgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_bg_share_fund_positive);
            }

            // RGB_565 has no alpha channel, so the canvas is filled white before the background
            // image is drawn; the source image is recycled once its pixels are on the new bitmap.
            bitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), fundImgBitmap.getWidth(),
                    fundImgBitmap.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
            canvas.drawColor(ContextCompat.getColor(this, R.color.app_color_white));
            canvas.drawBitmap(fundImgBitmap, 0, 0, paint);
            fundImgBitmap.recycle();
            //画字
            if (growRatePercent != null) {
                // Number and % sign use two sizes; the size is set again before each measure and
                // draw because measureText and getFontMetrics read the paint's current size.
                paint.setColor(growthColor);
                paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s27));
                Paint.FontMetrics fontMetricsFloat = paint.getFontMetrics();
                float xPercentFloat = paint.measureText(growRatePercent);

                paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s18));
                float xSymbolFloat = paint.measureText("%");
                Paint.FontMetrics fontMetricsSymbol = paint.getFontMetrics();

                paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s27));
                // Centres number plus sign together: with bitmap width 600, number width 100 and
                // sign width 20, x = (600 - 100 - 20) / 2 = 240.
                float x = (bitmap.getWidth() - xPercentFloat - xSymbolFloat) / 2;
                // ascent is negative, so -(descent + ascent) / 2 shifts the baseline down to
                // centre the glyphs vertically: ascent -30 and descent 8 give y1 = 11.
                float y1 = -(fontMetricsFloat.descent + fontMetricsFloat.ascent) / 2;
                canvas.drawText(growRatePercent, x, bitmap.getHeight() / 2f + y1, paint);

                paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s18));
                float y2 = -(fontMetricsSymbol.descent + fontMetricsSymbol.ascent) / 2;
                // The sign starts where the number ends and sits lower by
                // web_save_img_text_offset.
                canvas.drawText("%", x + xPercentFloat, bitmap.getHeight() / 2f + y2 + getResources().getDimensionPixelSize(R.dimen.web_save_img_text_offset), paint);
            }
        } else if (getIntentToolType().equals("fund_tools")) {
            title = "more".equals(getIntentToolType()) ? "工具" : getIntentTitle();
            // FUND_TOOL_TYPE falls back to -1 when the extra is missing; the same index picks the
            // description and the thumbnail resource.
            desc = FundToolUtils.getToolDescByIndex(getIntentFundToolType()) + "，赶紧来体验下";
            int imgResId = FundToolUtils.getFundToolImgResByIndex(getIntentFundToolType());
            bitmap = BitmapFactory.decodeResource(getResources(), imgResId);
        } else {
            desc = FundToolUtils.getToolDesc(toolType);
            title = FundToolUtils.getToolName(toolType);
            desc += "，赶紧来体验下";
            int imgResId = FundToolUtils.getToolImgRes(toolType);
            bitmap = BitmapFactory.decodeResource(getResources(), imgResId);
        }
        shareActions.add(new WxSessionShareAction(this, url, title, desc, bitmap));
        shareActions.add(new WxCircleShareAction(this, url, title, desc, bitmap));
        shareActions.add(new ScreenShotAction());
        // The callback gets the same tool type and share URL, so a saved screenshot encodes that
        // URL in its QR code.
        DialogHelper.showShareDialog(this, shareActions, new ShareActionCallback(this, toolType, url));
    }

    /**
     * Composes a poster: a slanted header band with the logo, the WebView capture, then a slanted
     * footer holding a half-size QR code of shareUrl and two right-aligned text lines. Any
     * exception makes it return null, which saveWebPageImage turns into an error.
     */
    private Bitmap captureWebViewBitmap(String shareUrl, int contentHeight) {
        Bitmap result;
        int topHeight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_top_height);
        int topHeight2 = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_top_height2);
        int originWidth = mWebView.getWidth();
        Canvas canvas;
        Paint paint = new Paint();
        try {
            Bitmap screenshot = ImageUtils.captureScreenForWebView(mWebView, mWebScale, contentHeight);
            //截图宽度大于WebView宽度时等比例缩放
            if (screenshot.getWidth() > originWidth) {
                // Width is forced to the WebView width and height is divided by mWebScale: with a
                // reported page width of 720, mWebScale is 2, so a 2160×6000 capture on a
                // 1080-wide WebView becomes 1080×3000.
                screenshot = Bitmap.createScaledBitmap(screenshot, originWidth, (int) (screenshot.getHeight() / mWebScale), true);
            }

            int bottomHeight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height);
            int bottomHeight2 = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height2);

            // Canvas height is capture plus header plus footer, e.g. 3000 + 200 + 300 = 3500; the
            // capture is drawn from y = topHeight.
            int height = screenshot.getHeight() + topHeight + bottomHeight;
            result = Bitmap.createBitmap(getResources().getDisplayMetrics(), originWidth, height, Bitmap.Config.RGB_565);
            canvas = new Canvas(result);

            canvas.drawColor(ContextCompat.getColor(this, R.color.app_color_white));

            //画头部
            Path path = new Path();
            // Header shape: full width along the top, with the right edge going down to topHeight2
            // and the left edge to topHeight, so the lower edge slants when the two differ.
            path.moveTo(0, 0);
            path.lineTo(originWidth, 0);
            path.lineTo(originWidth, topHeight2);
            path.lineTo(0, topHeight);
            path.close();
            paint.setColor(ContextCompat.getColor(this, R.color.course_detail_save_img_top));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);

            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_splash);
            canvas.drawBitmap(logoBitmap,
                    getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_logo_margin_left),
                    getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_logo_margin_top),
                    paint);

            //画中间
            canvas.drawBitmap(screenshot, 0, topHeight, paint);

            //画尾部
            int top = topHeight + screenshot.getHeight();
            path = new Path();
            // Footer shape: the right edge spans the whole footer height while the left edge
            // covers only the bottom bottomHeight2 pixels, giving a slanted upper edge.
            path.moveTo(originWidth, top);
            path.lineTo(originWidth, top + bottomHeight);
            path.lineTo(0, top + bottomHeight);
            path.lineTo(0, top + bottomHeight - bottomHeight2);
            path.close();
            paint.setColor(ContextCompat.getColor(this, R.color.course_detail_save_img_top));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);

            int qrSize = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_code_size);
            //生成二维码
            Bitmap qrCodeBitmap = QrCodeUtils.createQRCode(shareUrl, qrSize, ErrorCorrectionLevel.L);
            int margin_right = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_right);
            int margin_top = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_top);
            int text_margin_right = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_margin_right);
            Matrix newMatrix = new Matrix();
            // The QR bitmap is halved by this matrix, and its x uses qrSize * 0.5 so the right
            // edge lands margin_right from the side: width 1080, margin 40 and size 200 give x =
            // 940.
            newMatrix.postScale(0.5f, 0.5f);
            Bitmap qrCodeSmallBitmap = Bitmap.createBitmap(qrCodeBitmap,
                    0, 0, qrCodeBitmap.getWidth(), qrCodeBitmap.getHeight(), newMatrix, true);
            canvas.drawBitmap(qrCodeSmallBitmap, originWidth - margin_right - qrSize * 0.5f, top + margin_top, paint);

            //画文字
            String msg1 = getString(R.string.course_detail_save_img_text_desc);
            String msg2 = getString(R.string.course_detail_save_img_text_desc2);
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s12));
            paint.setColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
            float msg1Width = paint.measureText(msg1);
            float msg2Width = paint.measureText(msg2);
            int text_desc_margin_top = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc_margin_top);
            int text_desc2_margin_top = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc2_margin_top);
            // Both lines are right-aligned at text_margin_right by subtracting their measured
            // widths from the canvas width.
            canvas.drawText(msg1,
                    originWidth - msg1Width - text_margin_right,
                    top + text_desc_margin_top, paint);
            canvas.drawText(msg2,
                    originWidth - msg2Width - text_margin_right,
                    top + text_desc2_margin_top, paint);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    private void saveWebPageImage(String shareUrl) {
        // Content height is read once, before the stream starts, and passed into the capture.
        final int contentHeight = mWebView.getContentHeight();
        // The capture subscribes on the main thread because it draws the WebView; a null bitmap
        // becomes onError, and the chain is disposed at ON_STOP.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) {
                Bitmap bitmap = captureWebViewBitmap(shareUrl, contentHeight);
                if (bitmap != null) {
                    e.onNext(bitmap);
                    e.onComplete();
                } else {
                    e.onError(new Exception("bitmap is null"));
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Loading shows on subscription; onError and onComplete both dismiss it
                        // and, on fund pages, call showPkBottom(true) to undo the hide done in
                        // SaveWebPageRunnable.
                        showLoading("正在生成图片");
                    }

                    @Override
                    public void onNext(@NonNull Bitmap value) {
                        // Below Android 10 (Q) one gallery helper saves the image, otherwise the
                        // other; the bitmap is recycled once the save call returns.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            ImageUtils.saveImageToGallery(WebActivity.this, value);
                        } else {
                            ImageUtils.saveImageToGallery2(WebActivity.this, value);
                        }
                        value.recycle();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        showToast(getString(R.string.save_file_failed));
                        if ("fund".equals(getIntentToolType())) {
                            mWebView.loadUrl("javascript:showPkBottom(true)");
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        if ("fund".equals(getIntentToolType())) {
                            mWebView.loadUrl("javascript:showPkBottom(true)");
                        }
                    }
                });
    }

    /**
     * Shared entry for both screenshot paths in ShareActionCallback and SaveWebPageRunnable; the
     * capture starts only after read and write storage permissions are granted, and a denial goes
     * to PermissionUtils.checkAlwaysDenied.
     */
    void saveWebPageImageWithPermission(String shareUrl) {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        saveWebPageImage(shareUrl);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PermissionUtils.checkAlwaysDenied(WebActivity.this, data);
                    }
                }).start();
    }

    /**
     * js调用的出口
     */
    public class JsBridge {
        //网页回传内容宽度，按360宽度换算截图缩放比例
        @JavascriptInterface
        public void getContentWidth(float width) {
            // Non-positive widths are ignored and the previous scale kept; e.g. 1080 gives 3.0.
            if (width > 0) {
                mWebScale = width / 360f;
            }
        }

        @JavascriptInterface
        public void goLabel(final String label, final String secuCode) {
            // Only the log line runs on the calling thread; the network call and any navigation
            // happen on the main handler.
            LogUtils.d("WebActivity", "goLabel:title=" + label + " secuCode=" + secuCode);
            getBaseHandler().post(new Runnable() {//切到主线程执行
                @Override
                public void run() {
                    openLabelCollection(label, secuCode);
                }
            });
        }

        @JavascriptInterface
        public void keepSignCodeAndroid(String image) {
            // Takes a Base64 image string from the page and saves it once storage permission is
            // granted.
            saveBase64ImageWithPermission(image);
        }

        @JavascriptInterface
        public void onCall(String phone) {
            // ACTION_DIAL only fills the dialer with tel:<phone> and leaves the call to the user;
            // a null or empty number does nothing.
            if (!TextUtils.isEmpty(phone)) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + phone));
                startActivity(dialIntent);
            }
        }


        @JavascriptInterface
        public void onFinish(boolean isShowTeacher) {
            // The diagnose chat opens only when the page asks for it and a DIAGNOSE_DATA extra is
            // present; the screen finishes in every case.
            if (isShowTeacher) {
                CommitDiagnoseBean resp = getIntentDiagnoseData();
                if (resp != null) {
                    DiagnoseInfo info = new DiagnoseInfo();
                    info.isTeacher = false;
                    info.status = 0;
                    IMHelper.INSTANCE.startDiagnoseChat(WebActivity.this, resp.getChatName(), checkEmptyText(resp.getChatTitle()), info);
                }
            }
            finish();
        }


        /**
         * 独立添加后发送通知
         *
         * @param type 1.基金 2.份额 3.保险（之后关闭页面）
         */
        @JavascriptInterface
        public void onIndependenceEdit(int type) {
            // Types 1 and 2 post their event and keep the page open; any value other than 1, 2 or
            // 3 does nothing.
            if (type == 1) {
                LiveEventBus
                        .get("event_on_account_fund_add", String.class)
                        .post("event_on_account_fund_add");
            } else if (type == 2) {
                LiveEventBus
                        .get("event_on_account_fund_share_add", String.class)
                        .post("event_on_account_fund_share_add");
            } else if (type == 3) {
                LiveEventBus
                        .get("event_on_account_fund_insure_add", String.class)
                        .post("event_on_account_fund_insure_add");
                finish();
            }
        }

        @JavascriptInterface
        public void onOptionalChanged(boolean isAppInvokeRequest) {
            // The event is posted whatever the flag's value; the flag is only logged.
            LogUtils.d("WebActivity", "onOptionalChanged:" + isAppInvokeRequest);
            LiveEventBus.get("event_on_optional_edit", String.class).post("event_on_optional_edit");
        }

        @JavascriptInterface
        public void onPrivateQuestionResult() {
            // A non-empty studio URL wins and opens the studio screen; otherwise a SimpleFundInfo
            // under intent_data opens the private fund detail, and without one nothing happens.
            if (!TextUtils.isEmpty(getIntentStudioUrl())) {
                //跳转工作室
                Bundle bundle = new Bundle();
                bundle.putString("studio_user_id", getIntentStudioUserId());
                bundle.putString("studio_url", getIntentStudioUrl());
                navigateTo(NewStudioActivity.class, bundle);
            } else {
                FundDetailActivity.SimpleFundInfo simpleFundInfo = null;
                try {
                    // intent_data may hold a different type, in which case the cast in the getter
                    // throws and the info stays null.
                    simpleFundInfo = getIntentSimpleFundInfo();
                } catch (ClassCastException ignored) {

                }
                if (simpleFundInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("intent_data", simpleFundInfo);
                    navigateTo(PrivateFundDetailActivity.class, bundle);
                }
            }

        }

        @JavascriptInterface
        public void onPrivateQuestionSubmit() {
            LiveEventBus.get("event_on_private_fund_unlocked", String.class).post("event_on_private_fund_unlocked");
        }

        @JavascriptInterface
        public void onStudioOpen() {
            // The event and success message happen at once; finish runs 1000 ms later through the
            // base handler.
            LiveEventBus.get("event_on_deal_invitation", String.class).post("event_on_deal_invitation");
            showSuccess("开通成功");
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }

        @JavascriptInterface
        public void invokeMethod(String name, String base64Data) {

        }

    }

    public class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("weixin://")) {
                // 解析URL
                Uri uri = Uri.parse(url);
                // 调起微信APP
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
            return false;
        }
    }

    public class CustomWebChromeClient extends WebChromeClient {
        /**
         * Pending callback of the page's file input, held until a picker or the dialog's dismissal
         * answers it; handled tells the dismiss listener whether a picker has taken it over.
         */
        private ValueCallback<Uri[]> filePathCallback;
        private boolean handled;

        private void openGallery3() {
            // Gallery mode allows up to 9 images in multiple selection with compression; each
            // result becomes a file Uri built from its photo path.
            AndPermission.with(WebActivity.this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").onGranted(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    // 进入相册
                    PictureSelector.create(WebActivity.this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngineFactory.createGlideEngine()).setSelectionMode(SelectModeConfig.MULTIPLE).setMaxSelectNum(9).setCompressEngine(new ImageCompressEngine()).isOriginalControl(false).forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result == null || result.isEmpty()) {
                                return;
                            }
                            // Uris keep the picker's order, so three picks give a three-element
                            // array in selection order.
                            Uri[] uris = new Uri[result.size()];
                            for (int i = 0, size = result.size(); i < size; i++) {
                                File file = new File(ImageUtils.getPhotoPath(result.get(i)));
                                uris[i] = Uri.fromFile(file);
                            }
                            filePathCallback.onReceiveValue(uris);
                            filePathCallback = null;
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling sends null, which tells the page no file was chosen, then
                            // drops the reference.
                            filePathCallback.onReceiveValue(null);
                            filePathCallback = null;
                        }
                    });
                }
            }).onDenied(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    PermissionUtils.checkAlwaysDenied(WebActivity.this, data);
                }
            }).start();
        }

        private void openCamera4() {
            // Same flow as the gallery but asks for camera permission as well and takes the image
            // from the camera.
            AndPermission.with(WebActivity.this).runtime().permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").onGranted(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    // 进入相机
                    PictureSelector.create(WebActivity.this).openCamera(SelectMimeType.ofImage()).setCompressEngine(new ImageCompressEngine()).isOriginalControl(false).forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result == null || result.isEmpty()) {
                                return;
                            }
                            Uri[] uris = new Uri[result.size()];
                            for (int i = 0, size = result.size(); i < size; i++) {
                                File file = new File(ImageUtils.getPhotoPath(result.get(i)));
                                uris[i] = Uri.fromFile(file);
                            }
                            filePathCallback.onReceiveValue(uris);
                            filePathCallback = null;
                        }

                        @Override
                        public void onCancel() {
                            filePathCallback.onReceiveValue(null);
                            filePathCallback = null;
                        }
                    });
                }
            }).onDenied(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    PermissionUtils.checkAlwaysDenied(WebActivity.this, data);
                }
            }).start();
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true commits this client to answering the callback later, so it is stored
            // until the dialog or a picker completes it.
            this.filePathCallback = filePathCallback;
            showChooserDialog();
            return true;
        }

        private void showChooserDialog() {
            // handled resets for each dialog; gallery and camera taps set it before dismissing,
            // while cancel or any other dismissal leaves it false so the listener answers null.
            handled = false;
            DialogHelper.showBottomDialog(WebActivity.this, R.layout.dialog_camera, true, new DialogHelper.DialogInitializer() {
                @Override
                public void setAction(final Dialog dialog, View view) {
                    TextView tvGallery = view.findViewById(R.id.tv_gallery);
                    TextView tvCamera = view.findViewById(R.id.tv_camera);
                    tvGallery.setText("从相册选取");
                    tvCamera.setText("拍照");
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int id = v.getId();
                            if (id == R.id.tv_gallery) {
                                handled = true;
                                openGallery3();
                            } else if (id == R.id.tv_camera) {
                                handled = true;
                                openCamera4();
                            }
                            // Every tap, cancel included, dismisses the dialog and so reaches the
                            // dismiss listener below.
                            dialog.dismiss();
                        }
                    };
                    view.findViewById(R.id.tv_gallery).setOnClickListener(onClickListener);
                    view.findViewById(R.id.tv_camera).setOnClickListener(onClickListener);
                    view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
                }
            }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Answers null only when no picker took over, then drops the reference.
                    if (!handled && filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }
                }
            });
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The null check skips this work once onDestroy has nulled mWebView.
            if (newProgress == 100 && mWebView != null) {
                // The page title fills the bar here only when no TITLE extra was given.
                if (getIntentTitle() == null) {
                    mTitleBar.setTitle(mWebView.getTitle());
                }
                mProgressBar.setVisibility(View.GONE);
                // The share icon appears for any non-empty tool type except more, fund_manager,
                // fund_company and user_article.
                if (!TextUtils.isEmpty(getIntentToolType()) && !"more".equals(getIntentToolType())
                        && !"fund_manager".equals(getIntentToolType())
                        && !"fund_company".equals(getIntentToolType())
                        && !"user_article".equals(getIntentToolType())) {
                    mTitleBar.setRightImageVisible(true);
                }
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
        }

        @Override
        @TargetApi(21)
        public void onPermissionRequest(PermissionRequest request) {
            // Only the page this screen was opened for gets what it asks; other origins are refused.
            if (X5WebActivity.isOriginOf(request.getOrigin(), getIntentUrl())) {
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Runs whether or not a TITLE extra was given, so a received page title replaces the
            // intent title in the bar.
            mTitleBar.setTitle(checkEmptyText(title));
        }
    }

    /**
     * Same storage permission gate as the page-image save, applied to images the page sends as
     * Base64.
     */
    private void saveBase64ImageWithPermission(String imageBase64) {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        saveBase64Image(imageBase64);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PermissionUtils.checkAlwaysDenied(WebActivity.this, data);
                    }
                })
                .start();
    }

    /**
     * Decoding runs on the io scheduler and saving on the main thread; a null decode reaches
     * onError and shows the failure toast, and no loading indicator is shown.
     */
    private void saveBase64Image(String imageBase64) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) {
                Bitmap bitmap = ImageUtils.stringToBitmap(imageBase64);
                if (bitmap != null) {
                    e.onNext(bitmap);
                    e.onComplete();
                } else {
                    e.onError(new Exception("bitmap is null"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .compose(mLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Bitmap value) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            ImageUtils.saveImageToGallery(WebActivity.this, value);
                        } else {
                            ImageUtils.saveImageToGallery2(WebActivity.this, value);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showToast(getString(R.string.save_file_failed));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    String getIntentFundCode() {
        return getIntent().getStringExtra(FUND_CODE);
    }


    /**
     * Casts the serialized DIAGNOSE_DATA extra; returns null when the extra is absent.
     */
    private CommitDiagnoseBean getIntentDiagnoseData() {
        return (CommitDiagnoseBean) getIntent().getSerializableExtra(DIAGNOSE_DATA);
    }

    private String getIntentStudioUserId() {
        return getIntent().getStringExtra("studio_user_id");
    }

    private String getIntentStudioUrl() {
        return getIntent().getStringExtra("studio_url");
    }

    String getIntentToolType() {
        return getIntent().getStringExtra(TOOL_TYPE);
    }

    private String getIntentArticleId() {
        return getIntent().getStringExtra(ARTICLE_ID);
    }

    /**
     * Returns -1 when the extra is missing.
     */
    private int getIntentFundToolType() {
        return getIntent().getIntExtra(FUND_TOOL_TYPE, -1);
    }

    private String getIntentFundData() {
        return getIntent().getStringExtra(FUND_DATA);
    }

    private String getIntentShareUrl() {
        return getIntent().getStringExtra(SHARE_URL);
    }

    private FundDetailActivity.SimpleFundInfo getIntentSimpleFundInfo() {
        return getIntent().getParcelableExtra("intent_data");
    }

    /**
     * 添加工具到工作室
     */
    void addToolToStudio() {
        // With a cached list, a tool already marked true gets the already-added toast, a false or
        // null entry is submitted, and a missing data map or key gets the failure toast.
        if (mFundToolsResp != null) {
            if (mFundToolsResp.data != null) {
                if (mFundToolsResp.data.containsKey(getIntentToolType())) {
                    Boolean isOpened = mFundToolsResp.data.get(getIntentToolType());
                    if (isOpened != null && isOpened) {
                        dismissLoading();
                        showToast("工作室已有该工具");
                    } else {
                        submitFundTools();
                    }
                } else {
                    dismissLoading();
                    showToast("添加失败");
                }
            } else {
                dismissLoading();
                showToast("添加失败");
            }
        } else {
            // First call: fetch the tool map and keep the loading indicator on after success,
            // cache the response, then apply the same checks as the cached path.
            RetrofitHelper.with(this)
                    .get("api/general/fund-tools")
                    .showLoading()
                    .notDismissLoadingWhenSuccess()
                    .callback(new BaseResponseCallback<FundToolsResp>() {
                        @Override
                        public void onSuccess(FundToolsResp resp) {
                            mFundToolsResp = resp;
                            dismissLoading();
                            if (resp != null) {
                                if (resp.data != null) {
                                    if (resp.data.containsKey(getIntentToolType())) {
                                        Boolean isOpened = resp.data.get(getIntentToolType());
                                        if (isOpened != null && isOpened) {
                                            showToast("工作室已有该工具");
                                        } else {
                                            submitFundTools();
                                        }
                                    } else {
                                        showToast("添加失败");
                                    }
                                } else {
                                    showToast("添加失败");
                                }
                            } else {
                                showToast("添加失败");
                            }
                        }
                    }).start();
        }

    }

    /**
     * Needs mFundToolsResp.data to be non-null; both call sites in addToolToStudio check this
     * first.
     */
    private void submitFundTools() {
        // LinkedHashMap keeps the server's key order; only keys FundToolUtils supports are sent,
        // the current tool is forced true and null values become false, e.g. {a:true, b:null,
        // c:false} with tool c gives {a:true, b:false, c:true}.
        Map<String, Boolean> map = new LinkedHashMap<>();
        for (Map.Entry<String, Boolean> entry : mFundToolsResp.data.entrySet()) {
            String key = entry.getKey();
            String type = getIntentToolType();
            if (key != null && FundToolUtils.isSupportUserTool(key)) {
                if (key.equals(type)) {
                    map.put(key, true);
                } else {
                    map.put(key, entry.getValue() != null ? entry.getValue() : false);
                }
            }
        }
        RetrofitHelper.with(this)
                .post("api/general/fund-tools")
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .param("data", map)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult resp) {
                        // On success a toast is shown and event_on_studio_edit is posted.
                        showSuccess("添加成功");
                        LiveEventBus.get("event_on_studio_edit", String.class).post("event_on_studio_edit");
                    }
                }).start();
    }

    /**
     * 工作室-关注产品
     */
    void focusOnProduct() {
        List<ProductEditBean> productEditBeans = new ArrayList<>();
        // Sends a one-element JSON list holding the intent fund code.
        productEditBeans.add(new ProductEditBean(getIntentFundCode(), true, false));
        RetrofitHelper.with(this)
                .post("api/general/focus-on-products/operation")
                .param("data", productEditBeans)
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult resp) {
                        showSuccess("添加成功");
                        LiveEventBus.get("event_on_studio_edit", String.class).post("event_on_studio_edit");
                    }
                }).start();
    }

    /**
     * report product share
     */
    void reportProductShare(String fundCode) {
        // The empty onFailure and onSuccess overrides mean neither outcome of the report is acted
        // on here.
        RetrofitHelper.with(this)
                .post("api/general/clues/shares")
                .param("content_id", fundCode)
                .param("type", "product")
                .callback(new BaseResponseCallback<EmptyResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                    }

                    @Override
                    public void onSuccess(EmptyResp resp) {
                    }

                }).start();

    }

    /**
     * report share
     */
    void reportToolShare(String toolName) {
        // Same report as reportProductShare, but with type fund_tool and the tool name as content
        // instead of a content id.
        RetrofitHelper.with(this)
                .post("api/general/clues/shares")
                .param("type", "fund_tool")
                .param("content", toolName)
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
