/*
 * Declares the typed holder for the header_add_account_fund_manual layout. It has three
 * LimitEditText inputs, five LinearLayout sections, three TextViews and a divider View, plus a
 * bindable AddAccountFundManualFt.AddAccountFundManualPresenter whose setter the subclass
 * supplies. The subclass builds it from mapped view slots and passes them in the constructor's
 * parameter order, which is alphabetical rather than slot order. The inflate and bind factories go
 * through ViewDataBinding with R.layout.header_add_account_fund_manual, and the short forms use
 * DataBindingUtil's default component.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundManualFt;
import com.zenvonor.niuji.widget.LimitEditText;

/**
 * Typed view holder for header_add_account_fund_manual. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class HeaderAddAccountFundManualBinding extends ViewDataBinding {
  @NonNull
  public final LimitEditText etHoldCost;

  @NonNull
  public final LimitEditText etHoldIncome;

  @NonNull
  public final LimitEditText etHoldPrice;

  @NonNull
  public final LinearLayout layoutEditMode;

  @NonNull
  public final LinearLayout layoutHoldCost;

  @NonNull
  public final LinearLayout layoutHoldShare;

  @NonNull
  public final LinearLayout layoutListHeader;

  @NonNull
  public final LinearLayout layoutListTitle;

  /**
   * Also a click target: the subclass sends its clicks to the presenter's onChooseFund.
   */
  @NonNull
  public final TextView tvFundName;

  @NonNull
  public final TextView tvHoldShare;

  /**
   * Clicks on this view go to the presenter's onChoosePlatform through the subclass.
   */
  @NonNull
  public final TextView tvPlatformName;

  @NonNull
  public final View viewListDivider;

  /**
   * Stays null until setPresenter runs; while it is null, the subclass clears the click handlers
   * it installs.
   */
  @Bindable
  protected AddAccountFundManualFt.AddAccountFundManualPresenter mPresenter;

  /**
   * The parameter order must match the subclass's super call; swapping two views of the same type
   * would still compile but bind the wrong view.
   */
  protected HeaderAddAccountFundManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LimitEditText etHoldCost,
      LimitEditText etHoldIncome,
      LimitEditText etHoldPrice,
      LinearLayout layoutEditMode,
      LinearLayout layoutHoldCost,
      LinearLayout layoutHoldShare,
      LinearLayout layoutListHeader,
      LinearLayout layoutListTitle,
      TextView tvFundName,
      TextView tvHoldShare,
      TextView tvPlatformName,
      View viewListDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHoldCost = etHoldCost;
    this.etHoldIncome = etHoldIncome;
    this.etHoldPrice = etHoldPrice;
    this.layoutEditMode = layoutEditMode;
    this.layoutHoldCost = layoutHoldCost;
    this.layoutHoldShare = layoutHoldShare;
    this.layoutListHeader = layoutListHeader;
    this.layoutListTitle = layoutListTitle;
    this.tvFundName = tvFundName;
    this.tvHoldShare = tvHoldShare;
    this.tvPlatformName = tvPlatformName;
    this.viewListDivider = viewListDivider;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind of the click listeners.
   */
  public abstract void setPresenter(@Nullable AddAccountFundManualFt.AddAccountFundManualPresenter presenter);

  @Nullable
  public AddAccountFundManualFt.AddAccountFundManualPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static HeaderAddAccountFundManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderAddAccountFundManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderAddAccountFundManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderAddAccountFundManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; either way, the returned binding holds the
    // new views.
    return ViewDataBinding.<HeaderAddAccountFundManualBinding>inflateInternal(inflater, R.layout.header_add_account_fund_manual, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderAddAccountFundManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached.
    return ViewDataBinding.<HeaderAddAccountFundManualBinding>inflateInternal(inflater, R.layout.header_add_account_fund_manual, null, false, component);
  }

  @Deprecated
  public static HeaderAddAccountFundManualBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated header_add_account_fund_manual layout.
    return (HeaderAddAccountFundManualBinding)bind(component, view, R.layout.header_add_account_fund_manual);
  }
}
