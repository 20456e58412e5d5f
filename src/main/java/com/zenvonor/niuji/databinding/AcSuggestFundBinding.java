/*
 * Typed holder for the suggested-fund screen: the search layout's own binding, a RecyclerView, a
 * SmartRefreshLayout and a TopBar, each fixed at construction. The static inflate and bind methods
 * all go through ViewDataBinding.inflateInternal or bind with the ac_suggest_fund layout id. When
 * no component is given, they use the default binding component. AcSuggestFundBindingImpl does the
 * view lookup that fills these fields.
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

public abstract class AcSuggestFundBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSearchBinding layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBar topBar;

  /**
   * The fields are final, so each view reference is set once here. _localFieldCount is passed
   * through to the base class for observable tracking.
   */
  public AcSuggestFundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSearchBinding layoutSearch, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static AcSuggestFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload that takes a component, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSuggestFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSuggestFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater rules, root supplies only layout params unless attachToRoot is
    // true.
    return ViewDataBinding.<AcSuggestFundBinding>inflateInternal(inflater, R.layout.ac_suggest_fund, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcSuggestFundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AcSuggestFundBinding>inflateInternal(inflater, R.layout.ac_suggest_fund, null, false, component);
  }

  public static AcSuggestFundBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // ac_suggest_fund.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSuggestFundBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcSuggestFundBinding)bind(component, view, R.layout.ac_suggest_fund);
  }
}
