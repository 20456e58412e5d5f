/*
 * Binds the layout_bitmap_share layout. Its root is a ConstraintLayout holding one background
 * View, two FrameLayouts, one LinearLayout, two SimpleDraweeViews and seven TextViews. A binding
 * is made either by inflate, which creates the tree from the resource, or by bind, which takes a
 * root that is already inflated. Both end in the private constructor, and only after every child
 * has been found. The root is exposed twice, through getRoot() and through shareLayout, and both
 * refer to the same view object.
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

public final class LayoutBitmapShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgShare;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final FrameLayout flShot;

  @NonNull
  public final LinearLayout llShot;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final SimpleDraweeView sdvQrCode;

  /**
   * This is the root view itself, the same object that getRoot() returns. It is taken from the
   * root rather than looked up, so no missing-ID check ever applies to it.
   */
  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShareCircle;

  @NonNull
  public final TextView tvShareSave;

  @NonNull
  public final TextView tvShareWx;

  @NonNull
  public final TextView tvTitle;

  private LayoutBitmapShareBinding(@NonNull ConstraintLayout rootView, @NonNull View bgShare,
      @NonNull FrameLayout flShare, @NonNull FrameLayout flShot, @NonNull LinearLayout llShot,
      @NonNull SimpleDraweeView sdvCover, @NonNull SimpleDraweeView sdvQrCode,
      @NonNull ConstraintLayout shareLayout, @NonNull TextView tvCancel, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvShareCircle, @NonNull TextView tvShareSave,
      @NonNull TextView tvShareWx, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgShare = bgShare;
    this.flShare = flShare;
    this.flShot = flShot;
    this.llShot = llShot;
    this.sdvCover = sdvCover;
    this.sdvQrCode = sdvQrCode;
    this.shareLayout = shareLayout;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvShareCircle = tvShareCircle;
    this.tvShareSave = tvShareSave;
    this.tvShareWx = tvShareWx;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBitmapShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBitmapShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attaching turned off. The
    // manual addView then attaches the root when asked, which requires parent to be non-null in
    // that case.
    View root = inflater.inflate(R.layout.layout_bitmap_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBitmapShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching. A break therefore leaves id on the view that
    // was not found, and code after the block reads it for the error. The first missing view in
    // this order wins, even when several are missing.
    missingId: {
      id = R.id.bg_share;
      View bgShare = ViewBindings.findChildViewById(rootView, id);
      if (bgShare == null) {
        break missingId;
      }

      // The root serves as shareLayout, so there is no lookup and no null check here. This cast is
      // reached only after bg_share was found. If the root is not a ConstraintLayout, it throws a
      // ClassCastException instead of the missing-view error.
      ConstraintLayout shareLayout = (ConstraintLayout) rootView;

      id = R.id.fl_share;
      FrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.fl_shot;
      FrameLayout flShot = ViewBindings.findChildViewById(rootView, id);
      if (flShot == null) {
        break missingId;
      }

      id = R.id.ll_shot;
      LinearLayout llShot = ViewBindings.findChildViewById(rootView, id);
      if (llShot == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      // findChildViewById is generic, so the declared type is checked when the result is assigned.
      // A view with this ID that is not a SimpleDraweeView fails with a ClassCastException, not
      // with the missing-view message.
      SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.sdvQrCode;
      SimpleDraweeView sdvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (sdvQrCode == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share_circle;
      TextView tvShareCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCircle == null) {
        break missingId;
      }

      id = R.id.tv_share_save;
      TextView tvShareSave = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSave == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      TextView tvShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWx == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutBitmapShareBinding((ConstraintLayout) rootView, bgShare, flShare, flShot,
          llShot, sdvCover, sdvQrCode, shareLayout, tvCancel, tvDesc, tvName, tvShareCircle,
          tvShareSave, tvShareWx, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. A missing
    // tv_title is therefore reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
