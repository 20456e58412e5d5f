/*
 * Holds direct references to the delete icon and photo image of one inflated
 * item_dynamic_photos_new layout, rooted in a FrameLayout. inflate produces the root view and
 * hands it to bind, which returns a binding only when both children are found and otherwise throws
 * naming the first missing one.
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

public final class ItemDynamicPhotosNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDynamicPhoto;

  private ItemDynamicPhotosNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDelete,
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
  public static ItemDynamicPhotosNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicPhotosNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root even when parent is given,
    // which bind needs.
    View root = inflater.inflate(R.layout.item_dynamic_photos_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicPhotosNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Reached only once iv_delete was found, so a failure here reports iv_dynamic_photo.
      id = R.id.iv_dynamic_photo;
      ImageView ivDynamicPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicPhoto == null) {
        break missingId;
      }

      return new ItemDynamicPhotosNewBinding((FrameLayout) rootView, ivDelete, ivDynamicPhoto);
    }
    // id still holds the id of the failed lookup, which is resolved to its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
