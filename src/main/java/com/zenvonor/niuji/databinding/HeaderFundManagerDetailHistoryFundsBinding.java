/*
 * Wraps the root LinearLayout of header_fund_manager_detail_history_funds, which is the only
 * reference it exposes. inflate inflates the layout and hands it to bind, which just checks and
 * casts the root.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.niuji.R;

public final class HeaderFundManagerDetailHistoryFundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderFundManagerDetailHistoryFundsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFundManagerDetailHistoryFundsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFundManagerDetailHistoryFundsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the parent's layout params. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.header_fund_manager_detail_history_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFundManagerDetailHistoryFundsBinding bind(@NonNull View rootView) {
    // A null view is rejected by parameter name before the cast. A root that is not a LinearLayout
    // fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderFundManagerDetailHistoryFundsBinding((LinearLayout) rootView);
  }
}
