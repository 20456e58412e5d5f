/*
 * Binds a course card in the live cart list: a FrameLayout root holding a buy button, a Fresco
 * SimpleDraweeView cover, five TextViews and a divider. inflate creates the card and passes its
 * root to bind. bind resolves the eight children in a fixed order, stops at the first one not
 * found and reports it by resource name. When all are found it casts the root and builds a binding
 * whose public final fields give direct access to each view.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

public final class ItemLiveCartCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  /**
   * The typed lookup casts on assignment, so sdv_cover must be a SimpleDraweeView, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView sdvCover;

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
   * Typed only as View, so any widget class under view_divider is accepted.
   */
  @NonNull
  public final View viewDivider;

  private ItemLiveCartCourseBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnBuy, @NonNull SimpleDraweeView sdvCover,
      @NonNull TextView tvCourse, @NonNull TextView tvPlayNum, @NonNull TextView tvPrice,
      @NonNull TextView tvTag, @NonNull TextView tvUserName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.sdvCover = sdvCover;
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
  public static ItemLiveCartCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCartCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the card root, not the parent. A true attachToParent then calls
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live_cart_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCartCourseBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of checks decides the message: a card lacking both btn_buy and tv_price reports
      // btn_buy.
      id = R.id.btn_buy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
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

      // Last required child; control reaches the constructor call only after this lookup succeeds.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Nine arguments in constructor order. The root cast throws ClassCastException if the card
      // root is not a FrameLayout.
      return new ItemLiveCartCourseBinding((FrameLayout) rootView, btnBuy, sdvCover, tvCourse,
          tvPlayNum, tvPrice, tvTag, tvUserName, viewDivider);
    }
    // id was last assigned just before the failing lookup, so it names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
