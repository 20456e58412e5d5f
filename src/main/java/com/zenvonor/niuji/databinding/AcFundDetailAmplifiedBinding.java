/*
 * Declares the typed holder for ac_fund_detail_amplified: a line chart, two tab bars, five
 * ConstraintLayout Groups, five Guidelines, five highlight views, many text views and a bindable
 * click-handler presenter. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which creates the concrete subclass. That subclass hands every found view to
 * the protected constructor, which stores each one in a final field. The presenter is written
 * through the abstract setPresenter and read back through getPresenter.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.fund.FundDetailAmplifiedActivity;
import com.zenvonor.niuji.ui.fund.chart.CustomLineChart;

/**
 * Typed view holder for ac_fund_detail_amplified. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcFundDetailAmplifiedBinding extends ViewDataBinding {
  /**
   * Typed as the project's CustomLineChart, so callers reach its own methods through this field
   * without a cast.
   */
  @NonNull
  public final CustomLineChart lineChart;

  /**
   * A ConstraintLayout Group draws nothing itself; setting visibility or elevation on it applies
   * to every view it references, so one call shows or hides a whole block.
   */
  @NonNull
  public final Group cashValueLayout;

  @NonNull
  public final Group cashYieldLayout;

  @NonNull
  public final Group unitNvLayout;

  @NonNull
  public final Group yieldLayout;

  @NonNull
  public final Group accumulatedNvLayout;

  /**
   * Guidelines take no space and draw nothing; keeping them as fields lets code move them at run
   * time, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  /**
   * Typed as ImageView, whereas ivType below is a plain View, so only View methods are available
   * on ivType without a cast.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View ivType;

  @NonNull
  public final LinearLayout llTab;

  /**
   * typeTabLayout and timeTabLayout are separate CommonTabLayout instances, so each keeps its own
   * tabs, current selection and listener.
   */
  @NonNull
  public final CommonTabLayout typeTabLayout;

  @NonNull
  public final CommonTabLayout timeTabLayout;

  /**
   * Each text view field holds the view, not its text; updating what is shown means calling
   * setText on the field, on the main thread like any view change.
   */
  @NonNull
  public final TextView tvCashValue;

  @NonNull
  public final TextView tvCashValueDate;

  @NonNull
  public final TextView tv10ThousandIncomeDateDesc;

  @NonNull
  public final TextView tv10ThousandIncomeDesc;

  @NonNull
  public final TextView tvCashYield;

  @NonNull
  public final TextView tvDepositRate;

  @NonNull
  public final TextView tvAnnualizeCertificateDesc;

  @NonNull
  public final TextView tvCashYieldDate;

  @NonNull
  public final TextView tvAnnualizeDesc;

  @NonNull
  public final TextView tvYieldDate;

  @NonNull
  public final TextView tvFundRate;

  @NonNull
  public final TextView tvFundCode;

  @NonNull
  public final TextView tvFundDesc;

  @NonNull
  public final TextView tvFundName;

  @NonNull
  public final TextView tvMeanRate;

  @NonNull
  public final TextView tvSimilarAveDesc;

  @NonNull
  public final TextView tvUnitNv;

  @NonNull
  public final TextView tvUnitNvDate;

  @NonNull
  public final TextView tvSingleNetDateDesc;

  @NonNull
  public final TextView tvSingleNetDesc;

  @NonNull
  public final TextView tvSingleNetRateDesc;

  @NonNull
  public final TextView tvDailyRate;

  @NonNull
  public final TextView tvAccumulatedNv;

  @NonNull
  public final TextView tvAccumulatedNvDate;

  @NonNull
  public final TextView tvTotalNetDateDesc;

  @NonNull
  public final TextView tvTotalNetDesc;

  @NonNull
  public final TextView tvIndexName;

  @NonNull
  public final TextView tvIndexRate;

  /**
   * The five highlight fields are typed as plain View, so whatever view class the layout uses fits
   * here, and only View methods are available without a cast.
   */
  @NonNull
  public final View cashValueHighlightLayout;

  @NonNull
  public final View cashYieldHighlightLayout;

  @NonNull
  public final View unitNvHighlightLayout;

  @NonNull
  public final View yieldHighlightLayout;

  @NonNull
  public final View accumulatedNvHighlightLayout;

  @Bindable
  protected FundDetailAmplifiedActivity.ClickHandler mPresenter;

  /**
   * Forty-nine views arrive in the same order as the fields are declared; a subclass that swapped
   * two arguments of the same type would still compile but store the wrong view.
   */
  protected AcFundDetailAmplifiedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLineChart lineChart,
      Group cashValueLayout,
      Group cashYieldLayout,
      Group unitNvLayout,
      Group yieldLayout,
      Group accumulatedNvLayout,
      Guideline guideline1,
      Guideline guideline2,
      Guideline guideline3,
      Guideline guideline4,
      Guideline guideline5,
      ImageView ivClose,
      View ivType,
      LinearLayout llTab,
      CommonTabLayout typeTabLayout,
      CommonTabLayout timeTabLayout,
      TextView tvCashValue,
      TextView tvCashValueDate,
      TextView tv10ThousandIncomeDateDesc,
      TextView tv10ThousandIncomeDesc,
      TextView tvCashYield,
      TextView tvDepositRate,
      TextView tvAnnualizeCertificateDesc,
      TextView tvCashYieldDate,
      TextView tvAnnualizeDesc,
      TextView tvYieldDate,
      TextView tvFundRate,
      TextView tvFundCode,
      TextView tvFundDesc,
      TextView tvFundName,
      TextView tvMeanRate,
      TextView tvSimilarAveDesc,
      TextView tvUnitNv,
      TextView tvUnitNvDate,
      TextView tvSingleNetDateDesc,
      TextView tvSingleNetDesc,
      TextView tvSingleNetRateDesc,
      TextView tvDailyRate,
      TextView tvAccumulatedNv,
      TextView tvAccumulatedNvDate,
      TextView tvTotalNetDateDesc,
      TextView tvTotalNetDesc,
      TextView tvIndexName,
      TextView tvIndexRate,
      View cashValueHighlightLayout,
      View cashYieldHighlightLayout,
      View unitNvHighlightLayout,
      View yieldHighlightLayout,
      View accumulatedNvHighlightLayout) {
    // Registers the binding component, the root and the observable field count with
    // ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.cashValueLayout = cashValueLayout;
    this.cashYieldLayout = cashYieldLayout;
    this.unitNvLayout = unitNvLayout;
    this.yieldLayout = yieldLayout;
    this.accumulatedNvLayout = accumulatedNvLayout;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivClose = ivClose;
    this.ivType = ivType;
    this.llTab = llTab;
    this.typeTabLayout = typeTabLayout;
    this.timeTabLayout = timeTabLayout;
    this.tvCashValue = tvCashValue;
    this.tvCashValueDate = tvCashValueDate;
    this.tv10ThousandIncomeDateDesc = tv10ThousandIncomeDateDesc;
    this.tv10ThousandIncomeDesc = tv10ThousandIncomeDesc;
    this.tvCashYield = tvCashYield;
    this.tvDepositRate = tvDepositRate;
    this.tvAnnualizeCertificateDesc = tvAnnualizeCertificateDesc;
    this.tvCashYieldDate = tvCashYieldDate;
    this.tvAnnualizeDesc = tvAnnualizeDesc;
    this.tvYieldDate = tvYieldDate;
    this.tvFundRate = tvFundRate;
    this.tvFundCode = tvFundCode;
    this.tvFundDesc = tvFundDesc;
    this.tvFundName = tvFundName;
    this.tvMeanRate = tvMeanRate;
    this.tvSimilarAveDesc = tvSimilarAveDesc;
    this.tvUnitNv = tvUnitNv;
    this.tvUnitNvDate = tvUnitNvDate;
    this.tvSingleNetDateDesc = tvSingleNetDateDesc;
    this.tvSingleNetDesc = tvSingleNetDesc;
    this.tvSingleNetRateDesc = tvSingleNetRateDesc;
    this.tvDailyRate = tvDailyRate;
    this.tvAccumulatedNv = tvAccumulatedNv;
    this.tvAccumulatedNvDate = tvAccumulatedNvDate;
    this.tvTotalNetDateDesc = tvTotalNetDateDesc;
    this.tvTotalNetDesc = tvTotalNetDesc;
    this.tvIndexName = tvIndexName;
    this.tvIndexRate = tvIndexRate;
    this.cashValueHighlightLayout = cashValueHighlightLayout;
    this.cashYieldHighlightLayout = cashYieldHighlightLayout;
    this.unitNvHighlightLayout = unitNvHighlightLayout;
    this.yieldHighlightLayout = yieldHighlightLayout;
    this.accumulatedNvHighlightLayout = accumulatedNvHighlightLayout;
  }

  /**
   * Abstract so the concrete subclass stores the handler and schedules its own rebind; null is an
   * accepted argument.
   */
  public abstract void setPresenter(@Nullable FundDetailAmplifiedActivity.ClickHandler presenter);

  @Nullable
  public FundDetailAmplifiedActivity.ClickHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcFundDetailAmplifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcFundDetailAmplifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcFundDetailAmplifiedBinding bind(@NonNull View view) {
    // Builds a binding over an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFundDetailAmplifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ac_fund_detail_amplified through DataBindingUtil and casts
    // the result; attachToRoot true adds it to root immediately.
    return ViewDataBinding.<AcFundDetailAmplifiedBinding>inflateInternal(inflater, R.layout.ac_fund_detail_amplified, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcFundDetailAmplifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so layout params stay unresolved until the view
    // is placed in a container.
    return ViewDataBinding.<AcFundDetailAmplifiedBinding>inflateInternal(inflater, R.layout.ac_fund_detail_amplified, null, false, component);
  }

  @Deprecated
  public static AcFundDetailAmplifiedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_fund_detail_amplified layout.
    return (AcFundDetailAmplifiedBinding)bind(component, view, R.layout.ac_fund_detail_amplified);
  }
}
