/*
 * Runs the settings screen: it shows the app version and the current cache size, shows the black
 * list entry only for certain user types, and sends layout clicks to the inner SettingsPresenter.
 * Reading and clearing the cache run on an io thread, with results delivered on the main thread
 * and the work disposed at ON_STOP. An update check posts the installed version and then offers
 * either to install an APK that is already downloaded or to download it. Logout runs as a chain:
 * confirm dialog, revokeToken, logoutIm, performLogout. Each step moves on to the next whether its
 * call succeeds or fails.
 */
package com.zenvonor.niuji.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.api.utils.JCollectionAuth;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.response.UpdateResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.databinding.AcSettingsBinding;
import com.zenvonor.niuji.ui.circle.BlackListActivity;
import com.zenvonor.niuji.ui.login.LoginActivity;
import com.zenvonor.niuji.ui.web.WebActivity;
import com.zenvonor.niuji.utils.ApkDownloadNotifier;
import com.zenvonor.niuji.utils.AppVersionUtil;
import com.zenvonor.niuji.utils.CacheUtils;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.IMUtils;
import com.zenvonor.niuji.utils.PreferencesUtil;
import com.zenvonor.niuji.widget.dialog.MyInterestDialogFt;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SettingsActivity extends BaseActivity<AcSettingsBinding> {
    private static final String TAG = "SettingsActivity";

    /**
     * Both cache streams compose bindUntilEvent(ON_STOP) from this provider. A read or clear still
     * running when the activity stops is disposed, so its callbacks no longer touch the binding.
     */
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_settings;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cache label is filled in asynchronously once the screen's data is set up. Until the
        // io work finishes, the label keeps whatever text the layout gives it.
        loadCacheSize();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // ImmersionBar offsets the top bar so it sits below the status bar instead of under it.
        ImmersionBar.setTitleBar(this, getBinding().topBar);

        getBinding().tvVersion.setText(getString(R.string.settings_version, AppVersionUtil.getVersionName(this)));

        // The black list entry is shown only for user types 1 and 2
        UserInfoResp userInfo = NiujiApp.getApp().getUserInfo();
        // A null user info, for example after a logout, falls to the hidden branch, as does any
        // type other than 1 or 2.
        if (userInfo != null && (userInfo.type == 1 || userInfo.type == 2)) {
            getBinding().tvBlackList.setVisibility(View.VISIBLE);
            getBinding().viewBlackList.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvBlackList.setVisibility(View.GONE);
            getBinding().viewBlackList.setVisibility(View.GONE);
        }
    }

    @Override
    public void initObserver() {
        // The data-binding layout calls the presenter's methods from its click bindings, so its
        // handlers only respond once this presenter is set.
        getBinding().setPresenter(new SettingsPresenter());
    }

    /**
     * Only the download prompt in showUpdateOptions is kept here. The install prompt and the other
     * dialogs are local variables, so onDestroy can dismiss only this one.
     */
    private ViewDialog updateDialog;

    @Override
    public void onDestroy() {
        // Dismissing a dialog that is still showing before the activity is destroyed keeps its
        // window from outliving the activity.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void checkForUpdate() {
        // While an APK download is running, the server is not asked again. This keeps a second
        // update flow from starting on top of the first one.
        if (com.maning.updatelibrary.InstallUtils.isDownloading()) {
            showToast("正在下载更新");
            return;
        }
        // The installed version name is sent as the "version" parameter, and the server decides
        // whether a newer build exists.
        RetrofitHelper.with(this).post("api/general/detect-android/versions").showLoading()
                .param("version", AppVersionUtil.getVersionName(this))
                .callback(new BaseResponseCallback<UpdateResp>() {
                    @Override
                    public void onSuccess(UpdateResp resp) {
                        // Status 300 with a download url means a newer version is available
                        if (resp != null) {
                            UpdateResp.DataBean data = resp.data;
                            // Example: status 300 with a non-empty url opens the update options.
                            // Status 300 with an empty url, any other status, a null data or a
                            // null response all end in the up-to-date toast.
                            if (data != null && data.status == 300 && !TextUtils.isEmpty(data.url)) {
                                showUpdateOptions(resp);
                                return;
                            }
                        }
                        showToast("当前已是最新版本");
                    }
                })
                .start();
    }

    private void clearCacheData() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) {
                try {
                    // The size is measured again after clearing rather than set to zero, so files
                    // that could not be removed still show in the label.
                    CacheUtils.clearAllCache(SettingsActivity.this);
                    String totalCacheSize = CacheUtils.getTotalCacheSize(SettingsActivity.this);
                    emitter.onNext(totalCacheSize);
                } catch (Exception e) {
                    emitter.onError(e);
                }
                // If onError has already fired, the emitter is disposed, and RxJava drops this
                // onComplete. Observers therefore see only one terminal event.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                // onSubscribe runs on the subscribing thread. That is the main thread here,
                // because clearCacheData is started from a dialog click. The loading view is
                // closed in both onError and onComplete.
                showLoading("正在清除缓存");
            }

            @Override
            public void onNext(@NonNull String s) {
                getBinding().tvCache.setText(s);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });
    }

    private void loadCacheSize() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) {
                try {
                    String totalCacheSize = CacheUtils.getTotalCacheSize(SettingsActivity.this);
                    emitter.onNext(totalCacheSize);
                } catch (Exception e) {
                    emitter.onError(e);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        // The emitted value is the formatted size string from CacheUtils and is
                        // shown as is.
                        getBinding().tvCache.setText(s);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void revokeToken() {
        // The loading view stays up across two network calls. It is dismissed only in logoutIm's
        // callbacks, after the IM logout answers.
        showLoading("正在退出");
        RetrofitHelper.with(SettingsActivity.this)
                .param("delete_registration_id", true)
                .post("api/general/oauth/token/revoke")
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // A failed revoke still continues the logout, so the user is never left
                        // signed in locally because the server call failed.
                        logoutIm();
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        logoutIm();
                    }
                })
                .start();

    }

    private void logoutIm() {
        // Both outcomes of the IM logout lead to the same local logout. An IM error does not stop
        // the user from signing out.
        IMUtils.logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                performLogout();
            }

            @Override
            public void onError(int code, String desc) {
                dismissLoading();
                performLogout();
            }
        });
    }

    /**
     * Analytics collection is turned off and the crash handler is stopped before the app's login
     * state is cleared. exit() runs before the login screen is opened.
     */
    private void performLogout() {
        JCollectionAuth.setAuth(SettingsActivity.this, false);
        JAnalyticsInterface.stopCrashHandler(SettingsActivity.this);
        NiujiApp.getApp().loginOut();
        exit();
        navigateTo(LoginActivity.class);
    }

    private int getGuideVersion() {
        // When the key has never been written, this returns 0.
        return PreferencesUtil.getInt(this, "preference_guide_version", 0);
    }

    private void saveGuideVersion() {
        // Always writes 3 under the same key that getGuideVersion reads.
        PreferencesUtil.putInt(SettingsActivity.this, "preference_guide_version", 3);
    }

    private com.app.hubert.guide.core.Controller guideHelper;

    @Override
    public void initImmersionBar() {
        // Sets a dark status bar font and dark navigation icons, plus a Flyme-specific font color,
        // because the page has a light top bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Each handler first drops repeated taps through isDoubleClick and only then acts. The View
     * argument is accepted but not read.
     */
    public class SettingsPresenter {
        public void checkUpdate(View view) {
            if (isDoubleClick()) {
                return;
            }
            checkForUpdate();
        }

        public void logout(View view) {
            if (isDoubleClick()) {
                return;
            }
            showLogoutConfirm();
        }

        public void clearCache(View v) {
            if (isDoubleClick()) {
                return;
            }
            // The confirm dialog is built from the shared confirm layout. Confirming dismisses it
            // first and then starts the async clear, whose own loading view takes over.
            ViewDialog dialog = new ViewDialog
                    .ViewDialogBuilder(SettingsActivity.this, R.style.NiujiDialogStyle,
                    inflate(R.layout.dialog_content_confirm)).build();
            dialog.setText(R.id.tv_content, "确定删除所有缓存？离线内容及图片均会被清除？")
                    .setClick(R.id.tv_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            clearCacheData();
                        }
                    }).setClick(R.id.tv_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            }).show();
        }

        public void showAgreement(View v) {
            if (isDoubleClick()) {
                return;
            }
            // The title and url are passed to WebActivity as bundle extras under the keys "title"
            // and "url".
            Bundle bundle = new Bundle();
            bundle.putString("title", "用户协议");
            bundle.putString("url", "https://www.app.example/#/service");
            navigateTo(WebActivity.class, bundle);
        }

        public void showPrivacy(View v) {
            if (isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私协议");
            bundle.putString("url", "https://www.app.example/#/privacy");
            navigateTo(WebActivity.class, bundle);
        }

        public void sendSuggestion(View v) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(SuggestionActivity.class);
        }

        public void chooseFavorite(View v) {
            if (isDoubleClick()) {
                return;
            }
            showInterestDialog();
        }

        public void blackList(View view) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(BlackListActivity.class);
        }

        public void cancellation(View view) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(SafeCenterActivity.class);
        }

        public void cancelPrivacy(View view) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(CancelPrivacyActivity.class);
        }
    }

    private void showInterestDialog() {
        MyInterestDialogFt interestDialogFt = MyInterestDialogFt.newInstance(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The dialog fragment is added with no tag. commitAllowingStateLoss lets the commit go
        // through even after the activity's state has been saved, instead of throwing.
        transaction.add(interestDialogFt, null);
        transaction.commitAllowingStateLoss();
    }

    private OptionsPickerView<PickerDataBean.PickerData> pickerView;

    private void showFavoritePicker() {
        // Selects the wheel's starting row. A favoriteType of "6" starts at index 1, and anything
        // else, including a missing user or items, starts at 0.
        int position = 0;
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        if (user != null && user.items != null && "6".equals(user.items.favoriteType)) {
            position = 1;
        }
        final PickerDataBean pickerDataBean = new PickerDataBean(PickerDataBean.PickerType.FAVORITE);
        (pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the same list that is passed to setPicker below, so the
                // selected row maps directly to its PickerData.
                PickerDataBean.PickerData pickerData = pickerDataBean.getPickerData().get(options1);
                setFavourite(pickerData.getType());
            }
        }).setLayoutRes(R.layout.layout_pickerview_common, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView titleTv = v.findViewById(R.id.tv_title);
                titleTv.setText("选择喜好");
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirm calls returnData, which fires onOptionsSelect with the current
                        // row. Cancel only dismisses, and both buttons close the picker.
                        if (view.getId() == R.id.tv_confirm) {
                            pickerView.returnData();
                        }
                        pickerView.dismiss();

                    }
                };
                v.findViewById(R.id.tv_confirm).setOnClickListener(listener);
                v.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            }
        }).setBgColor(ContextCompat.getColor(this, R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_divider))
                .setLineSpacingMultiplier(2.0f)
                .setItemVisibleCount(7).setSelectOptions(position).isDialog(true).setOutSideCancelable(true)
                .build()).setPicker(pickerDataBean.getPickerData());
        // DialogHelper turns the picker's dialog into a bottom sheet of the given height and
        // returns the layout params that the container needs.
        pickerView.getDialogContainerLayout().setLayoutParams(
                DialogHelper.showBottomDialog(pickerView.getDialog(), R.dimen.report_filter_height));
        pickerView.show();
    }

    private void setFavourite(final int type) {
        RetrofitHelper.with(SettingsActivity.this)
                .put("api/general/users")
                .param("favourite_type", String.valueOf(type))
                .showLoading()
                .callback(new BaseResponseCallback<UserInfoResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // After the base failure handling, an auth-submit event is still posted so
                        // that listeners can react.
                        super.onFailure(result);
                        LiveEventBus.get("event_on_auth_submit", String.class)
                                .post("event_on_auth_submit");
                    }

                    @Override
                    public void onSuccess(UserInfoResp resp) {
                        if (resp != null && resp.items != null) {
                            // The cached user is replaced only when the response carries items.
                            // The change event below is posted even when resp is null.
                            NiujiApp.getApp().setUser(resp);
                        }
                        showSuccess("修改成功");
                        // The label depends on the requested type, not on the response. The
                        // education type gets the education label, and every other type gets the
                        // wealth label.
                        getBinding().tvChooseFavorite.setText(type == PickerDataBean.FILTER_TYPE_FAVORITE_EDUCATION ? "教育培训" : "财富管理");
                        LiveEventBus.get("event_on_favorite_changed",
                                UserInfoResp.class)
                                .post(resp);
                    }
                })
                .start();
    }

    private void showLogoutConfirm() {
        DialogHelper.showBottomDialog(SettingsActivity.this, R.layout.dialog_login_out, true,
                new DialogHelper.DialogInitializer() {
                    @Override
                    public void setAction(final Dialog dialog, View dialogView) {
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only the logout button starts revokeToken. Any click on either
                                // button then dismisses the sheet.
                                if (view.getId() == R.id.tv_login_out) {
                                    revokeToken();
                                }
                                dialog.dismiss();
                            }
                        };
                        dialogView.findViewById(R.id.tv_login_out).setOnClickListener(listener);
                        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(listener);
                    }
                });
    }

    private void showUpdateOptions(final UpdateResp resp) {
        // If an APK for the offered version already exists on the device, an install prompt is
        // shown. Otherwise the download prompt is shown.
        if (ApkDownloadNotifier.getInstance().checkApkExist(resp.data.version)) {
            final ViewDialog dialog = new ViewDialog
                    .ViewDialogBuilder(SettingsActivity.this, R.style.NiujiDialogStyle,
                    inflate(R.layout.dialog_titled_comfirm)).build();
            dialog.setText(R.id.tv_title, "更新提醒").setText(R.id.tv_content, "更新已下载完成，是否立即安装？")
                    .setText(R.id.tv_confirm, "立即安装")
                    .setClick(R.id.tv_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Installation uses the response url together with the already
                            // downloaded file found by version.
                            ApkDownloadNotifier.getInstance()
                                    .installApk(SettingsActivity.this, resp.data.url, null);
                        }
                    }).setClick(R.id.tv_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            updateDialog = new ViewDialog.ViewDialogBuilder(SettingsActivity.this, R.style.NiujiDialogStyle,
                    inflate(R.layout.dialog_update)).build();
            // An empty server message falls back to a default line. The version gets a "V" prefix,
            // so "2.1.0" is shown as "V2.1.0".
            updateDialog.setText(R.id.tv_content, !TextUtils.isEmpty(resp.data.message) ?
                            resp.data.message : "立即升级，体验新功能")
                    .setText(R.id.tv_version, "V" + resp.data.version)
                    .setClick(R.id.tv_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            updateDialog.dismiss();
                            showToast("正在下载更新...");
                            // The dialog closes before the download starts. Tapping check again
                            // while it runs hits the isDownloading guard in checkForUpdate.
                            ApkDownloadNotifier.getInstance()
                                    .downloadApk(resp.data.url, resp.data.version);
                        }
                    }).setClick(R.id.tv_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateDialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Unlike showUpdateOptions, this prompt hands the url to whatever app handles ACTION_VIEW
     * instead of downloading in-app. The message goes through checkEmptyText before it is
     * displayed.
     */
    private void showUpdateDialog(final UpdateResp resp) {
        ViewDialog dialog = new ViewDialog
                .ViewDialogBuilder(SettingsActivity.this, R.style.NiujiDialogStyle,
                inflate(R.layout.dialog_titled_comfirm)).build();
        dialog.setText(R.id.tv_title, "版本有更新")
                .setText(R.id.tv_content, checkEmptyText(resp.data.message))
                .setText(R.id.tv_confirm, "更新").setClick(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Uri uri = Uri.parse(resp.data.url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }).setClick(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }).show();
    }
}
