/*
 * Binds the inflated layout_main_post_panel tree, rooted at a FrameLayout, to typed fields for a
 * LinearLayout, three TextViews and a background View. inflate inflates the resource and passes
 * the root to bind. bind casts the root, then looks up five descendants in order. Any absent id
 * stops the sequence with a NullPointerException naming it, so a binding exists only when all
 * views do.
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

import com.zenvonor.niuji.R;

public final class LayoutMainPostPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind casts the root into it instead of searching by id.
   */
  @NonNull
  public final FrameLayout panelFrame;

  @NonNull
  public final LinearLayout llPanel;

  @NonNull
  public final TextView tvPanelLive;

  @NonNull
  public final TextView tvPanelPost;

  @NonNull
  public final TextView tvPanelVideo;

  @NonNull
  public final View viewBg;

  private LayoutMainPostPanelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout panelFrame, @NonNull LinearLayout llPanel,
      @NonNull TextView tvPanelLive, @NonNull TextView tvPanelPost,
      @NonNull TextView tvPanelVideo, @NonNull View viewBg) {
    this.rootView = rootView;
    this.panelFrame = panelFrame;
    this.llPanel = llPanel;
    this.tvPanelLive = tvPanelLive;
    this.tvPanelPost = tvPanelPost;
    this.tvPanelVideo = tvPanelVideo;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainPostPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainPostPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind always receives the inflated root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_post_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainPostPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // before any missing-id check runs.
      FrameLayout panelFrame = (FrameLayout) rootView;

      id = R.id.ll_panel;
      LinearLayout llPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPanel == null) {
        break missingId;
      }

      id = R.id.tv_panel_live;
      TextView tvPanelLive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPanelLive == null) {
        break missingId;
      }

      id = R.id.tv_panel_post;
      TextView tvPanelPost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPanelPost == null) {
        break missingId;
      }

      id = R.id.tv_panel_video;
      TextView tvPanelVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPanelVideo == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Typed as plain View, so any view class under view_bg is accepted without a cast.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new LayoutMainPostPanelBinding((FrameLayout) rootView, panelFrame, llPanel,
          tvPanelLive, tvPanelPost, tvPanelVideo, viewBg);
    }
    // id holds the lookup that broke out; if ll_panel and tv_panel_live exist but tv_panel_post
    // does not, the message names tv_panel_post.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
