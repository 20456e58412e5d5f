/*
 * Hosts a Tencent X5 WebView that shows a URL or an HTML string from intent extras, with a top
 * bar, a progress bar and a share button. initIntent builds the views and creates webView, and
 * initData then configures and loads it, so initIntent must run first. Page script calls JsBridge
 * to post LiveEventBus events, navigate, dial or save images. The share button builds a dialog
 * whose ShareClickListener calls back into the package-private methods here to save a long
 * screenshot, add to the studio or report shares. The chrome client holds the page's pending
 * file-chooser callback until a picker or a dismissal answers it.
 */
package com.zenvonor.niuji.ui.web;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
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
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.zenvonor.niuji.databinding.AcX5WebBinding;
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
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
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
 * 公共的web界面
 *
 * <p>可传入url或者html字符串来显示网页。</p>
 */
public class X5WebActivity extends BaseActivity<AcX5WebBinding> {

    /**
     * Intent extra keys read by the getters below; callers that start this activity put their
     * values under these names. Some getters also read keys not listed here, such as "studio_url",
     * "studio_user_id" and "intent_data".
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    public static final String EXTRA_SHARE_URL = "share_url";
    public static final String EXTRA_FUND_DATA = "fund_data";
    public static final String EXTRA_TOOL_TYPE = "tool_type";
    public static final String EXTRA_FUND_TOOL_TYPE = "fund_tool_type";
    public static final String EXTRA_DIAGNOSE_DATA = "diagnose_data";
    public static final String EXTRA_FUND_CODE = "fund_code";
    public static final String EXTRA_ARTICLE_ID = "article_id";

    /**
     * Package-private so ShareClickListener and LongImageRunnable can run script on it. It is
     * created in initIntent and set to null in onDestroy, which is why onProgressChanged and
     * onBackPressed check it first.
     */
    WebView webView;

    @Nullable
    private ProgressBar progressBar;
    @Nullable
    private TopBar topBar;
    /**
     * Caches the studio tool map from the first GET in addFundToolToStudio, so later taps reuse it
     * instead of fetching again; postFundTools reads its data.
     */
    @Nullable
    private FundToolsResp fundToolsResp;

    /**
     * Name under which JsBridge is exposed to the page, so page script calls methods such as
     * jsInterface.onCall(...).
     */
    private static final String JS_INTERFACE_NAME = "jsInterface";

    /**
     * Tied to this activity's lifecycle; the image-saving Rx chains use it to drop their results
     * once ON_STOP fires.
     */
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    @Nullable
    String getTitleExtra() {
        return getIntent().getStringExtra(EXTRA_TITLE);
    }

    @Nullable
    private String getUrlExtra() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    public class JsBridge {

        private JsBridge() {
        }

        @JavascriptInterface
        public void invokeMethod(String methodName, String args) {
        }

        //授权查看
        @JavascriptInterface
        public void onPrivateQuestionSubmit() {
            // Tells other screens through LiveEventBus that the private fund was unlocked; the
            // payload string repeats the event name.
            LiveEventBus.get("event_on_private_fund_unlocked", String.class)
                    .post("event_on_private_fund_unlocked");
        }

        //点击查看私密基金
        @JavascriptInterface
        public void onPrivateQuestionResult() {
            // With a studio URL extra, opens NewStudioActivity with the studio id and URL.
            // Otherwise it reads a SimpleFundInfo from the "intent_data" extra and, if one is
            // present, opens PrivateFundDetailActivity. A ClassCastException from an extra of
            // another type leaves data null, so no screen opens. The activity finishes in every
            // case.
            if (!TextUtils.isEmpty(getStudioUrlExtra())) {
                Bundle calloutBundle = new Bundle();
                calloutBundle.putString("studio_user_id", getStudioUserIdExtra());
                calloutBundle.putString("studio_url", getStudioUrlExtra());
                navigateTo(NewStudioActivity.class, calloutBundle);
            } else {
                FundDetailActivity.SimpleFundInfo data = null;
                try {
                    data = getSimpleFundInfoExtra();
                } catch (ClassCastException e) {
                    //do nothing
                }
                if (data != null) {
                    Bundle extra = new Bundle();
                    extra.putParcelable("intent_data", data);
                    navigateTo(PrivateFundDetailActivity.class, extra);
                }
            }
            finish();
        }

        //保存base64图片
        @JavascriptInterface
        public void keepSignCodeAndroid(final String content) {
            // The page hands over a base64 image string; saving waits for storage permission and
            // decodes off the main thread.
            saveBase64ImageWithPermission(content);
        }

        //跳转标签
        @JavascriptInterface
        public void goLabel(final String title, final String code) {
            // Hands the work to getBaseHandler().post instead of running it inside the bridge
            // call. openLabelCollection then posts the code to the server and opens the label page
            // on success.
            LogUtils.d("X5WebActivity", "goLabel:title=" + title + " secuCode=" + code);
            getBaseHandler().post(new Runnable() {
                @Override
                public void run() {
                    openLabelCollection(title, code);
                }
            });
        }

        //拨打电话
        @JavascriptInterface
        public void onCall(final String phoneNum) {
            // ACTION_DIAL only fills the dialer with the number, so no call permission is needed;
            // an empty or null number does nothing.
            if (!TextUtils.isEmpty(phoneNum)) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                startActivity(intent);
            }
        }

