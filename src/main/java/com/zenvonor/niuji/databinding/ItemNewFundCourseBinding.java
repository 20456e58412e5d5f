/*
 * Builds the course-list item from the item_new_fund_course layout. Either inflate method creates
 * the view tree and passes its root to bind. bind finds the course RecyclerView and the tv_more
 * TextView and keeps them, with the FrameLayout root, in one holder that cannot be changed.
 * Callers then use the public final fields and never look the views up again.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemNewFundCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TextView tvMore;

  private ItemNewFundCourseBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvCourse,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvCourse = rvCourse;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFundCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFundCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attachment stays false
    // here and is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_fund_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFundCourseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the first view not
    // found. For example, if rv_course is found but tv_more is not, the message names tv_more.
    missingId: {
      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ItemNewFundCourseBinding((FrameLayout) rootView, rvCourse, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
