/*
 * Wraps the item_sys_msg_skeleton layout, keeping only its FrameLayout root. Inflate passes the
 * built tree to bind, which rejects null and casts.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.niuji.R;

public final class ItemSysMsgSkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private ItemSysMsgSkeletonBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSysMsgSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysMsgSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attaching is left to addView below. That call
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sys_msg_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysMsgSkeletonBinding bind(@NonNull View rootView) {
    // With no child ids to look up, a null root is the only check bind makes before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSysMsgSkeletonBinding((FrameLayout) rootView);
  }
}
