/*
 * Wraps the single TextView of R.layout.item_course_desc_title, which serves as both the root and
 * the title. Inflation always creates the view unattached, adds it to parent only on request, and
 * then hands it to bind.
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

public final class ItemCourseDescTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ItemCourseDescTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDescTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDescTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without being
    // attached; when attachToParent is true, parent must be non-null, since addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.item_course_desc_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDescTitleBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast without error and yield a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is itself the title, so one view fills both fields; a root that is not a
    // TextView fails this cast.
    TextView title = (TextView) rootView;

    return new ItemCourseDescTitleBinding((TextView) rootView, title);
  }
}
