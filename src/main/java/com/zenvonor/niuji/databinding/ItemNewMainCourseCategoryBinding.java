/*
 * Builds one course-category tab from the item_new_main_course_category layout. The inflate
 * methods create the view tree under a FrameLayout root, and bind finds the name TextView and the
 * plain indicator View. Both are kept in one holder that cannot be changed. A missing view makes
 * bind throw, so every field of a built holder is non-null.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemNewMainCourseCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewIndicator;

  private ItemNewMainCourseCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvName, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMainCourseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMainCourseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false uses the parent only for layout params. Adding the view
    // happens below, and only then must the parent be non-null.
    View root = inflater.inflate(R.layout.item_new_main_course_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMainCourseCategoryBinding bind(@NonNull View rootView) {
    int id;
    // tv_name is looked up before view_indicator, with id set ahead of each search. On a failed
    // search, id names the view that was not found. The indicator is matched as a plain View, so
    // any widget type with that id is accepted.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new ItemNewMainCourseCategoryBinding((FrameLayout) rootView, tvName, viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
