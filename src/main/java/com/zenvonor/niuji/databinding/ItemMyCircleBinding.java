/*
 * Inflates the item_my_circle layout and holds typed references to its FrameLayout root, a
 * SimpleDraweeView cover and two TextViews. The inflate overloads inflate the layout without
 * attaching it, add it to the parent only when asked, and then hand the view to bind. bind can
 * also be called directly on a view inflated elsewhere. bind looks up each child in a fixed order
 * and throws a NullPointerException naming the first id it cannot find, so a layout edit that
 * drops or renames an id fails at bind time.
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
import com.zenvonor.niuji.R;

public final class ItemMyCircleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvTag;

  private ItemMyCircleBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdvCover,
      @NonNull TextView tvCircleName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.sdvCover = sdvCover;
    this.tvCircleName = tvCircleName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false returns the item root itself rather than the parent, so bind always
    // receives the layout's own root view.
    View root = inflater.inflate(R.layout.item_my_circle, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCircleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemMyCircleBinding((FrameLayout) rootView, sdvCover, tvCircleName, tvTag);
    }
    // Only reached through a break, so id still holds the lookup that returned null; a missing
    // tv_circle_name, for example, puts its full resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
