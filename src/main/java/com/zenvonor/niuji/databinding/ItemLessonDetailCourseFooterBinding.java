/*
 * Wraps the inflated course footer layout, whose root is itself a FrameLayout, so bind makes no
 * child lookups. Callers either inflate a new view or bind an existing one, then reach it through
 * getRoot or layout.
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

public final class ItemLessonDetailCourseFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and stores it under both fields.
   */
  @NonNull
  public final FrameLayout layout;

  private ItemLessonDetailCourseFooterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonDetailCourseFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonDetailCourseFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with false so the inflater can build layout params from it without
    // attaching. Attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lesson_detail_course_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonDetailCourseFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a FrameLayout.
    FrameLayout layout = (FrameLayout) rootView;

    return new ItemLessonDetailCourseFooterBinding((FrameLayout) rootView, layout);
  }
}
