/*
 * Inflates the skeleton form of the follow item and binds its FrameLayout root and one tv_follow
 * child. That child is held as a plain View, so any view type with that id is accepted. inflate
 * inflates the layout detached, attaches it to the parent only on request, then calls bind. bind
 * throws a NullPointerException naming tv_follow if that id is absent.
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

public final class ItemMyFollowSkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View tvFollow;

  private ItemMyFollowSkeletonBinding(@NonNull FrameLayout rootView, @NonNull View tvFollow) {
    this.rootView = rootView;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFollowSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFollowSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached hands bind the item root itself, which it then casts to FrameLayout.
    View root = inflater.inflate(R.layout.item_my_follow_skeleton, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFollowSkeletonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_follow;
      View tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // A layout root of any type other than FrameLayout fails this cast with ClassCastException.
      return new ItemMyFollowSkeletonBinding((FrameLayout) rootView, tvFollow);
    }
    // The single lookup was tv_follow, so that is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
