/*
 * Builds one studio entry from the item_new_main_child_studio layout. The inflate methods create
 * the view tree under a LinearLayout root and pass it to bind. bind finds the avatar
 * SimpleDraweeView and the name TextView and keeps them in one holder that cannot be changed. Both
 * views must be present; otherwise bind throws and no holder is made.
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

public final class ItemNewMainChildStudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final TextView tvName;

  private ItemNewMainChildStudioBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView sdvAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.sdvAvatar = sdvAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMainChildStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMainChildStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; the parent only supplies layout params. When
    // attachToParent is true, the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_main_child_studio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMainChildStudioBinding bind(@NonNull View rootView) {
    int id;
    // sdv_avatar is checked before tv_name. Each step sets id first, so if both are missing only
    // sdv_avatar is reported. The cast at the end also needs a LinearLayout root.
    missingId: {
      id = R.id.sdv_avatar;
      SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemNewMainChildStudioBinding((LinearLayout) rootView, sdvAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
