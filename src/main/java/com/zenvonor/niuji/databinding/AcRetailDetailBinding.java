/*
 * Declares the typed views and presenter slot for the retail detail layout: a list, a refresh
 * layout, a top bar and a filter text view. Static helpers inflate that layout or bind an existing
 * view. Each passes the default binding component to a deprecated overload that calls the data
 * binding library with the layout resource. The subclass assigns the views and implements
 * setPresenter, so a new presenter is rebound onto the filter text.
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
import com.zenvonor.niuji.ui.fund.RetailDetailActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcRetailDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView filterText;
    /**
     * Write it through setPresenter only; a direct assignment marks nothing dirty, so the filter
     * text keeps its previous listener.
     */
    @Bindable
    public RetailDetailActivity.RetailDetailPresenter mPresenter;

    public AcRetailDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TopBar topBar, TextView filterText) {
        // Views arrive already located; this class only stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        this.filterText = filterText;
    }

    public abstract void setPresenter(@Nullable RetailDetailActivity.RetailDetailPresenter presenter);

    @Nullable
    public RetailDetailActivity.RetailDetailPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static AcRetailDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcRetailDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AcRetailDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcRetailDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root.
        return ViewDataBinding.<AcRetailDetailBinding>inflateInternal(inflater, R.layout.ac_retail_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AcRetailDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent.
        return ViewDataBinding.<AcRetailDetailBinding>inflateInternal(inflater, R.layout.ac_retail_detail, null, false, component);
    }

    @Deprecated
    public static AcRetailDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding the library returns for view, which must be the root of an inflated
        // retail detail layout.
        return (AcRetailDetailBinding)bind(component, view, R.layout.ac_retail_detail);
    }
}
