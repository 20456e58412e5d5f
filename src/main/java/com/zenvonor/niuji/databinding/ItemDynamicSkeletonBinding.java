/*
 * Wraps the root LinearLayout of an inflated item_dynamic_skeleton layout; it exposes no child
 * views, so bind performs no lookups and only checks and casts the root.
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

public final class ItemDynamicSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDynamicSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params because attachToRoot is false; attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.item_dynamic_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicSkeletonBinding bind(@NonNull View rootView) {
    // The only failure besides the cast: a null view throws NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDynamicSkeletonBinding((LinearLayout) rootView);
  }
}
