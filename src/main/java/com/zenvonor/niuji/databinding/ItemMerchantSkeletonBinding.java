/*
 * Binds the item_merchant_skeleton layout by wrapping its LinearLayout root. It exposes no child
 * fields and does no id lookups, so the only failures are a null root or a root that is not a
 * LinearLayout. Both inflate overloads delegate to bind.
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

public final class ItemMerchantSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMerchantSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the skeleton resource with parent used only for layout params, and attaches it by
    // hand if requested.
    View root = inflater.inflate(R.layout.item_merchant_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantSkeletonBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup would otherwise reject a null root before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMerchantSkeletonBinding((LinearLayout) rootView);
  }
}
