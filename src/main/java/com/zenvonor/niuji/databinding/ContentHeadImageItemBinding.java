/*
 * Binds an item layout holding two images and a label: inflate builds the tree under a
 * LinearLayout root and passes it to bind, which looks up the three children by id and wraps them
 * with the root. Either all three resolve or bind throws, so no field is ever null.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ContentHeadImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView showSelect;

  @NonNull
  public final TextView headImageText;

  /**
   * Both ImageViews are adjacent parameters of the same type, so swapping headImage and showSelect
   * in a call compiles but binds them the wrong way round.
   */
  private ContentHeadImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headImage, @NonNull ImageView showSelect,
      @NonNull TextView headImageText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.showSelect = showSelect;
    this.headImageText = headImageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHeadImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHeadImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so a non-null parent is required when it is true.
    View root = inflater.inflate(R.layout.content_head_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHeadImageItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // The first lookup to fail decides the reported id: with iv_showSelect and tv_headImage both
    // absent, the message names iv_showSelect.
    missingId: {
      id = R.id.iv_headImage;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_showSelect;
      ImageView showSelect = ViewBindings.findChildViewById(rootView, id);
      if (showSelect == null) {
        break missingId;
      }

      id = R.id.tv_headImage;
      TextView headImageText = ViewBindings.findChildViewById(rootView, id);
      if (headImageText == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new ContentHeadImageItemBinding((LinearLayout) rootView, headImage, showSelect,
          headImageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
