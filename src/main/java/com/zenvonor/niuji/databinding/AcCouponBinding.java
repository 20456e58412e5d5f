/*
 * Exposes the `ac_coupon` layout's sliding tab strip, top bar and view pager as final fields. Its
 * static `inflate` and `bind` helpers hand `R.layout.ac_coupon` to `ViewDataBinding`, and the
 * overloads without a component argument supply `DataBindingUtil.getDefaultComponent()`.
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

public abstract class AcCouponBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabCoupon;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final ViewPager vpCoupon;

  /**
   * Called by the concrete subclass with views already found in the inflated tree; the fields are
   * assigned once and never change.
   */
  public AcCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabCoupon, TopBar topBar, ViewPager vpCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabCoupon = tabCoupon;
    this.topBar = topBar;
    this.vpCoupon = vpCoupon;
  }

  @NonNull
  public static AcCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With `attachToRoot` true the inflated view is added to `root`; `root` may also be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcCouponBinding>inflateInternal(inflater, R.layout.ac_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static AcCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and `attachToRoot` false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<AcCouponBinding>inflateInternal(inflater, R.layout.ac_coupon, null, false, component);
  }

  public static AcCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an `ac_coupon` layout, since that layout ID is what
    // the lookup uses.
    return (AcCouponBinding)bind(component, view, R.layout.ac_coupon);
  }
}
