/*
 * Binds the layout item_new_main_independent_article, which has a delete icon, avatar and cover
 * images, and four text views, to final fields of a LinearLayout-rooted binding. Either inflate
 * overload builds the view tree and then delegates to bind. bind resolves the seven children in a
 * fixed order and fails on the first one it cannot find, so a constructed binding never holds a
 * null child.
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

public final class ItemNewMainIndependentArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final SimpleDraweeView coverView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Private so that instances come only from bind, after every child view has been found.
   */
  private ItemNewMainIndependentArticleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull SimpleDraweeView avatarView,
      @NonNull SimpleDraweeView coverView, @NonNull TextView contentText,
      @NonNull TextView followText, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.avatarView = avatarView;
    this.coverView = coverView;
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
   * Delegates with no parent and no attachment, so the returned root carries no layout params
   * derived from a container.
   */
  @NonNull
  public static ItemNewMainIndependentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMainIndependentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than parent.
    // Parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.item_new_main_independent_article, parent, false);
    // Attaching is done by hand so bind can still receive the inflated root. A true flag with a
    // null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMainIndependentArticleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      // The lookup's generic return is cast to the declared type at this assignment. A view with
      // this id but an incompatible class throws ClassCastException here instead of breaking out.
      id = R.id.sdv_avatar;
      SimpleDraweeView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      SimpleDraweeView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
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

      // Every lookup has returned non-null by this point. The root must be a LinearLayout or the
      // cast throws.
      return new ItemNewMainIndependentArticleBinding((LinearLayout) rootView, deleteIcon,
          avatarView, coverView, contentText, followText, nameText, timeText);
    }
    // id was last assigned just before the failed lookup, so this names the first absent view in
    // lookup order. Example: if sdv_cover is missing, the message ends with the resource name of
    // sdv_cover, not of a later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
