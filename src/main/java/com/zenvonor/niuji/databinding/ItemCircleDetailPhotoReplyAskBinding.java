/*
 * Binds a layout whose root is itself the only view of interest, a single ImageView. inflate
 * builds the view and passes it to bind, which makes no id lookups and simply casts the root. The
 * binding exposes the same view both as getRoot() and as image.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.niuji.R;

public final class ItemCircleDetailPhotoReplyAskBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same ImageView as rootView; bind passes the root into both parameters.
   */
  @NonNull
  public final ImageView image;

  private ItemCircleDetailPhotoReplyAskBinding(@NonNull ImageView rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleDetailPhotoReplyAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleDetailPhotoReplyAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_circle_detail_photo_reply_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleDetailPhotoReplyAskBinding bind(@NonNull View rootView) {
    // This is an explicit null check rather than a failed lookup, because no child search runs
    // that could report a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an ImageView.
    ImageView image = (ImageView) rootView;

    return new ItemCircleDetailPhotoReplyAskBinding((ImageView) rootView, image);
  }
}
