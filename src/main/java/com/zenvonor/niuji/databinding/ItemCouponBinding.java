/*
 * Holds typed references to the root FrameLayout and twenty child views of the item_coupon layout,
 * so callers reach them without repeated id lookups. Both inflate overloads inflate the layout
 * without attaching it, optionally add the result to the parent, and then pass the root to bind.
 * bind looks up every required child by id and builds the instance through the private
 * constructor. bind is also the entry point for a view that was already inflated elsewhere. The
 * fields are final, so a binding always points at the same views.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnGoDetail;

  @NonNull
  public final MaterialButton btnTag;

  @NonNull
  public final FrameLayout flReason;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivExpiringSoon;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvBaseline;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewShadow;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private ItemCouponBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnGoDetail,
      @NonNull MaterialButton btnTag, @NonNull FrameLayout flReason, @NonNull ImageView ivCheck,
      @NonNull ImageView ivDetail, @NonNull ImageView ivExpiringSoon, @NonNull ImageView ivState,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCoupon,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvBaseline, @NonNull TextView tvCoupon,
      @NonNull TextView tvDetail, @NonNull TextView tvNote, @NonNull TextView tvReason,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvUnit,
      @NonNull View viewDivider, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.btnGoDetail = btnGoDetail;
    this.btnTag = btnTag;
    this.flReason = flReason;
    this.ivCheck = ivCheck;
    this.ivDetail = ivDetail;
    this.ivExpiringSoon = ivExpiringSoon;
    this.ivState = ivState;
    this.llBottom = llBottom;
    this.llCoupon = llCoupon;
    this.rlContainer = rlContainer;
    this.tvBaseline = tvBaseline;
    this.tvCoupon = tvCoupon;
    this.tvDetail = tvDetail;
    this.tvNote = tvNote;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.viewDivider = viewDivider;
    this.viewShadow = viewShadow;
  }

  /**
   * Covariant return type: callers get the FrameLayout without casting it themselves.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand form that uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so inflate returns the layout root itself rather than the
    // parent; a non-null parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child still throws even though the root may
    // already sit inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and control leaves the block, it holds the id
    // of the first missing view.
    int id;
    // Labeled block: every failed lookup breaks out to the error path below, and the only way to
    // finish normally is the return at its end.
    missingId: {
      id = R.id.btn_go_detail;
      // Lookups run in a fixed order and the first null stops the search, so only one missing id
      // is reported even if several views are absent.
      MaterialButton btnGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnGoDetail == null) {
        break missingId;
      }

      id = R.id.btn_tag;
      MaterialButton btnTag = ViewBindings.findChildViewById(rootView, id);
      if (btnTag == null) {
        break missingId;
      }

      id = R.id.fl_reason;
      FrameLayout flReason = ViewBindings.findChildViewById(rootView, id);
      if (flReason == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_expiring_soon;
      ImageView ivExpiringSoon = ViewBindings.findChildViewById(rootView, id);
      if (ivExpiringSoon == null) {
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
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_baseline;
      TextView tvBaseline = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseline == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Casts the given root to FrameLayout; a root of any other type throws ClassCastException
      // here, after all the children were found.
      return new ItemCouponBinding((FrameLayout) rootView, btnGoDetail, btnTag, flReason, ivCheck,
          ivDetail, ivExpiringSoon, ivState, llBottom, llCoupon, rlContainer, tvBaseline, tvCoupon,
          tvDetail, tvNote, tvReason, tvTime, tvTitle, tvUnit, viewDivider, viewShadow);
    }
    // Turns the numeric id into its resource name in the form package:type/entry. For example, a
    // missing iv_state gives a name ending in id/iv_state, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
