/*
 * Declares the typed handle for the ac_search_manager layout: final references to the search
 * field, clear icon, list, refresh container and top bar, plus a bindable
 * SearchManagerActivity.SearchManagerPresenter. Every static inflate and bind overload resolves to
 * the ac_search_manager resource, using the default binding component unless one is supplied, and
 * returns the concrete subclass that implements setPresenter. That subclass ties only the clear
 * icon to the presenter; the other views are left for the caller to configure.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.fund.SearchManagerActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcSearchManagerBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final SmartRefreshLayout srlCommon;

  @NonNull
  public final TopBar topbar;

  /**
   * Null until setPresenter runs. The subclass reads it when it rebinds the clear icon's click
   * listener.
   */
  @Bindable
  public SearchManagerActivity.SearchManagerPresenter mPresenter;

  /**
   * The subclass supplies the located views in exactly this parameter order.
   */
  public AcSearchManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtSearch, ImageView ivClear, RecyclerView rvCommon, SmartRefreshLayout srlCommon,
      TopBar topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.ivClear = ivClear;
    this.rvCommon = rvCommon;
    this.srlCommon = srlCommon;
    this.topbar = topbar;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setPresenter(@Nullable SearchManagerActivity.SearchManagerPresenter presenter);

  @Nullable
  public SearchManagerActivity.SearchManagerPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcSearchManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with the library's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSearchManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcSearchManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AcSearchManagerBinding>inflateInternal(inflater, R.layout.ac_search_manager, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static AcSearchManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<AcSearchManagerBinding>inflateInternal(inflater, R.layout.ac_search_manager, null, false, component);
  }

  /**
   * Wraps an existing ac_search_manager view tree instead of inflating a new one.
   */
  public static AcSearchManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSearchManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcSearchManagerBinding)bind(component, view, R.layout.ac_search_manager);
  }
}
