/*
 * Declares the typed binding for the ac_choose_trend_chart layout. It holds sixteen view
 * references, fixed at construction, and one bindable presenter. Its static factories inflate the
 * layout or bind an already-inflated view and cast the result to this type. The abstract
 * setPresenter is implemented by the subclass, which uses the presenter to drive the click
 * listeners on some of these views.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.community.activity.ChooseTrendChartActivity;
import com.zenvonor.niuji.ui.fund.chart.CustomLineChart;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcChooseTrendChartBinding extends ViewDataBinding {
  @NonNull
  public final CustomLineChart chart;

  @NonNull
  public final ImageView chooseImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CommonTabLayout timeTabs;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView fundNameText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView styleText;

  @NonNull
  public final TextView addDescText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final View dividerView0;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  /**
   * Written only through the subclass's setPresenter. It is null until a presenter is set, and
   * getPresenter returns it unchanged.
   */
  @Bindable
  public ChooseTrendChartActivity.ChooseTrendChartPresenter mPresenter;

  /**
   * The parameter order must match the order in which the subclass passes its binding slots.
   * Swapping two parameters of the same type, such as two TextViews, would still compile but would
   * store the wrong view in each field.
   */
  public AcChooseTrendChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLineChart chart, ImageView chooseImage, LinearLayout container,
      CommonTabLayout timeTabs, TopBar topBar, TextView confirmText, TextView fundNameText,
      TextView incomeText, TextView styleText, TextView addDescText, TextView valueText,
      TextView valueText2, TextView valueText3, View dividerView0, View dividerView1,
      View dividerView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.chooseImage = chooseImage;
    this.container = container;
    this.timeTabs = timeTabs;
    this.topBar = topBar;
    this.confirmText = confirmText;
    this.fundNameText = fundNameText;
    this.incomeText = incomeText;
    this.styleText = styleText;
    this.addDescText = addDescText;
    this.valueText = valueText;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.dividerView0 = dividerView0;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
  }

  public abstract void setPresenter(
      @Nullable ChooseTrendChartActivity.ChooseTrendChartPresenter presenter);

  @Nullable
  public ChooseTrendChartActivity.ChooseTrendChartPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses DataBindingUtil's default component and delegates to the deprecated four-argument
   * overload, which calls inflateInternal with the ac_choose_trend_chart resource and the given
   * root and attach flag.
   */
  @NonNull
  public static AcChooseTrendChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, by way of the two-argument deprecated overload.
   */
  @NonNull
  public static AcChooseTrendChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcChooseTrendChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (AcChooseTrendChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_choose_trend_chart, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcChooseTrendChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (AcChooseTrendChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_choose_trend_chart, null, false, _bindingComponent);
  }

  /**
   * Binds a view tree that was already inflated from ac_choose_trend_chart. The layout id is
   * passed so the matching binding type is built, and the cast assumes that type.
   */
  public static AcChooseTrendChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcChooseTrendChartBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (AcChooseTrendChartBinding)bind(_bindingComponent, view, R.layout.ac_choose_trend_chart);
  }
}
