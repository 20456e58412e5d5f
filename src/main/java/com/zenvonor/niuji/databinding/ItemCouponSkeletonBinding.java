/*
 * Wraps the item_coupon_skeleton layout; its binding exposes only the root FrameLayout and looks
 * up no child views. inflate inflates the layout detached, optionally adds it to the parent, then
 * passes the root to bind.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.niuji.R;

public final class ItemCouponSkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemCouponSkeletonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_skeleton, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponSkeletonBinding bind(@NonNull View rootView) {
    // Explicit null check despite the annotation, so a null root fails with a message naming the
    // argument rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any FrameLayout root binds; any other type throws ClassCastException.
    return new ItemCouponSkeletonBinding((FrameLayout) rootView);
  }
}
