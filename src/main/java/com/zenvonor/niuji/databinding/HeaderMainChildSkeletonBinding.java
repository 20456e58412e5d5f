/*
 * Plain view binding for header_main_child_skeleton, holding the root FrameLayout and the view
 * with id banner_adviser as a plain View. inflate always inflates detached, attaches the root to
 * the parent itself when asked, and then calls bind, which finds the banner view or throws.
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

public final class HeaderMainChildSkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bannerView;

  private HeaderMainChildSkeletonBinding(@NonNull FrameLayout rootView,
      @NonNull View bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMainChildSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMainChildSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout params apply while still returning the
    // new root. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.header_main_child_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMainChildSkeletonBinding bind(@NonNull View rootView) {
    View bannerView = ViewBindings.findChildViewById(rootView, R.id.banner_adviser);
    if (bannerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.banner_adviser);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a FrameLayout root; any other root type throws ClassCastException.
    return new HeaderMainChildSkeletonBinding((FrameLayout) rootView, bannerView);
  }
}
