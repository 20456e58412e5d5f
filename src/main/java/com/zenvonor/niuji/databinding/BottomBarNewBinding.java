/*
 * Resolves the children of the bottom_bar_new layout into final fields. It has the same set as the
 * bottom_bar layout plus a trade TextView: a post ImageView, a RelativeLayout around the message
 * tab, and six TextViews including a dot. inflate inflates without attaching. If asked to attach,
 * it adds the root to the parent itself, then hands the root to bind. bind checks the eight ids in
 * a fixed order, builds the binding only when all are found, and otherwise throws a
 * NullPointerException naming the first missing id. The root must be a LinearLayout.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class BottomBarNewBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottomBarPost;

  @NonNull
  public final RelativeLayout rlTvBottomBarMsg;

  @NonNull
  public final TextView tvBottomBarMain;

  @NonNull
  public final TextView tvBottomBarMine;

  @NonNull
  public final TextView tvBottomBarMsg;

  @NonNull
  public final TextView tvBottomBarStudio;

  @NonNull
  public final TextView tvBottomBarTrade;

  @NonNull
  public final TextView tvDot;

  private BottomBarNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottomBarPost,
      @NonNull RelativeLayout rlTvBottomBarMsg, @NonNull TextView tvBottomBarMain,
      @NonNull TextView tvBottomBarMine, @NonNull TextView tvBottomBarMsg,
      @NonNull TextView tvBottomBarStudio, @NonNull TextView tvBottomBarTrade,
      @NonNull TextView tvDot) {
    this.rootView = rootView;
    this.ivBottomBarPost = ivBottomBarPost;
    this.rlTvBottomBarMsg = rlTvBottomBarMsg;
    this.tvBottomBarMain = tvBottomBarMain;
    this.tvBottomBarMine = tvBottomBarMine;
    this.tvBottomBarMsg = tvBottomBarMsg;
    this.tvBottomBarStudio = tvBottomBarStudio;
    this.tvBottomBarTrade = tvBottomBarTrade;
    this.tvDot = tvDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's root and not the parent.
    // The parent, if given, only resolves the root's layout params.
    View root = inflater.inflate(R.layout.bottom_bar_new, parent, false);
    if (attachToParent) {
      // The root is attached manually after inflation, which keeps bind working on the layout's
      // root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarNewBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error path can name the missing view.
    int id;
    // Any missing view breaks out of this labeled block, skipping the constructor call at its end.
    missingId: {
      id = R.id.iv_bottom_bar_post;
      // Looks the view up by id under rootView. Null means the inflated layout does not contain
      // it.
      ImageView ivBottomBarPost = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBarPost == null) {
        break missingId;
      }

      id = R.id.rl_tv_bottom_bar_msg;
      RelativeLayout rlTvBottomBarMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlTvBottomBarMsg == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bar_main;
      TextView tvBottomBarMain = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBarMain == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bar_mine;
      TextView tvBottomBarMine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBarMine == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bar_msg;
      TextView tvBottomBarMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBarMsg == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bar_studio;
      TextView tvBottomBarStudio = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBarStudio == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bar_trade;
      // tv_bottom_bar_trade is checked after studio and before the dot. A layout without it fails
      // here, naming tv_bottom_bar_trade.
      TextView tvBottomBarTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBarTrade == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameters. The cast fails if the
      // root is not a LinearLayout.
      return new BottomBarNewBinding((LinearLayout) rootView, ivBottomBarPost, rlTvBottomBarMsg,
          tvBottomBarMain, tvBottomBarMine, tvBottomBarMsg, tvBottomBarStudio, tvBottomBarTrade,
          tvDot);
    }
    // Reached only after a break. id still holds the failed lookup's id, and getResourceName turns
    // it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
