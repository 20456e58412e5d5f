/*
 * Binds one inflated item_circle_detail row: a LinearLayout root holding image, text, Space,
 * FrameLayout, RecyclerView and divider children that are resolved by id. inflate always funnels
 * into bind, and bind can also be given a root that already exists. bind resolves every child
 * before it builds anything, in one fixed sequence. The first id that finds no view stops the
 * sequence and is reported in a NullPointerException, so a binding never exists with some fields
 * unset. The private constructor only copies the resolved views into public final fields, so
 * callers read them directly.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemCircleDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to container, since both come from the same cast of
   * rootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout comment;

  @NonNull
  public final ImageView communityAvatar;

  @NonNull
  public final TextView communityShare;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView like;

  @NonNull
  public final LinearLayout commentLayout;

  /**
   * Filled from the root view itself rather than by an id search, so it is the same LinearLayout
   * as getRoot().
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView photos;

  @NonNull
  public final Space commentSpace0;

  @NonNull
  public final Space commentSpace1;

  @NonNull
  public final TextView communityComment;

  @NonNull
  public final TextView communityLike;

  @NonNull
  public final TextView communityName;

  @NonNull
  public final TextView communityTime;

  @NonNull
  public final TextView cream;

  @NonNull
  public final TextView dynamicContent;

  @NonNull
  public final TextView tagManager;

  @NonNull
  public final View divider;

  /**
   * The parameters follow the order of the lookups in bind, so a reordered argument list would put
   * views in the wrong fields without any error. Most fields are typed TextView or ImageView, so a
   * mix-up between two fields of the same type goes unnoticed.
   */
  private ItemCircleDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout comment,
      @NonNull ImageView communityAvatar, @NonNull TextView communityShare,
      @NonNull ImageView deleteIcon, @NonNull ImageView like, @NonNull LinearLayout commentLayout,
      @NonNull LinearLayout container, @NonNull RecyclerView photos, @NonNull Space commentSpace0,
      @NonNull Space commentSpace1, @NonNull TextView communityComment,
      @NonNull TextView communityLike, @NonNull TextView communityName,
      @NonNull TextView communityTime, @NonNull TextView cream, @NonNull TextView dynamicContent,
      @NonNull TextView tagManager, @NonNull View divider) {
    this.rootView = rootView;
    this.comment = comment;
    this.communityAvatar = communityAvatar;
    this.communityShare = communityShare;
    this.deleteIcon = deleteIcon;
    this.like = like;
    this.commentLayout = commentLayout;
    this.container = container;
    this.photos = photos;
    this.commentSpace0 = commentSpace0;
    this.commentSpace1 = commentSpace1;
    this.communityComment = communityComment;
    this.communityLike = communityLike;
    this.communityName = communityName;
    this.communityTime = communityTime;
    this.cream = cream;
    this.dynamicContent = dynamicContent;
    this.tagManager = tagManager;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params. The caller must size
   * and attach it.
   */
  @NonNull
  public static ItemCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout params here.
    // Attaching happens in the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_circle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root that contains all seventeen looked-up children. A missing child
   * gives a NullPointerException naming it, and a child of the wrong type gives a
   * ClassCastException at its assignment.
   */
  @NonNull
  public static ItemCircleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // The id is stored before each search so that, when the block is left, it still holds the id
      // that failed.
      id = R.id.fl_comment;
      FrameLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.iv_community_avatar;
      ImageView communityAvatar = ViewBindings.findChildViewById(rootView, id);
      if (communityAvatar == null) {
        break missingId;
      }

      // The view under this id must be a TextView; the field's type fixes that, whatever widget
      // the id name suggests.
      id = R.id.iv_community_share;
      TextView communityShare = ViewBindings.findChildViewById(rootView, id);
      if (communityShare == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      // The root cast comes in the middle of the sequence, so a root that is not a LinearLayout
      // fails here only after the first six lookups have succeeded. If one of those six is
      // missing, the error reports that missing id instead.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv_photos;
      RecyclerView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      // Space here is the androidx.legacy widget, so the layout must declare that class; the
      // platform Space would fail the assignment's cast.
      id = R.id.sp_comment0;
      Space commentSpace0 = ViewBindings.findChildViewById(rootView, id);
      if (commentSpace0 == null) {
        break missingId;
      }

      id = R.id.sp_comment1;
      Space commentSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (commentSpace1 == null) {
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

      id = R.id.tv_tag_manager;
      TextView tagManager = ViewBindings.findChildViewById(rootView, id);
      if (tagManager == null) {
        break missingId;
      }

      // Typed as plain View, so this id accepts any widget and never triggers a cast failure.
      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; by this point the earlier cast has
      // already proved it is a LinearLayout.
      return new ItemCircleDetailBinding((LinearLayout) rootView, comment, communityAvatar,
          communityShare, deleteIcon, like, commentLayout, container, photos, commentSpace0,
          commentSpace1, communityComment, communityLike, communityName, communityTime, cream,
          dynamicContent, tagManager, divider);
    }
    // The qualified resource name, in the form package:type/name, tells which layout entry is
    // missing the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
