/*
 * Holds handles for the customer-management layout's views and one bindable presenter of type
 * CustomerManageActivity.AddPresenter. Subclasses implement setPresenter, which is where dirty
 * tracking and listener wiring happen, and getPresenter returns the stored field. The static
 * inflate and bind methods resolve to the ac_customer_manage layout, with the short overloads
 * supplying DataBindingUtil's default component.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.CustomerManageActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcCustomerManageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final RecyclerView customerRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final View topView;

  @Bindable
  public CustomerManageActivity.AddPresenter mPresenter;

  /**
   * Each view argument is stored once as a final field, already cast by the subclass from its
   * bindings array.
   */
  public AcCustomerManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addButton, RecyclerView customerRecyclerView, SmartRefreshLayout refreshLayout,
      TopBar topBar, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.customerRecyclerView = customerRecyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.topView = topView;
  }

  public abstract void setPresenter(@Nullable CustomerManageActivity.AddPresenter presenter);

  @Nullable
  public CustomerManageActivity.AddPresenter getPresenter() {
    // Returns null until setPresenter has been given a value.
    return mPresenter;
  }

  @NonNull
  public static AcCustomerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCustomerManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcCustomerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcCustomerManageBinding>inflateInternal(inflater, R.layout.ac_customer_manage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcCustomerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root must be added to a
    // container by the caller.
    return ViewDataBinding.<AcCustomerManageBinding>inflateInternal(inflater, R.layout.ac_customer_manage, null, false, component);
  }

  public static AcCustomerManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCustomerManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view of this layout instead of inflating new views.
    return (AcCustomerManageBinding)bind(component, view, R.layout.ac_customer_manage);
  }
}
