/*
 * Binds the teacher variant of the live cart course card. It has the same FrameLayout root, cover,
 * divider and text views as the buyer card, but an ImageView and a cancel TextView take the place
 * of the buy button. bind resolves nine children in the order iv_set_top, sdv_cover,
 * tv_cancel_top, tv_course, tv_play_num, tv_price, tv_tag, tv_user_name, view_divider, and builds
 * the binding only when none is null. Both inflate overloads route through bind, so a layout
 * lacking any of them throws NullPointerException while inflating.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public final class ItemLiveCartCourseTeacherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed ImageView, so the layout may use ImageView or any subclass for iv_set_top.
   */
  @NonNull
  public final ImageView ivSetTop;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final TextView tvCancelTop;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvPlayNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvUserName;

  /**
   * Held as a plain View, so view_divider needs no type beyond View.
   */
  @NonNull
  public final View viewDivider;

  private ItemLiveCartCourseTeacherBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSetTop, @NonNull SimpleDraweeView sdvCover,
      @NonNull TextView tvCancelTop, @NonNull TextView tvCourse, @NonNull TextView tvPlayNum,
      @NonNull TextView tvPrice, @NonNull TextView tvTag, @NonNull TextView tvUserName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivSetTop = ivSetTop;
    this.sdvCover = sdvCover;
    this.tvCancelTop = tvCancelTop;
    this.tvCourse = tvCourse;
    this.tvPlayNum = tvPlayNum;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvUserName = tvUserName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCartCourseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached card with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCartCourseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and addView attaches afterwards, so a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_live_cart_course_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCartCourseTeacherBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // First of nine checks, so if both iv_set_top and tv_tag are missing the error names
      // iv_set_top.
      id = R.id.iv_set_top;
      ImageView ivSetTop = ViewBindings.findChildViewById(rootView, id);
      if (ivSetTop == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.tv_cancel_top;
      TextView tvCancelTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTop == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_play_num;
      TextView tvPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The constructor takes ten views. rootView is cast to FrameLayout here, only after all nine
      // children are found.
      return new ItemLiveCartCourseTeacherBinding((FrameLayout) rootView, ivSetTop, sdvCover,
          tvCancelTop, tvCourse, tvPlayNum, tvPrice, tvTag, tvUserName, viewDivider);
    }
    // id still holds the failed lookup, which gives a message like "Missing required view with ID:
    // com.zenvonor.niuji:id/tv_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
