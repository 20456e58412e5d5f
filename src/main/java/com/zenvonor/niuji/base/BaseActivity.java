/*
 * Abstract activity base that fixes the startup order and shares helpers with subclasses. onCreate
 * sets the content view, registers an in-process exit receiver and a connectivity receiver,
 * applies the immersion bar, and then runs the subclass hooks initView, initIntent, initListener,
 * initObserver and initData in that order. One loadingDialog slot is shared by showLoading,
 * showSuccess, showFailure and dismissLoading. Success and failure tips close themselves through
 * baseHandler, whose pending messages onDestroy clears while it unregisters both receivers.
 * checkUserAuth gates features on the cached user info, and getResources reapplies AutoSize
 * density on the main thread.
 */
package com.zenvonor.niuji.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.LoadingView;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.bean.response.AuthResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.broadcast.ExitIntent;
import com.zenvonor.niuji.broadcast.ExitIntentFilter;
import com.zenvonor.niuji.broadcast.NetworkReceiver;
import com.zenvonor.niuji.ui.mine.AuthActivity;
import com.zenvonor.niuji.ui.mine.CompanyAuthActivity;
import com.zenvonor.niuji.ui.mine.PersonalAuthActivity;
import com.zenvonor.niuji.utils.ClickUtils;
import com.zenvonor.niuji.utils.ToastUtils;
import com.zenvonor.niuji.widget.dialog.TipDialog;

import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * <pre>
 *     desc  :  activity 基类 ，封装通用方法
 * </pre>
 */
