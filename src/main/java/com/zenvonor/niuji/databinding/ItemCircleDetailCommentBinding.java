/*
 * Binds one inflated item_circle_detail_comment row: a LinearLayout root with a header frame, two
 * images, text views and a divider. Control always ends in bind, whether it comes through inflate
 * or from a caller holding a ready view. bind resolves the children in a fixed order inside a
 * labelled block. Leaving that block early carries the failing id to a NullPointerException, so a
 * returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemCircleDetailCommentBinding implements ViewBinding {
  /**
   * Same object as container; both are assigned from rootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView auth;

  @NonNull
  public final ImageView communityAvatar;

  /**
   * Not searched by id; bind casts the root into this field.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView communityName;

  @NonNull
  public final TextView communityTime;

  @NonNull
  public final TextView dynamicContent;

  @NonNull
  public final TextView tagManager;

  @NonNull
  public final View divider;

  /**
   * Only bind calls this constructor, after all lookups have returned non-null views.
   */
  private ItemCircleDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout header, @NonNull ImageView auth, @NonNull ImageView communityAvatar,
      @NonNull LinearLayout container, @NonNull TextView communityName,
      @NonNull TextView communityTime, @NonNull TextView dynamicContent,
      @NonNull TextView tagManager, @NonNull View divider) {
    this.rootView = rootView;
    this.header = header;
    this.auth = auth;
    this.communityAvatar = communityAvatar;
    this.container = container;
    this.communityName = communityName;
    this.communityTime = communityTime;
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
   * The root is inflated with no parent, so it has no container layout params until the caller
   * attaches it.
   */
  @NonNull
  public static ItemCircleDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only provides layout params, and the addView
    // below attaches when requested. attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_circle_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that is a LinearLayout containing these ids with matching widget types;
   * otherwise a cast fails with ClassCastException.
   */
  @NonNull
  public static ItemCircleDetailCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // The order of these lookups decides which id is named when several are absent: only the
      // first one missing is reported.
      id = R.id.fl_header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      ImageView auth = ViewBindings.findChildViewById(rootView, id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.iv_community_avatar;
      ImageView communityAvatar = ViewBindings.findChildViewById(rootView, id);
      if (communityAvatar == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a non-LinearLayout root only fails here if the
      // first three ids resolve.
      LinearLayout container = (LinearLayout) rootView;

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

      // divider is a plain View, so any widget under this id is accepted.
      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemCircleDetailCommentBinding((LinearLayout) rootView, header, auth,
          communityAvatar, container, communityName, communityTime, dynamicContent, tagManager,
          divider);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
