/*
 * Binds the item_optional_fund_edit layout: a FrameLayout root holding a check image and two text
 * views. The inflate overloads create the layout unattached, optionally add it to parent, then
 * hand the root to bind. bind finds ivCheck, tvCode and tvName in that order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemOptionalFundEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  private ItemOptionalFundEditBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvCode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionalFundEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionalFundEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind casts to
    // FrameLayout; a true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_optional_fund_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionalFundEditBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      // Since id is set before each search, a missing iv_check is reported even if the later views
      // are missing too.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ItemOptionalFundEditBinding((FrameLayout) rootView, ivCheck, tvCode, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
