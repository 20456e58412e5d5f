/*
 * Binds the item_title_choose_coupon_unusable layout, whose FrameLayout root has no child views
 * referenced here, so the binding holds only the root. Both inflate overloads end in bind, which
 * rejects a null view and casts it to FrameLayout.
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

public final class ItemTitleChooseCouponUnusableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemTitleChooseCouponUnusableBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleChooseCouponUnusableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleChooseCouponUnusableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies the parent's layout params but never
    // attaches here. The view is added below only when attachToParent is true, so that case needs
    // a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_title_choose_coupon_unusable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleChooseCouponUnusableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTitleChooseCouponUnusableBinding((FrameLayout) rootView);
  }
}
