/*
 * Declares the views of the ac_drying_tray layout and a bindable DryingTrayPresenter. The subclass
 * finds the fifteen views, and its setPresenter stores the presenter here and schedules a rebind
 * that attaches the click listeners. getPresenter reads the stored field directly. The static
 * inflate and bind methods resolve ac_drying_tray through the ViewDataBinding helpers, and the
 * overloads without a component use the default component.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.community.activity.DryingTrayActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcDryingTrayBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivOpen;
    @NonNull
    public final ImageView ivTray;
    @NonNull
    public final LinearLayout llOpen;
    @NonNull
    public final RadioButton rb0;
    @NonNull
    public final RadioButton rb1;
    @NonNull
    public final RadioButton rb2;
    @NonNull
    public final RadioGroup rgDrying;
    @NonNull
    public final RecyclerView rvDrying;
    @NonNull
    public final TopBar topbar;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvFundName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvType;

    /**
     * Written by the subclass's setPresenter; it stays null until that is called.
     */
    @Bindable
    public DryingTrayActivity.DryingTrayPresenter mPresenter;

    /**
     * The parameters run in alphabetical order of the field names, and the subclass must pass its
     * view slots in this same order.
     */
    public AcDryingTrayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flContainer, ImageView ivOpen, ImageView ivTray, LinearLayout llOpen,
        RadioButton rb0, RadioButton rb1, RadioButton rb2, RadioGroup rgDrying,
        RecyclerView rvDrying, TopBar topbar, TextView tvAmount, TextView tvConfirm,
        TextView tvFundName, TextView tvTitle, TextView tvType) {
        // Zero local fields are passed from the subclass, so nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivOpen = ivOpen;
        this.ivTray = ivTray;
        this.llOpen = llOpen;
        this.rb0 = rb0;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rgDrying = rgDrying;
        this.rvDrying = rvDrying;
        this.topbar = topbar;
        this.tvAmount = tvAmount;
        this.tvConfirm = tvConfirm;
        this.tvFundName = tvFundName;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }
    /**
     * The implementation stores the value, marks it dirty, notifies property 6 and requests a
     * rebind.
     */
    public abstract void setPresenter(@Nullable DryingTrayActivity.DryingTrayPresenter presenter);
    @Nullable
    public DryingTrayActivity.DryingTrayPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static AcDryingTrayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcDryingTrayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.ac_drying_tray under the optional parent and returns its binding.
        return ViewDataBinding.<AcDryingTrayBinding>inflateInternal(inflater, R.layout.ac_drying_tray, root, attachToRoot, component);
    }
    @NonNull
    public static AcDryingTrayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the view is left detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcDryingTrayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null root and false means the layout is not attached anywhere.
        return ViewDataBinding.<AcDryingTrayBinding>inflateInternal(inflater, R.layout.ac_drying_tray, null, false, component);
    }
    public static AcDryingTrayBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcDryingTrayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from ac_drying_tray.
        return (AcDryingTrayBinding)bind(component, view, R.layout.ac_drying_tray);
    }
}
