/*
 * Binds the item_new_fund layout, whose root is a LinearLayout that also serves as the container
 * field, together with one ImageView and five TextViews found by id. inflate creates the tree and
 * hands it to bind, which resolves iv_trend, takes the root as container, then resolves the text
 * views in order. The private constructor stores everything in final fields, so getRoot() and
 * container return the same LinearLayout object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemNewFundBinding implements ViewBinding {
  /**
   * Same object as container; both are set from the single root view bind receives.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id; bind assigns the root itself here, so changing one of these views changes
   * the other.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivTrend;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFundName;

  @NonNull
  public final TextView tvGrowth;

  @NonNull
  public final TextView tvTag0;

  @NonNull
  public final TextView tvTag1;

  /**
   * Parameter order (rootView, ivTrend, container, ...) differs from the field order above; the
   * call in bind follows this parameter order.
   */
  private ItemNewFundBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTrend,
      @NonNull LinearLayout container, @NonNull TextView tvDesc, @NonNull TextView tvFundName,
      @NonNull TextView tvGrowth, @NonNull TextView tvTag0, @NonNull TextView tvTag1) {
    this.rootView = rootView;
    this.container = container;
    this.ivTrend = ivTrend;
    this.tvDesc = tvDesc;
    this.tvFundName = tvFundName;
    this.tvGrowth = tvGrowth;
    this.tvTag0 = tvTag0;
    this.tvTag1 = tvTag1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root and not the parent.
    View root = inflater.inflate(R.layout.item_new_fund, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFundBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups inside the block either pass or break to the exception with id set to the missing
    // view.
    missingId: {
      id = R.id.iv_trend;
      ImageView ivTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivTrend == null) {
        break missingId;
      }

      // The cast runs after iv_trend is found but before tv_desc, so a non-LinearLayout root with
      // iv_trend present throws ClassCastException here rather than reporting a later missing text
      // view.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fund_name;
      TextView tvFundName = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName == null) {
        break missingId;
      }

      id = R.id.tv_growth;
      TextView tvGrowth = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowth == null) {
        break missingId;
      }

      // tv_tag0 is checked before tv_tag1, so if both are missing only tv_tag0 is named.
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

      // rootView is cast a second time for the root field; it is the same object already stored in
      // container.
      return new ItemNewFundBinding((LinearLayout) rootView, ivTrend, container, tvDesc, tvFundName,
          tvGrowth, tvTag0, tvTag1);
    }
    // id holds the last id assigned before the break, e.g. R.id.tv_growth, so its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
