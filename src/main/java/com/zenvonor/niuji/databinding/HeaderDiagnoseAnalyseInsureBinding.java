/*
 * Gives typed access to the five text views of header_diagnose_analyse_insure. The layout has no
 * binding variables, so the binding only hands out the views and writes no content into them. The
 * concrete subclass passes the views to the protected constructor. The static inflate and bind
 * methods route to ViewDataBinding.inflateInternal or bind with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

/**
 * Typed view holder for header_diagnose_analyse_insure. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class HeaderDiagnoseAnalyseInsureBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvActiveDead;

  @NonNull
  public final TextView tvActiveNo;

  @NonNull
  public final TextView tvActiveYes;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * The subclass picks each argument by slot index. tvAccountNo comes from slot 2, which
   * R.id.tv_account_no maps to, and tvTotalValue comes from slot 1.
   */
  protected HeaderDiagnoseAnalyseInsureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAccountNo,
      TextView tvActiveDead,
      TextView tvActiveNo,
      TextView tvActiveYes,
      TextView tvTotalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAccountNo = tvAccountNo;
    this.tvActiveDead = tvActiveDead;
    this.tvActiveNo = tvActiveNo;
    this.tvActiveYes = tvActiveYes;
    this.tvTotalValue = tvTotalValue;
  }

  @NonNull
  public static HeaderDiagnoseAnalyseInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderDiagnoseAnalyseInsureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by passing null and false to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderDiagnoseAnalyseInsureBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; returns the cast result of
    // ViewDataBinding.bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderDiagnoseAnalyseInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderDiagnoseAnalyseInsureBinding>inflateInternal(inflater, R.layout.header_diagnose_analyse_insure, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderDiagnoseAnalyseInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderDiagnoseAnalyseInsureBinding>inflateInternal(inflater, R.layout.header_diagnose_analyse_insure, null, false, component);
  }

  @Deprecated
  public static HeaderDiagnoseAnalyseInsureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated header_diagnose_analyse_insure layout.
    return (HeaderDiagnoseAnalyseInsureBinding)bind(component, view, R.layout.header_diagnose_analyse_insure);
  }
}
