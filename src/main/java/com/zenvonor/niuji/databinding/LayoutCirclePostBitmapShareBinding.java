/*
 * Binds the layout_circle_post_bitmap_share layout. Its root is a ConstraintLayout holding a
 * background View, a FrameLayout, a SimpleDraweeView, a ScrollView and four TextViews. inflate
 * creates the tree and passes it to bind. bind finds each child by ID and calls the private
 * constructor only when all are present, so the public fields are never null. shareLayout and
 * getRoot() both return the root view.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public final class LayoutCirclePostBitmapShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgShare;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final SimpleDraweeView sdvShare;

  @NonNull
  public final ScrollView svShare;

  /**
   * This is the root itself, the same view that getRoot() returns, taken without an ID lookup.
   */
  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShareCircle;

  @NonNull
  public final TextView tvShareSave;

  @NonNull
  public final TextView tvShareWx;

  private LayoutCirclePostBitmapShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgShare, @NonNull FrameLayout flShare, @NonNull SimpleDraweeView sdvShare,
      @NonNull ScrollView svShare, @NonNull ConstraintLayout shareLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvShareCircle, @NonNull TextView tvShareSave,
      @NonNull TextView tvShareWx) {
    this.rootView = rootView;
    this.bgShare = bgShare;
    this.flShare = flShare;
    this.sdvShare = sdvShare;
    this.svShare = svShare;
    this.shareLayout = shareLayout;
    this.tvCancel = tvCancel;
    this.tvShareCircle = tvShareCircle;
    this.tvShareSave = tvShareSave;
    this.tvShareWx = tvShareWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCirclePostBitmapShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCirclePostBitmapShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is handled separately below. Passing
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.layout_circle_post_bitmap_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCirclePostBitmapShareBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it names the view that was not
    // found. For example, if bg_share, fl_share and sdv_share are found but sv_share is not, id
    // ends up as R.id.sv_share.
    missingId: {
      id = R.id.bg_share;
      View bgShare = ViewBindings.findChildViewById(rootView, id);
      if (bgShare == null) {
        break missingId;
      }

      // The root doubles as shareLayout, so it is cast directly instead of being searched for.
      // This happens after bg_share has been found. A root that is not a ConstraintLayout throws a
      // ClassCastException here.
      ConstraintLayout shareLayout = (ConstraintLayout) rootView;

      id = R.id.fl_share;
      FrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.sdv_share;
      SimpleDraweeView sdvShare = ViewBindings.findChildViewById(rootView, id);
      if (sdvShare == null) {
        break missingId;
      }

      id = R.id.sv_share;
      // The generic result is checked against ScrollView when it is assigned. A view with this ID
      // of a different class fails with a ClassCastException rather than through the null check.
      ScrollView svShare = ViewBindings.findChildViewById(rootView, id);
      if (svShare == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      return new LayoutCirclePostBitmapShareBinding((ConstraintLayout) rootView, bgShare, flShare,
          sdvShare, svShare, shareLayout, tvCancel, tvShareCircle, tvShareSave, tvShareWx);
    }
    // The numeric ID is turned into its resource name so that the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
