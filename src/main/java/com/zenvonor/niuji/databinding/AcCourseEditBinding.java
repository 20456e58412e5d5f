/*
 * Declares the views of the course edit layout (a search sub-layout, a tab strip, a top bar and a
 * view pager) and offers static factories that inflate or bind R.layout.ac_course_edit. The
 * overloads without a component parameter use the default component from DataBindingUtil.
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

public abstract class AcCourseEditBinding extends ViewDataBinding {
    @NonNull
    public final LayoutSearchBinding searchLayout;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final ViewPager viewPager;

    public AcCourseEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutSearchBinding searchLayout, SlidingTabLayout tabLayout, TopBar topBar
        , ViewPager viewPager) {
        // Passes the observable field count up to ViewDataBinding and stores each view as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchLayout = searchLayout;
        this.tabLayout = tabLayout;
        this.topBar = topBar;
        this.viewPager = viewPager;
    }
    @NonNull
    public static AcCourseEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcCourseEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent view group, so the returned root is not attached to any view
        // group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AcCourseEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcCourseEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding that ViewDataBinding creates for the inflated layout, typed as this
        // class.
        return ViewDataBinding.<AcCourseEditBinding>inflateInternal(inflater, R.layout.ac_course_edit, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static AcCourseEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AcCourseEditBinding>inflateInternal(inflater, R.layout.ac_course_edit, null, false, component);
    }
    @Deprecated
    public static AcCourseEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.ac_course_edit for this cast to hold.
        return (AcCourseEditBinding)bind(component, view, R.layout.ac_course_edit);
    }
}
