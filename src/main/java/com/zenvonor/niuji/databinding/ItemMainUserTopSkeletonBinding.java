/*
 * Binds the item_main_user_top_skeleton layout with the same three members as
 * ItemMainUserTopBinding: two FrameLayouts and a Space found by id under a LinearLayout root.
 * Unlike the studio and merchant skeletons, this one requires its children. bind therefore throws
 * a NullPointerException naming the first absent id instead of just wrapping the root. Both
 * inflate overloads delegate to bind.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemMainUserTopSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCommunity;

  @NonNull
  public final FrameLayout flCourse;

  /**
   * Resolved as androidx.legacy.widget.Space, so the skeleton layout must use that same class
   * under sp_top.
   */
  @NonNull
  public final Space spTop;

  private ItemMainUserTopSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCommunity, @NonNull FrameLayout flCourse, @NonNull Space spTop) {
    this.rootView = rootView;
    this.flCommunity = flCommunity;
    this.flCourse = flCourse;
    this.spTop = spTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainUserTopSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainUserTopSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the skeleton resource, not item_main_user_top, even though the ids looked up
    // afterward are the same.
    View root = inflater.inflate(R.layout.item_main_user_top_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainUserTopSkeletonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, fl_community, fl_course, then sp_top, and the first null
    // breaks out with id pointing at the view that was not found.
    missingId: {
      id = R.id.fl_community;
      FrameLayout flCommunity = ViewBindings.findChildViewById(rootView, id);
      if (flCommunity == null) {
        break missingId;
      }

      id = R.id.fl_course;
      FrameLayout flCourse = ViewBindings.findChildViewById(rootView, id);
      if (flCourse == null) {
        break missingId;
      }

      id = R.id.sp_top;
      Space spTop = ViewBindings.findChildViewById(rootView, id);
      if (spTop == null) {
        break missingId;
      }

      return new ItemMainUserTopSkeletonBinding((LinearLayout) rootView, flCommunity, flCourse,
          spTop);
    }
    // Resolves the failing id to its resource name for the message. This runs only on the break
    // path, because a successful bind returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
