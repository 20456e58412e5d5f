/*
 * Binds the item_live_detail layout, a LinearLayout root, to typed fields for a SimpleDraweeView
 * and seven text views. inflate inflates the layout detached, optionally adds it to a parent and
 * passes it to bind. bind looks up each child ID in order and throws a NullPointerException naming
 * the first one absent. The container field is the root itself, so container and getRoot return
 * the same object.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public final class ItemLiveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind casts the root instead of looking up a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SimpleDraweeView sdvAnim;

  @NonNull
  public final TextView tvLiving;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ItemLiveDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull SimpleDraweeView sdvAnim, @NonNull TextView tvLiving, @NonNull TextView tvOffline,
      @NonNull TextView tvOrder, @NonNull TextView tvStart, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.sdvAnim = sdvAnim;
    this.tvLiving = tvLiving;
    this.tvOffline = tvOffline;
    this.tvOrder = tvOrder;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTimeTag = tvTimeTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_live_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDetailBinding bind(@NonNull View rootView) {
    // Records the ID currently being checked so the error path can report it.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException ahead of the missing-ID checks.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.sdv_anim;
      // Order matters: if both sdv_anim and tv_title are absent, only sdv_anim is reported.
      SimpleDraweeView sdvAnim = ViewBindings.findChildViewById(rootView, id);
      if (sdvAnim == null) {
        break missingId;
      }

      id = R.id.tv_living;
      TextView tvLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_tag;
      TextView tvTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as container.
      return new ItemLiveDetailBinding((LinearLayout) rootView, container, sdvAnim, tvLiving,
          tvOffline, tvOrder, tvStart, tvTime, tvTimeTag, tvTitle);
    }
    // Reached only through a break; id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
