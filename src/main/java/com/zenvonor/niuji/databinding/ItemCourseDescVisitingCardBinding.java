/*
 * Binds R.layout.item_course_desc_visiting_card, whose LinearLayout root holds two
 * SimpleDraweeView images and two TextViews. The inflate overloads build the view tree and pass it
 * to bind. bind looks up each required child by ID and builds the binding only when all four are
 * found; otherwise it throws a NullPointerException naming the missing ID.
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

public final class ItemCourseDescVisitingCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView authIcon;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  private ItemCourseDescVisitingCardBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView authIcon, @NonNull SimpleDraweeView avatar,
      @NonNull TextView description, @NonNull TextView name) {
    this.rootView = rootView;
    this.authIcon = authIcon;
    this.avatar = avatar;
    this.description = description;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDescVisitingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDescVisitingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params from parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_course_desc_visiting_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDescVisitingCardBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break the error message names exactly the
    // child that was absent.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path below. The
    // order of lookups decides which missing ID is reported: with both iv_auth and tv_name absent,
    // only iv_auth is named.
    missingId: {
      id = R.id.iv_auth;
      SimpleDraweeView authIcon = ViewBindings.findChildViewById(rootView, id);
      if (authIcon == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemCourseDescVisitingCardBinding((LinearLayout) rootView, authIcon, avatar,
          description, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
