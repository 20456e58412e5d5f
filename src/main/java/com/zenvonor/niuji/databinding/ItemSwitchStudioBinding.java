/*
 * Binds the item_switch_studio layout: a LinearLayout root holding a SimpleDraweeView avatar and a
 * studio-name TextView. Inflate builds the tree and hands it to bind. bind looks up each required
 * child by id, avatar first and then name, and either builds the binding or throws naming the
 * first view it could not find.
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

public final class ItemSwitchStudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final TextView tvStudioName;

  private ItemSwitchStudioBinding(@NonNull LinearLayout root, @NonNull SimpleDraweeView sdvAvatar,
      @NonNull TextView tvStudioName) {
    this.root = root;
    this.sdvAvatar = sdvAvatar;
    this.tvStudioName = tvStudioName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSwitchStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take layout params from it without being
    // attached. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_switch_studio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchStudioBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.sdv_avatar;
      SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      // A missing avatar ends the lookup at once, so the message names sdv_avatar even if the name
      // view is absent too.
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_studio_name;
      TextView tvStudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudioName == null) {
        break missingId;
      }

      return new ItemSwitchStudioBinding((LinearLayout) rootView, sdvAvatar, tvStudioName);
    }
    // getResourceName turns the int id back into its resource name, so the exception text names
    // the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
