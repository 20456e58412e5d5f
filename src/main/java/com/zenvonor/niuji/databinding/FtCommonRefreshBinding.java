/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout of the ft_common_refresh layout
 * and offers static factories that inflate the layout or attach a binding to it. Each factory ends
 * in the library's inflateInternal or bind with R.layout.ft_common_refresh, and the overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvonor.niuji.R;

/**
 * Typed view holder for ft_common_refresh. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FtCommonRefreshBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters follow the order the subclass passes them, with the list first and the refresh
   * layout second. Both fields are final and set only here.
   */
  protected FtCommonRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FtCommonRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtCommonRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FtCommonRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtCommonRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<FtCommonRefreshBinding>inflateInternal(inflater, R.layout.ft_common_refresh, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FtCommonRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout parameters on the layout's root element are not applied
    // until the view is added to a container.
    return ViewDataBinding.<FtCommonRefreshBinding>inflateInternal(inflater, R.layout.ft_common_refresh, null, false, component);
  }

  @Deprecated
  public static FtCommonRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ft_common_refresh layout.
    return (FtCommonRefreshBinding)bind(component, view, R.layout.ft_common_refresh);
  }
}
