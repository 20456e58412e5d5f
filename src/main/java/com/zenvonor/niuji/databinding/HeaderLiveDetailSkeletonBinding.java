/*
 * Plain view binding for header_live_detail_skeleton, holding the root LinearLayout and the view
 * with id sdv_cover. inflate always inflates detached, adds the root to the parent itself when
 * asked, and then calls bind, which finds the cover view or throws.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class HeaderLiveDetailSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View coverView;

  private HeaderLiveDetailSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull View coverView) {
    this.rootView = rootView;
    this.coverView = coverView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLiveDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLiveDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout params apply while still returning the
    // new root for bind. When attachToParent is true, the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.header_live_detail_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLiveDetailSkeletonBinding bind(@NonNull View rootView) {
    View coverView = ViewBindings.findChildViewById(rootView, R.id.sdv_cover);
    if (coverView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.sdv_cover);
      // The message names the missing id's resource, so a layout mismatch shows at once.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root; any other root type throws ClassCastException.
    return new HeaderLiveDetailSkeletonBinding((LinearLayout) rootView, coverView);
  }
}