        /**
         * 通知是否完成诊断。
         */
        @JavascriptInterface
        public void onFinish(boolean confirm) {
            // Only a confirmed finish with a diagnose bean extra opens a diagnose chat. The chat
            // opens as a non-teacher with status 0, and its title goes through checkEmptyText. The
            // activity closes whether or not the chat opens.
            if (confirm) {
                //打开对话
                CommitDiagnoseBean commitDiagnoseBean = getDiagnoseBeanExtra();
                if (commitDiagnoseBean != null) {
                    DiagnoseInfo diagnoseInfo = new DiagnoseInfo();
                    diagnoseInfo.isTeacher = false;
                    diagnoseInfo.status = 0;
                    IMHelper.INSTANCE.startDiagnoseChat(X5WebActivity.this, commitDiagnoseBean.getChatName(),
                            checkEmptyText(commitDiagnoseBean.getChatTitle()), diagnoseInfo);
                }
            }
            finish();
        }

        /**
         * 仓位编辑完成
         */
        @JavascriptInterface
        public void onIndependenceEdit(int editType) {
            // Edit types 1, 2 and 3 each post their own account event. Only type 3 also closes the
            // page, and any other value is ignored.
            if (editType == 1) {
                LiveEventBus.get("event_on_account_fund_add", String.class)
                        .post("event_on_account_fund_add");
            } else if (editType == 2) {
                LiveEventBus.get("event_on_account_fund_share_add", String.class)
                        .post("event_on_account_fund_share_add");
            } else if (editType == 3) {
                LiveEventBus.get("event_on_account_fund_insure_add", String.class)
                        .post("event_on_account_fund_insure_add");
                finish();
            }
        }

        /**
         * 添加自选
         */
        @JavascriptInterface
        public void onOptionalChanged(boolean status) {
            // The same event is posted for both true and false; status is only logged.
            LogUtils.d("X5WebActivity", "onOptionalChanged:" + status);

            LiveEventBus.get("event_on_optional_edit", String.class).post("event_on_optional_edit");
        }

