/*
 * Binds item_new_main_studio_auth, whose root is a ConstraintLayout, to a description icon, two
 * text views and a containerLayout field that is the root itself. Inflation through either
 * overload ends in bind. bind checks the three child ids and returns an instance only when all are
 * present; otherwise it throws a NullPointerException naming the missing id.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemNewMainStudioAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView descIcon;

  /**
   * The same object as rootView, assigned in bind, so it and getRoot() always return the same
   * view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private ItemNewMainStudioAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView descIcon, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descIcon = descIcon;
    this.containerLayout = containerLayout;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMainStudioAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so bind gets the inflated root, then attaches by hand. When
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ItemNewMainStudioAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_main_studio_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMainStudioAuthBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_desc;
      ImageView descIcon = ViewBindings.findChildViewById(rootView, id);
      if (descIcon == null) {
        break missingId;
      }

      // The root needs no lookup or null check, only a cast. Because the cast comes after the
      // iv_desc check, a missing iv_desc is reported before a wrong root type would raise
      // ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemNewMainStudioAuthBinding((ConstraintLayout) rootView, descIcon,
          containerLayout, contentText, titleText);
    }
    // Only the three looked-up ids can reach here, and id holds whichever one was not found.
    // Example: if tv_title is absent, the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
