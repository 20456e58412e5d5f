/*
 * Binds header_insure_course, giving typed access to its root LinearLayout and eight child views.
 * These include a Fresco SimpleDraweeView for the cover, a RecyclerView for courses, and several
 * TextViews. inflate inflates the layout unattached, optionally adds it to the parent, then calls
 * bind. bind resolves each child in a fixed order and aborts on the first one it cannot find,
 * naming that ID in a NullPointerException. Construction only happens once all eight references
 * are non-null.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public final class HeaderInsureCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCourse;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final RecyclerView rvCourse;

  /**
   * Fresco's SimpleDraweeView, looked up under the sdv_cover ID.
   */
  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvCourseMore;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPlayNum;

  private HeaderInsureCourseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCourse,
      @NonNull ImageView ivFree, @NonNull RecyclerView rvCourse,
      @NonNull SimpleDraweeView sdvCover, @NonNull TextView tvCourse,
      @NonNull TextView tvCourseMore, @NonNull TextView tvNickname, @NonNull TextView tvPlayNum) {
    this.rootView = rootView;
    this.flCourse = flCourse;
    this.ivFree = ivFree;
    this.rvCourse = rvCourse;
    this.sdvCover = sdvCover;
    this.tvCourse = tvCourse;
    this.tvCourseMore = tvCourseMore;
    this.tvNickname = tvNickname;
    this.tvPlayNum = tvPlayNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderInsureCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderInsureCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.header_insure_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderInsureCourseBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so that a missing view can be named in the exception.
    int id;
    // The order is fl_course, iv_free, rv_course, sdv_cover, tv_course, tv_course_more,
    // tv_nickname, tv_play_num. If fl_course is found but iv_free is not, the exception names
    // iv_free and the remaining six are never searched.
    missingId: {
      id = R.id.fl_course;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with the right ID but a different class throws ClassCastException here rather than
      // the missing-view exception.
      FrameLayout flCourse = ViewBindings.findChildViewById(rootView, id);
      if (flCourse == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_more;
      TextView tvCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseMore == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_play_num;
      TextView tvPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; the child lookups succeed whatever the root type, so a
      // wrong root fails only at this point.
      return new HeaderInsureCourseBinding((LinearLayout) rootView, flCourse, ivFree, rvCourse,
          sdvCover, tvCourse, tvCourseMore, tvNickname, tvPlayNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
