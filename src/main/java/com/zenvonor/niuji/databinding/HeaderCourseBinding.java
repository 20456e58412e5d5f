/*
 * View binding for header_course that holds the FrameLayout root, the iv_vip ImageView and the
 * view_close View. inflate attaches optionally and then delegates to bind. bind looks up the two
 * children in order and throws a NullPointerException naming the first one that is missing.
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

import com.zenvonor.niuji.R;

public final class HeaderCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final View closeView;

  private HeaderCourseBinding(@NonNull FrameLayout rootView, @NonNull ImageView vipImage,
      @NonNull View closeView) {
    this.rootView = rootView;
    this.vipImage = vipImage;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; a null parent combined with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.header_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCourseBinding bind(@NonNull View rootView) {
    // On a missing view, the last tried ID is reported.
    int id;
    // Each lookup overwrites id before it runs, so breaking out reports the lookup that failed.
    missingId: {
      id = R.id.iv_vip;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      // Only reached when iv_vip was found; if both views are missing, only iv_vip is reported.
      id = R.id.view_close;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout for the cast to succeed.
      return new HeaderCourseBinding((FrameLayout) rootView, vipImage, closeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
