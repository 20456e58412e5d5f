/*
 * Wraps the item_new_main_follow_circle layout: a LinearLayout root and eight required children,
 * namely one ImageView, two SimpleDraweeViews and five text views. inflate builds the view tree,
 * optionally attaches it to a parent, then calls bind. bind fetches each child by id in turn and
 * constructs the binding only once all eight are present; otherwise it throws with the name of the
 * missing id.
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

public final class ItemNewMainFollowCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView circleName;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  /**
   * Private; bind is the only caller, and it calls only after all eight children have been found.
   */
  private ItemNewMainFollowCircleBinding(@NonNull LinearLayout root, @NonNull ImageView delete,
      @NonNull SimpleDraweeView avatar, @NonNull SimpleDraweeView cover,
      @NonNull TextView circleName, @NonNull TextView content, @NonNull TextView follow,
      @NonNull TextView name, @NonNull TextView time) {
    this.root = root;
    this.delete = delete;
    this.avatar = avatar;
    this.cover = cover;
    this.circleName = circleName;
    this.content = content;
    this.follow = follow;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNewMainFollowCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMainFollowCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; with a parent, the root only receives that
    // parent's layout params, and attachment happens in the addView call below.
    View root = inflater.inflate(R.layout.item_new_main_follow_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMainFollowCircleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, and a null result breaks out of this block, so
    // later ids are not searched at all.
    missingId: {
      id = R.id.iv_delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      SimpleDraweeView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The view found under each id is implicitly cast to the declared type, so a view of the
      // wrong class throws ClassCastException instead of reaching the missing-id path.
      id = R.id.tv_circle_name;
      TextView circleName = ViewBindings.findChildViewById(rootView, id);
      if (circleName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ItemNewMainFollowCircleBinding((LinearLayout) rootView, delete, avatar, cover,
          circleName, content, follow, name, time);
    }
    // Example: if only tv_time is absent, the seven earlier lookups succeed, id holds
    // R.id.tv_time, and the exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
