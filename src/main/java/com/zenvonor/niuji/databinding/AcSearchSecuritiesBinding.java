/*
 * Declares the typed handle for the ac_search_securities layout: final references to the search
 * field, list, refresh container, cancel text and top view, plus a bindable
 * SearchSecuritiesActivity.CancelPresenter. Every inflate and bind overload resolves to the
 * ac_search_securities resource, using the default binding component or one that is supplied. The
 * concrete subclass implements setPresenter and uses the presenter only for the cancel text's
 * click listener.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.search.SearchSecuritiesActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcSearchSecuritiesBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final SmartRefreshLayout srlCommon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewTop;

  /**
   * Stays null until setPresenter is called. The subclass reads it on each rebind.
   */
  @Bindable
  public SearchSecuritiesActivity.CancelPresenter mPresenter;

  /**
   * The subclass supplies the located views in exactly this parameter order.
   */
  public AcSearchSecuritiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtSearch, RecyclerView rvCommon, SmartRefreshLayout srlCommon, TextView tvCancel,
      View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.rvCommon = rvCommon;
    this.srlCommon = srlCommon;
    this.tvCancel = tvCancel;
    this.viewTop = viewTop;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setPresenter(@Nullable SearchSecuritiesActivity.CancelPresenter presenter);

  @Nullable
  public SearchSecuritiesActivity.CancelPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcSearchSecuritiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSearchSecuritiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcSearchSecuritiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AcSearchSecuritiesBinding>inflateInternal(inflater, R.layout.ac_search_securities, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static AcSearchSecuritiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<AcSearchSecuritiesBinding>inflateInternal(inflater, R.layout.ac_search_securities, null, false, component);
  }

  /**
   * Uses the default component to wrap an existing view tree instead of inflating one.
   */
  public static AcSearchSecuritiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSearchSecuritiesBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcSearchSecuritiesBinding)bind(component, view, R.layout.ac_search_securities);
  }
}
