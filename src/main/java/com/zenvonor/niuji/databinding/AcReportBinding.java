/*
 * Declares the typed view fields and presenter slot for the report layout. It also offers static
 * entry points that inflate that layout or bind an existing view to it. Each two- or
 * three-argument helper forwards, with the default binding component, to a deprecated overload
 * that takes an explicit component and calls the data binding library with the report layout
 * resource. The concrete subclass fills the view fields in its constructor and implements
 * setPresenter, so setting a presenter schedules its click listeners to be rebound.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.ReportActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcReportBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton filterButton;
    @NonNull
    public final MaterialButton monthButton;
    @NonNull
    public final MaterialButton weekButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final View viewShadow;
    /**
     * Read it through getPresenter and assign it only through setPresenter: a direct write sets no
     * dirty flag, so the buttons keep their old listeners.
     */
    @Bindable
    public ReportActivity.ReportPresenter mPresenter;

    public AcReportBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton filterButton,
        MaterialButton monthButton, MaterialButton weekButton, RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout, TopBar topBar, View viewShadow) {
        // The local field count tells the base class how many observable fields the subclass
        // watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.filterButton = filterButton;
        this.monthButton = monthButton;
        this.weekButton = weekButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        this.viewShadow = viewShadow;
    }

    public abstract void setPresenter(@Nullable ReportActivity.ReportPresenter presenter);

    @Nullable
    public ReportActivity.ReportPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static AcReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AcReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot has the usual inflater meaning: when true, the new views are added to root.
        return ViewDataBinding.<AcReportBinding>inflateInternal(inflater, R.layout.ac_report, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AcReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller decides where the root view
        // goes.
        return ViewDataBinding.<AcReportBinding>inflateInternal(inflater, R.layout.ac_report, null, false, component);
    }

    @Deprecated
    public static AcReportBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding the library returns for view; view should be the root of an inflated
        // report layout for the cast to hold.
        return (AcReportBinding)bind(component, view, R.layout.ac_report);
    }
}
