/*
 * Typed holder for the views of layout_tab_diagnose_analyse_insure: four FrameLayout and TextView
 * value pairs inside a CustomHorizontalScrollView. Callers get an instance from a static bind or
 * inflate method, which hand the layout id to the data binding runtime. That runtime builds the
 * concrete subclass, whose constructor passes the looked-up views here. The overloads without a
 * component fill in the default binding component and forward to the deprecated overloads that
 * take it explicitly.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.CustomHorizontalScrollView;

public abstract class LayoutTabDiagnoseAnalyseInsureBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flValue0;

  @NonNull
  public final FrameLayout flValue1;

  @NonNull
  public final FrameLayout flValue2;

  @NonNull
  public final FrameLayout flValue3;

  @NonNull
  public final CustomHorizontalScrollView horScrollview;

  @NonNull
  public final TextView tvValue0;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  /**
   * Views arrive already looked up, so each field is set once here and stays final;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  public LayoutTabDiagnoseAnalyseInsureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flValue0, FrameLayout flValue1, FrameLayout flValue2,
      FrameLayout flValue3, CustomHorizontalScrollView horScrollview, TextView tvValue0,
      TextView tvValue1, TextView tvValue2, TextView tvValue3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flValue0 = flValue0;
    this.flValue1 = flValue1;
    this.flValue2 = flValue2;
    this.flValue3 = flValue3;
    this.horScrollview = horScrollview;
    this.tvValue0 = tvValue0;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  /**
   * The view must be the root of a layout_tab_diagnose_analyse_insure inflation, since the layout
   * id passed below selects which binding class the runtime builds for it.
   */
  public static LayoutTabDiagnoseAnalyseInsureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTabDiagnoseAnalyseInsureBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutTabDiagnoseAnalyseInsureBinding)bind(component, view, R.layout.layout_tab_diagnose_analyse_insure);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static LayoutTabDiagnoseAnalyseInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTabDiagnoseAnalyseInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutTabDiagnoseAnalyseInsureBinding)inflateInternal(inflater, R.layout.layout_tab_diagnose_analyse_insure, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static LayoutTabDiagnoseAnalyseInsureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTabDiagnoseAnalyseInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutTabDiagnoseAnalyseInsureBinding)inflateInternal(inflater, R.layout.layout_tab_diagnose_analyse_insure, null, false, component);
  }
}
