/*
 * Holds direct references to the delete icon and the photo image of one inflated
 * item_dynamic_photos layout, rooted in a FrameLayout. The inflate overloads produce the root and
 * pass it to bind, which finds both children or throws with the resource name of the first absent
 * one.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemDynamicPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDynamicPhoto;

  private ItemDynamicPhotosBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDynamicPhoto) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivDynamicPhoto = ivDynamicPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_photos, parent, false);
    // Attaching by hand keeps root as the returned layout root; parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicPhotosBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // iv_delete is checked first, so a layout missing both images reports iv_delete.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_photo;
      ImageView ivDynamicPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicPhoto == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new ItemDynamicPhotosBinding((FrameLayout) rootView, ivDelete, ivDynamicPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
