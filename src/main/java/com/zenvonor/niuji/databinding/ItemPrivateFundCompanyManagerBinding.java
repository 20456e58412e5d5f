/*
 * Binds the item_private_fund_company_manager layout: a LinearLayout root holding a nested
 * description LinearLayout, text views for description, more, name, period and style, and a
 * divider. The inflate overloads inflate without attaching, add the root to parent only when
 * asked, then call bind. bind reuses the root as the public layout field and looks up seven
 * children in order. The first child not found stops the search and produces a
 * NullPointerException naming its ID.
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

public final class ItemPrivateFundCompanyManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, cast to LinearLayout in bind rather than found by ID.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final View viewDivider;

  private ItemPrivateFundCompanyManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull LinearLayout llDesc, @NonNull TextView tvDesc,
      @NonNull TextView tvMore, @NonNull TextView tvName, @NonNull TextView tvPeriod,
      @NonNull TextView tvStyle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.layout = layout;
    this.llDesc = llDesc;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvPeriod = tvPeriod;
    this.tvStyle = tvStyle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateFundCompanyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateFundCompanyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root, which bind casts; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_private_fund_company_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateFundCompanyManagerBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      // No lookup here, so a root of another type throws ClassCastException before any child ID is
      // checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.ll_desc;
      // The lookup result is cast to LinearLayout on assignment, so a view of another type with
      // this ID throws ClassCastException rather than breaking out.
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      // tv_desc is searched from the root like every other child, not from within llDesc.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null; rootView and layout here are the same
      // object.
      return new ItemPrivateFundCompanyManagerBinding((LinearLayout) rootView, layout, llDesc,
          tvDesc, tvMore, tvName, tvPeriod, tvStyle, viewDivider);
    }
    // Each step assigns id before searching, so this names the first child that was not found, in
    // full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
