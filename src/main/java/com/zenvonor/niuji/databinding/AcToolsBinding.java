/*
 * Holds the three child views of layout ac_tools (a tab bar, a refresh layout and a RecyclerView)
 * as final public fields set once by the constructor. The inflate and bind overloads without a
 * component fetch DataBindingUtil's default component. They pass it to the deprecated overloads,
 * which hand R.layout.ac_tools to ViewDataBinding and cast the result to this type.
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

import com.flyco.tablayout.CommonTabLayout;
import com.zenvonor.niuji.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcToolsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final SmartRefreshLayout srlMainAdviser;

  @NonNull
  public final CommonTabLayout tbTools;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observed objects a
   * subclass can register.
   */
  public AcToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTools, SmartRefreshLayout srlMainAdviser, CommonTabLayout tbTools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTools = rvTools;
    this.srlMainAdviser = srlMainAdviser;
    this.tbTools = tbTools;
  }

  @NonNull
  public static AcToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcToolsBinding>inflateInternal(inflater, R.layout.ac_tools, root, attachToRoot, component);
  }

  @NonNull
  public static AcToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is inflated on its own, and the caller must
    // add it to a view hierarchy.
    return ViewDataBinding.<AcToolsBinding>inflateInternal(inflater, R.layout.ac_tools, null, false, component);
  }

  public static AcToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcToolsBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcToolsBinding)bind(component, view, R.layout.ac_tools);
  }
}
