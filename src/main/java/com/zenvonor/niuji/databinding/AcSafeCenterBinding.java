/*
 * Declares the typed views and presenter slot of the safety center layout: a switch, a top bar and
 * two text views. Static helpers inflate that layout or bind an existing view. They pass the
 * default binding component to deprecated overloads that call the data binding library with the
 * layout resource. The subclass assigns the views and implements setPresenter, so the presenter's
 * handlers are rebound onto the two text views.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.iielse.switchbutton.SwitchView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.mine.SafeCenterActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcSafeCenterBinding extends ViewDataBinding {
    @NonNull
    public final SwitchView suggestSwitch;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView permissionText;
    /**
     * Set it with setPresenter; writing the field directly flags no rebind.
     */
    @Bindable
    public SafeCenterActivity.ClickHandler mPresenter;

    public AcSafeCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwitchView suggestSwitch, TopBar topBar, TextView cancelText, TextView permissionText) {
        // Views arrive already located; this constructor only stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.suggestSwitch = suggestSwitch;
        this.topBar = topBar;
        this.cancelText = cancelText;
        this.permissionText = permissionText;
    }

    public abstract void setPresenter(@Nullable SafeCenterActivity.ClickHandler presenter);

    @Nullable
    public SafeCenterActivity.ClickHandler getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static AcSafeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcSafeCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AcSafeCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcSafeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated views are added to root.
        return ViewDataBinding.<AcSafeCenterBinding>inflateInternal(inflater, R.layout.ac_safe_center, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AcSafeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a binding whose root has no parent.
        return ViewDataBinding.<AcSafeCenterBinding>inflateInternal(inflater, R.layout.ac_safe_center, null, false, component);
    }

    @Deprecated
    public static AcSafeCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated safety center layout for the cast to hold.
        return (AcSafeCenterBinding)bind(component, view, R.layout.ac_safe_center);
    }
}
