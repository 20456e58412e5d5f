/*
 * Binds the item_main_banner layout, whose root is a single SimpleDraweeView exposed as both
 * banner and getRoot. inflate inflates detached, attaches to a parent only on request, then calls
 * bind. bind rejects a null root and casts it, with no child lookups.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public final class ItemMainBannerBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final SimpleDraweeView banner;

  private ItemMainBannerBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root itself for bind; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_main_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBannerBinding bind(@NonNull View rootView) {
    // No child IDs exist to check, so null is the one input rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root of any other view type.
    SimpleDraweeView banner = (SimpleDraweeView) rootView;

    return new ItemMainBannerBinding((SimpleDraweeView) rootView, banner);
  }
}
