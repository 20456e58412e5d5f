/*
 * Exposes the `ac_course` layout's views as final fields: app bar, banner with its rectangle
 * indicator, frame container, refresh layout, sliding tab strip, top bar and view pager. The
 * static `inflate` overloads pass `R.layout.ac_course` to `ViewDataBinding.inflateInternal`, and
 * the `bind` overloads look the binding up by the same layout ID. Each overload without a
 * component argument supplies `DataBindingUtil.getDefaultComponent()`.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public abstract class AcCourseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The concrete subclass passes the eight views found in the inflated tree in this order. Each
   * field is assigned once here and never reassigned.
   */
  public AcCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Banner banner, FrameLayout flContainer, RectangleIndicator indicator,
      SmartRefreshLayout refreshLayout, SlidingTabLayout tabLayout, TopBar topBar,
      ViewPager viewPager) {
    // The local field count is passed to the base class before any field is set, as the superclass
    // constructor must run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.banner = banner;
    this.flContainer = flContainer;
    this.indicator = indicator;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static AcCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with `attachToRoot` true and a non-null `root`, the inflated
    // view is added to `root`.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With `attachToRoot` false, `root` only supplies layout parameters and the caller must attach
    // the returned root view.
    return ViewDataBinding.<AcCourseBinding>inflateInternal(inflater, R.layout.ac_course, root, attachToRoot, component);
  }

  @NonNull
  public static AcCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with `attachToRoot` false, so the returned view has no parent
    // until the caller adds it.
    return ViewDataBinding.<AcCourseBinding>inflateInternal(inflater, R.layout.ac_course, null, false, component);
  }

  public static AcCourseBinding bind(@NonNull View view) {
    // Binds an already inflated view tree instead of creating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an `ac_course` layout, because that layout ID selects the
    // binding class the result is cast to.
    return (AcCourseBinding)bind(component, view, R.layout.ac_course);
  }
}
