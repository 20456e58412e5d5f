/*
 * Abstract holder for the common refresh layout, made up of a frame, a linear container, a
 * RecyclerView, a SmartRefreshLayout and a TopBar, stored as final references passed in by a
 * subclass constructor. It declares no variables. The static inflate and bind overloads resolve
 * the ac_fund_common_refresh layout, or an existing view, to this type through the data binding
 * library, using DataBindingUtil's default component where none is given.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcFundCommonRefreshBinding extends ViewDataBinding {
    
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TopBar topBar;

    /**
     * The five views are assigned one to one, so the subclass must pass them in this order.
     */
    public AcFundCommonRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         FrameLayout frameLayout, LinearLayout linearLayout, RecyclerView recyclerView,
                                         SmartRefreshLayout refreshLayout, TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
    }

    @NonNull
    public static AcFundCommonRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcFundCommonRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only provides layout parameters and the inflated tree
        // is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ac_fund_common_refresh, root,
                attachToRoot, component);
    }

    @NonNull
    public static AcFundCommonRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcFundCommonRefreshBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Inflates without a parent, so no parent layout parameters are applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ac_fund_common_refresh, null,
                false, component);
    }

    public static AcFundCommonRefreshBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcFundCommonRefreshBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding for the view; the cast assumes the view came from
        // ac_fund_common_refresh.
        return (AcFundCommonRefreshBinding)bind(component, view, R.layout.ac_fund_common_refresh);
    }
}
