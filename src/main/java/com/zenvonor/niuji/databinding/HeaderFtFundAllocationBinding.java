/*
 * Holds typed references to the twenty-six views of header_ft_fund_allocation: a MaterialButton,
 * three LimitEditText, three LinearLayout, four RadioButton, a RadioGroup, two TextSwitchButton,
 * eleven TextView and a plain View. It also offers static ways to inflate that layout or bind one
 * already inflated. The public overloads supply DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated ones, which pass R.layout.header_ft_fund_allocation to the ViewDataBinding
 * base. The binding built from the base must hand over the views in the parameter order declared
 * here. Nothing in this class writes to any view.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.LimitEditText;
import com.zenvonor.niuji.widget.TextSwitchButton;

/**
 * Typed view holder for header_ft_fund_allocation. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class HeaderFtFundAllocationBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor, so they keep pointing at the same views for
   * the life of the binding.
   */
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final LimitEditText etSellShare;

  @NonNull
  public final LimitEditText etBuyAmount;

  @NonNull
  public final LimitEditText etFee;

  @NonNull
  public final LinearLayout layoutBuy;

  @NonNull
  public final LinearLayout layoutSell;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RadioButton rbShareAll;

  @NonNull
  public final RadioButton rbShareHalf;

  @NonNull
  public final RadioButton rbShareThird;

  @NonNull
  public final RadioButton rbShareQuarter;

  @NonNull
  public final RadioGroup rgShare;

  /**
   * cbFeeType and cbAfterThree share the type TextSwitchButton, so their relative order in the
   * constructor is the only thing telling them apart.
   */
  @NonNull
  public final TextSwitchButton cbFeeType;

  @NonNull
  public final TextSwitchButton cbAfterThree;

  @NonNull
  public final TextView tvEstimate;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvFundCode;

  @NonNull
  public final TextView tvFundName;

  @NonNull
  public final TextView tvNetValue;

  @NonNull
  public final TextView tvNetValueLabel;

  @NonNull
  public final TextView tvFeeLabel;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final View viewDivider;

  /**
   * Twenty-six views follow _localFieldCount. Long runs share a type (three LimitEditText, four
   * RadioButton, eleven TextView), so the caller's argument order is the only check that each
   * field gets its own view.
   */
  protected HeaderFtFundAllocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSubmit,
      LimitEditText etSellShare,
      LimitEditText etBuyAmount,
      LimitEditText etFee,
      LinearLayout layoutBuy,
      LinearLayout layoutSell,
      LinearLayout llTitle,
      RadioButton rbShareAll,
      RadioButton rbShareHalf,
      RadioButton rbShareThird,
      RadioButton rbShareQuarter,
      RadioGroup rgShare,
      TextSwitchButton cbFeeType,
      TextSwitchButton cbAfterThree,
      TextView tvEstimate,
      TextView tvAmountLabel,
      TextView tvDate,
      TextView tvDateLabel,
      TextView tvFundCode,
      TextView tvFundName,
      TextView tvNetValue,
      TextView tvNetValueLabel,
      TextView tvFeeLabel,
      TextView tvCompany,
      TextView tvPercent,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etSellShare = etSellShare;
    this.etBuyAmount = etBuyAmount;
    this.etFee = etFee;
    this.layoutBuy = layoutBuy;
    this.layoutSell = layoutSell;
    this.llTitle = llTitle;
    this.rbShareAll = rbShareAll;
    this.rbShareHalf = rbShareHalf;
    this.rbShareThird = rbShareThird;
    this.rbShareQuarter = rbShareQuarter;
    this.rgShare = rgShare;
    this.cbFeeType = cbFeeType;
    this.cbAfterThree = cbAfterThree;
    this.tvEstimate = tvEstimate;
    this.tvAmountLabel = tvAmountLabel;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvFundCode = tvFundCode;
    this.tvFundName = tvFundName;
    this.tvNetValue = tvNetValue;
    this.tvNetValueLabel = tvNetValueLabel;
    this.tvFeeLabel = tvFeeLabel;
    this.tvCompany = tvCompany;
    this.tvPercent = tvPercent;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static HeaderFtFundAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends its layout parameters to the inflated view. attachToRoot true also adds the view
    // to root, and a null root means no attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderFtFundAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null root and attachToRoot false, so the caller
    // must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderFtFundAllocationBinding bind(@NonNull View view) {
    // Relies on the default component, which stays null unless set through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderFtFundAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderFtFundAllocationBinding>inflateInternal(inflater, R.layout.header_ft_fund_allocation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderFtFundAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what leaves the result unattached; the given component is
    // handed on unchanged.
    return ViewDataBinding.<HeaderFtFundAllocationBinding>inflateInternal(inflater, R.layout.header_ft_fund_allocation, null, false, component);
  }

  @Deprecated
  public static HeaderFtFundAllocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated header_ft_fund_allocation layout.
    return (HeaderFtFundAllocationBinding)bind(component, view, R.layout.header_ft_fund_allocation);
  }
}
