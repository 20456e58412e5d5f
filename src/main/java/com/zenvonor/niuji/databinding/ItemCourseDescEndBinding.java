/*
 * Wraps the item_course_desc_end layout, exposing only its root LinearLayout without looking up
 * any child. inflate inflates the layout detached, optionally attaches it, then calls bind.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.niuji.R;

public final class ItemCourseDescEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCourseDescEndBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDescEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDescEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_desc_end, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDescEndBinding bind(@NonNull View rootView) {
    // Fails with a message naming the argument when the root is null, despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any LinearLayout binds; any other type throws ClassCastException.
    return new ItemCourseDescEndBinding((LinearLayout) rootView);
  }
}
