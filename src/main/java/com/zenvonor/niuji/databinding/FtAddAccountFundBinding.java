/*
 * Declares the typed view fields for the ft_add_account_fund layout: a LinearLayout root and two
 * RadioButtons. This abstract base is what callers hold. Every inflate and bind overload passes
 * the layout id to ViewDataBinding, which creates the concrete subclass and fills these fields.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent(), so all
 * paths end in the two methods that take a component.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public abstract class FtAddAccountFundBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RadioButton rbCapture;

  @NonNull
  public final RadioButton rbManual;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is forwarded
   * to ViewDataBinding unchanged; the view arguments must match the layout or the fields will
   * point at the wrong views.
   */
  public FtAddAccountFundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RadioButton rbCapture, RadioButton rbManual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rbCapture = rbCapture;
    this.rbManual = rbManual;
  }

  @NonNull
  public static FtAddAccountFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtAddAccountFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FtAddAccountFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding created for it, typed
    // through the explicit generic argument.
    return ViewDataBinding.<FtAddAccountFundBinding>inflateInternal(inflater, R.layout.ft_add_account_fund, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FtAddAccountFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the root has no parent
    // layout params.
    return ViewDataBinding.<FtAddAccountFundBinding>inflateInternal(inflater, R.layout.ft_add_account_fund, null, false, component);
  }

  public static FtAddAccountFundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FtAddAccountFundBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the cast narrows it; it succeeds
    // only when the view was inflated from ft_add_account_fund.
    return (FtAddAccountFundBinding)bind(component, view, R.layout.ft_add_account_fund);
  }
}
