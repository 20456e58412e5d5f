/*
 * Binds the item_live_viewer layout, whose root is itself a SimpleDraweeView with no children
 * bound. The viewer field and getRoot both return that root. inflate inflates detached, attaches
 * on request, then hands the view to bind, which only null-checks and casts it.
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

public final class ItemLiveViewerBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final SimpleDraweeView viewer;

  private ItemLiveViewerBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView viewer) {
    this.rootView = rootView;
    this.viewer = viewer;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the SimpleDraweeView root; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.item_live_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveViewerBinding bind(@NonNull View rootView) {
    // The only check, since there are no child IDs to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a SimpleDraweeView.
    SimpleDraweeView viewer = (SimpleDraweeView) rootView;

    return new ItemLiveViewerBinding((SimpleDraweeView) rootView, viewer);
  }
}
