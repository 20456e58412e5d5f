/*
 * Wraps the layout item_new_main_follow_tool and exposes its seven required child views as typed,
 * non-null fields. Callers either inflate the layout through one of the inflate overloads or pass
 * an existing root to bind. Both routes end in bind, which looks up every child by resource id and
 * calls the private constructor only after all of them are found. The binding holds only final
 * references, so once built it always points at the same view tree.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public final class ItemNewMainFollowToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView toolIcon;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Only bind calls this, and only after every lookup succeeded, which is why each field can be
   * declared non-null.
   */
  private ItemNewMainFollowToolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull ImageView toolIcon,
      @NonNull SimpleDraweeView avatarView, @NonNull TextView contentText,
      @NonNull TextView followText, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.toolIcon = toolIcon;
    this.avatarView = avatarView;
    this.contentText = contentText;
    this.followText = followText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout params from, so
   * the caller must attach the view and supply any params itself.
   */
  @NonNull
  public static ItemNewMainFollowToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMainFollowToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent. The call still returns the inflated root, which bind needs; inflating with true
    // would return parent instead.
    View root = inflater.inflate(R.layout.item_new_main_follow_tool, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMainFollowToolBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_tool;
      ImageView toolIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolIcon == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other type fails
      // here with a ClassCastException, and only after all seven lookups have passed.
      return new ItemNewMainFollowToolBinding((LinearLayout) rootView, deleteIcon, toolIcon,
          avatarView, contentText, followText, nameText, timeText);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null. Example:
    // if iv_delete and iv_tool exist but sdv_avatar does not, id is R.id.sdv_avatar and the
    // message names that entry, even if tv_content and later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
