/*
 * Binds the views of the item_new_main_dynamic layout into one holder of final, non-null
 * references, so callers reach its sixteen views through fields instead of repeated lookups.
 * Callers either inflate the layout through one of the two inflate methods, which end in bind, or
 * pass an already inflated root to bind directly. bind resolves each required child id in a fixed
 * order and builds the instance only when all fifteen children are found. Otherwise it throws, so
 * a constructed binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.EllipsizeTextView;

public final class ItemNewMainDynamicBinding implements ViewBinding {
  /**
   * The inflated layout root itself, kept private and exposed only through getRoot; every public
   * field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView communityShare;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView like;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final SimpleDraweeView drying;

  @NonNull
  public final SimpleDraweeView trend;

  @NonNull
  public final TextView communityComment;

  @NonNull
  public final TextView communityLike;

  @NonNull
  public final EllipsizeTextView content;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final View divider;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ItemNewMainDynamicBinding(@NonNull LinearLayout root,
      @NonNull TextView communityShare, @NonNull ImageView delete, @NonNull ImageView like,
      @NonNull LinearLayout comment, @NonNull SimpleDraweeView avatar, @NonNull SimpleDraweeView cover,
      @NonNull SimpleDraweeView drying, @NonNull SimpleDraweeView trend,
      @NonNull TextView communityComment, @NonNull TextView communityLike,
      @NonNull EllipsizeTextView content, @NonNull TextView follow, @NonNull TextView name,
      @NonNull TextView time, @NonNull View divider) {
    this.root = root;
    this.communityShare = communityShare;
    this.delete = delete;
    this.like = like;
    this.comment = comment;
    this.avatar = avatar;
    this.cover = cover;
    this.drying = drying;
    this.trend = trend;
    this.communityComment = communityComment;
    this.communityLike = communityLike;
    this.content = content;
    this.follow = follow;
    this.name = name;
    this.time = time;
    this.divider = divider;
  }

  /**
   * Returns LinearLayout rather than ViewBinding's plain View, so callers get the root's real type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemNewMainDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMainDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent is
    // still used to build the root's layout params, and attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_new_main_dynamic, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child id throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemNewMainDynamicBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress, so after a break it names exactly the
    // view that was not found.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the return and falling through
    // to the exception below; lookups stop at the first missing id, and later ids are never
    // searched.
    missingId: {
      id = R.id.iv_community_share;
      TextView communityShare = ViewBindings.findChildViewById(rootView, id);
      if (communityShare == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      SimpleDraweeView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.sdv_drying;
      SimpleDraweeView drying = ViewBindings.findChildViewById(rootView, id);
      if (drying == null) {
        break missingId;
      }

      id = R.id.sdv_trend;
      SimpleDraweeView trend = ViewBindings.findChildViewById(rootView, id);
      if (trend == null) {
        break missingId;
      }

      id = R.id.tv_community_comment;
      TextView communityComment = ViewBindings.findChildViewById(rootView, id);
      if (communityComment == null) {
        break missingId;
      }

      id = R.id.tv_community_like;
      TextView communityLike = ViewBindings.findChildViewById(rootView, id);
      if (communityLike == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EllipsizeTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; bind on any other root
      // type throws ClassCastException even when every child id is present.
      return new ItemNewMainDynamicBinding((LinearLayout) rootView, communityShare, delete, like,
          comment, avatar, cover, drying, trend, communityComment, communityLike, content, follow,
          name, time, divider);
    }
    // Example: if tv_content is absent while the ten earlier ids resolve, id still holds
    // R.id.tv_content here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
