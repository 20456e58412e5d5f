/*
 * Builds a binding for item_new_main_news, giving typed access to eight required children of a
 * LinearLayout root: a delete icon, an avatar, a cover image and five text views. The inflate
 * overloads create the tree and pass its root to bind. bind finds each child in a fixed order and
 * either returns a fully populated instance or throws a NullPointerException naming the first
 * absent id. Fields are final, so each binding stays tied to the tree it was built from.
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

public final class ItemNewMainNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final SimpleDraweeView avatarView;

  /**
   * Typed as ImageView rather than SimpleDraweeView, so callers get only ImageView methods on this
   * view.
   */
  @NonNull
  public final ImageView coverIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subContentText;

  @NonNull
  public final TextView timeText;

  /**
   * Reachable only from bind, which passes the constructor only views it has already checked for
   * null.
   */
  private ItemNewMainNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull SimpleDraweeView avatarView, @NonNull ImageView coverIcon,
      @NonNull TextView contentText, @NonNull TextView followText, @NonNull TextView nameText,
      @NonNull TextView subContentText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.avatarView = avatarView;
    this.coverIcon = coverIcon;
    this.contentText = contentText;
    this.followText = followText;
    this.nameText = nameText;
    this.subContentText = subContentText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout params are not derived from any container and the view is
   * not attached.
   */
  @NonNull
  public static ItemNewMainNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMainNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself, with layout params built
    // from parent when parent is given. That root is what bind must receive.
    View root = inflater.inflate(R.layout.item_new_main_news, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMainNewsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The sdv_cover id is assigned to an ImageView variable, and the lookup's generic result is
      // cast to that type here. A view whose class is not an ImageView would throw
      // ClassCastException at this point.
      id = R.id.sdv_cover;
      ImageView coverIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverIcon == null) {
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

      id = R.id.tv_sub_content;
      TextView subContentText = ViewBindings.findChildViewById(rootView, id);
      if (subContentText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Needs a LinearLayout root. Another root type throws ClassCastException even though all
      // eight children were found.
      return new ItemNewMainNewsBinding((LinearLayout) rootView, deleteIcon, avatarView, coverIcon,
          contentText, followText, nameText, subContentText, timeText);
    }
    // Control arrives here only via break, with id equal to the failed lookup's id. Example: if
    // only tv_sub_content is missing, id is R.id.tv_sub_content and the exception message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
