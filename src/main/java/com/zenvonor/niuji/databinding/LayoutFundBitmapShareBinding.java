/*
 * Wraps the inflated layout_fund_bitmap_share view tree in an object whose final fields hold its
 * required child views. Both inflate overloads inflate the layout resource and pass the root to
 * bind. bind looks up each child by id in a fixed order and calls the private constructor only
 * when every lookup succeeds. A missing child ends in a NullPointerException naming the first
 * absent id, so a caller never receives a binding with a null field. The root must be a
 * ConstraintLayout, and it is exposed both through getRoot and as shareContainer.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public final class LayoutFundBitmapShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgShareView;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by looking up
   * an id.
   */
  @NonNull
  public final ConstraintLayout shareContainer;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final FrameLayout flShot;

  @NonNull
  public final LinearLayout llShot;

  @NonNull
  public final SimpleDraweeView sdvQrCode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFundCode;

  @NonNull
  public final TextView tvFundName;

  @NonNull
  public final TextView tvGrowth;

  @NonNull
  public final TextView tvGrowthDesc;

  @NonNull
  public final TextView tvNetValue;

  @NonNull
  public final TextView tvNetValueDesc;

  @NonNull
  public final TextView tvShareCircle;

  @NonNull
  public final TextView tvShareSave;

  @NonNull
  public final TextView tvShareWx;

  @NonNull
  public final TextView tvTag;

  /**
   * Private, so bind is the only place an instance is created, and only after every view has been
   * found.
   */
  private LayoutFundBitmapShareBinding(@NonNull ConstraintLayout rootView, @NonNull View bgShareView,
      @NonNull ConstraintLayout shareContainer, @NonNull FrameLayout flShare,
      @NonNull FrameLayout flShot, @NonNull LinearLayout llShot,
      @NonNull SimpleDraweeView sdvQrCode, @NonNull TextView tvCancel,
      @NonNull TextView tvFundCode, @NonNull TextView tvFundName, @NonNull TextView tvGrowth,
      @NonNull TextView tvGrowthDesc, @NonNull TextView tvNetValue,
      @NonNull TextView tvNetValueDesc, @NonNull TextView tvShareCircle,
      @NonNull TextView tvShareSave, @NonNull TextView tvShareWx, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.bgShareView = bgShareView;
    this.shareContainer = shareContainer;
    this.flShare = flShare;
    this.flShot = flShot;
    this.llShot = llShot;
    this.sdvQrCode = sdvQrCode;
    this.tvCancel = tvCancel;
    this.tvFundCode = tvFundCode;
    this.tvFundName = tvFundName;
    this.tvGrowth = tvGrowth;
    this.tvGrowthDesc = tvGrowthDesc;
    this.tvNetValue = tvNetValue;
    this.tvNetValueDesc = tvNetValueDesc;
    this.tvShareCircle = tvShareCircle;
    this.tvShareSave = tvShareSave;
    this.tvShareWx = tvShareWx;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundBitmapShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no layout params from a container and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFundBitmapShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater build layout params from parent
    // when one is given. The manual addView below then attaches it, so bind always receives the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_fund_bitmap_share, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFundBitmapShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_share;
      // ViewBindings.findChildViewById searches only the descendants of rootView, never rootView
      // itself, and returns null when rootView is not a ViewGroup.
      View bgShareView = ViewBindings.findChildViewById(rootView, id);
      if (bgShareView == null) {
        break missingId;
      }

      // The root is cast directly because a child search would never match the root itself; a root
      // of another class throws ClassCastException here.
      ConstraintLayout shareContainer = (ConstraintLayout) rootView;

      id = R.id.fl_share;
      // Each cast assumes the view under this id has the stated class; a view of another class
      // throws ClassCastException instead of the missing-view error.
      FrameLayout flShare = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.fl_shot;
      FrameLayout flShot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flShot == null) {
        break missingId;
      }

      id = R.id.ll_shot;
      LinearLayout llShot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShot == null) {
        break missingId;
      }

      id = R.id.sdvQrCode;
      SimpleDraweeView sdvQrCode = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (sdvQrCode == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_fund_code;
      TextView tvFundCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFundCode == null) {
        break missingId;
      }

      id = R.id.tv_fund_name;
      TextView tvFundName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFundName == null) {
        break missingId;
      }

      id = R.id.tv_growth;
      TextView tvGrowth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrowth == null) {
        break missingId;
      }

      id = R.id.tv_growth_desc;
      TextView tvGrowthDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthDesc == null) {
        break missingId;
      }

      id = R.id.tv_net_value;
      TextView tvNetValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNetValue == null) {
        break missingId;
      }

      id = R.id.tv_net_value_desc;
      TextView tvNetValueDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNetValueDesc == null) {
        break missingId;
      }

      id = R.id.tv_share_circle;
      TextView tvShareCircle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareCircle == null) {
        break missingId;
      }

      id = R.id.tv_share_save;
      TextView tvShareSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareSave == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      TextView tvShareWx = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWx == null) {
        break missingId;
      }

      // Last lookup: getting past it means all sixteen looked-up views exist, so every constructor
      // argument is non-null.
      id = R.id.tv_tag;
      TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new LayoutFundBitmapShareBinding((ConstraintLayout) rootView, bgShareView,
          shareContainer, flShare, flShot, llShot, sdvQrCode, tvCancel, tvFundCode, tvFundName,
          tvGrowth, tvGrowthDesc, tvNetValue, tvNetValueDesc, tvShareCircle, tvShareSave,
          tvShareWx, tvTag);
    }
    // Reached only through a break, while id still holds the lookup that failed. For example, if
    // bg_share and fl_share are found but fl_shot is not, id is R.id.fl_shot and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
