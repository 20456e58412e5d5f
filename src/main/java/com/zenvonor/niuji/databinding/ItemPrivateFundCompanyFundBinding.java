/*
 * Binds the item_private_fund_company_fund layout, whose LinearLayout root holds the fund name,
 * net value, rewards, two tag text views and a divider. The inflate overloads create the layout
 * unattached, optionally add it to parent, and call bind. bind exposes the root twice, as rootView
 * and as the public layout field. It then looks up the five text views and the divider in a fixed
 * order, throwing a NullPointerException that names the first ID not found.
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

public final class ItemPrivateFundCompanyFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed as a public field so callers can reach the root as a
   * LinearLayout directly.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvFundName;

  @NonNull
  public final TextView tvNetValue;

  @NonNull
  public final TextView tvRewards;

  @NonNull
  public final TextView tvTag0;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final View viewDivider;

  private ItemPrivateFundCompanyFundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView tvFundName, @NonNull TextView tvNetValue,
      @NonNull TextView tvRewards, @NonNull TextView tvTag0, @NonNull TextView tvTag1,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvFundName = tvFundName;
    this.tvNetValue = tvNetValue;
    this.tvRewards = tvRewards;
    this.tvTag0 = tvTag0;
    this.tvTag1 = tvTag1;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateFundCompanyFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateFundCompanyFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the LinearLayout root itself; a null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.item_private_fund_company_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateFundCompanyFundBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      // The root itself becomes layout instead of a looked-up child, so this cast runs before any
      // ID check and a non-LinearLayout root throws ClassCastException even when every child is
      // present.
      LinearLayout layout = (LinearLayout) rootView;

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

      id = R.id.tv_rewards;
      TextView tvRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      // tv_tag0 is checked before tv_tag1, so if both are missing only tv_tag0 appears in the
      // message.
      id = R.id.tv_tag0;
      TextView tvTag0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag0 == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView and layout refer to the same LinearLayout; this line is reached only when all six
      // lookups succeed.
      return new ItemPrivateFundCompanyFundBinding((LinearLayout) rootView, layout, tvFundName,
          tvNetValue, tvRewards, tvTag0, tvTag1, viewDivider);
    }
    // id still holds the ID of the failed lookup, and getResourceName gives its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
