/*
 * Holds typed references to the eight views of the ft_main_course layout and to the click
 * presenter the layout reads. Callers set the presenter through the abstract setPresenter, whose
 * implementation stores it in mPresenter and schedules a rebind. getPresenter returns the stored
 * value, which is null until one is set. The static helpers inflate the layout or wrap an inflated
 * view, and fill in DataBindingUtil's default component when none is given.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.main.fragment.MainCourseFt;

/**
 * Typed view holder for ft_main_course. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FtMainCourseBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerCourse;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final RectangleIndicator indicatorBanner;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final SmartRefreshLayout srlCourse;

  @NonNull
  public final SlidingTabLayout stlCourse;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager vpCourse;

  @Bindable
  protected MainCourseFt.ClickPresenter mPresenter;

  protected FtMainCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerCourse,
      FrameLayout flBanner,
      RectangleIndicator indicatorBanner,
      ImageView ivShare,
      SmartRefreshLayout srlCourse,
      SlidingTabLayout stlCourse,
      TextView tvSearch,
      ViewPager vpCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCourse = bannerCourse;
    this.flBanner = flBanner;
    this.indicatorBanner = indicatorBanner;
    this.ivShare = ivShare;
    this.srlCourse = srlCourse;
    this.stlCourse = stlCourse;
    this.tvSearch = tvSearch;
    this.vpCourse = vpCourse;
  }

  /**
   * Implementations must store the value in mPresenter and trigger a rebind so the click listeners
   * are reattached; passing null clears them.
   */
  public abstract void setPresenter(@Nullable MainCourseFt.ClickPresenter presenter);

  @Nullable
  public MainCourseFt.ClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FtMainCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root;
    // otherwise root, if given, only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtMainCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a view hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FtMainCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtMainCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path yields a binding for ft_main_course,
    // whatever component is passed.
    return ViewDataBinding.<FtMainCourseBinding>inflateInternal(inflater, R.layout.ft_main_course, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FtMainCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FtMainCourseBinding>inflateInternal(inflater, R.layout.ft_main_course, null, false, component);
  }

  @Deprecated
  public static FtMainCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ft_main_course layout.
    return (FtMainCourseBinding)bind(component, view, R.layout.ft_main_course);
  }
}
