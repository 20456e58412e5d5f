/*
 * Binds the item_optional_fund_edit_skeleton layout, a FrameLayout root with a code text view and
 * a name view. Inflation follows the same path as the other item bindings: the layout is inflated
 * unattached and optionally added to parent. bind then looks up tv_code and tv_name and throws a
 * NullPointerException naming the first ID not found.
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

public final class ItemOptionalFundEditSkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCode;

  /**
   * Declared as a plain View, not a TextView, so text methods are not available through this field
   * without a cast.
   */
  @NonNull
  public final View tvName;

  private ItemOptionalFundEditSkeletonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCode, @NonNull View tvName) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionalFundEditSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionalFundEditSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_optional_fund_edit_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionalFundEditSkeletonBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The result is kept as View, so any view type with this ID passes the check.
      View tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both children must be present to get here, and the root must be a FrameLayout or the cast
      // throws.
      return new ItemOptionalFundEditSkeletonBinding((FrameLayout) rootView, tvCode, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
