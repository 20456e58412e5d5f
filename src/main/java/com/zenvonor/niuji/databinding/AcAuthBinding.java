/*
 * Declares the auth screen's binding type. It holds the layout's two FrameLayouts and its TopBar
 * as final fields, plus a bindable AuthPresenter, and leaves setPresenter to a concrete subclass.
 * All the static inflate and bind overloads end up in ViewDataBinding with R.layout.ac_auth. The
 * overloads without a component argument supply DataBindingUtil's default component.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public abstract class AcAuthBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout groupAuthLayout;
    @NonNull
    public final com.zenvonor.niuji.widget.TopBar topBar;
    @NonNull
    public final android.widget.FrameLayout singleAuthLayout;
    @Bindable
    public com.zenvonor.niuji.ui.mine.AuthActivity.AuthPresenter mPresenter;

    /**
     * The parameters come in the order group frame, single frame, top bar, which differs from the
     * field order above. A subclass must pass its views in this order.
     */
    public AcAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout groupAuthLayout
        , android.widget.FrameLayout singleAuthLayout
        , com.zenvonor.niuji.widget.TopBar topBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupAuthLayout = groupAuthLayout;
        this.singleAuthLayout = singleAuthLayout;
        this.topBar = topBar;
    }
    public abstract void setPresenter(@Nullable com.zenvonor.niuji.ui.mine.AuthActivity.AuthPresenter Presenter);
    @Nullable
    public com.zenvonor.niuji.ui.mine.AuthActivity.AuthPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static AcAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, so the root view comes back detached and
     * the caller must add it somewhere.
     */
    @NonNull
    public static AcAuthBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AcAuthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_auth, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AcAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AcAuthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_auth, root, attachToRoot, bindingComponent);
    }
    /**
     * Attaches a binding to a view that was already inflated from ac_auth. The cast assumes the
     * view really came from that layout.
     */
    public static AcAuthBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcAuthBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (AcAuthBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.ac_auth);
    }
}
