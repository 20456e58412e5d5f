/*
 * Binds the item_course_desc_course_desc layout: a LinearLayout root with one required TextView,
 * found by the id tv_course_desc and exposed as courseDescText. The inflate overloads inflate the
 * layout without attaching, add the root to the parent only on request, and hand it to bind. bind
 * throws a NullPointerException carrying the resource name if the view cannot be found.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemCourseDescCourseDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as tv_course_desc, not by this field's name.
   */
  @NonNull
  public final TextView courseDescText;

  private ItemCourseDescCourseDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseDescText) {
    this.rootView = rootView;
    this.courseDescText = courseDescText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDescCourseDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDescCourseDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_desc_course_desc, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDescCourseDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_course_desc;
      TextView courseDescText = ViewBindings.findChildViewById(rootView, id);
      if (courseDescText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException.
      return new ItemCourseDescCourseDescBinding((LinearLayout) rootView, courseDescText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
