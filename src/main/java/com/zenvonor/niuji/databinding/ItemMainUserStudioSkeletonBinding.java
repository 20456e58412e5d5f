/*
 * Binds the item_main_user_studio_skeleton layout, whose LinearLayout root is the only view it
 * keeps. No child is looked up, so bind cannot fail on a missing id. Both inflate overloads hand
 * the inflated root to bind.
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

public final class ItemMainUserStudioSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Takes only the root, because this layout has no child views exposed as fields.
   */
  private ItemMainUserStudioSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainUserStudioSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainUserStudioSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and keeps the returned view as the skeleton's own root,
    // attaching it by hand below.
    View root = inflater.inflate(R.layout.item_main_user_studio_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainUserStudioSkeletonBinding bind(@NonNull View rootView) {
    // Explicit check, because no child lookup runs that would otherwise fail on a null root. The
    // cast below still throws if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMainUserStudioSkeletonBinding((LinearLayout) rootView);
  }
}
