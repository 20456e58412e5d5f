/*
 * Holds typed references to the views of the header_add_account_insure layout, plus the presenter
 * variable that drives their click handlers. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the views
 * to the protected constructor and implements setPresenter, which stores into mPresenter and
 * schedules a rebind. getPresenter only reads that field back.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.diagnose.fragment.AddAccountInsureFt;
import com.zenvonor.niuji.widget.LimitEditText;

/**
 * Typed view holder for header_add_account_insure. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class HeaderAddAccountInsureBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final CheckBox cbHold;

  @NonNull
  public final LimitEditText edtAmount;

  @NonNull
  public final LimitEditText edtCost;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutStyle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvInsureName;

  @NonNull
  public final TextView tvPlatformName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final View viewDivider;

  /**
   * Written by the subclass's setPresenter and read when bindings execute. It stays null until a
   * presenter is set, and while it is null every click handler is cleared.
   */
  @Bindable
  protected AddAccountInsureFt.AddInsurePresenter mPresenter;

  /**
   * The views arrive already cast by the subclass, which picks each one from its mapBindings slot
   * array. The parameter order must match the order the subclass passes them in, or views land in
   * the wrong fields.
   */
  protected HeaderAddAccountInsureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAdd,
      CheckBox cbHold,
      LimitEditText edtAmount,
      LimitEditText edtCost,
      LinearLayout layoutDate,
      LinearLayout layoutStyle,
      TextView tvEndTime,
      TextView tvInsureName,
      TextView tvPlatformName,
      TextView tvStartTime,
      TextView tvStyle,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.cbHold = cbHold;
    this.edtAmount = edtAmount;
    this.edtCost = edtCost;
    this.layoutDate = layoutDate;
    this.layoutStyle = layoutStyle;
    this.tvEndTime = tvEndTime;
    this.tvInsureName = tvInsureName;
    this.tvPlatformName = tvPlatformName;
    this.tvStartTime = tvStartTime;
    this.tvStyle = tvStyle;
    this.viewDivider = viewDivider;
  }

  /**
   * Abstract so the subclass can mark the presenter dirty and request a rebind as well as storing
   * it.
   */
  public abstract void setPresenter(@Nullable AddAccountInsureFt.AddInsurePresenter presenter);

  @Nullable
  public AddAccountInsureFt.AddInsurePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static HeaderAddAccountInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderAddAccountInsureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderAddAccountInsureBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderAddAccountInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderAddAccountInsureBinding>inflateInternal(inflater, R.layout.header_add_account_insure, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderAddAccountInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderAddAccountInsureBinding>inflateInternal(inflater, R.layout.header_add_account_insure, null, false, component);
  }

  @Deprecated
  public static HeaderAddAccountInsureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated header_add_account_insure layout.
    return (HeaderAddAccountInsureBinding)bind(component, view, R.layout.header_add_account_insure);
  }
}
