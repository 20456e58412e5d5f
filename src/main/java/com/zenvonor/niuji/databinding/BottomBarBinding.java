/*
 * Resolves the children of the bottom_bar layout into final fields: a post ImageView, a
 * RelativeLayout around the message tab, and five TextViews, one of them a dot. inflate first
 * inflates without attaching. If asked to attach, it adds the root to the parent itself, then
 * passes the root to bind. bind looks each view up by id in a fixed order, and the first one that
 * is not found ends the lookup with a NullPointerException naming that id. The root must be a
 * LinearLayout.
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

public final class BottomBarBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot.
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
  public final TextView tvDot;

  private BottomBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottomBarPost,
      @NonNull RelativeLayout rlTvBottomBarMsg, @NonNull TextView tvBottomBarMain,
      @NonNull TextView tvBottomBarMine, @NonNull TextView tvBottomBarMsg,
      @NonNull TextView tvBottomBarStudio, @NonNull TextView tvDot) {
    this.rootView = rootView;
    this.ivBottomBarPost = ivBottomBarPost;
    this.rlTvBottomBarMsg = rlTvBottomBarMsg;
    this.tvBottomBarMain = tvBottomBarMain;
    this.tvBottomBarMine = tvBottomBarMine;
    this.tvBottomBarMsg = tvBottomBarMsg;
    this.tvBottomBarStudio = tvBottomBarStudio;
    this.tvDot = tvDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent. Passing parent still lets the root's layout params be resolved
    // against it.
    View root = inflater.inflate(R.layout.bottom_bar, parent, false);
    if (attachToParent) {
      // The root is attached only after inflation, so bind below always receives the layout's
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up. After a break, it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, and only a full run of lookups reaches
    // the return.
    missingId: {
      id = R.id.iv_bottom_bar_post;
      // The lookup is by id under rootView, and a null result means this layout lacks the view.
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

      id = R.id.tv_dot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new BottomBarBinding((LinearLayout) rootView, ivBottomBarPost, rlTvBottomBarMsg,
          tvBottomBarMain, tvBottomBarMine, tvBottomBarMsg, tvBottomBarStudio, tvDot);
    }
    // Reached only through a break. For example, if tv_dot is absent, id is R.id.tv_dot and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
