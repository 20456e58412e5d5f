/*
 * Exposes twenty-three views of header_new_studio_account_book as typed final fields: five
 * LinearLayout groups, a RecyclerView, a RecyclerViewIndicator, a CommonTabLayout and fifteen
 * TextView. Static inflate and bind methods create the binding. The overloads without a component
 * fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which give
 * R.layout.header_new_studio_account_book to the ViewDataBinding base. The concrete subclass then
 * fills every field once through the protected constructor here.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.RecyclerViewIndicator;

/**
 * Typed view holder for header_new_studio_account_book. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class HeaderNewStudioAccountBookBinding extends ViewDataBinding {
  /**
   * Fields run in alphabetical order of name, not layout order, and the subclass picks slots to
   * match. For example, layoutHeader takes slot 1 but the next field, layoutListTitle, takes slot
   * 18.
   */
  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutListTitle;

  @NonNull
  public final LinearLayout layoutProfit;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final LinearLayout layoutTools;

  /**
   * The view found in the tree is cast to RecyclerView, CommonTabLayout or RecyclerViewIndicator
   * before it reaches this constructor. A layout element of a different type therefore fails with
   * ClassCastException when the binding is created.
   */
  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final RecyclerViewIndicator toolsIndicator;

  @NonNull
  public final TextView tvAllTitle;

  @NonNull
  public final TextView tvAllValue;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvFirstSubTitle;

  @NonNull
  public final TextView tvHoldProfitPercentValue;

  @NonNull
  public final TextView tvHoldProfitValue;

  @NonNull
  public final TextView tvInsureMoneyTitle;

  @NonNull
  public final TextView tvInsureMoneyValue;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvSecondSubTitle;

  @NonNull
  public final TextView tvTotalProfitPercentValue;

  @NonNull
  public final TextView tvTotalProfitValue;

  @NonNull
  public final TextView tvYesProfitPercentValue;

  @NonNull
  public final TextView tvYesProfitValue;

  /**
   * Fifteen of the twenty-three parameters are TextView, so a swapped pair among them compiles yet
   * shows, say, a value in a title view. The order here is the contract with the subclass.
   */
  protected HeaderNewStudioAccountBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutHeader,
      LinearLayout layoutListTitle,
      LinearLayout layoutProfit,
      LinearLayout layoutTabs,
      LinearLayout layoutTools,
      RecyclerView rvTools,
      CommonTabLayout tabLayout,
      RecyclerViewIndicator toolsIndicator,
      TextView tvAllTitle,
      TextView tvAllValue,
      TextView tvAmountTitle,
      TextView tvCodeTitle,
      TextView tvFirstSubTitle,
      TextView tvHoldProfitPercentValue,
      TextView tvHoldProfitValue,
      TextView tvInsureMoneyTitle,
      TextView tvInsureMoneyValue,
      TextView tvNameTitle,
      TextView tvSecondSubTitle,
      TextView tvTotalProfitPercentValue,
      TextView tvTotalProfitValue,
      TextView tvYesProfitPercentValue,
      TextView tvYesProfitValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.layoutListTitle = layoutListTitle;
    this.layoutProfit = layoutProfit;
    this.layoutTabs = layoutTabs;
    this.layoutTools = layoutTools;
    this.rvTools = rvTools;
    this.tabLayout = tabLayout;
    this.toolsIndicator = toolsIndicator;
    this.tvAllTitle = tvAllTitle;
    this.tvAllValue = tvAllValue;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCodeTitle = tvCodeTitle;
    this.tvFirstSubTitle = tvFirstSubTitle;
    this.tvHoldProfitPercentValue = tvHoldProfitPercentValue;
    this.tvHoldProfitValue = tvHoldProfitValue;
    this.tvInsureMoneyTitle = tvInsureMoneyTitle;
    this.tvInsureMoneyValue = tvInsureMoneyValue;
    this.tvNameTitle = tvNameTitle;
    this.tvSecondSubTitle = tvSecondSubTitle;
    this.tvTotalProfitPercentValue = tvTotalProfitPercentValue;
    this.tvTotalProfitValue = tvTotalProfitValue;
    this.tvYesProfitPercentValue = tvYesProfitPercentValue;
    this.tvYesProfitValue = tvYesProfitValue;
  }

  @NonNull
  public static HeaderNewStudioAccountBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root the view takes that parent's layout parameters, and attachToRoot true
    // also adds it to root. The returned binding wraps the inflated view either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderNewStudioAccountBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached view with no parent, the same as a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderNewStudioAccountBookBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless set through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNewStudioAccountBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderNewStudioAccountBookBinding>inflateInternal(inflater, R.layout.header_new_studio_account_book, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderNewStudioAccountBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The fixed null and false are what leave the result detached; the component argument is
    // passed on as is.
    return ViewDataBinding.<HeaderNewStudioAccountBookBinding>inflateInternal(inflater, R.layout.header_new_studio_account_book, null, false, component);
  }

  @Deprecated
  public static HeaderNewStudioAccountBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated header_new_studio_account_book layout.
    return (HeaderNewStudioAccountBookBinding)bind(component, view, R.layout.header_new_studio_account_book);
  }
}
