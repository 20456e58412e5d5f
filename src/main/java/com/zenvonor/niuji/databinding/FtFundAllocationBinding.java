/*
 * Exposes the trade-type RadioGroup, its buy and sell RadioButtons and a RecyclerView from
 * ft_fund_allocation as final typed fields. It also offers static inflate and bind entry points
 * for that layout. The default overloads pass DataBindingUtil's default component to the
 * deprecated ones, which give the layout resource to ViewDataBinding. The concrete subclass
 * supplies the views from its slot array through the protected constructor.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;

/**
 * Typed view holder for ft_fund_allocation. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FtFundAllocationBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup layoutTradeType;

  @NonNull
  public final RadioButton rbBuy;

  @NonNull
  public final RadioButton rbSell;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views arrive already cast by the subclass; each field is assigned once, and _localFieldCount
   * passes straight to ViewDataBinding.
   */
  protected FtFundAllocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup layoutTradeType,
      RadioButton rbBuy,
      RadioButton rbSell,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTradeType = layoutTradeType;
    this.rbBuy = rbBuy;
    this.rbSell = rbSell;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FtFundAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and defers to the four-argument overload; the
    // shorter inflate and bind do the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtFundAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FtFundAllocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtFundAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree joins root; otherwise root at
    // most supplies layout parameters.
    return ViewDataBinding.<FtFundAllocationBinding>inflateInternal(inflater, R.layout.ft_fund_allocation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FtFundAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent; the caller adds binding.getRoot() where needed.
    return ViewDataBinding.<FtFundAllocationBinding>inflateInternal(inflater, R.layout.ft_fund_allocation, null, false, component);
  }

  @Deprecated
  public static FtFundAllocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ft_fund_allocation layout.
    return (FtFundAllocationBinding)bind(component, view, R.layout.ft_fund_allocation);
  }
}
