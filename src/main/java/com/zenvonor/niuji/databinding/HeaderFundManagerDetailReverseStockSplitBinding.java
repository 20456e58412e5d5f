/*
 * Exposes only the root LinearLayout of header_fund_manager_detail_reverse_stock_split, since no
 * child references are kept. Both inflate paths end in bind, which validates and casts the root
 * view.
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

public final class HeaderFundManagerDetailReverseStockSplitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderFundManagerDetailReverseStockSplitBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFundManagerDetailReverseStockSplitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFundManagerDetailReverseStockSplitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added explicitly afterwards, so calling with
    // attachToParent true and no parent throws at addView.
    View root = inflater.inflate(R.layout.header_fund_manager_detail_reverse_stock_split, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFundManagerDetailReverseStockSplitBinding bind(@NonNull View rootView) {
    // Null is rejected up front with the parameter name. A wrong root type surfaces as
    // ClassCastException from the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderFundManagerDetailReverseStockSplitBinding((LinearLayout) rootView);
  }
}
