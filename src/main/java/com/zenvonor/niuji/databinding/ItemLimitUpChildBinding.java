/*
 * Binds a limit-up child row of three TextViews under a LinearLayout root. bind finds
 * tv_fund_name, tv_net_value and tv_rate in that order. It returns a binding holding all three, or
 * throws naming the first one absent.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemLimitUpChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFundName;

  @NonNull
  public final TextView tvNetValue;

  @NonNull
  public final TextView tvRate;

  private ItemLimitUpChildBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFundName,
      @NonNull TextView tvNetValue, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.tvFundName = tvFundName;
    this.tvNetValue = tvNetValue;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitUpChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitUpChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row itself. addView below attaches it when asked
    // and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_limit_up_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitUpChildBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // If tv_fund_name is present but tv_net_value is missing, the block exits at the second
      // check and id stays R.id.tv_net_value.
      id = R.id.tv_fund_name;
      TextView tvFundName = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName == null) {
        break missingId;
      }

      id = R.id.tv_net_value;
      TextView tvNetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetValue == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout but has all three children fails
      // with ClassCastException instead of the missing-view message.
      return new ItemLimitUpChildBinding((LinearLayout) rootView, tvFundName, tvNetValue, tvRate);
    }
    // getResourceName yields the package-qualified name, for example
    // "com.zenvonor.niuji:id/tv_rate".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching that type also catches a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
