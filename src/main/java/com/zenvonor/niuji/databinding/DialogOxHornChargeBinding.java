/*
 * Base type for the data-binding form of the dialog_ox_horn_charge layout, holding an included
 * layout's binding and three text views. Instances come from ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which choose the concrete class for this layout id. The non-deprecated
 * overloads fill in DataBindingUtil's default component before delegating.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public abstract class DialogOxHornChargeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutOxHornChargeBinding layoutOxHornCharge;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvOffset;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observed local fields and is passed to the ViewDataBinding
   * superclass. The view arguments are stored as given, with no null check here.
   */
  public DialogOxHornChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutOxHornChargeBinding layoutOxHornCharge, TextView tvBalance, TextView tvOffset,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOxHornCharge = layoutOxHornCharge;
    this.tvBalance = tvBalance;
    this.tvOffset = tvOffset;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogOxHornChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root, no attachment and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOxHornChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOxHornChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go straight to inflateInternal, which handles any attachment
    // itself.
    return ViewDataBinding.<DialogOxHornChargeBinding>inflateInternal(inflater, R.layout.dialog_ox_horn_charge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogOxHornChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOxHornChargeBinding>inflateInternal(inflater, R.layout.dialog_ox_horn_charge, null, false, component);
  }

  public static DialogOxHornChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOxHornChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that ViewDataBinding.bind returns for this layout id is a
    // DialogOxHornChargeBinding.
    return (DialogOxHornChargeBinding)bind(component, view, R.layout.dialog_ox_horn_charge);
  }
}
