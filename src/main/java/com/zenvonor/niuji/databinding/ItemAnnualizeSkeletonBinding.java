/*
 * Wraps the item_annualize_skeleton layout, exposing only its root FrameLayout and no child views.
 * The inflate overloads create the view and bind checks it and casts it.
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

import java.util.Objects;

public final class ItemAnnualizeSkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemAnnualizeSkeletonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnualizeSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnualizeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_annualize_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnualizeSkeletonBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming rootView, ahead of the cast.
    Objects.requireNonNull(rootView, "rootView");

    // No children are looked up, so a root that is a FrameLayout always succeeds; any other root
    // type raises ClassCastException.
    return new ItemAnnualizeSkeletonBinding((FrameLayout) rootView);
  }
}
