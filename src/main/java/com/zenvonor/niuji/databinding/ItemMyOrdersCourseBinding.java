/*
 * Binds the item_my_orders_course layout: inflate creates the view tree, and bind resolves eleven
 * required children by id and stores them, together with the FrameLayout root, in final fields.
 * Unlike the circle item it has tv_num and no avatar, state icon or deadline views, and bind
 * checks them in declaration order. A layout that lacks any listed id, or whose root is not a
 * FrameLayout, yields no binding at all.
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

public final class ItemMyOrdersCourseBinding implements ViewBinding {
  /**
   * Only reachable through getRoot(), which callers use to add the row to a container or hand it
   * to a list holder.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Declared as FrameLayout, so the layout's ll_coupon view must be a FrameLayout or subclass for
   * bind's assignment to succeed.
   */
  @NonNull
  public final FrameLayout llCoupon;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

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
   * Constructor argument order must match the call in bind, because several neighbouring
   * parameters share the TextView type and swaps would not be caught at compile time.
   */
  private ItemMyOrdersCourseBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDetail,
      @NonNull LinearLayout llBottom, @NonNull FrameLayout llCoupon,
      @NonNull SimpleDraweeView sdvCover, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderTime, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.llBottom = llBottom;
    this.llCoupon = llCoupon;
    this.sdvCover = sdvCover;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderTime = tvOrderTime;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrdersCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrdersCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if asked for, happens through addView below so
    // the same root can then be passed to bind.
    View root = inflater.inflate(R.layout.item_my_orders_course, parent, false);
    // A true flag with a null parent calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrdersCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Every lookup either falls through to the next check or breaks here, so reaching the return
    // means all eleven views are non-null.
    missingId: {
      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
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

      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tv_num is checked between tv_name and tv_order_num, so a layout missing both tv_num and
      // tv_price reports tv_num.
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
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

      // The root cast happens only after all lookups, so a missing child is reported before a
      // wrong root type would be.
      return new ItemMyOrdersCourseBinding((FrameLayout) rootView, ivDetail, llBottom, llCoupon,
          sdvCover, tvName, tvNum, tvOrderNum, tvOrderTime, tvPrice, tvTitle, viewShadow);
    }
    // id still holds the last id assigned before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
