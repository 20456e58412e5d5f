/*
 * Wraps the item_optional_skeleton layout, whose FrameLayout root is the only view it holds. bind
 * does no child lookups, so its only checks are a null test on the root and the cast to
 * FrameLayout.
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

public final class ItemOptionalSkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemOptionalSkeletonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionalSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionalSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_optional_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionalSkeletonBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is just "rootView", before
    // the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or supplied root is not a FrameLayout.
    return new ItemOptionalSkeletonBinding((FrameLayout) rootView);
  }
}
