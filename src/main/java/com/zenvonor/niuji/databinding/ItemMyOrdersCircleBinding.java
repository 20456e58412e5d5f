/*
 * Inflates or wraps the item_my_orders_circle layout and holds typed references to its FrameLayout
 * root and thirteen child views. Both inflate overloads end in bind, which finds every child by id
 * and passes them all to the private constructor, so a binding only exists once each child has
 * been found. The fields are final and set once, so callers read views straight from the binding
 * instead of looking them up again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public final class ItemMyOrdersCircleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed FrameLayout, so the view with id ll_coupon must be a FrameLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llCoupon;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewShadow;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ItemMyOrdersCircleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDetail,
      @NonNull ImageView ivState, @NonNull LinearLayout llBottom, @NonNull FrameLayout llCoupon,
      @NonNull SimpleDraweeView sdvAvatar, @NonNull SimpleDraweeView sdvCover,
      @NonNull TextView tvDeadline, @NonNull TextView tvName, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.ivState = ivState;
    this.llBottom = llBottom;
    this.llCoupon = llCoupon;
    this.sdvAvatar = sdvAvatar;
    this.sdvCover = sdvCover;
    this.tvDeadline = tvDeadline;
    this.tvName = tvName;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderTime = tvOrderTime;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.viewShadow = viewShadow;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build layout params for the root, so its layout_
   * attributes are ignored; use the three-argument form when the container is known.
   */
  @NonNull
  public static ItemMyOrdersCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrdersCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built for it; attaching is done
    // separately below, never by the inflater.
    View root = inflater.inflate(R.layout.item_my_orders_circle, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrdersCircleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block past the return, and id still holds the id that
    // failed.
    missingId: {
      // The lookup order is fixed, so if both iv_detail and tv_price are missing, only iv_detail
      // is named.
      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      FrameLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout; any other root type throws ClassCastException here
      // even after every child was found.
      return new ItemMyOrdersCircleBinding((FrameLayout) rootView, ivDetail, ivState, llBottom,
          llCoupon, sdvAvatar, sdvCover, tvDeadline, tvName, tvOrderNum, tvOrderTime, tvPrice,
          tvTitle, viewShadow);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
