/*
 * Binds the item_main_user_studio layout to typed fields. Each instance holds the LinearLayout
 * root and thirteen child views looked up by id. Both inflate overloads end in bind, so every
 * instance comes out of one lookup chain. bind either returns an object whose fields are all
 * non-null or throws a NullPointerException naming the first id it could not find. Callers keep
 * the returned object and read the public final fields instead of calling findViewById themselves.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

public final class ItemMainUserStudioBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which
   * returns the LinearLayout type rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final SimpleDraweeView ivAuth;

  @NonNull
  public final ImageView ivCommunityAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llPosition;

  /**
   * A list nested inside the item. No adapter or layout manager is set on it here, so whoever
   * binds data must configure it.
   */
  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTools;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, and every argument is a view that was actually
   * found under the root.
   */
  private ItemMainUserStudioBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnFollow, @NonNull SimpleDraweeView ivAuth,
      @NonNull ImageView ivCommunityAvatar, @NonNull ImageView ivCover,
      @NonNull LinearLayout llPosition, @NonNull RecyclerView rvPhotos,
      @NonNull TextView tvCommunityName, @NonNull TextView tvContent, @NonNull TextView tvPosition,
      @NonNull TextView tvTag, @NonNull TextView tvTime, @NonNull TextView tvTools,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivAuth = ivAuth;
    this.ivCommunityAvatar = ivCommunityAvatar;
    this.ivCover = ivCover;
    this.llPosition = llPosition;
    this.rvPhotos = rvPhotos;
    this.tvCommunityName = tvCommunityName;
    this.tvContent = tvContent;
    this.tvPosition = tvPosition;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTools = tvTools;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainUserStudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainUserStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent. It still
    // returns the inflated root rather than the parent, and bind must receive that root.
    View root = inflater.inflate(R.layout.item_main_user_studio, parent, false);
    // Attaching is done by hand after inflation, so callers that pass true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainUserStudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks straight to the throw below, with id still set to the
    // failing resource. For example, if iv_cover is absent, id equals R.id.iv_cover and the
    // lookups for ll_position through view_divider never run.
    missingId: {
      id = R.id.btn_follow;
      MaterialButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      SimpleDraweeView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.iv_community_avatar;
      ImageView ivCommunityAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_position;
      LinearLayout llPosition = ViewBindings.findChildViewById(rootView, id);
      if (llPosition == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_community_name;
      TextView tvCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tools;
      TextView tvTools = ViewBindings.findChildViewById(rootView, id);
      if (tvTools == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the layout's root to
      // be a LinearLayout, so a missing child is reported before a wrong root type would raise
      // ClassCastException.
      return new ItemMainUserStudioBinding((LinearLayout) rootView, btnFollow, ivAuth,
          ivCommunityAvatar, ivCover, llPosition, rvPhotos, tvCommunityName, tvContent, tvPosition,
          tvTag, tvTime, tvTools, viewDivider);
    }
    // Turns the numeric id into its full resource name, so the exception message shows the id as
    // declared rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
