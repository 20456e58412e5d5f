/*
 * Holds the views of the footer_studio_edit_course layout: a FrameLayout root and the
 * tv_course_num TextView. inflate builds the tree, optionally adds it to a parent, and hands it to
 * bind. bind looks up the single child by id and fails fast, naming the id, when the layout lacks
 * it.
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

public final class FooterStudioEditCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCourseNum;

  private FooterStudioEditCourseBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCourseNum) {
    this.rootView = rootView;
    this.tvCourseNum = tvCourseNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterStudioEditCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterStudioEditCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the footer root
    // itself, sized with the parent's layout params; addView below then attaches it only on
    // request.
    View root = inflater.inflate(R.layout.footer_studio_edit_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterStudioEditCourseBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before the lookup matters because the error path after the block reads it to turn
    // the numeric id into a resource name such as the package-qualified tv_course_num.
    missingId: {
      id = R.id.tv_course_num;
      TextView tvCourseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNum == null) {
        break missingId;
      }

      // rootView must be the FrameLayout at the top of this layout; the cast fails for any other
      // view type.
      return new FooterStudioEditCourseBinding((FrameLayout) rootView, tvCourseNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
