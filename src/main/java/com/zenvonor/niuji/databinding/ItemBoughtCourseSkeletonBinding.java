/*
 * Holds the placeholder version of the bought-course row, with the cover and divider placeholders
 * inside a FrameLayout root. The root is exposed twice, once as the private rootView for getRoot
 * and once as the public container field. bind needs the sdv_course and view_divider children to
 * build the holder, and throws with the first missing id otherwise.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemBoughtCourseSkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View courseCover;

  @NonNull
  public final View dividerView;

  private ItemBoughtCourseSkeletonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull View courseCover, @NonNull View dividerView) {
    this.rootView = rootView;
    this.container = container;
    this.courseCover = courseCover;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoughtCourseSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoughtCourseSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind gets the layout's own root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_bought_course_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoughtCourseSkeletonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its id.
    int id;
    missingId: {
      // The root is used as its own container, so this cast and the later one refer to the same
      // object and need no id lookup.
      FrameLayout container = (FrameLayout) rootView;

      // Plain View references are kept because only the placeholders' presence and position matter
      // here.
      id = R.id.sdv_course;
      View courseCover = ViewBindings.findChildViewById(rootView, id);
      if (courseCover == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ItemBoughtCourseSkeletonBinding((FrameLayout) rootView, container, courseCover,
          dividerView);
    }
    // The id left over from the last failed lookup is turned into a resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
