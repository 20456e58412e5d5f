/*
 * Connects the layout item_new_main_open_course to a binding with eight required children under a
 * LinearLayout root: a delete icon, avatar and cover images, and text views for content,
 * description, follow, name and time. inflate creates the views and forwards the root to bind.
 * bind looks up each child in declaration order and throws a NullPointerException naming the first
 * id it cannot resolve. A binding therefore exists only when the whole expected tree is present.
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

public final class ItemNewMainOpenCourseBinding implements ViewBinding {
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
  public final TextView descText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Private; bind is the only caller, and it calls this only once all children are confirmed
   * non-null.
   */
  private ItemNewMainOpenCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull SimpleDraweeView avatarView,
      @NonNull SimpleDraweeView coverView, @NonNull TextView contentText,
      @NonNull TextView descText, @NonNull TextView followText, @NonNull TextView nameText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.avatarView = avatarView;
    this.coverView = coverView;
    this.contentText = contentText;
    this.descText = descText;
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
   * Shortcut with no parent and no attachment; the caller is responsible for adding the returned
   * root to a container.
   */
  @NonNull
  public static ItemNewMainOpenCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMainOpenCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToRoot stays false so the call returns the
    // inflated root that bind expects, not the container.
    View root = inflater.inflate(R.layout.item_new_main_open_course, parent, false);
    // With attachToParent true, parent may not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMainOpenCourseBinding bind(@NonNull View rootView) {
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

      // tv_desc is checked after tv_content and before tv_follow. If several views are absent,
      // this order decides which one the exception names.
      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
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

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException
      // after the lookups pass.
      return new ItemNewMainOpenCourseBinding((LinearLayout) rootView, deleteIcon, avatarView,
          coverView, contentText, descText, followText, nameText, timeText);
    }
    // id keeps the value set just before the lookup that broke out. Example: a root missing only
    // tv_desc yields a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
