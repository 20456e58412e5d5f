/*
 * Wraps a layout whose root is a single TextView, exposed both as the root and as textView. Both
 * inflate overloads inflate R.layout.item_new_main_studio_course_type and hand the result to bind,
 * which performs the cast.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.niuji.R;

public final class ItemNewMainStudioCourseTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ItemNewMainStudioCourseTypeBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMainStudioCourseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMainStudioCourseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the inflated root itself is
    // returned. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_new_main_studio_course_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMainStudioCourseTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // rootView and textView become the same object. A root of any other type fails this cast with
    // ClassCastException.
    TextView textView = (TextView) rootView;

    return new ItemNewMainStudioCourseTypeBinding((TextView) rootView, textView);
  }
}
