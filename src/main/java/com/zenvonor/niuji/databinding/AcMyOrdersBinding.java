/*
 * Declares the view fields for the ac_my_orders layout: a SlidingTabLayout, a TopBar and a
 * ViewPager. It also provides static bind and inflate factories that resolve to that layout. The
 * layout has no bindable variables, so the class only gives typed access to views and leaves
 * pairing the tabs with the pager to the caller.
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

public abstract class AcMyOrdersBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives the already located views from the subclass; _localFieldCount is the number of
   * observed fields, which is 0 in AcMyOrdersBindingImpl.
   */
  public AcMyOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabLayout, TopBar topBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  public static AcMyOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcMyOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for an existing ac_my_orders view; the view must come from that
    // layout.
    return (AcMyOrdersBinding)bind(component, view, R.layout.ac_my_orders);
  }

  @NonNull
  public static AcMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot controls whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AcMyOrdersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_my_orders, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // view.
    return (AcMyOrdersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_my_orders, null, false, component);
  }
}
