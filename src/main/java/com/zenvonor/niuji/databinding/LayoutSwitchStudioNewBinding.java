/*
 * Exposes the views and presenter of layout_switch_studio_new as public fields and offers static
 * ways to create or attach a binding for that layout. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The abstract
 * setPresenter is implemented by LayoutSwitchStudioNewBindingImpl, which writes mPresenter and
 * rewires the click listeners.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.studio.fragment.NewStudioFt;
import com.zenvonor.niuji.widget.TopBar;

public abstract class LayoutSwitchStudioNewBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView mineRecyclerView;

    @NonNull
    public final RecyclerView studioRecyclerView;

    @NonNull
    public final TopBar topBar;

    @NonNull
    public final TextView mineTextView;

    /**
     * LayoutSwitchStudioNewBindingImpl attaches the closeSecondFloor listener to this view.
     */
    @NonNull
    public final TextView closeButton;

    /**
     * Written by setPresenter in the subclass and read back by getPresenter; it stays null until a
     * presenter is set.
     */
    @Bindable
    public NewStudioFt.NewStudioPresenter mPresenter;

    /**
     * The views arrive already found in the layout, so the constructor only stores them and each
     * field holds whatever the caller passed.
     */
    public LayoutSwitchStudioNewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView mineRecyclerView, RecyclerView studioRecyclerView, TopBar topBar, TextView mineTextView, TextView closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mineRecyclerView = mineRecyclerView;
        this.studioRecyclerView = studioRecyclerView;
        this.topBar = topBar;
        this.mineTextView = mineTextView;
        this.closeButton = closeButton;
    }

    public abstract void setPresenter(@Nullable NewStudioFt.NewStudioPresenter presenter);

    @Nullable
    public NewStudioFt.NewStudioPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static LayoutSwitchStudioNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSwitchStudioNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSwitchStudioNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the binding class returned. With a null root and attachToRoot
        // false, as in the overload below, the new view is added to no parent.
        return (LayoutSwitchStudioNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_switch_studio_new, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutSwitchStudioNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutSwitchStudioNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_switch_studio_new, null, false, component);
    }

    public static LayoutSwitchStudioNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSwitchStudioNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view of this layout that is already inflated, instead of inflating a new one.
        return (LayoutSwitchStudioNewBinding)ViewDataBinding.bind(component, view, R.layout.layout_switch_studio_new);
    }
}
