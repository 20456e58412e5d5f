/*
 * Declares the typed binding for the private fund unlock form: a confirm button, name and number
 * inputs, a top bar and a filter text view, plus a bindable presenter variable. The static inflate
 * and bind overloads create it from a LayoutInflater or wrap an existing view for layout
 * ac_private_fund_unlock. The non-deprecated overloads supply the default binding component.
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

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.fund.PrivateFundUnlockActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcPrivateFundUnlockBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton confirmButton;

  /**
   * The two text inputs have no bound expressions; their contents are read from these references
   * directly.
   */
  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText numberEdit;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView filterView;

  /**
   * Bindable presenter for confirm and filter clicks; set it through setPresenter so the subclass
   * also marks it dirty and requests a rebind.
   */
  @Bindable
  public PrivateFundUnlockActivity.Presenter mPresenter;

  /**
   * Stores the views in parameter order; the subclass fills each from its mapped slot.
   */
  public AcPrivateFundUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, EditText nameEdit, EditText numberEdit, TopBar topBar,
      TextView filterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.nameEdit = nameEdit;
    this.numberEdit = numberEdit;
    this.topBar = topBar;
    this.filterView = filterView;
  }

  public abstract void setPresenter(@Nullable PrivateFundUnlockActivity.Presenter presenter);

  @Nullable
  public PrivateFundUnlockActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcPrivateFundUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcPrivateFundUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcPrivateFundUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent with attach false, so the result is a detached root.
    return (AcPrivateFundUnlockBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_private_fund_unlock, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcPrivateFundUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AcPrivateFundUnlockBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_private_fund_unlock, root, attachToRoot, bindingComponent);
  }

  public static AcPrivateFundUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcPrivateFundUnlockBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from ac_private_fund_unlock and casts the returned binding to
    // this type.
    return (AcPrivateFundUnlockBinding)bind(bindingComponent, view, R.layout.ac_private_fund_unlock);
  }
}
