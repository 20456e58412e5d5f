/*
 * Binds the header_ac_person layout, rooted at a FrameLayout, to typed fields for an attestation
 * icon, an avatar image, a nested container and four text views. The inflate overloads inflate
 * detached, optionally add the root to the parent, and pass it to bind. bind resolves all seven
 * children in a fixed order and throws on the first one not found. All view fields are final, so a
 * built instance never changes which views it refers to.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public final class HeaderAcPersonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAttestation;

  /**
   * Typed as FrameLayout, so the view with this id in the layout must be a FrameLayout for the
   * lookup in bind to fit.
   */
  @NonNull
  public final FrameLayout llContainer;

  /**
   * A SimpleDraweeView, which loads its image through the Fresco image pipeline.
   */
  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvName;

  private HeaderAcPersonBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAttestation,
      @NonNull FrameLayout llContainer, @NonNull SimpleDraweeView sdvAvatar,
      @NonNull TextView tvChat, @NonNull TextView tvFollow, @NonNull TextView tvIntroduction,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAttestation = ivAttestation;
    this.llContainer = llContainer;
    this.sdvAvatar = sdvAvatar;
    this.tvChat = tvChat;
    this.tvFollow = tvFollow;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAcPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAcPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and attaching happens by hand below. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.header_ac_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAcPersonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in the order written and stop at the first null. For example, if both tv_chat
    // and tv_name were absent, the error names tv_chat because it is checked earlier.
    missingId: {
      id = R.id.iv_attestation;
      ImageView ivAttestation = ViewBindings.findChildViewById(rootView, id);
      if (ivAttestation == null) {
        break missingId;
      }

      id = R.id.ll_container;
      FrameLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the layout root to be a
      // FrameLayout.
      return new HeaderAcPersonBinding((FrameLayout) rootView, ivAttestation, llContainer,
          sdvAvatar, tvChat, tvFollow, tvIntroduction, tvName);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing view is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
