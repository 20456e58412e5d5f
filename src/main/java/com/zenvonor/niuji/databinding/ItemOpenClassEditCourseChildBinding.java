/*
 * Binds a FrameLayout entry holding a delete ImageView and three TextViews for a course name, an
 * index and a time. inflate loads item_open_class_edit_course_child and calls bind. bind checks
 * iv_delete, tv_course_name, tv_index and tv_time in that order. It builds the binding only when
 * all four exist and otherwise throws naming the first id it could not find.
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

public final class ItemOpenClassEditCourseChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView courseNameText;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView timeText;

  private ItemOpenClassEditCourseChildBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull TextView courseNameText, @NonNull TextView indexText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.courseNameText = courseNameText;
    this.indexText = indexText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenClassEditCourseChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenClassEditCourseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root itself rather than the
    // parent, which is what bind expects. Attaching is done separately by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_open_class_edit_course_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenClassEditCourseChildBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
    int id;
    // id is updated before every lookup and read only after a break, so it always names the view
    // that came back null. For a layout without tv_time, the thrown message ends with id/tv_time.
    missingId: {
      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView courseNameText = ViewBindings.findChildViewById(rootView, id);
      if (courseNameText == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after all four children are found; any other root type
      // throws ClassCastException.
      return new ItemOpenClassEditCourseChildBinding((FrameLayout) rootView, deleteIcon,
          courseNameText, indexText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
