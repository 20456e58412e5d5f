/*
 * Wraps the item_net_value_history_skeleton layout, keeping only its FrameLayout root since no
 * child views are referenced. inflate builds the view and bind checks the root for null and casts
 * it.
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

public final class ItemNetValueHistorySkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds just the root; there are no child fields to fill.
   */
  private ItemNetValueHistorySkeletonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetValueHistorySkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetValueHistorySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_net_value_history_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetValueHistorySkeletonBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is bind's only validation; a null root throws
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ItemNetValueHistorySkeletonBinding((FrameLayout) rootView);
  }
}
