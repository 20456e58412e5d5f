/*
 * Inflates the skeleton form of the circle item and binds its FrameLayout root and one sdv_cover
 * child. The child is held as a plain View, so any view type with that id is accepted. inflate
 * inflates the layout detached, attaches it only on request, then calls bind, which checks the
 * single id and throws if it is absent.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemMyCircleSkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View sdvCover;

  private ItemMyCircleSkeletonBinding(@NonNull FrameLayout rootView, @NonNull View sdvCover) {
    this.rootView = rootView;
    this.sdvCover = sdvCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCircleSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCircleSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the returned root is the item view itself, which bind then casts
    // and searches.
    View root = inflater.inflate(R.layout.item_my_circle_skeleton, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCircleSkeletonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.sdv_cover;
      View sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ItemMyCircleSkeletonBinding((FrameLayout) rootView, sdvCover);
    }
    // id can only be sdv_cover here, the one lookup performed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
