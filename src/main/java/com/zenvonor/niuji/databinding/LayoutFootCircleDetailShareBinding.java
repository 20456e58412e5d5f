/*
 * Binds layout_foot_circle_detail_share, a LinearLayout root with one required ImageView, ivCode.
 * inflate always hands the new view to bind, which locates iv_code below the root and throws
 * NullPointerException with its resource name if it is absent.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class LayoutFootCircleDetailShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCode;

  private LayoutFootCircleDetailShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCode) {
    this.rootView = rootView;
    this.ivCode = ivCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFootCircleDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFootCircleDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent supplies layout params and, if attachToParent is true,
    // receives the root through addView, so it must then be non-null.
    View root = inflater.inflate(R.layout.layout_foot_circle_detail_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFootCircleDetailShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_code;
      // Only descendants of rootView are searched, so a root that is not a ViewGroup yields null
      // here and ends in the missing-id error.
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      return new LayoutFootCircleDetailShareBinding((LinearLayout) rootView, ivCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
