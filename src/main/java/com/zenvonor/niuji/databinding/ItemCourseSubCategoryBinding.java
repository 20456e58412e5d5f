/*
 * Wraps the single TextView of R.layout.item_course_sub_category, which serves as both the root
 * and subCategory. inflate creates the view unattached, attaches it to parent only on request, and
 * then calls bind.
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

public final class ItemCourseSubCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView subCategory;

  private ItemCourseSubCategoryBinding(@NonNull TextView rootView, @NonNull TextView subCategory) {
    this.rootView = rootView;
    this.subCategory = subCategory;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_sub_category, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSubCategoryBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast without error and yield a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both references point to the one root view, so setting text through subCategory or getRoot
    // changes the same widget.
    TextView subCategory = (TextView) rootView;

    return new ItemCourseSubCategoryBinding((TextView) rootView, subCategory);
  }
}