public abstract class BaseActivity<VB extends ViewDataBinding> extends AppCompatActivity
    implements LoadingView {

    /**
     * Milliseconds after which showSuccess and showFailure post a dismissLoading call.
     */
    public static final int DISMISS_DELAY_MS = 1000;
    /**
     * Set in registerExitReceiver during onCreate; exit() and onDestroy dereference it, so they
     * need onCreate to have reached that point.
     */
    public LocalBroadcastManager localBroadcastManager;
    /**
     * The single dialog slot shared by loading, success and failure tips; null when no dialog is
     * tracked.
     */
    private TipDialog loadingDialog;
    private Handler baseHandler;

    /**
     * Non-null only when getLayoutId() is nonzero and useDataBinding() returns true.
     */
    private VB binding;
    private BroadcastReceiver exitReceiver;
    private BroadcastReceiver networkReceiver;

    /**
     * Fetches expert info with a loading dialog. Only when status == 2 does it navigate: to
     * CompanyAuthActivity for type 2, and to PersonalAuthActivity for any other type. A null
     * response or any other status does nothing.
     */
    private void checkExpertAuth() {
        RetrofitHelper.with(this).get("api/v2/general/expert-infos").showLoading()
                .callback(new BaseResponseCallback<AuthResp>() {
                    @Override
                    public void onSuccess(AuthResp auth) {
                        if (null != auth) {
                            if (auth.status == 2) {
                                if (auth.type == 2)
                                    navigateTo(CompanyAuthActivity.class);
                                else
                                    navigateTo(PersonalAuthActivity.class);
                            }
                        }
                    }
                }).start();

    }

    /**
     * 注册接收主动退出程序广播
     */
    private void registerExitReceiver() {
        // Each BaseActivity registers its own receiver here, so one broadcast that matches this
        // filter finishes every activity still registered.
        ExitIntentFilter mFilter = new ExitIntentFilter();
        exitReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        //将BroadcastReceiver注册到LocalBroadcastManager中
        localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        // Uses the application context's LocalBroadcastManager, so only in-process broadcasts
        // arrive; onDestroy unregisters it.
        localBroadcastManager.registerReceiver(exitReceiver, mFilter);
    }

    /**
     * 注册网络变化广播
     */
    private void registerNetworkReceiver() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkReceiver();
        // Registered on this activity's context, so it must be unregistered in onDestroy; what it
        // does on a connectivity change lives in NetworkReceiver.
        registerReceiver(networkReceiver, mFilter);
    }

    /**
     * 设置沉浸式状态栏
     *
     * @param isDark
     */
    public void setStatusBarDarkFont(boolean isDark) {
        if (isDark) {
            ImmersionBar.with(this)//
                    .statusBarDarkFont(true, 0.2f)//
                    .flymeOSStatusBarFontColor(R.color.status_bar_font_color)//
                    .init();
        } else {
            ImmersionBar.with(this)//
                    .statusBarDarkFont(false)//
                    .init();

        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public void showToast(String msg, int duration) {
        ToastUtils.showToast(this, msg, duration);
    }

    /**
     * Maps null and "" to "" and returns any other text unchanged, so callers never get null back.
     */
    public String checkEmptyText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text;
    }

    @Override
    public void dismissLoading() {
        try {
            // Only a dialog that is showing is dismissed and released; one that exists but is not
            // showing stays referenced.
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            // Exceptions from dismiss, for example when the window is already gone, are logged and
            // not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Returns true right away for user type 1 or 2. Otherwise the checks run in order: no user
     * info, type 3, authStatus -1 or 1, 0, then 2. For example, type 3 returns false with the
     * PC-only toast whatever its authStatus is.
     */
    public boolean checkUserAuth() {
        UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
        if (userInfoResp != null
            && (userInfoResp.type == 1 || userInfoResp.type == 2)) {
            return true;
        } else {
            // Missing user info is handled like an unauthenticated user.
            if (userInfoResp == null) {
                showToast("认证后才可使用该功能");
                navigateTo(AuthActivity.class);
                return false;
            }
            if (userInfoResp.type == 3) {
                showToast("您为公司运营人员，请使用PC端操作");
                return false;
            }
            if (userInfoResp.authStatus == -1 || userInfoResp.authStatus == 1) {
                showToast("认证后才可使用该功能");
                navigateTo(AuthActivity.class);
                return false;
            }
            if (userInfoResp.authStatus == 0) {
                showToast("认证审核中，认证通过后才可使用");
                return false;
            }
            // Starts the asynchronous expert-info request and returns false at once; any
            // navigation happens later in its callback.
            if (userInfoResp.authStatus == 2) {
                //重新获取专家认证信息
                checkExpertAuth();
                return false;
            }
            // Reached only for a type other than 1, 2 or 3 whose authStatus is not -1, 0, 1 or 2;
            // such a user passes.
            return true;
        }
    }

    public void exit() {
        ExitIntent exitIntent = new ExitIntent();
        // Needs registerExitReceiver to have run, because localBroadcastManager is assigned only
        // there.
        localBroadcastManager.sendBroadcast(exitIntent);
    }

    public VB getBinding() {
        return binding;
    }

    @Override
    public Handler getBaseHandler() {
        // Created lazily on the main looper, so runnables posted from any thread run on the UI
        // thread.
        if (baseHandler == null) {
            baseHandler = new Handler(getMainLooper());
        }
        return baseHandler;
    }

    @Override
    public Lifecycle getDefaultLifecycle() {
        return getLifecycle();
    }

    @Override
    public Resources getResources() {
        // Off the main thread the resources are returned without the density conversion.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            autoConvertDensity(super.getResources());
        }
        return super.getResources();
    }

    public void hideSoftInput(View view) {

        if (view == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the given view, so the view must be attached for the
        // keyboard to close.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public View inflate(@LayoutRes int id) {
        // A null root means the layout's root layout_* attributes are not applied and the view is
        // not attached.
        return LayoutInflater.from(this).inflate(id, null);
    }

    public void initImmersionBar() {
        ImmersionBar.with(this)//
                .fitsSystemWindows(true)//
                .navigationBarColor(R.color.colorPrimary)  //导航栏的颜色
                .navigationBarDarkIcon(true)//
                .statusBarColor(R.color.status_bar_color)//
                .statusBarDarkFont(true, 0.2f)//
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)//
                .init();
    }

    /**
     * Runs last in onCreate, after listeners and observers are in place; gets the saved state
     * bundle.
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * Runs after the content view and immersion bar are set, so views can be looked up here.
     */
    public abstract void initView();

    /**
     * Receives savedInstanceState, which is null on first creation, not getIntent().getExtras().
     */
    public abstract void initIntent(Bundle intent);

    public abstract void initListener();

    public abstract void initObserver();

    public boolean isDoubleClick() {
        return ClickUtils.isDoubleClick();
    }

    public void initLayout() {
        // A layout id of 0 skips setting any content view, and binding stays null.
        if (0 != getLayoutId()) {
            if (useDataBinding()) {
                binding = DataBindingUtil.setContentView(this, getLayoutId());
            } else {
                setContentView(getLayoutId());
            }
        }
        // Set whether or not a content view was applied.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//键盘弹出时顶部高度不变布局整体上移
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Layout comes first so that the hooks below can reach views; receivers are registered
        // before any subclass code runs.
        super.onCreate(savedInstanceState);
        //初始化 布局
        initLayout();
        //加载广播
        registerExitReceiver();
        registerNetworkReceiver();
        //状态栏设置
        initImmersionBar();
        //初始化  view
        initView();
        //初始化intent
        initIntent(savedInstanceState);
        //初始化 监听
        initListener();
        //初始化 观察
        initObserver();

        //加载数据
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Drops delayed dismissals from showSuccess/showFailure so that they do not run after
        // destruction.
        if (baseHandler != null) {
            baseHandler.removeCallbacksAndMessages(null);
        }
        localBroadcastManager.unregisterReceiver(exitReceiver);
        // Unregisters the system receiver registered in onCreate; done before super.onDestroy().
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing only when finishing keeps the dialog across a plain stop but closes it before
        // the window goes away.
        if (isFinishing()) {
            dismissLoading();
        }
    }

    /**
     * 当前dialog是否处于显示
     *
     * @return
     */
    public boolean isDialogShowing() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * 普通跳转(无参数）
     *
     * @param clazz
     */
    public void navigateTo(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * 带参跳转
     *
     * @param clazz
     * @param bundle
     */
    public void navigateTo(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // The bundle's extras are merged into the new Intent.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 普通跳转（无参数需要返回值）
     *
     * @param clazz
     * @param requestCode
     */
    public void navigateForResult(Class<? extends Activity> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    /**
     * 带参数需要返回值
     *
     * @param clazz
     * @param bundle
     * @param requestCode
     */
    public void navigateForResult(Class<? extends Activity> clazz, Bundle bundle,
        int requestCode) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 带参数需要返回值
     *
     * @param clazz
     * @param bundle
     * @param requestCode
     */
    public void navigateWithBundleForResult(Class<? extends Activity> clazz, Bundle bundle,
        int requestCode) {
        // Builds the same Intent as navigateForResult(clazz, bundle, requestCode).
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 根据flag 进行跳转
     *
     * @param clazz
     * @param flags
     */
    public void navigateWithFlags(Class<? extends Activity> clazz, int flags) {
        Intent intent = new Intent(this, clazz);
        // setFlags replaces any flags rather than adding to them.
        intent.setFlags(flags);
        startActivity(intent);

    }

    /**
     * 根据flag 和 bundle 跳转
     *
     * @param clazz
     * @param bundle
     * @param flags
     */
    public void navigateWithFlagsAndBundle(Class<? extends Activity> clazz, Bundle bundle, int flags) {
        Intent intent = new Intent(this, clazz);
        intent.setFlags(flags);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * 失败动画
     *
     * @param msg
     */
    public void showFailure(String msg) {
        // Unlike showLoading, any dialog in the slot, a loading one included, is closed and
        // replaced.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new TipDialog.TipBuilder(this)
                .setIconType(TipDialog.TipBuilder.ICON_ERROR)
                .setTipWord(msg)
                .create(false);
        try {
            // BadTokenException arises when the activity's window is no longer valid; it is caught
            // so the call does not crash.
            loadingDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        // After DISMISS_DELAY_MS, dismissLoading closes whatever dialog holds the slot at that
        // moment, so a dialog shown in the meantime closes too.
        getBaseHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, DISMISS_DELAY_MS);

    }

    /**
     * 正在加载
     */
    @Override
    public void showLoading() {
        showLoading(this.getString(R.string.dialog_loading));
    }

    public void showSoftInput(final Context context, final EditText editText) {
        // Waits 200 ms on a Timer thread and then switches to the UI thread; context must be an
        // Activity because of the cast.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        InputMethodManager imm = (InputMethodManager) editText.getContext()
                            .getSystemService(INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editText, 0);
                    }
                });
            }
        }, 200);
    }

    /**
     * 传入提示信息
     *
     * @param msg
     */
    @Override
    public void showLoading(String msg) {
        // No-op while any dialog is showing, including a success or failure tip, so the message is
        // not updated.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new TipDialog.TipBuilder(this)
                .setIconType(TipDialog.TipBuilder.ICON_LOADING)
                .setTipWord(msg)
                .create(false);
        try {
            loadingDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }

    }

    /**
     * 成功动画
     *
     * @param msg
     */
    public void showSuccess(String msg) {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new TipDialog.TipBuilder(this)
                .setIconType(TipDialog.TipBuilder.ICON_SUCCESS)
                .setTipWord(msg)
                .create(false);
        try {
            loadingDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        getBaseHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, DISMISS_DELAY_MS);

    }

    public void autoConvertDensity(Resources resources){
        // An activity that implements CustomAdapt is converted only when isBaseOnWidth() is true;
        // any other activity is always converted.
        if(this instanceof CustomAdapt){
            boolean isBaseOnWidth = ((CustomAdapt) this).isBaseOnWidth();
            if(isBaseOnWidth){
                AutoSizeCompat.autoConvertDensityOfGlobal(resources);
            }
            return;
        }
        AutoSizeCompat.autoConvertDensityOfGlobal(resources);
    }

    /**
     * 默认不使用dataBinding
     *
     * @return
     */
    public boolean useDataBinding() {
        // Override to return true so that initLayout inflates through DataBindingUtil and
        // getBinding() is non-null.
        return false;
    }

    /**
     * 返回资源文件layout
     *
     * @return
     */
    public abstract int getLayoutId();

}
