/*
 * Gives typed access to the views of the ac_new_fund layout, a frame container and a bottom
 * navigation bar, which the constructor stores once in final fields. Every inflate overload ends
 * in inflateInternal with that layout, and the overloads without a component argument fill in
 * DataBindingUtil's default component. The bind methods wrap a view tree that is already inflated,
 * and the cast assumes that tree came from ac_new_fund.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenvonor.niuji.R;

public abstract class AcNewFundBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final BottomNavigationView nvNewFund;

  /**
   * _localFieldCount is the number of observable fields the implementing class tracks, passed
   * straight to ViewDataBinding.
   */
  public AcNewFundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, BottomNavigationView nvNewFund) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.nvNewFund = nvNewFund;
  }

  @NonNull
  public static AcNewFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcNewFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcNewFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<AcNewFundBinding>inflateInternal(inflater, R.layout.ac_new_fund, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcNewFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached root, so the caller must add it to
    // a hierarchy itself.
    return ViewDataBinding.<AcNewFundBinding>inflateInternal(inflater, R.layout.ac_new_fund, null, false, bindingComponent);
  }

  public static AcNewFundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcNewFundBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (AcNewFundBinding)bind(bindingComponent, view, R.layout.ac_new_fund);
  }
}
