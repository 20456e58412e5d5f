/*
 * Typed entry point for the ac_choose_coupon layout, with no view fields and no variables; it only
 * offers inflate and bind. The short overloads pass DataBindingUtil's default component to the
 * long ones. Those inflate or bind R.layout.ac_choose_coupon and cast the result to this type.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

/**
 * Typed view holder for ac_choose_coupon. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcChooseCouponBinding extends ViewDataBinding {
  /**
   * The implementation passes a local field count of 0, since nothing in this layout is observed.
   */
  protected AcChooseCouponBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AcChooseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcChooseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached; the caller places getRoot() in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcChooseCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcChooseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has an effect only when root is non-null; otherwise the inflated tree stays
    // detached.
    return ViewDataBinding.<AcChooseCouponBinding>inflateInternal(inflater, R.layout.ac_choose_coupon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcChooseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcChooseCouponBinding>inflateInternal(inflater, R.layout.ac_choose_coupon, null, false, component);
  }

  @Deprecated
  public static AcChooseCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_choose_coupon layout.
    return (AcChooseCouponBinding)bind(component, view, R.layout.ac_choose_coupon);
  }
}
