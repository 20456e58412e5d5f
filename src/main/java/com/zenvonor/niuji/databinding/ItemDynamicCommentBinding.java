/*
 * Holds direct references to the header frame, two SimpleDraweeView images, the name, time and
 * content texts and the divider of one inflated item_dynamic_comment layout. Inflation goes
 * through the inflate overloads to bind, which looks up each child in a fixed order and throws
 * naming the first one it cannot find. llComment is the root LinearLayout itself rather than a
 * child, so llComment and getRoot() refer to one object.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public final class ItemDynamicCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHeader;

  /**
   * SimpleDraweeView is the Fresco image view, so this and sdvCommunityAvatar can load images by
   * URI.
   */
  @NonNull
  public final SimpleDraweeView ivAuth;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final SimpleDraweeView sdvCommunityAvatar;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvCommunityTime;

  @NonNull
  public final TextView tvDynamicContent;

  @NonNull
  public final View viewDivider;

  private ItemDynamicCommentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flHeader, @NonNull SimpleDraweeView ivAuth,
      @NonNull LinearLayout llComment, @NonNull SimpleDraweeView sdvCommunityAvatar,
      @NonNull TextView tvCommunityName, @NonNull TextView tvCommunityTime,
      @NonNull TextView tvDynamicContent, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.ivAuth = ivAuth;
    this.llComment = llComment;
    this.sdvCommunityAvatar = sdvCommunityAvatar;
    this.tvCommunityName = tvCommunityName;
    this.tvCommunityTime = tvCommunityTime;
    this.tvDynamicContent = tvDynamicContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when a parent is given, that
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_dynamic_comment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_header;
      // Lookups run in declaration order, fl_header, then iv_auth, then the remaining children;
      // whichever is found missing first ends the block.
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      SimpleDraweeView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as the comment container, so this step cannot miss,
      // though the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llComment = (LinearLayout) rootView;

      id = R.id.sdv_community_avatar;
      SimpleDraweeView sdvCommunityAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvCommunityAvatar == null) {
        break missingId;
      }

      id = R.id.tv_community_name;
      TextView tvCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tv_community_time;
      TextView tvCommunityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityTime == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_content;
      TextView tvDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicContent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object as llComment.
      return new ItemDynamicCommentBinding((LinearLayout) rootView, flHeader, ivAuth, llComment,
          sdvCommunityAvatar, tvCommunityName, tvCommunityTime, tvDynamicContent, viewDivider);
    }
    // For example, a missing tv_community_time gives "Missing required view with ID:
    // com.zenvonor.niuji:id/tv_community_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
