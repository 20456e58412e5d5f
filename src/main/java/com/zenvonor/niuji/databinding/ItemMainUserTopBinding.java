/*
 * Binds the item_main_user_top layout. Two FrameLayout containers and a Space are looked up by id
 * under a LinearLayout root. Both inflate overloads delegate to bind. bind stops at the first id
 * it cannot find and reports it by name in a NullPointerException, so a returned object always has
 * all three fields set.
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

public final class ItemMainUserTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container view. Nothing is placed inside it here, so its content must be added by the caller.
   */
  @NonNull
  public final FrameLayout flCommunity;

  @NonNull
  public final FrameLayout flCourse;

  /**
   * A Space from androidx.legacy.widget, not android.widget, so the layout must declare that class
   * for the lookup's inferred type to match.
   */
  @NonNull
  public final Space spTop;

  private ItemMainUserTopBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCommunity,
      @NonNull FrameLayout flCourse, @NonNull Space spTop) {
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
  public static ItemMainUserTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainUserTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item's own root. An attach request
    // then adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.item_main_user_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainUserTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If fl_course is missing, the break leaves id at R.id.fl_course and sp_top is never looked
    // up, so only the first absent id is ever reported.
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

      // The cast runs only after every lookup succeeded, so a root that is not a LinearLayout
      // fails with ClassCastException only when all children exist.
      return new ItemMainUserTopBinding((LinearLayout) rootView, flCommunity, flCourse, spTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
