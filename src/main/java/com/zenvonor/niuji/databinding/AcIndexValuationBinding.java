/*
 * Declares the views of the index valuation layout (ac_index_valuation) as final fields, namely
 * the app bar and collapsing toolbar, a refresh container around a RecyclerView, a horizontal
 * scroll view, a date label and seven filter option labels, plus a bindable presenter slot. A
 * subclass fills the view fields once through the constructor and must implement setPresenter,
 * while getPresenter only reads the field. The static inflate and bind overloads follow the same
 * pattern as the other bindings: the shorter forms supply the default binding component and route
 * to the deprecated forms, which pass this layout's resource id to ViewDataBinding.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.indexvaluation.IndexValuationActivity;
import com.zenvonor.niuji.widget.CustomHorizontalScrollView;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class AcIndexValuationBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout childLayout;
    @NonNull
    public final CustomHorizontalScrollView horScrollView;
    @NonNull
    public final FrameLayout tabContainer;
    @NonNull
    public final RecyclerView valuationList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView filterOption1;
    @NonNull
    public final TextView filterOption2;
    @NonNull
    public final TextView filterOption3;
    @NonNull
    public final TextView filterOption4;
    @NonNull
    public final TextView filterOption5;
    @NonNull
    public final TextView filterOption6;
    @NonNull
    public final TextView filterOption7;
    /**
     * Marked as an observable property; it is public so the subclass writes it directly, and it
     * stays null until setPresenter runs.
     */
    @Bindable
    public IndexValuationActivity.ActionPresenter mPresenter;

    /**
     * Parameter order differs from field declaration order, with tabContainer before
     * horScrollView; callers must match this order, because several arguments share the
     * FrameLayout or TextView type and a swap would still compile while binding the wrong views.
     */
    public AcIndexValuationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppBarLayout appBar, FrameLayout childLayout, FrameLayout tabContainer,
                                   CustomHorizontalScrollView horScrollView, RecyclerView valuationList,
                                   SmartRefreshLayout refreshLayout, CollapsingToolbarLayout toolbarLayout,
                                   TopBar topBar, TextView dateText, TextView filterOption1,
                                   TextView filterOption2, TextView filterOption3, TextView filterOption4,
                                   TextView filterOption5, TextView filterOption6, TextView filterOption7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.childLayout = childLayout;
        this.tabContainer = tabContainer;
        this.horScrollView = horScrollView;
        this.valuationList = valuationList;
        this.refreshLayout = refreshLayout;
        this.toolbarLayout = toolbarLayout;
        this.topBar = topBar;
        this.dateText = dateText;
        this.filterOption1 = filterOption1;
        this.filterOption2 = filterOption2;
        this.filterOption3 = filterOption3;
        this.filterOption4 = filterOption4;
        this.filterOption5 = filterOption5;
        this.filterOption6 = filterOption6;
        this.filterOption7 = filterOption7;
    }

    /**
     * The subclass stores the value in mPresenter and schedules a rebind; null is accepted, as the
     * annotation shows.
     */
    public abstract void setPresenter(@Nullable IndexValuationActivity.ActionPresenter presenter);

    @Nullable
    public IndexValuationActivity.ActionPresenter getPresenter() {
        // Returns whatever was last set, or null if setPresenter has not been called.
        return mPresenter;
    }

    @NonNull
    public static AcIndexValuationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcIndexValuationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcIndexValuationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding; with attachToRoot true the inflated tree is
        // added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ac_index_valuation, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AcIndexValuationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ac_index_valuation, null, false, component);
    }

    public static AcIndexValuationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcIndexValuationBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding tied to this layout for a view already inflated from it.
        return (AcIndexValuationBinding)bind(component, view, R.layout.ac_index_valuation);
    }

}
