/*
 * Fragment counterpart of the activity base. onCreateView inflates getLayoutId() into rootView,
 * through data binding when enabled, then calls initListener and after it initView. Lifecycle
 * callbacks are forwarded to a SimpleImmersionProxy, which decides through immersionBarEnabled()
 * whether initImmersionBar runs. The dialog slot, the tips and checkUserAuth work as in the
 * activity but are built on getActivity(), so the fragment must be attached.
 */
package com.zenvonor.niuji.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.LoadingView;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.bean.response.AuthResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.ui.mine.AuthActivity;
import com.zenvonor.niuji.ui.mine.CompanyAuthActivity;
import com.zenvonor.niuji.ui.mine.PersonalAuthActivity;
import com.zenvonor.niuji.utils.ClickUtils;
import com.zenvonor.niuji.utils.ToastUtils;
import com.zenvonor.niuji.widget.dialog.TipDialog;

import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;

/**
 * <pre>
 *     desc  :  fragment 基类 ，封装通用方法
 *
 * </pre>
 */
public abstract class BaseFragment<VB extends ViewDataBinding> extends Fragment
        implements SimpleImmersionOwner, LoadingView {

    private TipDialog loadingDialog;
    private Handler baseHandler;
    /**
     * Receives onActivityCreated, onConfigurationChanged, onHiddenChanged, setUserVisibleHint and
     * onDestroy so that it can time the immersion bar setup.
     */
    private final SimpleImmersionProxy lifecycleDelegate = new SimpleImmersionProxy(this);
    private VB binding;
    /**
     * Null when getLayoutId() returns 0; showSuccess posts on it.
     */
    public View rootView;


    /**
     * RetrofitHelper is given the fragment; the navigation rule is the same as in the activity:
     * status 2 and type 2 opens CompanyAuthActivity, and status 2 with any other type opens
     * PersonalAuthActivity.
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

    public void navigateForResult(Class<? extends Activity> clazz, int requestCode) {
        // Because the fragment's own startActivityForResult is used, the result comes back to this
        // fragment's onActivityResult.
        startActivityForResult(new Intent(getActivity(), clazz), requestCode);
    }

    /**
     * 根据flag 进行跳转
     *
     * @param clazz
     * @param flags
     */
    public void navigateWithFlags(Class<? extends Activity> clazz, int flags) {
        Intent intent = new Intent(getActivity(), clazz);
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
        Intent intent = new Intent(getActivity(), clazz);
        intent.setFlags(flags);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * 设置沉浸式状态栏
     *
     * @param isDark
     */
    public void setStatusBarDarkFont(boolean isDark) {
        if (isDark)
            ImmersionBar.with(getActivity())//
                    .statusBarDarkFont(true, 0.2f)//
                    .flymeOSStatusBarFontColor(R.color.status_bar_font_color)//
                    .init();
        else
            ImmersionBar.with(getActivity())//
                    .statusBarDarkFont(false)//
                    .init();
    }

    public void showToast(String msg) {
        ToastUtils.showToast(getActivity(), msg);
    }

    public void showToast(String msg, int duration) {
        ToastUtils.showToast(getActivity(), msg, duration);
    }

    public String checkEmptyText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text;
    }


    /**
     * Same order of checks as in the activity: type 1 or 2 passes, then no user info, type 3,
     * authStatus -1 or 1, 0, 2; anything else passes.
     */
    public boolean checkUserAuth() {

        UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
        if (userInfoResp != null && (userInfoResp.type == 1 || userInfoResp.type == 2)) {
            return true;
        } else {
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
                //未认证
                showToast("认证后才可使用该功能");
                navigateTo(AuthActivity.class);
                return false;
            }
            //认证审核中
            if (userInfoResp.authStatus == 0) {
                showToast("认证审核中，认证通过后才可使用");
                return false;
            }
            if (userInfoResp.authStatus == 2) {
                // Returns false before the asynchronous expert-info request has finished.
                checkExpertAuth();
                return false;
            }
            return true;

        }
    }

    @Override
    public void dismissLoading() {
        try {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Return 0 to skip inflation; rootView then stays null.
     */
    public abstract int getLayoutId();

    /**
     * Called after initListener, inside onCreateView.
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * Receives rootView, which is null when getLayoutId() returns 0.
     */
    public abstract void initListener(View v, Bundle savedInstanceState);

    @Override
    public Handler getBaseHandler() {
        if (baseHandler == null) {
            baseHandler = new Handler(Looper.getMainLooper());
        }
        return baseHandler;
    }

    @Override
    public Lifecycle getDefaultLifecycle() {
        return getLifecycle();
    }

    public View inflate(@LayoutRes int id) {
        return LayoutInflater.from(getActivity()).inflate(id, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lifecycleDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        lifecycleDelegate.onConfigurationChanged(newConfig);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        if (0 != getLayoutId()) {
            if (useDataBinding()) {
                // attachToParent is false because the fragment manager adds the returned view to
                // the container itself.
                binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
                rootView = binding.getRoot();
            } else {
                rootView = inflater.inflate(getLayoutId(), container, false);
            }

        }
        // Listeners are wired before initView runs, both before the view is returned.
        initListener(rootView, savedInstanceState);
        initView(savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleDelegate.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here rather than in onDestroy, so tip dismissals posted through baseHandler do
        // not outlive the view.
        if (baseHandler != null) {
            baseHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lifecycleDelegate.onHiddenChanged(hidden);
    }

    public VB getBinding() {
        return binding;
    }

    public void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        // getActivity() must be non-null here, which holds only while the fragment is attached.
        InputMethodManager imm = (InputMethodManager)                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 判断是否 沉浸式初始化
     *
     * @return
     */
    @Override
    public boolean immersionBarEnabled() {
        // SimpleImmersionProxy checks this before it calls initImmersionBar, so subclasses must
        // return true to get the bar set up.
        return false;
    }

    @Override
    public void initImmersionBar() {
        // keyboardEnable(true) lets ImmersionBar adjust the layout while the soft keyboard is
        // open.
        ImmersionBar.with(this).keyboardEnable(true).init();
    }

    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lifecycleDelegate.setUserVisibleHint(isVisibleToUser);
    }

    public void showFailure(String msg) {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new TipDialog.TipBuilder(getActivity())
                .setIconType(TipDialog.TipBuilder.ICON_ERROR)
                .setTipWord(msg)
                .create(false);
        try {
            loadingDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        // Posted through baseHandler, so onDestroyView cancels it.
        getBaseHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, 1000L);

    }

    @Override
    public void showLoading() {
        showLoading(getString(R.string.dialog_loading));
    }

    public void showSuccess(String msg) {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new TipDialog.TipBuilder(getActivity())
                .setIconType(TipDialog.TipBuilder.ICON_SUCCESS)
                .setTipWord(msg)
                .create(false);
        try {
            loadingDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        // Posted on rootView, not baseHandler, so the clearing in onDestroyView does not remove
        // it; rootView must be non-null.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, 1000L);
    }

    /**
     * 防止重复点击
     *
     * @return
     */
    public boolean isDoubleClick() {
        return ClickUtils.isDoubleClick();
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
        startActivity(new Intent(getActivity(), clazz));
    }

    /**
     * 带参跳转
     *
     * @param clazz
     * @param bundle
     */
    public void navigateTo(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 带参数需要返回值
     *
     * @param clazz
     * @param requestCode
     */
    public void navigateForResultWithBundle(Class<? extends Activity> clazz, Bundle bundle,
                                            int requestCode) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtras(bundle);
        // Request code and result go through the fragment, as in navigateForResult.
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void showLoading(String msg) {
        // No-op while any dialog, a success or failure tip included, is showing.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new TipDialog.TipBuilder(getActivity())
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
     * 默认不使用dataBinding
     *
     * @return
     */
    public boolean useDataBinding() {
        // Override to return true to inflate through DataBindingUtil so that getBinding() is
        // non-null.
        return false;
    }


}
