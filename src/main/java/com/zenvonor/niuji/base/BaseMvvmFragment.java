package com.zenvonor.niuji.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zenvonor.niuji.viewmodel.base.BaseViewModel;
import com.zenvonor.niuji.viewmodel.base.LoadingState;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment counterpart of BaseMvvmActivity: creates the ViewModel named by the first type argument
 * and shows or dismisses the loading dialog as its loading state changes.
 */
public abstract class BaseMvvmFragment<VM extends BaseViewModel, VB extends ViewDataBinding>
        extends BaseFragment<VB> {

    private VM viewModel;

    /**
     * This walks up to the direct subclass of BaseMvvmFragment and reads its first type argument
     * as the ViewModel class, as BaseMvvmActivity does.
     */
    private void observeLoadingState() {
        Class clazz = getClass();
        while (null != clazz.getSuperclass() &&
                !clazz.getSuperclass().getName().equals(BaseMvvmFragment.class.getName())) {
            clazz = clazz.getSuperclass();
        }
        Type type = clazz.getGenericSuperclass();
        if (null != type) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            Class vmClazz = (Class) types[0];
            viewModel = (VM) new ViewModelProvider(this).get(vmClazz);
            viewModel.getLoadingState().observe(this, new Observer<LoadingState>() {
                @Override
                public void onChanged(LoadingState loadingState) {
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs once per fragment, before onCreateView, so initListener and initView already have
        // the ViewModel.
        super.onCreate(savedInstanceState);
        observeLoadingState();
    }
}
