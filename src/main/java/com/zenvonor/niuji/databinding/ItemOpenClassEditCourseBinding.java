/*
 * Binds an editing section laid out as a LinearLayout with a LimitEditText for a number, a
 * RecyclerView of courses and a title TextView. The root itself doubles as contentLayout. inflate
 * loads item_open_class_edit_course and passes it to bind. bind resolves edt_num, then rv_course,
 * then tv_title, and returns a complete binding or throws with the name of the first missing id.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.LimitEditText;

public final class ItemOpenClassEditCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LimitEditText numEdit;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final TextView titleText;

  private ItemOpenClassEditCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LimitEditText numEdit, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView courseList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.numEdit = numEdit;
    this.contentLayout = contentLayout;
    this.courseList = courseList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenClassEditCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenClassEditCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater. When attachToParent is true, addView attaches
    // it, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_open_class_edit_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenClassEditCourseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.edt_num;
      // findChildViewById is generic, so its result is assigned as LimitEditText without an
      // explicit cast. A view with this id of another type fails with ClassCastException rather
      // than returning null.
      LimitEditText numEdit = ViewBindings.findChildViewById(rootView, id);
      if (numEdit == null) {
        break missingId;
      }

      // contentLayout is the root, not a child. It is cast from rootView after edt_num is checked,
      // so a missing edt_num is reported before a wrong root type would be.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rv_course;
      RecyclerView courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView and contentLayout are passed as the same object, so getRoot() and contentLayout
      // refer to one view.
      return new ItemOpenClassEditCourseBinding((LinearLayout) rootView, numEdit, contentLayout,
          courseList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
