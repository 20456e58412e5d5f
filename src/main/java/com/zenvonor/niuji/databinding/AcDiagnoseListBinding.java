/*
 * Declares the view fields of the ac_diagnose_list layout: a sliding tab bar, a top bar and a view
 * pager. The static inflate and bind methods pass the layout id to the ViewDataBinding helpers,
 * which build the concrete binding. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

/**
 * Has no bindable variables; the subclass supplies the views it finds by id.
 */
public abstract class AcDiagnoseListBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout tabDiagnose;
    @NonNull
    public final TopBar topbar;
    @NonNull
    public final ViewPager vpDiagnose;


    /**
     * The views are assigned once here and never reassigned, so they stay tied to the inflated
     * tree.
     */
    public AcDiagnoseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SlidingTabLayout tabDiagnose, TopBar topbar, ViewPager vpDiagnose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabDiagnose = tabDiagnose;
        this.topbar = topbar;
        this.vpDiagnose = vpDiagnose;
    }
    @NonNull
    public static AcDiagnoseListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root is used only for layout parameters and the new view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcDiagnoseListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.ac_diagnose_list and returns the binding attached to
        // the new view.
        return ViewDataBinding.<AcDiagnoseListBinding>inflateInternal(inflater, R.layout.ac_diagnose_list, root, attachToRoot, component);
    }
    @NonNull
    public static AcDiagnoseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AcDiagnoseListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the inflated view is left detached.
        return ViewDataBinding.<AcDiagnoseListBinding>inflateInternal(inflater, R.layout.ac_diagnose_list, null, false, component);
    }
    public static AcDiagnoseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AcDiagnoseListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from ac_diagnose_list.
        return (AcDiagnoseListBinding)bind(component, view, R.layout.ac_diagnose_list);
    }
}
