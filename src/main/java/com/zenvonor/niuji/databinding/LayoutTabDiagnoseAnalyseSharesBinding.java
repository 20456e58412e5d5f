/*
 * Typed holder for the views of layout_tab_diagnose_analyse_shares, plus one bindable variable:
 * the FilterPresenter that receives filter clicks. Six FrameLayouts and six filter TextViews sit
 * under a CustomHorizontalScrollView. The static bind and inflate methods hand the layout id to
 * the data binding runtime, which builds the concrete subclass and passes the looked-up views into
 * the constructor. The presenter reaches mPresenter only through the subclass's setPresenter,
 * which also schedules a rebind; getPresenter just reads the field.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseSharesFt;
import com.zenvonor.niuji.widget.CustomHorizontalScrollView;

public abstract class LayoutTabDiagnoseAnalyseSharesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flValue0;

  @NonNull
  public final FrameLayout flValue1;

  @NonNull
  public final FrameLayout flValue2;

  @NonNull
  public final FrameLayout flValue3;

  @NonNull
  public final FrameLayout flValue4;

  @NonNull
  public final FrameLayout flValue5;

  @NonNull
  public final CustomHorizontalScrollView horScrollview;

  @NonNull
  public final TextView tvFilter1;

  @NonNull
  public final TextView tvFilter2;

  @NonNull
  public final TextView tvFilter3;

  @NonNull
  public final TextView tvFilter4;

  @NonNull
  public final TextView tvFilter5;

  @NonNull
  public final TextView tvFilter6;

  /**
   * Read by the subclass at click time rather than captured, so a replaced presenter receives the
   * very next click; null until setPresenter is called.
   */
  @Bindable
  public DiagnoseAnalyseSharesFt.FilterPresenter mPresenter;

  /**
   * Fields are assigned once from views the subclass has already looked up; _localFieldCount is
   * how many observable fields the base class tracks.
   */
  public LayoutTabDiagnoseAnalyseSharesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flValue0, FrameLayout flValue1, FrameLayout flValue2,
      FrameLayout flValue3, FrameLayout flValue4, FrameLayout flValue5,
      CustomHorizontalScrollView horScrollview, TextView tvFilter1, TextView tvFilter2,
      TextView tvFilter3, TextView tvFilter4, TextView tvFilter5, TextView tvFilter6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flValue0 = flValue0;
    this.flValue1 = flValue1;
    this.flValue2 = flValue2;
    this.flValue3 = flValue3;
    this.flValue4 = flValue4;
    this.flValue5 = flValue5;
    this.horScrollview = horScrollview;
    this.tvFilter1 = tvFilter1;
    this.tvFilter2 = tvFilter2;
    this.tvFilter3 = tvFilter3;
    this.tvFilter4 = tvFilter4;
    this.tvFilter5 = tvFilter5;
    this.tvFilter6 = tvFilter6;
  }

  /**
   * The view must be the root of a layout_tab_diagnose_analyse_shares inflation; the returned
   * binding has no presenter until setPresenter is called.
   */
  public static LayoutTabDiagnoseAnalyseSharesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTabDiagnoseAnalyseSharesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutTabDiagnoseAnalyseSharesBinding)bind(component, view, R.layout.layout_tab_diagnose_analyse_shares);
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static LayoutTabDiagnoseAnalyseSharesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTabDiagnoseAnalyseSharesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutTabDiagnoseAnalyseSharesBinding)inflateInternal(inflater, R.layout.layout_tab_diagnose_analyse_shares, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout parameters are applied to the root view.
   */
  @NonNull
  public static LayoutTabDiagnoseAnalyseSharesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTabDiagnoseAnalyseSharesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutTabDiagnoseAnalyseSharesBinding)inflateInternal(inflater, R.layout.layout_tab_diagnose_analyse_shares, null, false, component);
  }

  /**
   * Implementations store the value and schedule a rebind; passing null makes later filter clicks
   * do nothing.
   */
  public abstract void setPresenter(@Nullable DiagnoseAnalyseSharesFt.FilterPresenter presenter);

  @Nullable
  public DiagnoseAnalyseSharesFt.FilterPresenter getPresenter() {
    return mPresenter;
  }
}
