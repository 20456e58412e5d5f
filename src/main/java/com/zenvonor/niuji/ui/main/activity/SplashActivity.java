/*
 * Runs the launch screen. It sizes the splash image, asks the server whether a newer version
 * exists, and then either shows a first-run agreement dialog or waits two seconds before routing
 * to login or the main screen. A positive version answer sets updateRequired, which holds back the
 * timed routing, and builds an update dialog whose widgets are cached in fields. agreementShowing
 * keeps that dialog hidden until the user accepts. The download runs through the install library,
 * with DownloadListener writing progress into those cached widgets and InstallClickListener
 * installing the finished file. Every cancel button finishes the activity, and onDestroy dismisses
 * the update dialog and cancels the download.
 */
package com.zenvonor.niuji.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.maning.updatelibrary.InstallUtils;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.UpdateResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.databinding.AcSplashBinding;
import com.zenvonor.niuji.ui.login.LoginActivity;
import com.zenvonor.niuji.ui.web.WebActivity;
import com.zenvonor.niuji.utils.AppVersionUtil;
import com.zenvonor.niuji.utils.PreferencesUtil;
import com.zenvonor.niuji.utils.ScreenUtils2;
import com.zenvonor.niuji.widget.dialog.ViewDialog;

/**
 * @Description : 启动页
 */

public class SplashActivity extends BaseActivity<AcSplashBinding> {
    // 更新弹窗
    private ViewDialog updateDialog;
    // 是否有需要更新的新版本
    private boolean updateRequired;
    // 是否显示隐私政策
    private boolean agreementShowing;

    // 更新弹窗中的控件
    private TextView progressText;
    /**
     * These fields are filled when showDownloadingUpdateDialog runs and stay null before then.
     * DownloadListener reads them through the static accessors.
     */
    private ProgressBar progressBar;
    private TextView contentView;
    private TextView confirmButton;
    private TextView cancelButton;

    // 供下载回调访问更新弹窗及其控件
    static ViewDialog getUpdateDialog(SplashActivity activity) {
        return activity.updateDialog;
    }

    static TextView getContentView(SplashActivity activity) {
        return activity.contentView;
    }

    static TextView getProgressText(SplashActivity activity) {
        return activity.progressText;
    }

    static ProgressBar getProgressBar(SplashActivity activity) {
        return activity.progressBar;
    }

    static TextView getConfirmButton(SplashActivity activity) {
        return activity.confirmButton;
    }

    static TextView getCancelButton(SplashActivity activity) {
        return activity.cancelButton;
    }

    /**
     * These package-level bridges let the listener classes call the private install and
     * failure-dialog methods on a given activity.
     */
    static void installApk(SplashActivity activity, String apkUrl, String apkPath) {
        activity.installDownloadedApk(apkUrl, apkPath);
    }

    static void showInstallFailedDialog(SplashActivity activity, boolean downloadFail, String url) {
        activity.showDownloadFailedDialog(downloadFail, url);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The answer arrives asynchronously. It affects routing only if it sets updateRequired
        // before the delayed routing task checks it.
        checkAppUpdate();
    }

    private static final String TAG = "SplashActivity";

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // An activity that is not the root of its task finishes at once and skips all the setup
        // below.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // 根据屏幕宽高比配置不同的开屏图
        float screenRatio = (float) ScreenUtils2.getScreenHeight() / (float) ScreenUtils2.getScreenWidth();
        // The ratio is height over width. A 2340x1080 screen gives about 2.17, which is above
        // 1.78, so it gets 0.595. A 1920x1080 screen gives 1.777…, which is not above 1.78, so it
        // gets 0.628.
        getBinding().bgImage.setAspectRatio(screenRatio > 1.78 ? 0.595f : 0.628f);

