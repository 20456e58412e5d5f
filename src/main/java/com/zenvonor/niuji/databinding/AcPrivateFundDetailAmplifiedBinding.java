/*
 * Declares the binding for the enlarged private fund detail screen. It holds a custom line chart
 * framed by five guidelines, an image view, a divider, a tab layout, seven text items and a footer
 * view, plus a bindable presenter. The constructor only stores the views it is given, and
 * subclasses supply them and implement setPresenter. The static inflate and bind overloads all end
 * at the ac_private_fund_detail_amplified layout, with the default binding component unless one is
 * supplied.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.fund.PrivateFundDetailAmplifiedActivity;
import com.zenvonor.niuji.ui.fund.chart.CustomLineChart;

public abstract class AcPrivateFundDetailAmplifiedBinding extends ViewDataBinding {
  @NonNull
  public final CustomLineChart chart;

  /**
   * The five guidelines are held like any other view, though a Guideline only positions
   * constrained views and draws nothing itself.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final CommonTabLayout tabLayout;


  /**
   * tvItem1 to tvItem7 are assigned in constructor order, so a subclass must pass them in that
   * same sequence.
   */
  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvItem5;

  @NonNull
  public final TextView tvItem6;

  @NonNull
  public final TextView tvItem7;

  @NonNull
  public final View viewFooter;

  /**
   * Written by the subclass's setPresenter and read back by getPresenter, this is null until a
   * presenter is set.
   */
  @Bindable
  public PrivateFundDetailAmplifiedActivity.Presenter mPresenter;

  /**
   * Each view parameter is stored in the field of the same name, and the base class receives only
   * the component, the root and the local field count.
   */
  public AcPrivateFundDetailAmplifiedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomLineChart chart, Guideline guidelineTop, Guideline guidelineBottom,
      Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineCenter,
      ImageView imageView, View viewDivider,
                                              CommonTabLayout tabLayout,
                                              TextView tvItem1, TextView tvItem2,
      TextView tvItem3, TextView tvItem4, TextView tvItem5, TextView tvItem6, TextView tvItem7,
      View viewFooter) {
    // Java requires this super call to come before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineCenter = guidelineCenter;
    this.imageView = imageView;
    this.viewDivider = viewDivider;
    this.tabLayout = tabLayout;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
    this.tvItem6 = tvItem6;
    this.tvItem7 = tvItem7;
    this.viewFooter = viewFooter;
  }

  /**
   * This class has no body for this method, so how a new presenter reaches the views is left to
   * the concrete binding.
   */
  public abstract void setPresenter(@Nullable PrivateFundDetailAmplifiedActivity.Presenter presenter);

  @Nullable
  public PrivateFundDetailAmplifiedActivity.Presenter getPresenter() {
    // May return null when no presenter has been set.
    return mPresenter;
  }

  @NonNull
  public static AcPrivateFundDetailAmplifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, and with no parent the returned root is not attached to
    // any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcPrivateFundDetailAmplifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcPrivateFundDetailAmplifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root when attachToRoot is true and returns its
    // binding typed as this class.
    return ViewDataBinding.<AcPrivateFundDetailAmplifiedBinding>inflateInternal(inflater, R.layout.ac_private_fund_detail_amplified, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcPrivateFundDetailAmplifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcPrivateFundDetailAmplifiedBinding>inflateInternal(inflater, R.layout.ac_private_fund_detail_amplified, null, false, component);
  }

  public static AcPrivateFundDetailAmplifiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcPrivateFundDetailAmplifiedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an already inflated view of this layout, cast to this type.
    return (AcPrivateFundDetailAmplifiedBinding)bind(component, view, R.layout.ac_private_fund_detail_amplified);
  }
}
