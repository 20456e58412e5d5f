/*
 * Declares the views of the ac_dynamic layout, which are an input field, two icons, a list, a top
 * bar and a post label, plus a bindable ClickPresenter. The presenter field is written through the
 * abstract setPresenter and read back by getPresenter. The static inflate and bind methods hand
 * R.layout.ac_dynamic to the ViewDataBinding helpers, and the shorter overloads fill in
 * DataBindingUtil's default component.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.community.activity.DynamicActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcDynamicBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPost;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TopBar topbar;
    @NonNull
    public final TextView tvPost;

    /**
     * Holds the current presenter; it is null until setPresenter runs.
     */
    @Bindable
    public DynamicActivity.ClickPresenter mPresenter;

    /**
     * The views are assigned once here; a subclass supplies them in this parameter order.
     */
    public AcDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etContent, ImageView ivBack, ImageView ivPost, RecyclerView rvList,
        TopBar topbar, TextView tvPost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.ivBack = ivBack;
        this.ivPost = ivPost;
        this.rvList = rvList;
        this.topbar = topbar;
        this.tvPost = tvPost;
    }
    /**
     * Subclasses store the presenter in mPresenter and schedule the view update.
     */
    public abstract void setPresenter(@Nullable DynamicActivity.ClickPresenter presenter);
    @Nullable
    public DynamicActivity.ClickPresenter getPresenter() {
        // May return null if no presenter has been set.
        return mPresenter;
    }
    @NonNull
    public static AcDynamicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, and the parent serves for layout parameters unless
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcDynamicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.ac_dynamic and returns the binding tied to the new view.
        return ViewDataBinding.<AcDynamicBinding>inflateInternal(inflater, R.layout.ac_dynamic, root, attachToRoot, component);
    }
    @NonNull
    public static AcDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcDynamicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and false leave the inflated view detached.
        return ViewDataBinding.<AcDynamicBinding>inflateInternal(inflater, R.layout.ac_dynamic, null, false, component);
    }
    public static AcDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcDynamicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from ac_dynamic.
        return (AcDynamicBinding)bind(component, view, R.layout.ac_dynamic);
    }
}
