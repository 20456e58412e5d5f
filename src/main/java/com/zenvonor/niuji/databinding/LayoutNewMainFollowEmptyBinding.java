/*
 * Binds the inflated layout_new_main_follow_empty tree, a LinearLayout root, to its single
 * TextView. inflate creates the root and passes it to bind. bind finds tv_empty among the root's
 * descendants or throws a NullPointerException naming that id.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class LayoutNewMainFollowEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so an instance exists only after bind has found tv_empty.
   */
  private LayoutNewMainFollowEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewMainFollowEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewMainFollowEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is what reaches bind; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_main_follow_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewMainFollowEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_empty;
      // Searches only below the root, so the root itself can never match tv_empty; a non-TextView
      // under this id throws ClassCastException.
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LayoutNewMainFollowEmptyBinding((LinearLayout) rootView, tvEmpty);
    }
    // Reached only when tv_empty was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
