/*
 * Connects the item_my_orders_open_class layout to code: inflate builds the view tree and bind
 * looks up thirteen required children, including a MaterialButton for btn_code and an ImageView
 * for iv_tag, then passes them with the FrameLayout root to the private constructor. Lookups run
 * in a fixed order and stop at the first missing id, so callers either get a binding with every
 * field non-null or an exception naming that id. All fields are final, so one binding keeps
 * pointing at the same views for its whole life.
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
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

public final class ItemMyOrdersOpenClassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed MaterialButton, so btn_code in the layout must be a MaterialButton or a subclass; a
   * plain Button there would fail the assignment in bind.
   */
  @NonNull
  public final MaterialButton btnCode;

  @NonNull
  public final ImageView ivDetail;

  /**
   * Exists in this layout but not in the course item, which otherwise has the same list of child
   * ids.
   */
  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llBottom;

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
   * Called only from bind; the argument list must stay in step with the field order used in the
   * new expression there.
   */
  private ItemMyOrdersOpenClassBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCode, @NonNull ImageView ivDetail, @NonNull ImageView ivTag,
      @NonNull LinearLayout llBottom, @NonNull FrameLayout llCoupon,
      @NonNull SimpleDraweeView sdvCover, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderTime, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.ivDetail = ivDetail;
    this.ivTag = ivTag;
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

  /**
   * Returns the same FrameLayout that bind received, not a copy or a child.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrdersOpenClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrdersOpenClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false keeps parent's layout params on the
    // root while leaving it detached, so bind gets the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_my_orders_open_class, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrdersOpenClassBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break.
    missingId: {
      // btn_code is checked first; a layout missing only this id fails before any other lookup
      // runs.
      id = R.id.btn_code;
      MaterialButton btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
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

      // Throws ClassCastException if the layout's root is not a FrameLayout, since the root is
      // cast here and not checked like the children.
      return new ItemMyOrdersOpenClassBinding((FrameLayout) rootView, btnCode, ivDetail, ivTag,
          llBottom, llCoupon, sdvCover, tvName, tvNum, tvOrderNum, tvOrderTime, tvPrice, tvTitle,
          viewShadow);
    }
    // With id left at the failed lookup, e.g. R.id.iv_tag, the message ends with that id's
    // resource name, such as "<package>:id/iv_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
