/*
 * Gives typed access to the views of the ac_account_book_edit layout: three check boxes, a
 * LinearLayout container and a TopBar, all fixed at construction. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass looks up
 * the views and passes them to the constructor.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcAccountBookEditBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbFund;

  @NonNull
  public final CheckBox cbInsure;

  @NonNull
  public final CheckBox cbShare;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TopBar topBar;

  /**
   * The subclass passes views it has already cast from the mapped array, in this parameter order.
   * _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0.
   */
  public AcAccountBookEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbFund, CheckBox cbInsure, CheckBox cbShare, LinearLayout llContainer, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFund = cbFund;
    this.cbInsure = cbInsure;
    this.cbShare = cbShare;
    this.llContainer = llContainer;
    this.topBar = topBar;
  }

  @NonNull
  public static AcAccountBookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAccountBookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcAccountBookEditBinding>inflateInternal(inflater, R.layout.ac_account_book_edit, root, attachToRoot, component);
  }

  @NonNull
  public static AcAccountBookEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no parent and
    // no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAccountBookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcAccountBookEditBinding>inflateInternal(inflater, R.layout.ac_account_book_edit, null, false, component);
  }

  public static AcAccountBookEditBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, rather than inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcAccountBookEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcAccountBookEditBinding)bind(component, view, R.layout.ac_account_book_edit);
  }
}
