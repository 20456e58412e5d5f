/*
 * Binds the layout_course_detail layout, whose root is a ScrollView. Inside it are an ImageView, a
 * LinearLayout, a RecyclerView and a CommonTabLayout. inflate creates the tree and bind resolves
 * each child by ID, building the binding only when all four are found. The scrollView field and
 * getRoot() refer to the same root view.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.zenvonor.niuji.R;

public final class LayoutCourseDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CommonTabLayout tabCourseDetail;

  private LayoutCourseDetailBinding(@NonNull ScrollView rootView, @NonNull ImageView ivTop,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvCommon, @NonNull ScrollView scrollView,
      @NonNull CommonTabLayout tabCourseDetail) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.llContent = llContent;
    this.rvCommon = rvCommon;
    this.scrollView = scrollView;
    this.tabCourseDetail = tabCourseDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used during inflation. The root is added by hand
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseDetailBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID being searched for. A break leaves it on the first
    // child that was not found, and the code after the block reports that ID.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_common;
      RecyclerView rvCommon = ViewBindings.findChildViewById(rootView, id);
      if (rvCommon == null) {
        break missingId;
      }

      // The root is itself the scrollView field, so no ID lookup or null check is needed. This
      // cast runs before tab_course_detail is searched. A root that is not a ScrollView therefore
      // throws a ClassCastException even if that tab view is also missing.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tab_course_detail;
      CommonTabLayout tabCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (tabCourseDetail == null) {
        break missingId;
      }

      return new LayoutCourseDetailBinding((ScrollView) rootView, ivTop, llContent, rvCommon,
          scrollView, tabCourseDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
