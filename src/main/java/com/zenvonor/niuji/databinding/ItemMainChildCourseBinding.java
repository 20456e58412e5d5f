/*
 * Binds the item_main_child_course layout, a LinearLayout root holding a RecyclerView, a
 * SlidingTabLayout, a TextView and a ViewPager. inflate inflates detached, adds the root to a
 * parent only on request, then passes it to bind. bind looks up the four IDs in a fixed order and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first absent ID. Field names differ from their IDs, so searching the layout by field name
 * will not find them.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvonor.niuji.R;

public final class ItemMainChildCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under ID rv_main_child_course.
   */
  @NonNull
  public final RecyclerView courseList;

  /**
   * Looked up under ID tb_course.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Looked up under ID tv_course_more.
   */
  @NonNull
  public final TextView more;

  /**
   * Looked up under ID vp_empty.
   */
  @NonNull
  public final ViewPager pager;

  private ItemMainChildCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseList, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView more, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.courseList = courseList;
    this.tabLayout = tabLayout;
    this.more = more;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainChildCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainChildCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root itself; parent, if given, supplies layout params only.
    View root = inflater.inflate(R.layout.item_main_child_course, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainChildCourseBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup for the error path after the block.
    int id;
    missingId: {
      id = R.id.rv_main_child_course;
      // If both rv_main_child_course and vp_empty are absent, only rv_main_child_course is
      // reported, since it is checked first.
      RecyclerView courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.tb_course;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_course_more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.vp_empty;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemMainChildCourseBinding((LinearLayout) rootView, courseList, tabLayout, more,
          pager);
    }
    // Reached only through a break; id holds the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
