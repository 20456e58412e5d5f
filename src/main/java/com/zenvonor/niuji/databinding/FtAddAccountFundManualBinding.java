/*
 * Typed view holder for the ft_add_account_fund_manual layout: a confirm button, a RecyclerView
 * and a number TextView, plus a bindable presenter. Callers set the presenter through
 * setPresenter. The concrete subclass marks itself dirty and, when bindings run, hooks the confirm
 * button to the presenter. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent(), and every path ends in ViewDataBinding with this layout's
 * id.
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

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundManualFt;

public abstract class FtAddAccountFundManualBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final RecyclerView rvManual;

  @NonNull
  public final TextView tvNum;

  /**
   * Holds the presenter last given to setPresenter, or null; the subclass reads it when building
   * the confirm listener.
   */
  @Bindable
  public AddAccountFundManualFt.AddAccountFundManualPresenter mPresenter;

  public FtAddAccountFundManualBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnConfirm, RecyclerView rvManual, TextView tvNum) {
    // _localFieldCount goes to ViewDataBinding unchanged, and the three views must arrive in the
    // parameter order declared here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.rvManual = rvManual;
    this.tvNum = tvNum;
  }

  /**
   * Implemented by the subclass, which stores the value, marks the presenter bit dirty and asks
   * for a rebind.
   */
  public abstract void setPresenter(@Nullable AddAccountFundManualFt.AddAccountFundManualPresenter presenter);

  @Nullable
  public AddAccountFundManualFt.AddAccountFundManualPresenter getPresenter() {
    // Returns the stored value right away, possibly before the rebind that attaches its listener
    // has run.
    return mPresenter;
  }

  @NonNull
  public static FtAddAccountFundManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtAddAccountFundManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FtAddAccountFundManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding created for it.
    return ViewDataBinding.<FtAddAccountFundManualBinding>inflateInternal(inflater, R.layout.ft_add_account_fund_manual, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FtAddAccountFundManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root is inflated without parent layout params.
    return ViewDataBinding.<FtAddAccountFundManualBinding>inflateInternal(inflater, R.layout.ft_add_account_fund_manual, null, false, component);
  }

  public static FtAddAccountFundManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FtAddAccountFundManualBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows ViewDataBinding.bind's general result; only views inflated from this layout produce
    // a binding of this type.
    return (FtAddAccountFundManualBinding)bind(component, view, R.layout.ft_add_account_fund_manual);
  }
}
