/*
 * Wraps the item_studio_tools_skeleton layout, whose only kept view is its LinearLayout root,
 * since no child is looked up by id. Both inflate overloads build the tree and pass it to bind,
 * which rejects a null view and casts it.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.niuji.R;

public final class ItemStudioToolsSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ItemStudioToolsSkeletonBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStudioToolsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudioToolsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, with attaching left to the
    // step below. When attachToParent is true the parent must be non-null, because it receives the
    // root through addView.
    View root = inflater.inflate(R.layout.item_studio_tools_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudioToolsSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemStudioToolsSkeletonBinding((LinearLayout) rootView);
  }
}
