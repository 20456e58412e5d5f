/*
 * Binds the item_poster layout: a FrameLayout root with a delete icon and a Fresco
 * SimpleDraweeView for the poster image. inflate creates the layout without attaching, adds it to
 * parent only on request, and passes the root to bind. bind requires both children and throws a
 * NullPointerException naming the first missing ID.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public final class ItemPosterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDeletePoster;

  @NonNull
  public final SimpleDraweeView sdvPoster;

  private ItemPosterBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDeletePoster,
      @NonNull SimpleDraweeView sdvPoster) {
    this.rootView = rootView;
    this.ivDeletePoster = ivDeletePoster;
    this.sdvPoster = sdvPoster;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      // iv_delete_poster is checked before sdv_poster, so if both are missing the error names
      // iv_delete_poster.
      id = R.id.iv_delete_poster;
      ImageView ivDeletePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePoster == null) {
        break missingId;
      }

      id = R.id.sdv_poster;
      // The lookup result is cast to SimpleDraweeView on assignment, so a different view type with
      // this ID throws ClassCastException rather than breaking out.
      SimpleDraweeView sdvPoster = ViewBindings.findChildViewById(rootView, id);
      if (sdvPoster == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other type throws ClassCastException.
      return new ItemPosterBinding((FrameLayout) rootView, ivDeletePoster, sdvPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
