/*
 * Exposes the seven text views of the header_diagnose_analyse_shares layout as typed final fields,
 * and offers static ways to inflate that layout or to attach to one already inflated. Each inflate
 * or bind overload without a component argument passes DataBindingUtil.getDefaultComponent() to
 * the matching deprecated overload. That overload hands the layout id to the ViewDataBinding base.
 * The binding the base creates then fills the fields once, through the protected constructor.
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
 * Typed view holder for header_diagnose_analyse_shares. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class HeaderDiagnoseAnalyseSharesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAllReturn;

  @NonNull
  public final TextView tvAllReturnRate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvInReturn;

  @NonNull
  public final TextView tvInReturnRate;

  @NonNull
  public final TextView tvYesReturn;

  @NonNull
  public final TextView tvYesReturnRate;

  /**
   * The arguments after _localFieldCount must arrive in exactly this order. All seven are
   * TextView, so a swapped pair in the caller still compiles but wires each field to the wrong
   * view.
   */
  protected HeaderDiagnoseAnalyseSharesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAllReturn,
      TextView tvAllReturnRate,
      TextView tvCount,
      TextView tvInReturn,
      TextView tvInReturnRate,
      TextView tvYesReturn,
      TextView tvYesReturnRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAllReturn = tvAllReturn;
    this.tvAllReturnRate = tvAllReturnRate;
    this.tvCount = tvCount;
    this.tvInReturn = tvInReturn;
    this.tvInReturnRate = tvInReturnRate;
    this.tvYesReturn = tvYesReturn;
    this.tvYesReturnRate = tvYesReturnRate;
  }

  @NonNull
  public static HeaderDiagnoseAnalyseSharesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view. With attachToRoot true the view is
    // also added to root; with root null it is never attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderDiagnoseAnalyseSharesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, the same as passing null and false to the
    // three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderDiagnoseAnalyseSharesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderDiagnoseAnalyseSharesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderDiagnoseAnalyseSharesBinding>inflateInternal(inflater, R.layout.header_diagnose_analyse_shares, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderDiagnoseAnalyseSharesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderDiagnoseAnalyseSharesBinding>inflateInternal(inflater, R.layout.header_diagnose_analyse_shares, null, false, component);
  }

  @Deprecated
  public static HeaderDiagnoseAnalyseSharesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated header_diagnose_analyse_shares layout.
    return (HeaderDiagnoseAnalyseSharesBinding)bind(component, view, R.layout.header_diagnose_analyse_shares);
  }
}
