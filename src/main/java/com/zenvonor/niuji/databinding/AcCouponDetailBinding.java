/*
 * Exposes the `ac_coupon_detail` layout's tag button, two containers, top bar and five text views
 * as final fields. The static `inflate` and `bind` helpers resolve `R.layout.ac_coupon_detail`
 * through `ViewDataBinding`. The shorter overloads delegate to the ones that take a component,
 * passing `DataBindingUtil.getDefaultComponent()`.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcCouponDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnTag;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBaseline;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * The concrete subclass supplies each view from the inflated tree in this parameter order.
   * Swapping two parameters of the same type, such as two `TextView`s, would compile but bind the
   * wrong field.
   */
  public AcCouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnTag, FrameLayout flContainer, RelativeLayout rlContainer, TopBar topBar,
      TextView tvBaseline, TextView tvCoupon, TextView tvTime, TextView tvTitle, TextView tvUnit) {
    // The local field count is forwarded to the base class, which uses it to size its tracking of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTag = btnTag;
    this.flContainer = flContainer;
    this.rlContainer = rlContainer;
    this.topBar = topBar;
    this.tvBaseline = tvBaseline;
    this.tvCoupon = tvCoupon;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static AcCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; `root` may be null, in which case nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With `attachToRoot` true the inflated view is added to `root`; with false, `root` only
    // shapes its layout parameters.
    return ViewDataBinding.<AcCouponDetailBinding>inflateInternal(inflater, R.layout.ac_coupon_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AcCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and `attachToRoot` false, so the caller adds the returned root view
    // to a container.
    return ViewDataBinding.<AcCouponDetailBinding>inflateInternal(inflater, R.layout.ac_coupon_detail, null, false, component);
  }

  public static AcCouponDetailBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCouponDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an `ac_coupon_detail` layout, since that layout ID selects
    // the binding class used in the cast.
    return (AcCouponDetailBinding)bind(component, view, R.layout.ac_coupon_detail);
  }
}
