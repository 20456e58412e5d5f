/*
 * Holds typed references to the list, refresh container and search text of the ft_main_search
 * layout, plus a bindable search presenter. The presenter field is written through the abstract
 * setPresenter and read back by getPresenter, which returns null until one is set. Static helpers
 * inflate R.layout.ft_main_search or wrap an inflated root, using DataBindingUtil's default
 * component unless a component is supplied.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.main.fragment.MainSearchFt;

/**
 * Typed view holder for ft_main_search. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FtMainSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchText;

  @Bindable
  protected MainSearchFt.SearchPresenter presenter;

  protected FtMainSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      TextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchText = searchText;
  }

  /**
   * Accepts null, per its annotation; getPresenter then returns null.
   */
  public abstract void setPresenter(@Nullable MainSearchFt.SearchPresenter presenter);

  @Nullable
  public MainSearchFt.SearchPresenter getPresenter() {
    return presenter;
  }

  @NonNull
  public static FtMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null; the annotation promises a non-null
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FtMainSearchBinding bind(@NonNull View view) {
    // Unlike the inflate helpers, this entry point carries no @NonNull on its result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FtMainSearchBinding>inflateInternal(inflater, R.layout.ft_main_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FtMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<FtMainSearchBinding>inflateInternal(inflater, R.layout.ft_main_search, null, false, component);
  }

  @Deprecated
  public static FtMainSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ft_main_search layout.
    return (FtMainSearchBinding)bind(component, view, R.layout.ft_main_search);
  }
}
