/*
 * Binds the retail-detail skeleton placeholder, exposing its LinearLayout root and three
 * placeholder views. They are found by the same ids the full retail-detail item uses for the
 * course image, income and rake-back. bind looks up the three ids in order and throws an exception
 * naming the first absent one; otherwise it casts the root and builds the instance.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemRetailDetailSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as plain View, so the skeleton layout may put any view class under sdv_course, tv_income
   * and tv_rake_back without a cast failure.
   */
  @NonNull
  public final View courseView;

  @NonNull
  public final View incomeView;

  @NonNull
  public final View rakeBackView;

  /**
   * Private, so instances come only from bind, once all three placeholder views have been found.
   */
  private ItemRetailDetailSkeletonBinding(@NonNull LinearLayout root, @NonNull View courseView,
      @NonNull View incomeView, @NonNull View rakeBackView) {
    this.root = root;
    this.courseView = courseView;
    this.incomeView = incomeView;
    this.rakeBackView = rakeBackView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRetailDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetailDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to the parent below only when asked, so bind
    // always gets the skeleton root itself.
    View root = inflater.inflate(R.layout.item_retail_detail_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetailDetailSkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.sdv_course;
      // Only whether a view with this id exists is checked, never its class, unlike the
      // SimpleDraweeView lookup in the full item binding.
      View courseView = ViewBindings.findChildViewById(rootView, id);
      if (courseView == null) {
        break missingId;
      }

      id = R.id.tv_income;
      View incomeView = ViewBindings.findChildViewById(rootView, id);
      if (incomeView == null) {
        break missingId;
      }

      id = R.id.tv_rake_back;
      View rakeBackView = ViewBindings.findChildViewById(rootView, id);
      if (rakeBackView == null) {
        break missingId;
      }

      return new ItemRetailDetailSkeletonBinding((LinearLayout) rootView, courseView, incomeView,
          rakeBackView);
    }
    // id is the first of the three that was absent. For example, if sdv_course and tv_income are
    // present but tv_rake_back is missing, the message names tv_rake_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
