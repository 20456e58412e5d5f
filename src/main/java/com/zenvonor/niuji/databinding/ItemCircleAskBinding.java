/*
 * Wraps one inflated item_circle_ask layout and holds direct references to its avatar and delete
 * images, its photo list and six text views. A caller either uses inflate, which always ends in
 * bind, or passes an existing root straight to bind. bind looks up each required child once, so
 * later code can read the fields instead of searching the view tree again. If any child is
 * missing, no binding is built and a NullPointerException names the resource id that could not be
 * found.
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

import com.zenvonor.niuji.R;

public final class ItemCircleAskBinding implements ViewBinding {
  /**
   * Holds the same object as container; getRoot hands it to callers that only know the ViewBinding
   * interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView communityAvatar;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * This view is never looked up by id: bind assigns the root itself here, so it is always
   * identical to getRoot().
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView photos;

  @NonNull
  public final TextView communityName;

  @NonNull
  public final TextView communityTime;

  @NonNull
  public final TextView cream;

  @NonNull
  public final TextView dynamicContent;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tagManager;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it calls the
   * constructor only after every lookup has succeeded.
   */
  private ItemCircleAskBinding(@NonNull LinearLayout rootView, @NonNull ImageView communityAvatar,
      @NonNull ImageView deleteIcon, @NonNull LinearLayout container,
      @NonNull RecyclerView photos, @NonNull TextView communityName,
      @NonNull TextView communityTime, @NonNull TextView cream, @NonNull TextView dynamicContent,
      @NonNull TextView tag, @NonNull TextView tagManager) {
    this.rootView = rootView;
    this.communityAvatar = communityAvatar;
    this.deleteIcon = deleteIcon;
    this.container = container;
    this.photos = photos;
    this.communityName = communityName;
    this.communityTime = communityTime;
    this.cream = cream;
    this.dynamicContent = dynamicContent;
    this.tag = tag;
    this.tagManager = tagManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must attach
   * it.
   */
  @NonNull
  public static ItemCircleAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params. The
    // explicit addView below does the attaching. parent must be non-null whenever attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.item_circle_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the casts throw ClassCastException. Each id must also
   * resolve under it to the declared type, or the assignment throws ClassCastException.
   */
  @NonNull
  public static ItemCircleAskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so with several views absent only the first is reported.
      // For example, if both iv_delete and tv_tag are missing, the message names iv_delete.
      id = R.id.iv_community_avatar;
      ImageView communityAvatar = ViewBindings.findChildViewById(rootView, id);
      if (communityAvatar == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv_photos;
      RecyclerView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.tv_community_name;
      TextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.tv_community_time;
      TextView communityTime = ViewBindings.findChildViewById(rootView, id);
      if (communityTime == null) {
        break missingId;
      }

      id = R.id.tv_cream;
      TextView cream = ViewBindings.findChildViewById(rootView, id);
      if (cream == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_content;
      TextView dynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContent == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_tag_manager;
      TextView tagManager = ViewBindings.findChildViewById(rootView, id);
      if (tagManager == null) {
        break missingId;
      }

      return new ItemCircleAskBinding((LinearLayout) rootView, communityAvatar, deleteIcon,
          container, photos, communityName, communityTime, cream, dynamicContent, tag, tagManager);
    }
    // getResourceName returns the qualified package:type/name form, so the message points at the
    // exact layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