        // The flag is written only by the agree button of an agreement dialog. Until then, this
        // branch shows the agreement dialog instead of starting the timed routing.
        boolean agreementConfirmed = PreferencesUtil.getBoolean(SplashActivity.this, "preference_agreement_confirmed");
        if (agreementConfirmed) {
            // 后续的初始化
            NiujiApp.getApp().lateInit();
            // 执行初始化, 还要延时2s, 不要急
            getBaseHandler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            // An update answer that arrives within the 2000 ms sets updateRequired
                            // and keeps the user on the update dialog. An answer arriving after
                            // this check no longer stops routing.
                            if (!updateRequired) {
                                // 执行路由跳转
                                routeToNextScreen();
                            }
                        }
                    }, 2000);
        } else {
            // 展示登录协议
            showLoginAgreementDialog();
        }
    }

    @Override
    public void onDestroy() {
        // A dialog still showing is dismissed before the activity's window goes away. The install
        // library is then told to cancel any running download.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        InstallUtils.cancleDownload();

        super.onDestroy();
    }

    private void checkAppUpdate() {
        // The current version name is posted. An update is recognised only when the response is
        // non-null, its data is non-null, the status is 400 and the url is non-empty. For example,
        // status 200 or an empty url leaves updateRequired false.
        RetrofitHelper.with(this).
                post("api/general/detect-android/detect-versions")
                .param("version", AppVersionUtil.getVersionName(this))
                .callback(new BaseResponseCallback<UpdateResp>() {
                    @Override
                    public void onSuccess(UpdateResp resp) {
                        if (null != resp) {
                            UpdateResp.DataBean data = resp.data;
                            if (null != data) {
                                //有新版本
                                if (data.status == 400) {
                                    if (!TextUtils.isEmpty(data.url)) {
                                        updateRequired = true;
                                        //下载更新
                                        showDownloadingUpdateDialog(resp);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseResult errorResult) {
                    }
                })
                .start();
    }

    private void showDownloadingUpdateDialog(UpdateResp resp) {
        // The widgets are cached right after building so that DownloadListener can switch the
        // dialog between its message, progress and install states.
        updateDialog = new ViewDialog
                .ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_update))
                .build();
        contentView = updateDialog.getView(R.id.tv_content);
        cancelButton = updateDialog.getView(R.id.tv_cancel);
        confirmButton = updateDialog.getView(R.id.tv_confirm);
        progressBar = updateDialog.getView(R.id.pb_update);
        progressText = updateDialog.getView(R.id.tv_update);
        updateDialog
                .setText(R.id.tv_content, !TextUtils.isEmpty(resp.data.message) ? resp.data.message : "立即升级，体验新功能")
                .setText(R.id.tv_version, "V" + resp.data.version)
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The download starts in place. DownloadListener.onStart hides this button
                        // and onComplete later reassigns it to install.
                        downloadApk(resp.data.url, resp.data.version);
                    }
                })
                .setClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining closes the splash instead of routing onward. If a download has
                        // started, finishing also cancels it through onDestroy.
                        updateDialog.dismiss();
                        finish();
                    }
                });
        // While an agreement dialog is open, the update dialog is built but kept hidden. The agree
        // button shows it later.
        if (!agreementShowing) {
            updateDialog.show();
        }
    }

    /**
     * This variant builds an update dialog that opens the url in an external viewer instead of
     * downloading in-app. Both of its buttons finish the activity.
     */
    private void showVersionUpdateDialog(UpdateResp resp) {
        updateDialog = new ViewDialog
                .ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_titled_comfirm))
                .build();
        updateDialog
                .setText(R.id.tv_title, "版本有更新")
                .setText(R.id.tv_content, checkEmptyText(resp.data.message))
                .setText(R.id.tv_confirm, "更新")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog.dismiss();
                        Uri uri = Uri.parse(resp.data.url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        finish();
                    }
                })
                .setClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog.dismiss();
                        finish();
                    }
                });
        if (!agreementShowing) {
            updateDialog.show();
        }
    }

    private void downloadApk(String apkUrl, String appVersion) {
        // Each call creates a new DownloadListener bound to this activity and url. The url is kept
        // there for the browser fallback.
        InstallUtils.with(this)
                .setApkUrl(apkUrl)
                .setAppVersion(appVersion)
                .setCallBack(new DownloadListener(this, apkUrl))
                .startDownload();
    }

    private void installDownloadedApk(String apkUrl, String apkPath) {
        // Success needs no handling here. On failure, downloadFail is passed as false so the
        // dialog title reads as an install failure, and only if the update dialog is still
        // showing.
        InstallUtils.installAPK(this, apkPath, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(Exception e) {
                if (getUpdateDialog(SplashActivity.this) != null && getUpdateDialog(SplashActivity.this).isShowing()) {
                    getUpdateDialog(SplashActivity.this).dismiss();
                    showDownloadFailedDialog(false, apkUrl);
                }
            }
        });
    }

    /**
     * Builds a one-off dialog titled by downloadFail: true means a download failure, false means
     * an install failure. Confirm hands the url to ACTION_VIEW so the system opens it in a viewing
     * app.
     */
    private void showDownloadFailedDialog(boolean downloadFail, String url) {
        final ViewDialog dialog = new ViewDialog
                .ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_titled_comfirm))
                .build();
        dialog
                .setText(R.id.tv_title, downloadFail ? "下载失败" : "安装失败")
                .setText(R.id.tv_content, "您可通过浏览器下载并安装")
                .setText(R.id.tv_confirm, "浏览器下载")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        finish();
                    }
                })
                .setClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                });
        dialog.show();
    }

    private void routeToNextScreen() {
        // A missing user record clears the login state first. Then either a missing user or an
        // empty local token sends the user to login without starting the SDKs.
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        if (null == user) {
            NiujiApp.getApp().loginOut();
        }
        if (user == null || TextUtils.isEmpty(NiujiApp.getApp().getLocalToken())) {
            initSdks(false);
            navigateTo(LoginActivity.class);
        } else {
            //初始化第三方SDK
            initSdks(true);

            // Types 1 and 2 map to user type 2, and every other value maps to 1. For example, type
            // 2 gives 2 and type 3 gives 1.
            NiujiApp.getApp().setUserType(user.type == 1 || user.type == 2 ? 2 : 1);
            navigateTo(NewMainStudioActivity.class, new Bundle());
        }
        // The splash finishes in both branches, so Back does not return to it.
        finish();
    }

    /**
     * SDK初始化
     *
     * @param used 同意协议
     */
    private void initSdks(boolean used) {
        // Only a true argument does anything, so the decline and logged-out callers make no SDK
        // calls. Debug mode and collection consent are set before init is called.
        if (used) {
            JPushInterface.setDebugMode(false);
            JCollectionAuth.setAuth(this, true);
            JPushInterface.init(this);
            JAnalyticsInterface.initCrashHandler(this);  //添加该行代码进行init函数之后调用
        }
    }

    /**
     * 展示协议
     */
    @Deprecated
    private void showAgreementDialog() {
        // Setting this flag first means that an update answer arriving now builds its dialog
        // without showing it.
        agreementShowing = true;
        String agreement1 = getString(R.string.ac_splash_agreement_1);
        String agreement2 = getString(R.string.ac_splash_agreement_2);
        String agreementText = getString(R.string.ac_splash_agreement_content, agreement1, agreement2);
        final SpannableString spannableString = new SpannableString(agreementText);
        // Span ranges come from finding each title in the formatted text. The template must
        // contain both titles, because indexOf returns -1 otherwise and setSpan rejects a negative
        // start.
        int start1 = agreementText.indexOf(agreement1);
        int start2 = agreementText.indexOf(agreement2);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "服务协议");
                bundle.putString("url", "https://www.app-portal.example/#/service");
                navigateTo(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Link text is drawn blue with no underline and no shadow.
                ds.setColor(getResources().getColor(R.color.color_blue));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, start1, start1 + agreement1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私协议");
                bundle.putString("url", "https://www.app-portal.example/#/privacy");
                navigateTo(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_blue));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, start2, start2 + agreement2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The LinkMovementMethod set on the agreement text view is what lets the clickable spans
        // receive taps.
        final ViewDialog dialog = new ViewDialog
                .ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_agreements))
                .build();
        ((TextView) dialog.getView(R.id.tv_agreement)).setMovementMethod(LinkMovementMethod.getInstance());
        dialog
                .setText(R.id.tv_agreement, spannableString)
                .setText(R.id.tv_confirm, "同意")
                .setText(R.id.tv_cancel, "不同意")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // 协议确认
                        PreferencesUtil.putBoolean(SplashActivity.this, "preference_agreement_confirmed", true);
                        // 后续的初始化
                        initSdks(true);
                        NiujiApp.getApp().lateInit();
                        // 初始化完，如需要更新，则在此显示更新对话框
                        if (updateRequired && getUpdateDialog(SplashActivity.this) != null) {
                            getUpdateDialog(SplashActivity.this).show();
                        } else {
                            // 执行路由跳转
                            routeToNextScreen();
                        }
                    }
                })
                .setClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining stores nothing, so the agreement dialog appears again on the
                        // next launch.
                        dialog.dismiss();
                        initSdks(false);
                        finish();
                    }
                });
        dialog.show();
    }

    /**
     * 展示协议
     */
    private void showLoginAgreementDialog() {
        // Follows the same flow as showAgreementDialog, but uses the login template and a
        // different layout, puts the text in tv_content2 and colours the confirm label red.
        agreementShowing = true;
        String agreement1 = getString(R.string.ac_splash_agreement_1);
        String agreement2 = getString(R.string.ac_splash_agreement_2);
        String agreementText = getString(R.string.ac_login_agreement_content, agreement1, agreement2);
        final SpannableString spannableString = new SpannableString(agreementText);
        int start1 = agreementText.indexOf(agreement1);
        int start2 = agreementText.indexOf(agreement2);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "服务协议");
                bundle.putString("url", "https://www.app-portal.example/#/service");
                navigateTo(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_blue));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, start1, start1 + agreement1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私协议");
                bundle.putString("url", "https://www.app-portal.example/#/privacy");
                navigateTo(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_blue));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, start2, start2 + agreement2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        final ViewDialog dialog = new ViewDialog
                .ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_agreement))
                .build();
        ((TextView) dialog.getView(R.id.tv_content2)).setMovementMethod(LinkMovementMethod.getInstance());
        dialog
                .setText(R.id.tv_content2, spannableString)
                .setTextColor(R.id.tv_confirm, ContextCompat.getColor(this, R.color.color_red))
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // 协议确认
                        PreferencesUtil.putBoolean(SplashActivity.this, "preference_agreement_confirmed", true);
                        // 后续的初始化
                        initSdks(true);
                        NiujiApp.getApp().lateInit();
                        // 初始化完，如需要更新，则在此显示更新对话框
                        if (updateRequired && getUpdateDialog(SplashActivity.this) != null) {
                            getUpdateDialog(SplashActivity.this).show();
                        } else {
                            // 执行路由跳转
                            routeToNextScreen();
                        }
                    }
                })
                .setClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The agreement flag stays unset, so this dialog appears again on the next
                        // launch.
                        dialog.dismiss();
                        initSdks(false);
                        finish();
                    }
                });
        dialog.show();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_splash;
    }

    /**
     * The layout is inflated through data binding, which getBinding().bgImage in initIntent
     * depends on.
     */
    @Override
    public boolean useDataBinding() {
        return true;
    }
}
