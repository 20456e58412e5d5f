/*
 * Binds the heavily-held header of the fund detail holdings: six required TextViews under a
 * LinearLayout root. inflate expands the layout and passes the root to bind. bind looks the views
 * up one by one and stops at the first one that is absent, throwing with that view's resource
 * name. No container field is kept, so the root is reachable only through getRoot.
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

public final class HeaderFundDetailHoldChildHeavilyHeldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView totalHeld;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fundName;

  @NonNull
  public final TextView holdPercent;

  @NonNull
  public final TextView price;

  private HeaderFundDetailHoldChildHeavilyHeldBinding(@NonNull LinearLayout root,
      @NonNull TextView totalHeld, @NonNull TextView change, @NonNull TextView date,
      @NonNull TextView fundName, @NonNull TextView holdPercent, @NonNull TextView price) {
    this.root = root;
    this.totalHeld = totalHeld;
    this.change = change;
    this.date = date;
    this.fundName = fundName;
    this.holdPercent = holdPercent;
    this.price = price;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderFundDetailHoldChildHeavilyHeldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFundDetailHoldChildHeavilyHeldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root. attachToParent true then adds
    // it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.header_fund_detail_hold_child_heavily_held, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFundDetailHoldChildHeavilyHeldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // total_held has no tv_ prefix, unlike the five IDs after it.
      id = R.id.total_held;
      TextView totalHeld = ViewBindings.findChildViewById(rootView, id);
      if (totalHeld == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Lookup order sets which ID is reported: if both tv_fund_name and tv_price are absent, the
      // message names tv_fund_name, since the block exits there.
      id = R.id.tv_fund_name;
      TextView fundName = ViewBindings.findChildViewById(rootView, id);
      if (fundName == null) {
        break missingId;
      }

      id = R.id.tv_hold_percent;
      TextView holdPercent = ViewBindings.findChildViewById(rootView, id);
      if (holdPercent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root is cast only after all six views are found, so a non-LinearLayout root whose
      // children are all present still fails here with ClassCastException.
      return new HeaderFundDetailHoldChildHeavilyHeldBinding((LinearLayout) rootView, totalHeld,
          change, date, fundName, holdPercent, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
