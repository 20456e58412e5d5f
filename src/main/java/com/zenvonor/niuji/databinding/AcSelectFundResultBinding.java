/*
 * Declares the typed access point for the ac_select_fund_result layout: twelve final view fields
 * and no bindable variables, so there are no presenter accessors. Callers obtain an instance from
 * the inflate overloads, which build the tree from that layout, or from bind, which wraps an
 * already inflated root; all of them pass the layout id and an optional binding component to
 * ViewDataBinding and cast the result.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcSelectFundResultBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbInclude;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final SmartRefreshLayout srlCommon;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvNameDesc;

  @NonNull
  public final TextView tvProgressDesc;

  @NonNull
  public final TextView tvRateDesc;

  @NonNull
  public final TextView tvResultDesc;

  @NonNull
  public final TextView tvResultNum;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewDivider;

  /**
   * Only assigns the fields; AcSelectFundResultBindingImpl supplies the views from its bindings
   * array and a field count of 0.
   */
  public AcSelectFundResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbInclude, RecyclerView rvCommon, RecyclerView rvShare,
      SmartRefreshLayout srlCommon, TopBar topbar, TextView tvNameDesc, TextView tvProgressDesc,
      TextView tvRateDesc, TextView tvResultDesc, TextView tvResultNum, View viewBg,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbInclude = cbInclude;
    this.rvCommon = rvCommon;
    this.rvShare = rvShare;
    this.srlCommon = srlCommon;
    this.topbar = topbar;
    this.tvNameDesc = tvNameDesc;
    this.tvProgressDesc = tvProgressDesc;
    this.tvRateDesc = tvRateDesc;
    this.tvResultDesc = tvResultDesc;
    this.tvResultNum = tvResultNum;
    this.viewBg = viewBg;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static AcSelectFundResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the DataBindingUtil default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSelectFundResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<AcSelectFundResultBinding>inflateInternal(inflater, R.layout.ac_select_fund_result, root, attachToRoot, component);
  }

  @NonNull
  public static AcSelectFundResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSelectFundResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned detached and without parent-based layout
    // parameters.
    return ViewDataBinding.<AcSelectFundResultBinding>inflateInternal(inflater, R.layout.ac_select_fund_result, null, false, component);
  }

  public static AcSelectFundResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSelectFundResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated ac_select_fund_result tree, since the result is
    // cast to this type.
    return (AcSelectFundResultBinding)bind(component, view, R.layout.ac_select_fund_result);
  }
}
