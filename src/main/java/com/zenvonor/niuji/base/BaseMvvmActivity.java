/*
 * Activity base that creates its ViewModel from the subclass's first generic argument and mirrors
 * the ViewModel's LoadingState into the loading dialog. Resolution runs from initLayout, so
 * getViewModel() is non-null by the time initView and the later hooks run.
 */
package com.zenvonor.niuji.base;

import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zenvonor.niuji.viewmodel.base.LoadingState;

import com.zenvonor.niuji.viewmodel.base.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseMvvmActivity<VM extends BaseViewModel, VB extends ViewDataBinding>
        extends BaseActivity<VB> {

    private VM viewModel;

    private void observeLoadingState() {

        // Walks up until the direct superclass is BaseMvvmActivity. For class A extends
        // BaseMvvmActivity<AVm, AB>, the loop stops at A, and types[0] is AVm, which must be a
        // concrete class for the cast to hold.
        Class clazz = getClass();
        while (null != clazz.getSuperclass() &&
                !clazz.getSuperclass().getName().equals(BaseMvvmActivity.class.getName())) {
            clazz = clazz.getSuperclass();
        }
        Type type = clazz.getGenericSuperclass();
        if (null != type) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            Class vmClazz = (Class) types[0];
            // Scoped to this activity, so the same instance survives configuration changes.
            viewModel = (VM) new ViewModelProvider(this).get(vmClazz);
            viewModel.getLoadingState().observe(this, new Observer<LoadingState>() {
                @Override
                public void onChanged(LoadingState loadingState) {
                    // A non-empty message is shown as the loading text; an empty one falls back to
                    // the default string.
                    if (loadingState.isShowLoading()) {
                        if (!TextUtils.isEmpty(loadingState.getMsg()))
                            showLoading(loadingState.getMsg());
                        else
                            showLoading();
                    } else {
                        dismissLoading();
                    }
                }
            });
        }
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        //订阅 观察者模式
        observeLoadingState();
    }


}
