/*
 * Binds R.layout.item_course_list, a FrameLayout row with a play icon, a course-name TextView and
 * a divider. inflate builds the view tree and passes it to bind. bind treats the root itself as
 * layout and resolves the three children by ID, throwing with the resource name of the first one
 * it cannot find.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemCourseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final View divider;

  private ItemCourseListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
      @NonNull ImageView play, @NonNull TextView courseName, @NonNull View divider) {
    this.rootView = rootView;
    this.layout = layout;
    this.play = play;
    this.courseName = courseName;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take parent's layout params; the manual addView
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as layout, so rootView and layout hold the same FrameLayout; a root of
      // any other type fails this cast before any lookup runs.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.iv_play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemCourseListBinding((FrameLayout) rootView, layout, play, courseName, divider);
    }
    // Reached only through a break, with id still set to the child that was not found, for example
    // R.id.view_divider when only the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
