/*
 * Holds direct references to the text views and divider of the item_optional layout, whose root is
 * a FrameLayout, so callers can fill a row without repeated lookups. Either inflate overload
 * creates the layout and passes its root to bind. bind looks up each child by ID in a fixed order
 * and builds the instance only when all six are found. A missing child stops the search and ends
 * in a NullPointerException naming that ID, so an instance never holds a null field.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemOptionalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetValue;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final View viewDivider;

  private ItemOptionalBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCode,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvNetValue,
      @NonNull TextView tvPercent, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNetValue = tvNetValue;
    this.tvPercent = tvPercent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs for its FrameLayout cast; the root is then attached by hand. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionalBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, keeping its ID for the error.
    int id;
    // Each step writes its ID into id before searching, so after a break id names the view that
    // was not found; for example if tv_code and tv_date are found but tv_name is not, the
    // exception reports tv_name.
    missingId: {
      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_net_value;
      TextView tvNetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetValue == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null; the cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new ItemOptionalBinding((FrameLayout) rootView, tvCode, tvDate, tvName, tvNetValue,
          tvPercent, viewDivider);
    }
    // getResourceName turns the raw integer ID into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
