/*
 * Binds one inflated item_circle_detail_photo_reply_more cell: a FrameLayout root holding a photo
 * image and a text view named number. inflate builds the view and passes it to bind, and bind can
 * also be given an existing root. bind looks up both children in order; the first one missing
 * stops construction with a NullPointerException that names its id. On success, the two children
 * plus the root are stored in final fields for direct access.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemCircleDetailPhotoReplyMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike other bindings nearby, the root is not exposed again as a public
   * field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView number;

  private ItemCircleDetailPhotoReplyMoreBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView photo, @NonNull TextView number) {
    this.rootView = rootView;
    this.photo = photo;
    this.number = number;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleDetailPhotoReplyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleDetailPhotoReplyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching happens below
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_circle_detail_photo_reply_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the final cast throws ClassCastException. Both ids must
   * resolve under it with matching types.
   */
  @NonNull
  public static ItemCircleDetailPhotoReplyMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // If both views are missing, the photo id is reported because it is checked first.
      id = R.id.iv_dynamic_photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ItemCircleDetailPhotoReplyMoreBinding((FrameLayout) rootView, photo, number);
    }
    // The id left over from the failed lookup is turned into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
