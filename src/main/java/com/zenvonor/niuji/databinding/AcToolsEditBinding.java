/*
 * Exposes the views of layout ac_tools_edit (a TopBar, a SmartRefreshLayout and a RecyclerView)
 * through final fields filled by the constructor. The inflate and bind overloads without a
 * component argument look up DataBindingUtil's default component. They then delegate to the
 * deprecated overloads, which pass R.layout.ac_tools_edit to ViewDataBinding and cast the result
 * to this type.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcToolsEditBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final SmartRefreshLayout srlCommon;

  @NonNull
  public final TopBar topbar;

  public AcToolsEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCommon, SmartRefreshLayout srlCommon, TopBar topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCommon = rvCommon;
    this.srlCommon = srlCommon;
    this.topbar = topbar;
  }

  @NonNull
  public static AcToolsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false inflates with the parent's layout params but does not
    // add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcToolsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcToolsEditBinding>inflateInternal(inflater, R.layout.ac_tools_edit, root, attachToRoot, component);
  }

  @NonNull
  public static AcToolsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcToolsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcToolsEditBinding>inflateInternal(inflater, R.layout.ac_tools_edit, null, false, component);
  }

  public static AcToolsEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcToolsEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding that ViewDataBinding returns for this view and layout id to be
    // an AcToolsEditBinding.
    return (AcToolsEditBinding)bind(component, view, R.layout.ac_tools_edit);
  }
}
