/*
 * Binds the item_titled_course_skeleton layout, keeping only its LinearLayout root since no child
 * views are looked up. Either inflate overload produces the view and hands it to bind, which
 * throws NullPointerException on null and casts the root.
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

public final class ItemTitledCourseSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTitledCourseSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitledCourseSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitledCourseSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so the inflater returns the layout's own root rather
    // than the parent. The view is added to the parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_titled_course_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitledCourseSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTitledCourseSkeletonBinding((LinearLayout) rootView);
  }
}
