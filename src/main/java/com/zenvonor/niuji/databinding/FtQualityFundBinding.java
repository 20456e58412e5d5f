/*
 * Holds the three views of the ft_quality_fund layout, a sliding tab strip, a bottom view and a
 * view pager. It provides static factories that inflate the layout or bind an existing view of it.
 * It declares no binding variables, so callers only use the returned view references. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which call ViewDataBinding's inflateInternal or bind.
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

public abstract class FtQualityFundBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout slidingTabs;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores views already resolved by a generated subclass.
   */
  public FtQualityFundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout slidingTabs, View viewBottom, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slidingTabs = slidingTabs;
    this.viewBottom = viewBottom;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FtQualityFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FtQualityFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FtQualityFundBinding>inflateInternal(inflater, R.layout.ft_quality_fund, root, attachToRoot, component);
  }

  @NonNull
  public static FtQualityFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FtQualityFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FtQualityFundBinding>inflateInternal(inflater, R.layout.ft_quality_fund, null, false, component);
  }

  public static FtQualityFundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FtQualityFundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an ft_quality_fund layout.
    return (FtQualityFundBinding)bind(component, view, R.layout.ft_quality_fund);
  }
}