        /**
         * 开通成功回调
         */
        @JavascriptInterface
        public void onStudioOpen() {
            // Posts the invitation event and shows the success message, then finishes after a 1000
            // ms delay through the base handler.
            LiveEventBus.get("event_on_deal_invitation", String.class)
                    .post("event_on_deal_invitation");
            showSuccess("开通成功");
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }

    }

    /**
     * Posts the security code to the talk-over endpoint and navigates only on success, passing a
     * LabelsBean with the code and title under "intent_data". onFailure only defers to the base
     * callback, so a failed request opens nothing.
     */
    private void openLabelCollection(final String title, final String code) {
        RetrofitHelper.with(X5WebActivity.this).post("api/general/talk-over")
                .param("secucode", code).callback(new BaseResponseCallback<BaseResult>() {

            @Override
            public void onFailure(BaseResult result) {
                super.onFailure(result);
            }

            @Override
            public void onSuccess(BaseResult response) {
                CourseDetailResp.LabelsBean labelBean = new CourseDetailResp.LabelsBean();
                labelBean.secuCode = code;
                labelBean.title = title;
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", labelBean);
                navigateTo(LabelCollectionActivity.class, bundle);
            }
        }).start();
    }

    /**
     * Reads "intent_data" as a Parcelable; the generic result is cast to SimpleFundInfo where it
     * is returned, so an extra of another type throws ClassCastException there.
     */
    private FundDetailActivity.SimpleFundInfo getSimpleFundInfoExtra() {
        return getIntent().getParcelableExtra("intent_data");
    }

    private CommitDiagnoseBean getDiagnoseBeanExtra() {
        return (CommitDiagnoseBean) getIntent().getSerializableExtra(EXTRA_DIAGNOSE_DATA);
    }

    String getFundCodeExtra() {
        return getIntent().getStringExtra(EXTRA_FUND_CODE);
    }

    /**
     * Index of the fund tool, or -1 when the extra is missing; FundToolUtils turns it into a
     * description and an image.
     */
    private int getFundToolTypeExtra() {
        return getIntent().getIntExtra(EXTRA_FUND_TOOL_TYPE, -1);
    }

    private String getStudioUrlExtra() {
        return getIntent().getStringExtra("studio_url");
    }

    private String getStudioUserIdExtra() {
        return getIntent().getStringExtra("studio_user_id");
    }

    private String getArticleIdExtra() {
        return getIntent().getStringExtra(EXTRA_ARTICLE_ID);
    }

    @Nullable
    private String getShareUrlExtra() {
        return getIntent().getStringExtra(EXTRA_SHARE_URL);
    }

    @Nullable
    private String getFundDataExtra() {
        return getIntent().getStringExtra(EXTRA_FUND_DATA);
    }

    @Nullable
    String getToolTypeExtra() {
        return getIntent().getStringExtra(EXTRA_TOOL_TYPE);
    }

    /**
     * User type 2 needs checkUserAuth() to return true before the dialog opens; every other user
     * type sees it at once.
     */
    private void shareIfLoggedIn() {
        int userType = NiujiApp.getApp().getUserType();
        //未登录
        if (userType == 2) {
            if (checkUserAuth()) {
                showShareDialog();
            }
        } else {
            showShareDialog();
        }
    }

    /**
     * Builds the two WeChat share actions and the screenshot action from one URL, title,
     * announcement and thumbnail, all chosen by the tool type extra. For "fund" the thumbnail is
     * drawn here: a background coloured by the sign of the daily growth rate, with the rate and a
     * smaller % centred on it. The share URL is also the one that saveLongImage later encodes in
     * the screenshot's QR code.
     */
    @SuppressWarnings("SpellCheckingInspection")
    private void showShareDialog() {
        List<IShareAction> actions = new ArrayList<>();
        String url;
        String title;
        String announcement;
        String shareUrl = getShareUrlExtra();
        url = shareUrl;
        String toolType = getToolTypeExtra();
        Bitmap shareBitmap;
        if (toolType.equals("fund")) {
            UserInfoResp user = NiujiApp.getApp().getUserInfo();
            title = getIntent().getStringExtra(EXTRA_TITLE);
            // User type 1 gets a fixed follower line. Other types name the studio, and the name is
            // empty when the user, the studio or its name is missing, which leaves only the
            // suffix.
            if (NiujiApp.getApp().getUserType() == 1) {
                announcement = "我在关注这只基金，一起来看看~";
            } else {
                String studioName = "";
                if (user != null && user.studio != null && user.studio.name != null) {
                    studioName = user.studio.name;
                }
                announcement = studioName + "工作室分享";
            }
            String fundData = getFundDataExtra();
            Resources resources = getResources();
            String rate = null;
            Bitmap bg;
            int textColor = 0;
            if (!TextUtils.isEmpty(fundData)) {
                try {
                    // A null rate keeps the positive background and red colour but draws no
                    // number. A negative rate switches to the negative background and green. If
                    // anything in this block throws, the positive background is used and textColor
                    // keeps 0.
                    BigDecimal rateDecimal = FundFormatUtils.formatDailyGrowthRatePercent(fundData, true);
                    if (rateDecimal != null) {
                        rate = rateDecimal.toPlainString();
                    }
                    //noinspection ConstantConditions
                    if (rateDecimal == null || rateDecimal.signum() != -1) {
                        bg = BitmapFactory.decodeResource(resources, R.drawable.ic_bg_share_fund_positive);
                        textColor = ContextCompat.getColor(this, R.color.color_red);
                    } else {
                        bg = BitmapFactory.decodeResource(resources, R.drawable.ic_bg_share_fund_negative);
                        textColor = ContextCompat.getColor(this, R.color.color_green);
                    }
                } catch (Exception e) {
                    bg = BitmapFactory.decodeResource(resources, R.drawable.ic_bg_share_fund_positive);
                }
            } else {
                bg = BitmapFactory.decodeResource(resources, R.drawable.ic_bg_share_fund_positive);
            }
            // Sized to the background. An RGB_565 bitmap has no alpha and starts black, so the
            // canvas is filled white before the background is drawn and transparent parts of it
            // show white. bg is recycled right after drawing, since only shareBitmap is kept.
            shareBitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), bg.getWidth(),
                    bg.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(shareBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
            int color = ContextCompat.getColor(this, R.color.app_color_white);
            canvas.drawColor(color);
            canvas.drawBitmap(bg, 0, 0, paint);
            bg.recycle();
            if (rate != null) {
                paint.setColor(textColor);
                paint.setTextSize(resources.getDimensionPixelSize(R.dimen.s27));
                Paint.FontMetrics fontMetrics27 = paint.getFontMetrics();
                final float rateWidth = paint.measureText(rate);
                // The size goes to s18 only to measure the % and read its metrics, then back to
                // s27 to draw the rate.
                paint.setTextSize(resources.getDimensionPixelSize(R.dimen.s18));
                final float symbolWidth = paint.measureText("%");
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                paint.setTextSize(resources.getDimensionPixelSize(R.dimen.s27));
                // The rate at s27 and the % at s18 are measured separately and centred as one run.
                // With a 600 px wide bitmap, a 120 px rate and a 30 px %, startLeft = (600 - 120 -
                // 30) / 2 = 225, and the % starts at 345.
                float startLeft = (shareBitmap.getWidth()
                        - rateWidth - symbolWidth) / 2f;
                // -(descent + ascent) / 2 moves the baseline so the glyphs sit centred on the
                // bitmap's middle. An ascent of -30 and a descent of 8 give dy = 11, so the
                // baseline is 11 px below the centre. The % uses its own metrics plus
                // web_save_img_text_offset.
                float dy = -(fontMetrics27.descent + fontMetrics27.ascent) / 2;
                canvas.drawText(rate, startLeft, shareBitmap.getHeight() / 2f +
                        dy, paint);
                paint.setTextSize(resources.getDimensionPixelSize(R.dimen.s18));
                float dy1 = -(fontMetrics.descent + fontMetrics.ascent) / 2;
                canvas.drawText("%", startLeft + rateWidth, shareBitmap.getHeight() / 2f +
                        dy1 + resources.getDimensionPixelSize(R.dimen.web_save_img_text_offset), paint);
            }
        } else if (getToolTypeExtra().equals("fund_tools")) {
            // Description and image come from the fund tool index extra, not from the tool type
            // string.
            String toolLongDesc = FundToolUtils.getToolDescByIndex(getFundToolTypeExtra());
            if ("more".equals(getToolTypeExtra())) {
                title = "工具";
            } else {
                title = getTitleExtra();
            }
            announcement = toolLongDesc + "，赶紧来体验下";
            int fundToolImg = FundToolUtils.getFundToolImgResByIndex(getFundToolTypeExtra());
            shareBitmap = BitmapFactory.decodeResource(getResources(), fundToolImg);
        } else {
            // For any other tool type, the name, description and image all come from
            // FundToolUtils, keyed by the tool type string.
            String toolLongDesc = FundToolUtils.getToolDesc(toolType);
            title = FundToolUtils.getToolName(toolType);
            announcement = toolLongDesc + "，赶紧来体验下";
            int toolImg = FundToolUtils.getToolImgRes(toolType);
            shareBitmap = BitmapFactory.decodeResource(getResources(), toolImg);
        }
        // Both WeChat actions use the same bitmap as their thumbnail; the listener decides what
        // each tap does once the dialog reports it.
        actions.add(new WxSessionShareAction(this, url, title, announcement, shareBitmap));
        actions.add(new WxCircleShareAction(this, url, title, announcement, shareBitmap));
        actions.add(new ScreenShotAction());
        final ShareClickListener clickListener = new ShareClickListener(this, toolType, shareUrl);
        DialogHelper.showShareDialog(X5WebActivity.this, actions, clickListener);
    }

    /**
     * Uses the cached tool map when present; otherwise it fetches the map, caches it and runs the
     * same check. A tool already marked true only shows a message, and a missing key or null data
     * reports failure; anything else goes to postFundTools. The GET leaves its loading indicator
     * up on success, so each success branch that does not continue to postFundTools dismisses it
     * itself.
     */
    void addFundToolToStudio() {
        if (fundToolsResp != null) {
            if (fundToolsResp.data != null) {
                if (fundToolsResp.data.containsKey(getToolTypeExtra())) {
                    Boolean aBoolean = fundToolsResp.data.get(getToolTypeExtra());
                    if (aBoolean != null && aBoolean) {
                        showToast("工作室已有该工具");
                    } else {
                        postFundTools();
                    }
                } else {
                    showToast("添加失败");
                }
            } else {
                showToast("添加失败");
            }
        } else {
            RetrofitHelper.with(this).get("api/general/fund-tools")
                    .showLoading().notDismissLoadingWhenSuccess().callback(
                    new BaseResponseCallback<FundToolsResp>() {
                        @Override
                        public void onSuccess(FundToolsResp fundToolsResp) {
                            X5WebActivity.this.fundToolsResp = fundToolsResp;
                            if (fundToolsResp != null && fundToolsResp.data != null) {
                                if (fundToolsResp.data.containsKey(getToolTypeExtra())) {
                                    Boolean aBoolean = fundToolsResp.data.get(getToolTypeExtra());
                                    if (aBoolean != null && aBoolean) {
                                        dismissLoading();
                                        showToast("工作室已有该工具");
                                    } else {
                                        postFundTools();
                                    }
                                } else {
                                    dismissLoading();
                                    showToast("添加失败");
                                }
                            } else {
                                dismissLoading();
                                showToast("添加失败");
                            }
                        }
                    }
            ).start();


        }
    }

    /**
     * Rebuilds the whole tool map to send back. Keys FundToolUtils does not support are dropped,
     * the current tool type is set true and null values become false. For example, {a: false, b:
     * true, x: null} with current tool a and x unsupported posts {a: true, b: true}, in the cached
     * map's order. fundToolsResp and its data must be non-null, and both callers check that first.
     */
    private void postFundTools() {
        LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
        for (Map.Entry<String, Boolean> entry : fundToolsResp.data.entrySet()) {
            String k = entry.getKey();
            String v = this.getToolTypeExtra();
            if (k != null && FundToolUtils.isSupportUserTool(k)) {
                if (k.equals(v)) {
                    map.put(k, true);
                } else {
                    map.put(k, entry.getValue() == null ? false : entry.getValue());
                }
            }
        }
        RetrofitHelper.with(X5WebActivity.this)
                .post("api/general/fund-tools").mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .param("data", map).showLoading().callback(new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResult response) {
                showSuccess("添加成功");
                LiveEventBus.get("event_on_studio_edit", String.class)
                        .post("event_on_studio_edit");

            }
        })
                .start();
    }

    /**
     * Reports a product share with the fund code. Both callbacks are overridden with empty bodies
     * and no super call, so neither outcome shows anything.
     */
    void reportProductShare(String fundCode) {
        RetrofitHelper.with(this).post("api/general/clues/shares")
                .param("content_id", fundCode).param("type", "product")
                .callback(new BaseResponseCallback<EmptyResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                    }

                    @Override
                    public void onSuccess(EmptyResp response) {
                    }
                }).start();
    }

    /**
     * Same report as reportProductShare, but typed fund_tool and sending a tool name or title as
     * content instead of an id; results are ignored the same way.
     */
    void reportFundToolShare(String content) {
        RetrofitHelper.with(this).post("api/general/clues/shares")
                .param("type", "fund_tool").param("content", content)
                .callback(new BaseResponseCallback<EmptyResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                    }

                    @Override
                    public void onSuccess(EmptyResp response) {
                    }
                }).start();
    }

    /**
     * Sends a one-item JSON list that marks the current fund code with the flags true and false.
     * On success it shows a message and posts the studio edit event; failure is left to the base
     * callback.
     */
    void addFocusOnProduct() {
        List<ProductEditBean> newData = new ArrayList<>();
        newData.add(new ProductEditBean(getFundCodeExtra(), true, false));
        //提交服务器
        RetrofitHelper.with(this).post("api/general/focus-on-products/operation")
                .param("data", newData).mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .showLoading().callback(new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResult response) {
                showSuccess("添加成功");
                LiveEventBus.get("event_on_studio_edit", String.class)
                        .post("event_on_studio_edit");

            }
        })
                .start();
    }

    /**
     * base64 转换为bitmap
     */
    private void saveBase64ImageWithPermission(final String base64) {
        // Asks for both storage permissions first. Only a grant goes on to decode and save; a
        // denial is passed to PermissionUtils.checkAlwaysDenied.
        AndPermission.with(this).runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        saveBase64Image(base64);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PermissionUtils.checkAlwaysDenied(X5WebActivity.this, data);
                    }
                })
                .start();
    }

    /**
     * base64 转换为bitmap
     *
     * @param base64 图片base64字符串
     */
    private void saveBase64Image(String base64) {
        // Decoding runs on the io scheduler, and a null bitmap becomes an error, so the user sees
        // the save-failed message. Saving happens on the main thread: saveImageToGallery below
        // Android 10 (Q), saveImageToGallery2 from Q on. bindUntilEvent(ON_STOP) drops the chain
        // if the activity stops first.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap = ImageUtils.stringToBitmap(base64);
                if (bitmap != null) {
                    emitter.onNext(bitmap);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception("bitmap is null"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .compose(lifecycleProvider.<Bitmap>bindUntilEvent(Lifecycle.Event.ON_STOP))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Bitmap bitmap) {
                        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            ImageUtils.saveImageToGallery(X5WebActivity.this, bitmap);
                        } else {
                            ImageUtils.saveImageToGallery2(X5WebActivity.this, bitmap);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        showToast(getString(R.string.save_file_failed));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reached from the share dialog's screenshot action; a grant leads to saveLongImage with the
     * share URL, which the QR code encodes.
     */
    void saveWebPageWithPermission(final String url) {
        AndPermission.with(this).runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        saveLongImage(url);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PermissionUtils.checkAlwaysDenied(X5WebActivity.this, data);
                    }
                })
                .start();
    }

    /**
     * Composes on the main thread because it reads and draws webView, which must be used from that
     * thread. The loading message appears on subscribe and is dismissed on both completion and
     * error. For "fund" pages both ends also run showPkBottom(true), bringing back the bottom bar
     * that LongImageRunnable hid before the capture.
     */
    private void saveLongImage(final String shareUrl) {
        final int contentHeight = webView.getContentHeight();
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap = composeShareImage(shareUrl, contentHeight);
                if (bitmap != null) {
                    emitter.onNext(bitmap);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception("bitmap is null"));
                }
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.<Bitmap>bindUntilEvent(Lifecycle.Event.ON_STOP))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        showLoading("正在生成图片");
                    }

                    @Override
                    public void onNext(@NonNull Bitmap bitmap) {
                        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            ImageUtils.saveImageToGallery(X5WebActivity.this, bitmap);
                        } else {
                            ImageUtils.saveImageToGallery2(X5WebActivity.this, bitmap);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        showToast(getString(R.string.save_file_failed));
                        if ("fund".equals(getToolTypeExtra())) {
                            webView.loadUrl("javascript:showPkBottom(true)");
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        if ("fund".equals(getToolTypeExtra())) {
                            webView.loadUrl("javascript:showPkBottom(true)");
                        }
                    }
                });
    }

    /**
     * Stacks three bands into one RGB_565 bitmap, webWidth wide and as tall as the page band plus
     * topHeight plus bottomHeight. The bands are a coloured top with the logo, the page capture,
     * and a bottom with a slanted coloured shape, the QR code for toolUrl and two right-aligned
     * caption lines. A null capture or any exception returns null, which saveLongImage turns into
     * the failure message.
     */
    private Bitmap composeShareImage(final String toolUrl, int webContentHeight) {
        Resources resources = getResources();
        int topHeight = resources.getDimensionPixelSize(R.dimen.course_detail_save_img_top_height);
        int bottomHeight = resources.getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height);

        int bottomHeight2 = resources
                .getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height2);
        Bitmap resultBitmap = null;

        int webWidth = webView.getWidth();
        Paint paint = new Paint();

        try {
            //capture web view
            Bitmap capturedWebView = captureWebPage();
            if (capturedWebView != null) {
                //如果webView的宽度不等于图片的宽度，需要将图片缩放。
                if (capturedWebView.getWidth() != webWidth) {
                    //压缩到宽度等于webWidth
                    float scale = ((float) webWidth) / capturedWebView.getWidth();
                    //noinspection SuspiciousNameCombination
                    Bitmap bitmap = Bitmap.createScaledBitmap(capturedWebView, webWidth,
                            (int) (capturedWebView.getHeight() * scale), true);
                    capturedWebView.recycle();
                    capturedWebView = bitmap;
                }

                int webViewHeight = capturedWebView.getHeight();
                // Caps the page band at five widths, 5400 px for a 1080 px view. A taller capture
                // is still drawn whole, so anything past the cap lies under the bottom band or
                // beyond the bitmap's edge.
                webViewHeight = Math.min(webViewHeight, 5 * webWidth); //图像最大高度设置为5 * webWidth

                //组成图片大小为(webWidth, webViewHeight + topHeight + bottomHeight)
                resultBitmap = Bitmap.createBitmap(resources.getDisplayMetrics(),
                        webWidth, webViewHeight + topHeight + bottomHeight, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(resultBitmap);

                int white = ContextCompat.getColor(this, R.color.app_color_white);
                canvas.drawColor(white);
                //draw logo
                int topBgColor = ContextCompat.getColor(this, R.color.course_detail_save_img_top);
                paint.setColor(topBgColor);
                canvas.drawRect(0F, 0F, webWidth, topHeight, paint);
                Bitmap logoBitmap = BitmapFactory
                        .decodeResource(resources, R.drawable.logo_splash);
                int logoMarginLeft = resources
                        .getDimensionPixelSize(R.dimen.course_detail_save_img_logo_margin_left);
                int logoMarginTop = resources
                        .getDimensionPixelSize(R.dimen.course_detail_save_img_logo_margin_top);
                canvas.drawBitmap(logoBitmap, logoMarginLeft, logoMarginTop, paint);

                // Drawn before the bottom band, so the band's shape paints over any capture that
                // reaches into it.
                canvas.drawBitmap(capturedWebView, 0, topHeight, paint);
                //draw bottom background
                Path path = new Path();
                //先移动到右上角
                path.moveTo(webWidth, topHeight + webViewHeight);
                //再移动到右下角, y增加bottomHeight
                path.lineTo(webWidth, topHeight + webViewHeight + bottomHeight);
                //再移动到左下角，y不变
                path.lineTo(0, topHeight + webViewHeight + bottomHeight);
                //再移动到左上角，
                path.lineTo(0, topHeight + webViewHeight + bottomHeight - bottomHeight2);
                // Closing returns to the top-right corner, so the shape's top edge slopes. With
                // bottomHeight 200 and bottomHeight2 120, it starts 80 px below the band's top on
                // the left and reaches the top on the right.
                path.close();

                paint.setColor(topBgColor);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, paint);
                //draw qr-code
                int qrCodeSize = resources
                        .getDimensionPixelSize(R.dimen.course_detail_save_qr_code_size);
                Bitmap qrCodeBitmap = QrCodeUtils.createQRCode(toolUrl, qrCodeSize,
                        ErrorCorrectionLevel.L);
                int qrMarginRight = resources
                        .getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_right);
                int qrMarginTop = resources
                        .getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_top);
                int qrTextMarginRight = resources
                        .getDimensionPixelSize(R.dimen.course_detail_save_qr_text_margin_right);

                // The code is halved, so with a code bitmap qrCodeSize wide its drawn width is
                // qrCodeSize * 0.5. The x below then puts its right edge qrMarginRight from the
                // edge: 1080 - 40 - 150 = 890 for a 300 px code and a 40 px margin.
                Matrix matrix = new Matrix();
                matrix.postScale(0.5f, 0.5f); //长和宽放大缩小的比例
                qrCodeBitmap = Bitmap
                        .createBitmap(qrCodeBitmap, 0, 0, qrCodeBitmap.getWidth(),
                                qrCodeBitmap.getHeight(), matrix, true);
                canvas.drawBitmap(qrCodeBitmap, webWidth - qrMarginRight - qrCodeSize * 0.5f,
                        qrMarginTop + topHeight + webViewHeight, paint);
                String lineDesc1 = getString(R.string.course_detail_save_img_text_desc);
                String lineDesc2 = getString(R.string.course_detail_save_img_text_desc2);
                paint.setTextSize(resources.getDimensionPixelSize(R.dimen.s12));
                int subTextColorSecondary = ContextCompat
                        .getColor(this, R.color.color_sub_text_secondary);
                paint.setColor(subTextColorSecondary);
                int desc1MarginTop = resources
                        .getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc_margin_top);
                int desc2MarginTop = resources
                        .getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc2_margin_top);
                float desc1Width = paint.measureText(lineDesc1);
                float desc2Width = paint.measureText(lineDesc2);
                // Each caption is right-aligned qrTextMarginRight from the edge by subtracting its
                // measured width, and both sit at fixed offsets below the page band.
                canvas.drawText(lineDesc1, webWidth - desc1Width - qrTextMarginRight,
                        desc1MarginTop + topHeight + webViewHeight, paint);
                canvas.drawText(lineDesc2, webWidth - desc2Width - qrTextMarginRight,
                        desc2MarginTop + topHeight + webViewHeight, paint);
            }
        } catch (Exception e) {
            resultBitmap = null;
        }

        return resultBitmap;
    }

    /**
     * Has two capture paths. Without the X5 extension it records a Picture and draws it into an
     * RGB_565 bitmap of the picture's own size; it returns null if no picture comes back. With the
     * extension it allocates an ARGB_8888 bitmap as big as the scroll ranges and scales the
     * canvas, so snapshotWholePage, which draws in content units, fills it.
     */
    private Bitmap captureWebPage() {
        Bitmap result = null;
        if (webView.getX5WebViewExtension() == null) {
            Picture picture = webView.capturePicture();
            if (picture != null) {
                PictureDrawable pictureDrawable = new PictureDrawable(picture);
                result = Bitmap.createBitmap(getResources().getDisplayMetrics(), pictureDrawable.getIntrinsicWidth(),
                        pictureDrawable.getIntrinsicHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(result);
                canvas.drawPicture(pictureDrawable.getPicture());
            }
        } else {
            int width = webView.computeHorizontalScrollRange();
            int height = webView.computeVerticalScrollRange();
            result = Bitmap.createBitmap(getResources().getDisplayMetrics(), width, height, Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(result);
            // The scale maps content units to pixels: a scroll range of 1080 on a content width of
            // 360 gives 3. The height gets its own ratio the same way.
            float scale = (float) width /
                    webView.getContentWidth();//获取比例
            bitmapCanvas.scale(scale,
                    (float) height / webView.getContentHeight());//将画布按比例放大

            if (webView.getX5WebViewExtension() == null) {
                return null;
            }
            webView.getX5WebViewExtension().snapshotWholePage(bitmapCanvas, false, false);
        }
        return result;
    }

    /**
     * Configures the WebView created in initIntent. It turns on JavaScript, DOM storage, the wide
     * viewport, and file and content access, and attaches the WebViewClient and the JsBridge. It
     * then loads the page before setting the chrome client.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        String url = getUrlExtra();
        String title = getTitleExtra();
        getBinding().topBar.setTitle(title);
        webView.clearCache(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new X5WebViewClient());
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
        // Appends ";Sample-Android" to the default user agent, which pages can read to tell they
        // are running inside this app.
        String userAgent = settings.getUserAgentString();
        settings.setUserAgentString(userAgent + ";Sample-Android");

        // Only a value starting with "http" is loaded as a URL. Anything else, null included, is
        // treated as HTML: it goes through TextHelper.formatHtml and is loaded without a base URL.
        if (url != null && url.startsWith("http")) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, TextHelper.formatHtml(url), "text/html", "UTF-8", null);
        }
        webView.setWebChromeClient(new X5WebChromeClient());
        // Clue reporting starts only with a non-empty tool type other than fund_tools, more,
        // fund_manager or fund_company, plus a non-empty studio user id. The uploader is bound to
        // this lifecycle and tagged product with the fund code, article with the article id, or
        // fund_tool with the studio tool index.
        if (!TextUtils.isEmpty(getToolTypeExtra()) && !getToolTypeExtra().equals("fund_tools")
                && !"more".equals(getToolTypeExtra()) && !"fund_manager".equals(getToolTypeExtra())
                && ! "fund_company".equals(getToolTypeExtra())
                && !TextUtils.isEmpty(getStudioUserIdExtra())) {
            if (getToolTypeExtra().equals("fund")) {
                //如果是基金详情页面
                CluesUploader.getInstance().bind(getLifecycle())
                        .param("user_id", getStudioUserIdExtra())
                        .param("type", "product")
                        .param("text_id", getFundCodeExtra());
            } else if ("user_article".equals(getToolTypeExtra())) {
                //工作室文章
                CluesUploader.getInstance().bind(getLifecycle())
                        .param("user_id", getStudioUserIdExtra())
                        .param("type", "article")
                        .param("text_id", getArticleIdExtra());
            } else {
                CluesUploader.getInstance().bind(getLifecycle())
                        .param("user_id", getStudioUserIdExtra())
                        .param("type", "fund_tool")
                        .param("text_id", FundToolUtils.getStudioToolIndex(getToolTypeExtra()));
            }
        }
    }

    @Override
    public void initView() {

    }

    /**
     * The share icon starts hidden, and onProgressChanged shows it once loading reaches 100. The
     * progress drawable depends on whether the user type is 1. The WebView is built here in code
     * with the application context, not inflated, and fills flayContainer.
     */
    @Override
    public void initIntent(Bundle extras) {
        topBar = getBinding().topBar;
        topBar.setRightImageVisible(false).setRightImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareIfLoggedIn();
            }
        });
        progressBar = getBinding().progressBar;
        progressBar.setProgressDrawable(ContextCompat.getDrawable(this,
                NiujiApp.getApp().getUserType() == 1
                        ? R.drawable.bg_progress_web_user : R.drawable.bg_progress_web));
        webView = new WebView(NiujiApp.getApp());
        webView.clearCache(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        getBinding().flayContainer.addView(webView, params);
    }

    @Override
    public void initObserver() {
        // Gives the data-binding layout a SharePresenter; both it and the top bar icon lead to
        // shareIfLoggedIn.
        getBinding().setPresenter(new SharePresenter());
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_x5_web;
    }

    public class SharePresenter {
        public void share(View view) {
            // Taps that come too close together are ignored, so a second share dialog does not
            // open.
            if (isDoubleClick()) {
                return;
            }
            shareIfLoggedIn();
        }
    }

    @Override
    public void onBackPressed() {
        // 设置响应物理键盘返回
        if (webView != null && webView.canGoBack()) {
            // Back steps through the page's history first and leaves the activity only when there
            // is none.
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Clears history, destroys the WebView and nulls the field so later callbacks see null. It
        // then deletes WebStorage data for all origins.
        if (webView != null) {
            webView.clearHistory();
            webView.destroy();
            webView = null;

            WebStorage.getInstance().deleteAllData();
        }

        super.onDestroy();
    }

    public class X5WebViewClient extends WebViewClient {

        private X5WebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String schema = "weixin";
            if (url.startsWith(schema + "://")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                X5WebActivity.this.startActivity(intent);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Whether origin is the origin (scheme, host, port) of the http(s) url the page was opened
     * for; permission requests are granted only to that origin.
     */
    static boolean isOriginOf(@Nullable Uri origin, @Nullable String url) {
        if (origin == null || url == null || !url.startsWith("http")) {
            return false;
        }
        Uri base = Uri.parse(url);
        String host = origin.getHost();
        return host != null
                && host.equalsIgnoreCase(base.getHost())
                && origin.getScheme() != null
                && origin.getScheme().equalsIgnoreCase(base.getScheme())
                && origin.getPort() == base.getPort();
    }

    /**
     * Keeps one pending file-chooser callback from the page. Each way a choice ends (a pick,
     * cancel, dismissal or denied permission) should call onReceiveValue once and clear the field,
     * or the page's file input keeps waiting.
     */
    public class X5WebChromeClient extends WebChromeClient {
        private ValueCallback<Uri[]> uploadCallback;
        /**
         * False while the chooser dialog is open. It is set true when gallery or camera is picked,
         * so onDismiss leaves uploadCallback for the picker to answer.
         */
        private boolean chooserPending;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Grants every requested resource only when the request comes from the origin of the
            // URL extra; HTML content and other origins are denied.
            if (isOriginOf(request.getOrigin(), getUrlExtra())) {
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        }

        /**
         * At 100 the page title fills the bar if no title extra was given, and the progress bar
         * hides. The share icon appears unless the tool type is empty, more, fund_manager,
         * fund_company or user_article. Any lower value shows the bar with that progress. The
         * webView null check skips all this after onDestroy.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100 && webView != null) {
                if (getTitleExtra() == null) {
                    topBar.setTitle(webView.getTitle());
                }
                progressBar.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(getToolTypeExtra()) && !"more".equals(getToolTypeExtra())
                        && !"fund_manager".equals(getToolTypeExtra())  &&
                        ! "fund_company".equals(getToolTypeExtra())
                        &&
                        !"user_article".equals(getToolTypeExtra())) {
                    topBar.setRightImageVisible(true);
                }
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each received title replaces the bar's text, including a title extra set in
            // initData; the title goes through checkEmptyText first.
            topBar.setTitle(checkEmptyText(title));
        }

        /**
         * Returning true takes ownership of filePathCallback; it is kept in uploadCallback and
         * answered by the dialog flow below.
         */
        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            this.uploadCallback = filePathCallback;
            showChooserDialog();
            return true;
        }

        private void showChooserDialog() {
            // Reset before each dialog, so a pick from an earlier dialog cannot stop this
            // dismissal from releasing the callback.
            chooserPending = false;
            DialogHelper.showBottomDialog(X5WebActivity.this, R.layout.dialog_camera, true,
                    new DialogHelper.DialogInitializer() {
                        @Override
                        public void setAction(final Dialog dialog, View view) {
                            TextView gallery = view.findViewById(R.id.tv_gallery);
                            TextView camera = view.findViewById(R.id.tv_camera);
                            gallery.setText("从相册选取");
                            camera.setText("拍照");

                            View.OnClickListener listener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.tv_gallery:
                                            // Set before dialog.dismiss() below. Dismissing
                                            // triggers onDismiss, which would otherwise send null
                                            // and drop the callback the picker needs.
                                            chooserPending = true;
                                            openGallery();
                                            break;
                                        case R.id.tv_camera:
                                            chooserPending = true;
                                            openCamera();
                                            break;
                                        case R.id.tv_cancel:
                                            break;
                                    }
                                    dialog.dismiss();
                                }
                            };
                            gallery.setOnClickListener(listener);
                            camera.setOnClickListener(listener);
                            view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
                        }
                    }).setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Cancel, or any dismissal without a pick, leaves chooserPending false, so the
                    // page gets null and the callback is released.
                    if (!chooserPending && uploadCallback != null) {
                        uploadCallback.onReceiveValue(null);
                        uploadCallback = null;
                    }
                }
            });
        }

        /**
         * Once storage is granted, opens the image picker for up to 9 images, with compression and
         * no original-size toggle. The chosen files go to the page as file URIs built from
         * ImageUtils.getPhotoPath. Cancel or denial sends null instead.
         */
        private void openGallery() {
            AndPermission.with(X5WebActivity.this)
                    .runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE")
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            PictureSelector
                                    .create(X5WebActivity.this)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(GlideEngineFactory.createGlideEngine())
                                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                                    .setMaxSelectNum(9)
                                    .setCompressEngine(new ImageCompressEngine())
                                    .isOriginalControl(false)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onCancel() {
                                            uploadCallback.onReceiveValue(null);
                                            uploadCallback = null;
                                        }

                                        @SuppressWarnings("ConstantConditions")
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> list) {
                                            if (list != null && !list.isEmpty()) {
                                                int size = list.size();
                                                Uri[] uris = new Uri[size];
                                                for (int i = 0; i < size; i++) {
                                                    uris[i] = Uri.fromFile(new File(
                                                            ImageUtils.getPhotoPath(list.get(i))));
                                                }
                                                uploadCallback.onReceiveValue(uris);
                                                uploadCallback = null;
                                            }
                                        }
                                    });
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            uploadCallback.onReceiveValue(null);
                            uploadCallback = null;
                            PermissionUtils.checkAlwaysDenied(X5WebActivity.this, data);
                        }
                    }).start();
        }

        /**
         * Needs camera and storage permission. Each returned photo becomes a file URI for the
         * page, and cancel sends null.
         */
        private void openCamera() {
            AndPermission.with(X5WebActivity.this)
                    .runtime().permission("android.permission.CAMERA",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE")
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            PictureSelector.create(X5WebActivity.this)
                                    .openCamera(SelectMimeType.ofImage())
                                    .setCompressEngine(new ImageCompressEngine())
                                    .isOriginalControl(false)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onCancel() {
                                            uploadCallback.onReceiveValue(null);
                                            uploadCallback = null;
                                        }

                                        @SuppressWarnings("ConstantConditions")
                                        @Override
                                        public void onResult(java.util.ArrayList<LocalMedia> entityList) {
                                            if (entityList != null && !entityList.isEmpty()) {
                                                int size = entityList.size();
                                                Uri[] uris = new Uri[size];
                                                for (int i = 0; i < size; i++) {
                                                    uris[i] = Uri.fromFile(new File(
                                                            ImageUtils.getPhotoPath(entityList.get(i))));
                                                }
                                                uploadCallback.onReceiveValue(uris);
                                                uploadCallback = null;
                                            }
                                        }
                                    });
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            // 释放回调，否则网页的文件选择会一直无响应
                            if (uploadCallback != null) {
                                uploadCallback.onReceiveValue(null);
                                uploadCallback = null;
                            }
                            PermissionUtils.checkAlwaysDenied(X5WebActivity.this, data);
                        }
                    }).start();
        }
    }
}
