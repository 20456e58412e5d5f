/*
 * Binds a layout whose root is a ConstraintLayout and which exposes no child views: inflate builds
 * the tree and bind only checks and wraps the root.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.niuji.R;

public final class ContentChooseHeadImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentChooseHeadImageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChooseHeadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChooseHeadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.content_choose_head_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChooseHeadImageBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here, and casting null succeeds, so this check is what
    // keeps getRoot from ever returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ContentChooseHeadImageBinding((ConstraintLayout) rootView);
  }
}
